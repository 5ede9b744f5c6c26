/*
 * Returns a fresh, empty unknown-field builder; the registry has no effect on it.
 */
package com.android.tools.r8.internal;

public final class ParsingSupport {
  public static UnknownFieldSetBuilder newUnknownFieldsBuilder(ExtensionRegistryLite extensions) {
    return new UnknownFieldSetBuilder();
  }
}

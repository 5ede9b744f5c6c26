/*
 * Passes both arguments straight to OneofMessage's stream constructor, letting it serve as a
 * Parser.
 */
package com.android.tools.r8.internal;

public final class OneofMessageParser implements Parser<OneofMessage> {
  @Override
  public OneofMessage parse(CodedInputStream input, ExtensionRegistryLite extensions) {
    return new OneofMessage(input, extensions);
  }
}

/*
 * Gathers raw field bytes; each build copies what is gathered so far into a new set.
 */
package com.android.tools.r8.internal;

import java.io.ByteArrayOutputStream;

public final class UnknownFieldSetBuilder extends ByteArrayOutputStream {
  public UnknownFieldSet build() {
    return new UnknownFieldSet(toByteArray());
  }
}

/*
 * Keeps the given byte array itself, not a copy, and decodes it as UTF-8 text on each call.
 */
package com.android.tools.r8.internal;

import java.nio.charset.StandardCharsets;

public final class ByteString {
  final byte[] bytes;

  public ByteString(byte[] bytes) {
    this.bytes = bytes;
  }

  public String toStringUtf8() {
    return new String(bytes, StandardCharsets.UTF_8);
  }
}

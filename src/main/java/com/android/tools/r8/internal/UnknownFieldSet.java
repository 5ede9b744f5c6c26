/*
 * Keeps unknown fields as one byte array: its length is the serialized size, writing emits it
 * whole, and equality and hashing compare contents, not array identity.
 */
package com.android.tools.r8.internal;

import java.io.IOException;
import java.util.Arrays;

// The bytes as read, so they are written back unchanged.
public final class UnknownFieldSet {
  final byte[] bytes;

  UnknownFieldSet(byte[] bytes) {
    this.bytes = bytes;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    output.writeRaw(bytes);
  }

  public int getSerializedSize() {
    return bytes.length;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UnknownFieldSet && Arrays.equals(bytes, ((UnknownFieldSet) obj).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }
}

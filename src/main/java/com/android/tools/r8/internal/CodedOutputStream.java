/*
 * Writes length-delimited protobuf fields to an OutputStream as a tag varint with wire type 2, a
 * length varint and the payload, and computes matching sizes without writing. writeMessage uses
 * getSerializedSize as the length, so it must match what writeTo emits.
 */
package com.android.tools.r8.internal;

import java.io.IOException;
import java.io.OutputStream;

// Writes straight through, so there is nothing to flush.
public final class CodedOutputStream {
  private final OutputStream output;

  public CodedOutputStream(OutputStream output) {
    this.output = output;
  }

  public void writeMessage(int field, Message message) throws IOException {
    writeLengthDelimited(field, message.getSerializedSize());
    message.writeTo(this);
  }

  public static int computeMessageSize(int field, Message message) {
    return computeLengthDelimitedSize(field, message.getSerializedSize());
  }

  void writeLengthDelimited(int field, int length) throws IOException {
    writeVarint(field << 3 | 2);
    writeVarint(length);
  }

  static int computeLengthDelimitedSize(int field, int length) {
    return computeVarintSize(field << 3) + computeVarintSize(length) + length;
  }

  void writeRaw(byte[] bytes) throws IOException {
    output.write(bytes);
  }

  private void writeVarint(int value) throws IOException {
    // The shift is unsigned, so a negative int still ends and takes five bytes.
    for (; (value & ~0x7f) != 0; value >>>= 7)
      output.write(value & 0x7f | 0x80);
    output.write(value);
  }

  // 7 bits a byte.
  private static int computeVarintSize(int value) {
    // For 128, numberOfLeadingZeros is 24 and (38 - 24) / 7 = 2; the | 1 makes 0 count as one
    // byte.
    return (38 - Integer.numberOfLeadingZeros(value | 1)) / 7;
  }
}

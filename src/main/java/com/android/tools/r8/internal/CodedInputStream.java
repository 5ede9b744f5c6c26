package com.android.tools.r8.internal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

// A nested message lowers the limit.
public final class CodedInputStream {
  final byte[] buffer;
  int pos;
  int limit;
  int tagStart;

  public CodedInputStream(byte[] buffer) {
    this.buffer = buffer;
    limit = buffer.length;
  }

  // 0 at the end of the input or of the message being read.
  public int readTag() throws IOException {
    tagStart = pos;
    if (pos == limit)
      return 0;
    int tag = (int) readVarint();
    if (tag != 0 && tag >>> 3 == 0)
      throw new InvalidProtocolBufferException("Field number 0");
    return tag;
  }

  public String readString() throws IOException {
    int start = skip(readVarint());
    return new String(buffer, start, pos - start, StandardCharsets.UTF_8);
  }

  public <T> T readMessage(Parser<T> parser, ExtensionRegistryLite extensions) throws IOException {
    int start = skip(readVarint());
    int outer = limit;
    limit = pos;
    pos = start;
    T message = parser.parse(this, extensions);
    // The message must take up its whole length.
    if (pos != limit)
      throw new InvalidProtocolBufferException("Message ended early");
    limit = outer;
    return message;
  }

  // False for an end-group tag.
  boolean skipField(int tag) throws IOException {
    switch (tag & 7) {
      case 0:
        readVarint();
        break;
      case 1:
        skip(8);
        break;
      case 2:
        skip(readVarint());
        break;
      case 3:
        // The end-group tag of the same number is the tag plus 1.
        for (int inner; (inner = readTag()) != tag + 1; )
          if (inner == 0 || !skipField(inner))
            throw new InvalidProtocolBufferException("Unterminated group");
        break;
      case 4:
        return false;
      case 5:
        skip(4);
        break;
      default:
        throw new InvalidProtocolBufferException("Invalid wire type");
    }
    return true;
  }

  long readVarint() throws IOException {
    long value = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      byte b = buffer[skip(1)];
      value |= (long) (b & 0x7f) << shift;
      if (b >= 0)
        return value;
    }
    throw new InvalidProtocolBufferException("Malformed varint");
  }

  // Moves past n bytes and gives where they start.
  private int skip(long n) throws IOException {
    if (n < 0 || n > limit - pos)
      throw new InvalidProtocolBufferException("Truncated message");
    pos += n;
    return pos - (int) n;
  }
}

/*
 * Base for messages with declared fields, plus shared helpers: unknown fields are kept as each
 * field's exact bytes, tag included, and a string value may be a String or undecoded ByteString
 * bytes.
 */
package com.android.tools.r8.internal;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class GeneratedMessageV3 implements Message {
  /**
   * Empty by default, so a message made with the no-argument constructor writes no unknown bytes.
   */
  public UnknownFieldSet unknownFields = new UnknownFieldSet(new byte[0]);
  public int memoizedSize = -1;
  public int memoizedHashCode;

  protected GeneratedMessageV3() {
  }

  protected GeneratedMessageV3(MessageBuilder builder) {
    // build copies the builder's bytes, so later writes to the builder leave this message
    // unchanged.
    unknownFields = builder.unknownFields.build();
  }

  public abstract UnknownFieldSet getUnknownFields();

  public abstract boolean isInitialized();

  public abstract MessageBuilder toBuilder();

  public abstract MessageBuilder newBuilderForType(BuilderParent parent);

  public abstract MessageBuilder newBuilderForType();

  public abstract Message getDefaultInstanceForType();

  public abstract FieldAccessorTable internalGetFieldAccessorTable();

  // Keeps the field as read, tag included; false for an end-group tag.
  static boolean parseUnknownField(CodedInputStream input, UnknownFieldSetBuilder ufields,
      ExtensionRegistryLite extensions, int tag) throws IOException {
    // Must follow the readTag call that produced tag; tagStart then marks the tag's first byte, so
    // the copy includes it.
    int start = input.tagStart;
    if (!input.skipField(tag))
      return false;
    // For "209601", start is 0 and skipField leaves pos at 3, so all three bytes are kept.
    ufields.write(input.buffer, start, input.pos - start);
    return true;
  }

  // Nothing to do: these messages declare no extensions.
  protected void makeExtensionsImmutable() {
  }

  static <T> T parseWithIOException(Parser<T> parser, InputStream input) throws IOException {
    return parser.parse(new CodedInputStream(input.readAllBytes()), new ExtensionRegistryLite());
  }

  static void writeString(CodedOutputStream output, int field, Object value) throws IOException {
    byte[] bytes = utf8(value);
    output.writeLengthDelimited(field, bytes.length);
    output.writeRaw(bytes);
  }

  static int computeStringSize(int field, Object value) {
    return CodedOutputStream.computeLengthDelimitedSize(field, utf8(value).length);
  }

  /**
   * A value that is neither a ByteString nor a String throws ClassCastException.
   */
  private static byte[] utf8(Object value) {
    return value instanceof ByteString ? ((ByteString) value).bytes
        : ((String) value).getBytes(StandardCharsets.UTF_8);
  }
}

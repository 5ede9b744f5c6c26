/*
 * Parses, stores and writes a message as nothing but the raw bytes of its fields, and equality and
 * hashing compare those bytes.
 */
package com.android.tools.r8.internal;

import java.io.IOException;

// These messages declare no fields, so all they read is kept as unknown fields.
public abstract class FieldlessMessage implements Message {
  public final UnknownFieldSet unknownFields;

  FieldlessMessage(UnknownFieldSetBuilder ufields) {
    unknownFields = ufields.build();
  }

  static UnknownFieldSetBuilder parseFields(CodedInputStream input, ExtensionRegistryLite extensions)
      throws IOException {
    UnknownFieldSetBuilder ufields = ParsingSupport.newUnknownFieldsBuilder(extensions);
    int tag;
    // Stops on tag 0, at the end of input or of the current limit, or at an end-group tag such as
    // 2c, which is read but not kept.
    while ((tag = input.readTag()) != 0
        && GeneratedMessageV3.parseUnknownField(input, ufields, extensions, tag)) {
    }
    return ufields;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    return unknownFields.getSerializedSize();
  }

  @Override
  public boolean equals(Object obj) {
    // The exact class must match, so an InnerMessage and a NestedMessage with the same bytes are
    // not equal.
    return obj != null && obj.getClass() == getClass()
        && unknownFields.equals(((FieldlessMessage) obj).unknownFields);
  }

  @Override
  public int hashCode() {
    return unknownFields.hashCode();
  }
}

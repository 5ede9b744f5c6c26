/*
 * Field-less message that OneofMessageBuilder holds as its nested part beside the oneof; toBuilder
 * copies it into a fresh builder so two can be merged.
 */
package com.android.tools.r8.internal;

public final class NestedMessage extends FieldlessMessage {
  public static final Parser<NestedMessage> PARSER =
      (input, extensions) -> new NestedMessage(parseFields(input, extensions));

  NestedMessage(UnknownFieldSetBuilder ufields) {
    super(ufields);
  }

  public NestedMessageBuilder toBuilder() {
    return (NestedMessageBuilder) new NestedMessageBuilder().mergeFrom(this);
  }
}

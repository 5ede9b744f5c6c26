/*
 * Field-less message that OneofMessageBuilder holds as the oneof value in case 1; DEFAULT_INSTANCE
 * has no bytes, and toBuilder copies this message into a fresh builder for merging.
 */
package com.android.tools.r8.internal;

public final class InnerMessage extends FieldlessMessage {
  public static final InnerMessage DEFAULT_INSTANCE = new InnerMessage(new UnknownFieldSetBuilder());
  public static final Parser<InnerMessage> PARSER =
      (input, extensions) -> new InnerMessage(parseFields(input, extensions));

  InnerMessage(UnknownFieldSetBuilder ufields) {
    super(ufields);
  }

  public InnerMessageBuilder toBuilder() {
    return (InnerMessageBuilder) new InnerMessageBuilder().mergeFrom(this);
  }
}

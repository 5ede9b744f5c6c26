/*
 * Freezes a copy of the gathered bytes into a new InnerMessage.
 */
package com.android.tools.r8.internal;

public final class InnerMessageBuilder extends FieldlessBuilder<InnerMessage> {
  @Override
  public InnerMessage buildPartial() {
    return new InnerMessage(unknownFields);
  }
}

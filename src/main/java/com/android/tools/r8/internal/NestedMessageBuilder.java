/*
 * Freezes a copy of the gathered bytes into a new NestedMessage.
 */
package com.android.tools.r8.internal;

public final class NestedMessageBuilder extends FieldlessBuilder<NestedMessage> {
  @Override
  public NestedMessage buildPartial() {
    return new NestedMessage(unknownFields);
  }
}

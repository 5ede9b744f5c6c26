/*
 * mergeFrom appends another message's unknown-field bytes after those already held and tells any
 * parent; subclasses turn the bytes into a message.
 */
package com.android.tools.r8.internal;

// Merging joins the unknown fields.
public abstract class FieldlessBuilder<M extends FieldlessMessage> extends MessageBuilder {
  public FieldlessBuilder<M> mergeFrom(M other) {
    mergeUnknownFields(other.unknownFields);
    return this;
  }

  public abstract M buildPartial();
}

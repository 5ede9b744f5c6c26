package com.android.tools.r8.internal;

public abstract class MessageBuilder {
  public final UnknownFieldSetBuilder unknownFields = new UnknownFieldSetBuilder();
  GeneratedBuilderParent parent;

  // Every merge ends here, so this is where the parent is told.
  void mergeUnknownFields(UnknownFieldSet fields) {
    unknownFields.writeBytes(fields.bytes);
    if (parent != null)
      parent.markDirty();
  }
}

package com.android.tools.r8.internal;

// Told when a builder changes.
public interface BuilderParent {
  void markDirty();
}

/*
 * Finds, on first use, the public getter named "get" plus each field name on the message class and
 * keeps them in getters, in the order of the names.
 */
package com.android.tools.r8.internal;

import java.lang.reflect.Method;
import java.util.List;

public final class FieldAccessorTable {
  private final List<String> fieldNames;
  public Method[] getters;

  public FieldAccessorTable(List<String> fieldNames) {
    this.fieldNames = fieldNames;
  }

  public synchronized FieldAccessorTable ensureFieldAccessorsInitialized(
      Class<?> messageClass, Class<?> builderClass) {
    if (getters != null)
      return this;
    Method[] found = new Method[fieldNames.size()];
    try {
      for (int i = 0; i < found.length; i++)
        found[i] = messageClass.getMethod("get" + fieldNames.get(i));
    } catch (NoSuchMethodException e) {
      throw new IllegalStateException(e);
    }
    // Set only after every lookup succeeds; a missing getter throws and leaves getters null, so
    // the next call searches again.
    getters = found;
    return this;
  }
}

/*
 * getSerializedSize must equal what writeTo emits; writeMessage uses it as the length.
 */
package com.android.tools.r8.internal;

import java.io.IOException;

public interface Message {
  void writeTo(CodedOutputStream output) throws IOException;

  int getSerializedSize();
}

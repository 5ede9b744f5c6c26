package com.android.tools.r8.internal;

import java.io.IOException;

// A parse error; unfinishedMessage holds what was read before it.
public class InvalidProtocolBufferException extends IOException {
  public Message unfinishedMessage;

  public InvalidProtocolBufferException(String description) {
    super(description);
  }

  public InvalidProtocolBufferException(IOException cause) {
    super(cause);
  }
}

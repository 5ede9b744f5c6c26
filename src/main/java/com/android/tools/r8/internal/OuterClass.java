package com.android.tools.r8.internal;

import java.util.List;

// OneofMessage is described by the names of its oneof's fields.
public final class OuterClass {
  public static final List<String> internalDescriptor = List.of("MessageValue", "StringValue");
  public static final FieldAccessorTable internalFieldAccessorTable =
      new FieldAccessorTable(internalDescriptor);
}

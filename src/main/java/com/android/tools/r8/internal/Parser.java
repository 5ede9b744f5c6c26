/*
 * readMessage calls parse with the limit set to the embedded message's end.
 */
package com.android.tools.r8.internal;

import java.io.IOException;

public interface Parser<T> {
  T parse(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException;
}

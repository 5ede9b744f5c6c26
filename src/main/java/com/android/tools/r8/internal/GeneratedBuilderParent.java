/*
 * A BuilderParent kind that a MessageBuilder holds and notifies after each merge.
 */
package com.android.tools.r8.internal;

public interface GeneratedBuilderParent extends BuilderParent {
}

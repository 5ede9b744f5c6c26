/*
 * Gathers a nested message, one oneof value and unknown bytes over successive merges, then copies
 * them into a new OneofMessage; case 1 pairs with an InnerMessage, 0 with no value.
 */
package com.android.tools.r8.internal;

public final class OneofMessageBuilder extends MessageBuilder {
  private NestedMessage nestedMessage;
  private int oneofCase;
  private Object oneofValue;

  public OneofMessageBuilder() {
  }

  public OneofMessageBuilder(GeneratedBuilderParent parent) {
    // Each later merge then calls parent.markDirty once.
    this.parent = parent;
  }

  // The parsing rules: a message merges into the one before it, a string replaces what was held.
  public OneofMessageBuilder mergeFrom(OneofMessage other) {
    if (other.nestedMessage != null)
      nestedMessage = nestedMessage == null ? other.nestedMessage
          : nestedMessage.toBuilder().mergeFrom(other.nestedMessage).buildPartial();
    // The held InnerMessage's bytes come first, then the other's; a source in case 0 leaves the
    // held oneof untouched.
    if (other.oneofCase == 1 && oneofCase == 1) {
      oneofValue = ((InnerMessage) oneofValue).toBuilder().mergeFrom(other.getMessageValue())
          .buildPartial();
    } else if (other.oneofCase != 0) {
      oneofCase = other.oneofCase;
      oneofValue = other.oneofValue;
    }
    mergeUnknownFields(other.unknownFields);
    return this;
  }

  public OneofMessage build() {
    OneofMessage message = new OneofMessage(this);
    // Later merges replace these objects rather than change them, so further merging does not
    // alter a message already built.
    message.nestedMessage = nestedMessage;
    message.oneofCase = oneofCase;
    message.oneofValue = oneofValue;
    return message;
  }
}

/*
 * Models a protocol buffer message with a oneof that holds either an InnerMessage under field 1 or
 * a string under field 2, plus an independent optional NestedMessage under field 3. The parsing
 * constructor sets oneofCase and oneofValue together, and the getters, writeTo, getSerializedSize,
 * equals and hashCode check oneofCase before casting oneofValue. The serialized size and the hash
 * code are memoized after their first computation, so the fields should not change once either has
 * been read. I/O failures during parsing surface as InvalidProtocolBufferException carrying the
 * partly filled message.
 */
package com.android.tools.r8.internal;

import java.io.IOException;
import java.io.InputStream;

public final class OneofMessage extends GeneratedMessageV3 implements OneofMessageOrBuilder {

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  /**
   * Field numbers double as oneofCase values, so a set member's case equals its field number.
   */
  private static final int MESSAGEVALUE_FIELD_NUMBER = 1;
  private static final int STRINGVALUE_FIELD_NUMBER = 2;
  private static final int NESTEDMESSAGE_FIELD_NUMBER = 3;

  public NestedMessage nestedMessage;            // field 3
  public int oneofCase = 0;                      // 0: not set, 1: message value, 2: string value
  public Object oneofValue;                      // InnerMessage, or String/ByteString, depending on oneofCase

  /**
   * True when the oneof holds the member with this field number; with oneofCase 0 no member
   * matches.
   */
  private boolean isInOneof(int field) {
    return oneofCase == field;
  }

  /**
   * Falls back to the shared default InnerMessage rather than null when the oneof holds something
   * else.
   */
  public InnerMessage getMessageValue() {
    if (isInOneof(MESSAGEVALUE_FIELD_NUMBER))
      return (InnerMessage) oneofValue;
    return InnerMessage.DEFAULT_INSTANCE;
  }

  /**
   * The stored value may be a String or a ByteString; a ByteString is decoded as UTF-8, and only
   * when field 2 is the set member is the result written back, so later reads skip the decoding.
   */
  public String getStringValue() {
    // Default result when field 2 is not set; since it is a String it returns at the instanceof
    // check below.
    Object ref = "";
    if (isInOneof(STRINGVALUE_FIELD_NUMBER))
      ref = oneofValue;
    if (ref instanceof String)
      return (String) ref;
    String s = ((ByteString) ref).toStringUtf8();
    if (!isInOneof(STRINGVALUE_FIELD_NUMBER))
      return s;
    oneofValue = s;
    return s;
  }

  /**
   * Reads tags until end of input or until parseUnknownField returns false; a tag is (field number
   * << 3) | wire type, so 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type
   * 2.
   */
  public OneofMessage(CodedInputStream input, ExtensionRegistryLite extensions) {
    this();
    try {
      UnknownFieldSetBuilder ufields = ParsingSupport.newUnknownFieldsBuilder(extensions);
      try {
        boolean done = false;
        while (!done) {
          // readTag yields 0 at end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10 : { // message value
              InnerMessageBuilder messageBuilder = null;
              // A repeated field 1 is merged into an InnerMessage the oneof already holds; if the
              // oneof held a string, the new message simply replaces it.
              if (isInOneof(MESSAGEVALUE_FIELD_NUMBER))
                messageBuilder = getMessageValue().toBuilder();
              oneofValue = input.readMessage(InnerMessage.PARSER, extensions);
              if (messageBuilder != null) {
                messageBuilder.mergeFrom((InnerMessage) oneofValue);
                oneofValue = messageBuilder.buildPartial();
              }
              oneofCase = MESSAGEVALUE_FIELD_NUMBER;
              break;
            }
            case 18: { // string value
              // A later string replaces any earlier value of either member, unlike the message
              // cases, which merge.
              oneofValue = input.readString();
              oneofCase = STRINGVALUE_FIELD_NUMBER;
              break;
            }
            case 26 : { // nested message
              NestedMessageBuilder nestedBuilder = null;
              // As with field 1, a second occurrence of field 3 is merged into the earlier one
              // rather than replacing it.
              if (nestedMessage != null)
                nestedBuilder = nestedMessage.toBuilder();
              nestedMessage = input.readMessage(NestedMessage.PARSER, extensions);
              if (nestedBuilder != null) {
                nestedBuilder.mergeFrom(nestedMessage);
                nestedMessage = nestedBuilder.buildPartial();
              }
              break;
            }
            default:
              // Unrecognized fields are kept in ufields so that writeTo emits them again.
              if (!parseUnknownField(input, ufields, extensions, tag))
                done = true;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this instance lets callers inspect what was parsed before the failure.
        e.unfinishedMessage = this;
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
        wrapped.unfinishedMessage = this;
        throw wrapped;
      } finally {
        // Runs on success and on failure alike, so the unfinished message attached above still
        // carries the unknown fields read so far.
        unknownFields = ufields.build();
        makeExtensionsImmutable();
      }
    } catch (Throwable thrown) {
      // Every failure, including wrapped IOExceptions, leaves through rethrow, so the constructor
      // declares no checked exceptions.
      throw rethrow(thrown);
    }
  }

  public OneofMessage() {
  }

  public OneofMessage(OneofMessageBuilder builder) {
    super(builder);
  }

  /**
   * Parses with the shared parser declared at the end of the class.
   */
  public static OneofMessage parseFrom(InputStream input) throws IOException {
    return parseWithIOException(parser, input);
  }

  /**
   * Tri-state cache: -1 not yet known, 0 false, 1 true.
   */
  public byte initialized = -1;

  @Override
  public boolean isInitialized() {
    if (initialized == 1)
      return true;
    if (initialized == 0)
      return false;
    // No field is checked, so the first call records true and returns it.
    initialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // At most one of the two oneof branches matches, because oneofCase holds a single value.
    if (isInOneof(MESSAGEVALUE_FIELD_NUMBER))
      output.writeMessage(MESSAGEVALUE_FIELD_NUMBER, (InnerMessage) oneofValue);
    if (isInOneof(STRINGVALUE_FIELD_NUMBER))
      writeString(output, STRINGVALUE_FIELD_NUMBER, oneofValue);
    if (nestedMessage != null)
      output.writeMessage(NESTEDMESSAGE_FIELD_NUMBER, nestedMessage);
    // Unknown fields are written after all known fields.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; the result is stored in memoizedSize below and reused on later
    // calls.
    int size = memoizedSize;
    if (size != -1)
      return size;
    size = 0;
    if (isInOneof(MESSAGEVALUE_FIELD_NUMBER))
      size += CodedOutputStream.computeMessageSize(MESSAGEVALUE_FIELD_NUMBER, (InnerMessage) oneofValue);
    if (isInOneof(STRINGVALUE_FIELD_NUMBER))
      size += computeStringSize(STRINGVALUE_FIELD_NUMBER, oneofValue);
    if (nestedMessage != null)
      size += CodedOutputStream.computeMessageSize(NESTEDMESSAGE_FIELD_NUMBER, nestedMessage);
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects that are not a OneofMessage are handed to the superclass comparison.
    if (!(obj instanceof OneofMessage)) {
      return super.equals(obj);
    }
    OneofMessage other = (OneofMessage) obj;
    // Both nestedMessage fields must be absent, or both present and equal.
    if ((this.nestedMessage == null) != (other.nestedMessage == null))
      return false;
    if (this.nestedMessage != null)
      if (!this.nestedMessage.equals(other.nestedMessage))
        return false;
    // Oneof cases as unboxed enum values: 3 is "not set", 0 an unknown case.
    int thisCase;
    // Maps oneofCase to an ordinal, e.g. case 2 stays 2 and an unset oneof (0) becomes 3, and both
    // sides are mapped the same way before comparing.
    switch (this.oneofCase) {
      case 0:
        thisCase = 3;
        break;
      case MESSAGEVALUE_FIELD_NUMBER:
        thisCase = 1;
        break;
      case STRINGVALUE_FIELD_NUMBER:
        thisCase = 2;
        break;
      default:
        thisCase = 0;
    }
    int otherCase;
    switch (other.oneofCase) {
      case 0:
        otherCase = 3;
        break;
      case MESSAGEVALUE_FIELD_NUMBER:
        otherCase = 1;
        break;
      case STRINGVALUE_FIELD_NUMBER:
        otherCase = 2;
        break;
      default:
        otherCase = 0;
    }
    if (!com.android.tools.r8.UnboxedEnums.areEqual(thisCase, otherCase))
      return false;
    // Cases already match here, so only the shared member's value is compared; for strings,
    // getStringValue makes String and ByteString forms compare by decoded text.
    switch (oneofCase) {
      case MESSAGEVALUE_FIELD_NUMBER:
        if (!getMessageValue().equals(other.getMessageValue()))
          return false;
        break;
      case STRINGVALUE_FIELD_NUMBER:
        if (!getStringValue().equals(other.getStringValue()))
          return false;
        break;
    }
    if (!unknownFields.equals(other.unknownFields))
        return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 doubles as the "not computed" marker.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from the descriptor's hash, then mixes in each present field tagged with its field
    // number.
    int hash = 41;
    hash = (19 * hash) + OuterClass.internalDescriptor.hashCode();
    if (nestedMessage != null) {
      hash = HashCodes.mix(hash, 37, NESTEDMESSAGE_FIELD_NUMBER, 53) + nestedMessage.hashCode();
    }
    switch (oneofCase) {
      case MESSAGEVALUE_FIELD_NUMBER:
        hash = HashCodes.mix(hash, 37, MESSAGEVALUE_FIELD_NUMBER, 53) + getMessageValue().hashCode();
        break;
      case STRINGVALUE_FIELD_NUMBER:
        hash = HashCodes.mix(hash, 37, STRINGVALUE_FIELD_NUMBER, 53) + getStringValue().hashCode();
        break;
    }
    memoizedHashCode = (29 * hash) + unknownFields.hashCode();
    return memoizedHashCode;
  }

  @Override
  public OneofMessageBuilder toBuilder() {
    // The default instance has nothing to copy, so a fresh builder is returned without a merge.
    if (this == defaultInstance)
      return new OneofMessageBuilder();
    else
      return new OneofMessageBuilder().mergeFrom(this);
  }

  @Override
  public MessageBuilder newBuilderForType(
      BuilderParent parent) {
    return new OneofMessageBuilder((GeneratedBuilderParent) parent);
  }

  @Override
  public MessageBuilder newBuilderForType() {
    // Delegates to toBuilder on the default instance, which yields an empty builder.
    return defaultInstance.toBuilder();
  }

  @Override
  public Message getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public FieldAccessorTable internalGetFieldAccessorTable() {
    return OuterClass.internalFieldAccessorTable.ensureFieldAccessorsInitialized(
      OneofMessage.class, OneofMessageBuilder.class);
  }

  // Rethrows checked parse exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The generic cast is erased at runtime, so the throwable propagates unchanged; the
    // RuntimeException return type only lets callers write "throw rethrow(...)".
    throw (T) thrown;
  }

  /**
   * Shared empty message used by toBuilder and newBuilderForType.
   */
  public static final OneofMessage defaultInstance = new OneofMessage();
  public static final OneofMessageParser parser = new OneofMessageParser();
}

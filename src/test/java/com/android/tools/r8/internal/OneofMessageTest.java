/*
 * Tests OneofMessage through hex wire bytes: merging of repeated fields, kept unknown fields,
 * errors carrying what was already read, lazy string decoding, equality, builders and their
 * parent, the default instance and the getter table.
 */
package com.android.tools.r8.internal;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HexFormat;
import org.junit.Test;

public class OneofMessageTest {
  static OneofMessage parse(String hex) throws Exception {
    return OneofMessage.parseFrom(new ByteArrayInputStream(HexFormat.of().parseHex(hex)));
  }

  static String write(OneofMessage message) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    message.writeTo(new CodedOutputStream(out));
    // Comparing the byte count with getSerializedSize makes each round trip check the size
    // computation too.
    assertEquals(out.size(), message.getSerializedSize());
    return HexFormat.of().formatHex(out.toByteArray());
  }

  @Test
  public void parseMergesMessagesAndKeepsUnknownFieldsUntilEndGroup() throws Exception {
    // Fields 1 and 3 each appear twice and each pair is merged byte-wise; 2007 is kept as unknown,
    // and the end-group tag 2c stops parsing, so 2009 is never read.
    OneofMessage m = parse("0a0208012007" + "1a0208050a0210021a021006" + "2c2009");
    assertEquals(1, m.oneofCase);
    assertEquals("0a04080110021a04080510062007", write(m));
    assertEquals("abc", parse("0a0208011203616263").getStringValue());
    // A string followed by field 1 ends in case 1, the later field winning.
    assertEquals(1, parse("1201610a00").oneofCase);
  }

  @Test
  public void parseErrorsCarryThePartialMessage() throws Exception {
    // Truncated, a nested message ending early, field 0, wire types 6 and 7, bad varints.
    for (String bad : new String[] {"0a0308", "0a032c0801", "2089", "0501020304", "0e", "0f",
        "08ffffffffffffffffffff01", "12ffffffffffffffffff01"}) {
      InvalidProtocolBufferException e =
          assertThrows(InvalidProtocolBufferException.class, () -> parse("1201612007" + bad));
      // Each bad tail follows string "a" and unknown 2007, which the exception still carries. The
      // last tail's length varint sets bit 63, making the length negative, which counts as
      // truncated.
      assertEquals("1201612007", write((OneofMessage) e.unfinishedMessage));
    }
  }

  @Test
  public void oneofGettersDefaultAndDecode() {
    OneofMessage m = new OneofMessage();
    assertSame(InnerMessage.DEFAULT_INSTANCE, m.getMessageValue());
    assertEquals("", m.getStringValue());
    m.oneofCase = 2;
    m.oneofValue = new ByteString(new byte[] {(byte) 0xc3, (byte) 0xa9});
    assertEquals("\u00e9", m.getStringValue());
    // The check on oneofValue shows the getter replaced the ByteString with the decoded String.
    assertEquals("\u00e9", m.oneofValue);
  }

  @Test
  public void writeGivesEveryWireTypeBack() throws Exception {
    // A string of 128 bytes, then unknown fields of wire types 0, 1, 2, 3 and 5.
    String hex = "128001" + "61".repeat(128) + "1a03209601"
        + "209601" + "290102030405060708" + "32026162" + "3b08013c" + "4501020304";
    assertEquals(hex, write(parse(hex)));
  }

  @Test
  public void equalsAndHashCode() throws Exception {
    OneofMessage a = parse("1201611a00");
    assertEquals(a, parse("1201611a00"));
    assertEquals(a.hashCode(), parse("1201611a00").hashCode());
    // These differ from a by string content, by holding case 1, by lacking field 3, and by an
    // extra unknown field.
    for (String other : new String[] {"1201621a00", "0a001a00", "120161", "1201611a002007"})
      assertNotEquals(a, parse(other));
    OneofMessage b = parse("1a00");
    b.oneofCase = 2;
    b.oneofValue = new ByteString(new byte[] {'a'});
    // b holds the string undecoded yet equals a, so equality and hash treat the ByteString and
    // String forms alike.
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
  }

  @Test
  public void buildersMergeAndTellTheParent() throws Exception {
    int[] changes = {0};
    OneofMessageBuilder builder = (OneofMessageBuilder) OneofMessage.defaultInstance
        .newBuilderForType((GeneratedBuilderParent) () -> changes[0]++);
    builder.mergeFrom(parse("0a0208011a00")).mergeFrom(parse("0a0210022007"));
    // Each mergeFrom calls markDirty once through mergeUnknownFields.
    assertEquals(2, changes[0]);
    OneofMessage m = builder.build();
    assertEquals("0a04080110021a002007", write(m));
    assertEquals("1201621a0020072009", write(m.toBuilder().mergeFrom(parse("1201622009")).build()));
    assertEquals("", write(((OneofMessageBuilder) m.newBuilderForType()).build()));
  }

  @Test
  public void defaultInstanceIsEmpty() throws Exception {
    assertSame(OneofMessage.defaultInstance, parse("").getDefaultInstanceForType());
    assertEquals("", write(OneofMessage.defaultInstance));
    assertTrue(OneofMessage.defaultInstance.isInitialized());
  }

  @Test
  public void fieldAccessorTableIsSetUpOnce() throws Exception {
    FieldAccessorTable table = parse("").internalGetFieldAccessorTable();
    assertSame(OuterClass.internalFieldAccessorTable, table);
    assertSame(table.getters, new OneofMessage().internalGetFieldAccessorTable().getters);
    // Index 1 is the StringValue getter, following the order of OuterClass.internalDescriptor.
    assertEquals("abc", table.getters[1].invoke(parse("1203616263")));
  }
}

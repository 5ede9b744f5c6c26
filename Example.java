/*
 * Parses a hand-written protobuf encoding into a OneofMessage, prints its oneof case and string
 * value, then writes it back and prints the bytes as hex.
 */
import com.android.tools.r8.internal.CodedOutputStream;
import com.android.tools.r8.internal.OneofMessage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HexFormat;

public class Example {
  public static void main(String[] args) throws Exception {
    // Field 2, the string "hi", then field 9, which OneofMessage does not know.
    byte[] bytes = {0x12, 2, 'h', 'i', 0x48, 7};
    OneofMessage message = OneofMessage.parseFrom(new ByteArrayInputStream(bytes));
    System.out.println("case " + message.oneofCase + ": " + message.getStringValue());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // CodedOutputStream writes each byte straight into out, so out already holds every byte when
    // it is printed below.
    message.writeTo(new CodedOutputStream(out));
    System.out.println("written back: " + HexFormat.of().formatHex(out.toByteArray()));
  }
}

/*
 * Sends one string of at most 100 characters. The constructor truncates longer text to its first
 * 100 characters, matching the limit read gives readString. getMessage returns the same text.
 */
package unnamed;

public class TextPacket3 implements Packet2 {
   private String text;

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.text = buffer.readString(100);
   }

   public String getText() {
      return this.text;
   }

   public TextPacket3() {
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeString(this.text);
   }

   public TextPacket3(String text) {
      // Example: 120 characters become the first 100, and a null text throws NullPointerException
      // here.
      if (text.length() > 100) {
         text = text.substring(0, 100);
      }

      this.text = text;
   }

   // the names its handlers use for these
   public String getMessage() {
      return this.getText();
   }
}

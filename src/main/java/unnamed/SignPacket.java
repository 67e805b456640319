/*
 * Sends up to 40 characters of text and an Enchantment3 constant. The constructor cuts longer text
 * so that it fits the 40-character limit read passes to readString, and a null text throws
 * NullPointerException there.
 */
package unnamed;

public class SignPacket implements Packet2 {
   private Enchantment3 position;
   private String text;

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   public SignPacket() {
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   public SignPacket(String text, Enchantment3 position) {
      // Example: a 45-character string keeps only characters 0 to 39.
      if (text.length() > 40) {
         text = text.substring(0, 40);
      }

      this.text = text;
      this.position = position;
   }

   @Override
   public void read(PacketBuffer buffer) {
      Class enumClass = Enchantment3.class;
      this.text = buffer.readString(40);
      this.position = (Enchantment3)buffer.readEnum(enumClass);
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeString(this.text);
      buffer.writeEnum(this.position);
   }
}

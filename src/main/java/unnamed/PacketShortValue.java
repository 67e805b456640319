/*
 * Wraps one int that is written with writeShort and read back with readShort. It is handed to
 * PacketHandler.handle(PacketShortValue), where getValue returns it.
 */
package unnamed;

public class PacketShortValue implements Packet2 {
   private int value;

   public int getValue() {
      return this.value;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   public PacketShortValue(int value) {
      this.value = value;
   }

   @Override
   public void read(PacketBuffer buffer) {
      // The value that comes back is whatever readShort yields, so only values in the short range
      // travel unchanged.
      this.value = buffer.readShort();
   }

   public PacketShortValue() {
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeShort(this.value);
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }
}

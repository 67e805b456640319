/*
 * Holds one int that goes over the wire as a single byte. read fills it with readByte, and the
 * packet reaches handlers through PacketHandler.handle(PacketByteValue).
 */
package unnamed;

public class PacketByteValue implements Packet2 {
   private int value;

   @Override
   public void read(PacketBuffer buffer) {
      this.value = buffer.readByte();
   }

   public PacketByteValue() {
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   public PacketByteValue(int value) {
      this.value = value;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeByte(this.value);
   }
}

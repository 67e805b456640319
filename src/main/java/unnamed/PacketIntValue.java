/*
 * Wraps one int that is sent and received as a VarInt. It dispatches to
 * PacketHandler.handle(PacketIntValue), where getValue returns the int.
 */
package unnamed;

public class PacketIntValue implements Packet2 {
   private int value;

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.value = buffer.readVarInt();
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   public PacketIntValue() {
   }

   public int getValue() {
      return this.value;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeVarInt(this.value);
   }

   public PacketIntValue(int value) {
      this.value = value;
   }
}

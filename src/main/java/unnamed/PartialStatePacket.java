/*
 * Writes only size, mode and enabled after the id, leaving count, flags and level at 0.
 */
package unnamed;

public class PartialStatePacket extends BaseStatePacket {

   public PartialStatePacket(int slot, byte size, byte mode, boolean enabled) {
      super(slot);
      this.sizeByte = size;
      this.modeByte = mode;
      this.ready = true;
      this.enabled = enabled;
   }

   @Override
   public void write(PacketBuffer buffer) {
      super.write(buffer);
      buffer.writeByte(this.sizeByte);
      buffer.writeByte(this.modeByte);
      buffer.writeBoolean(this.enabled);
   }

   public PartialStatePacket() {
      // ready is set here because read does not restore it for decoded packets.
      this.ready = true;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      super.visit((PacketVisitor)visitor);
   }

   @Override
   public void read(PacketBuffer buffer) {
      // Reads in write's order: id, size, mode, enabled.
      super.read(buffer);
      this.sizeByte = buffer.readByte();
      this.modeByte = buffer.readByte();
      this.enabled = buffer.readBoolean();
   }
}

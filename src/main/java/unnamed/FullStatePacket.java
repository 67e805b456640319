/*
 * Writes every byte field of the base packet, count, flags, level, size and mode, plus enabled,
 * after the id.
 */
package unnamed;

public class FullStatePacket extends BaseStatePacket {
   public FullStatePacket(int slot, byte count, byte flags, byte level, byte size, byte mode, boolean enabled) {
      super(slot);
      this.countByte = count;
      this.flagsByte = flags;
      this.levelByte = level;
      this.sizeByte = size;
      this.modeByte = mode;
      this.enabled = enabled;
      this.ready = true;
   }

   public FullStatePacket() {
      // read never sets ready, so a packet decoded through this no-arg constructor relies on this
      // line to report it as true.
      this.ready = true;
   }

   @Override
   public void read(PacketBuffer buffer) {
      // The field order must match write byte for byte; swapping two reads would exchange their
      // values without any error.
      super.read(buffer);
      this.countByte = buffer.readByte();
      this.flagsByte = buffer.readByte();
      this.levelByte = buffer.readByte();
      this.sizeByte = buffer.readByte();
      this.modeByte = buffer.readByte();
      this.enabled = buffer.readBoolean();
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      // Dispatches through the visitor's BaseStatePacket overload, since super.visit passes this
      // with that static type.
      super.visit((PacketVisitor)visitor);
   }

   @Override
   public void write(PacketBuffer buffer) {
      super.write(buffer);
      buffer.writeByte(this.countByte);
      buffer.writeByte(this.flagsByte);
      buffer.writeByte(this.levelByte);
      buffer.writeByte(this.sizeByte);
      buffer.writeByte(this.modeByte);
      buffer.writeBoolean(this.enabled);
   }
}

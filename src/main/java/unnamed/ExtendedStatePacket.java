/*
 * Extends the base packet by writing count, flags and level bytes plus the enabled flag after the
 * id.
 */
package unnamed;

public class ExtendedStatePacket extends BaseStatePacket {

   /**
    * sizeByte, modeByte and ready keep their defaults of 0 and false.
    */
   public ExtendedStatePacket(int slot, byte count, byte flags, byte level, boolean enabled) {
      super(slot);
      this.countByte = count;
      this.flagsByte = flags;
      this.levelByte = level;
      this.enabled = enabled;
   }

   @Override
   public void write(PacketBuffer buffer) {
      // The id must come first because BaseStatePacket.read consumes it before these bytes.
      super.write(buffer);
      buffer.writeByte(this.countByte);
      buffer.writeByte(this.flagsByte);
      buffer.writeByte(this.levelByte);
      buffer.writeBoolean(this.enabled);
   }

   @Override
   public void read(PacketBuffer buffer) {
      super.read(buffer);
      this.countByte = buffer.readByte();
      this.flagsByte = buffer.readByte();
      this.levelByte = buffer.readByte();
      this.enabled = buffer.readBoolean();
   }

   public ExtendedStatePacket() {}

   @Override
   public void handle(ComponentVisitor visitor) {
      // super.visit passes this with static type BaseStatePacket, so the visitor's BaseStatePacket
      // overload is chosen.
      super.visit((PacketVisitor)visitor);
   }
}

/*
 * A MovementPacket carrying only rotation: yaw and pitch floats followed by the base on-ground
 * byte, 9 bytes in all. Both constructors set rotated and leave positioned false, because neither
 * flag is written to the wire.
 */
package unnamed;

public class LookPacket extends MovementPacket {
   @Override
   public void read(PacketBuffer buffer) {
      this.yaw = buffer.readFloat();
      this.pitch = buffer.readFloat();
      super.read(buffer);
   }

   public LookPacket(float yaw, float pitch, boolean onGround) {
      this.yaw = yaw;
      this.pitch = pitch;
      this.onGround = onGround;
      this.rotated = true;
   }

   public LookPacket() {
      this.rotated = true;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeFloat(this.yaw);
      buffer.writeFloat(this.pitch);
      super.write(buffer);
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      super.accept((PacketHandler)visitor);
   }
}

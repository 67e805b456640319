/*
 * A MovementPacket with position only: x, y and z as doubles before the base on-ground byte, 25
 * bytes in all. Both constructors set positioned and leave rotated false, since the flags are not
 * sent.
 */
package unnamed;

public class PositionLookPacket extends MovementPacket {
   @Override
   public void read(PacketBuffer buffer) {
      this.x = buffer.readDouble();
      this.y = buffer.readDouble();
      this.z = buffer.readDouble();
      super.read(buffer);
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeDouble(this.x);
      buffer.writeDouble(this.y);
      buffer.writeDouble(this.z);
      super.write(buffer);
   }

   public PositionLookPacket() {
      this.positioned = true;
   }

   public PositionLookPacket(double x, double y, double z, boolean onGround) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.onGround = onGround;
      this.positioned = true;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      super.accept((PacketHandler)visitor);
   }
}

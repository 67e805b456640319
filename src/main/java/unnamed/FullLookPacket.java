/*
 * A MovementPacket with both position and rotation: x, y and z as doubles and yaw and pitch as
 * floats come before the base class's on-ground byte, 33 bytes in all. Both flags are set in each
 * constructor because they are never on the wire. Handlers receive it through
 * handle(MovementPacket).
 */
package unnamed;

public class FullLookPacket extends MovementPacket {
   public FullLookPacket() {
      this.positioned = this.rotated = true;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.x = buffer.readDouble();
      this.y = buffer.readDouble();
      this.z = buffer.readDouble();
      this.yaw = buffer.readFloat();
      this.pitch = buffer.readFloat();
      super.read(buffer);
   }

   public FullLookPacket(double x, double y, double z, float yaw, float pitch, boolean onGround) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.yaw = yaw;
      this.pitch = pitch;
      this.onGround = onGround;
      this.rotated = true;
      this.positioned = true;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeDouble(this.x);
      buffer.writeDouble(this.y);
      buffer.writeDouble(this.z);
      buffer.writeFloat(this.yaw);
      buffer.writeFloat(this.pitch);
      super.write(buffer);
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      // super.accept passes this with static type MovementPacket, so the MovementPacket overload
      // of PacketHandler.handle is chosen.
      super.accept((PacketHandler)visitor);
   }
}

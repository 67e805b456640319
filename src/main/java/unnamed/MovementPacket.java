/*
 * Base of the movement packets. On its own it writes one on-ground byte, and the subclasses place
 * their coordinates or angles before that byte. The rotated and positioned flags are never
 * serialized; constructors set them, and handlers read them through isRotated and isPositioned, or
 * the isMoving and isRotating aliases, to tell which fields hold data. FullLookPacket, LookPacket
 * and PositionLookPacket all dispatch to PacketHandler.handle(MovementPacket).
 */
package unnamed;

public class MovementPacket implements Packet2 {
   protected boolean onGround;
   protected double y;
   protected float pitch;
   protected double x;
   protected float yaw;
   protected double z;
   protected boolean rotated;
   protected boolean positioned;

   public boolean isRotated() {
      return this.rotated;
   }

   public float getYaw() {
      return this.yaw;
   }

   public boolean isOnGround() {
      return this.onGround;
   }

   public boolean isPositioned() {
      return this.positioned;
   }

   public double getX() {
      return this.x;
   }

   /**
    * Leaves both flags false, so the packet carries only the on-ground state.
    */
   public MovementPacket(boolean onGround) {
      this.onGround = onGround;
   }

   public double getY() {
      return this.y;
   }

   @Override
   public void write(PacketBuffer buffer) {
      // 1 for true and 0 for false; read treats any nonzero value as true.
      buffer.writeByte(this.onGround ? 1 : 0);
   }

   public MovementPacket() {
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.onGround = buffer.readUnsignedByte() != 0;
   }

   public float getPitch() {
      return this.pitch;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   public void setPositioned(boolean positioned) {
      this.positioned = positioned;
   }

   public double getZ() {
      return this.z;
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   // the names its handlers use for these
   public boolean isMoving() {
      return this.isPositioned();
   }

   public boolean isRotating() {
      return this.isRotated();
   }

   public void setMoving(boolean moving) {
      this.setPositioned(moving);
   }
}

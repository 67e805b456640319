/*
 * Packs four booleans into one flags byte followed by two floats, fly speed then walk speed, and
 * unpacks them in the same order. Both read and the settings constructor go through the setters,
 * and write goes through the boolean getters. isCreativeMode and isAllowFlying return mayBuild and
 * mayFly under other names.
 */
package unnamed;

public class PlayerAbilitiesPacket implements Packet2 {
   private float walkSpeed;
   private boolean flying;
   private boolean invulnerable;
   private float flySpeed;
   private boolean mayFly;
   private boolean mayBuild;

   public boolean isMayFly() {
      return this.mayFly;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.visit((PacketVisitor)visitor);
   }

   public boolean isMayBuild() {
      return this.mayBuild;
   }

   public void setFlying(boolean flying) {
      this.flying = flying;
   }

   public float getWalkSpeed() {
      return this.walkSpeed;
   }

   public void setMayFly(boolean mayFly) {
      this.mayFly = mayFly;
   }

   public boolean isFlying() {
      return this.flying;
   }

   public PlayerAbilitiesPacket() {}

   public void setInvulnerable(boolean invulnerable) {
      this.invulnerable = invulnerable;
   }

   public void setWalkSpeed(float walkSpeed) {
      this.walkSpeed = walkSpeed;
   }

   @Override
   public void read(PacketBuffer buffer) {
      byte flags;
      // Bit 1 is mayFly, 2 flying, 4 invulnerable and 8 mayBuild; a byte of 9 sets mayFly and
      // mayBuild and clears the other two.
      this.setMayFly(((flags = buffer.readByte()) & 1) > 0);
      this.setFlying((flags & 2) > 0);
      this.setInvulnerable((flags & 4) > 0);
      this.setMayBuild((flags & 8) > 0);
      this.setFlySpeed(buffer.readFloat());
      this.setWalkSpeed(buffer.readFloat());
   }

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public void setFlySpeed(float flySpeed) {
      this.flySpeed = flySpeed;
   }

   public boolean isInvulnerable() {
      return this.invulnerable;
   }

   @Override
   public void write(PacketBuffer buffer) {
      // Starting from 0 leaves the bit of each false boolean clear; mayFly plus mayBuild yields 1
      // | 8 = 9.
      byte flags = 0;
      if (this.isMayFly()) {
         flags = (byte)(flags | 1);
      }

      if (this.isFlying()) {
         flags = (byte)(flags | 2);
      }

      if (this.isInvulnerable()) {
         flags = (byte)(flags | 4);
      }

      if (this.isMayBuild()) {
         flags = (byte)(flags | 8);
      }

      buffer.writeByte(flags);
      // flySpeed precedes walkSpeed, matching the order read uses.
      buffer.writeFloat(this.flySpeed);
      buffer.writeFloat(this.walkSpeed);
   }

   /**
    * Copies enabled, invertX, invertY and swapAxes into mayFly, flying, invulnerable and mayBuild,
    * and the X and Y sensitivities into fly and walk speed.
    */
   public PlayerAbilitiesPacket(MouseSettings settings) {
      this.setMayFly(settings.enabled);
      this.setFlying(settings.invertX);
      this.setInvulnerable(settings.invertY);
      this.setMayBuild(settings.swapAxes);
      this.setFlySpeed(settings.getSensitivityX());
      this.setWalkSpeed(settings.getSensitivityY());
   }

   public float getFlySpeed() {
      return this.flySpeed;
   }

   public void setMayBuild(boolean mayBuild) {
      this.mayBuild = mayBuild;
   }

   // the names the client handler uses for these
   public boolean isCreativeMode() {
      return this.isMayBuild();
   }

   public boolean isAllowFlying() {
      return this.isMayFly();
   }
}

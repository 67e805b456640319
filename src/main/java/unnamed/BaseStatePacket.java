/*
 * Carries an entity id plus a set of byte and boolean fields that subclasses fill and serialize;
 * by itself it writes and reads only the id, as a VarInt. Subclass constructors and read methods
 * set the protected fields, and the getters expose them. A visitor receives the packet through
 * handle, which casts the visitor to PacketVisitor before dispatching.
 */
package unnamed;

import net.minecraft.optifine.PlayerConfiguration;

public class BaseStatePacket implements Packet2 {
   /**
    * These fields keep their Java defaults (0 or false) unless a subclass constructor or read
    * assigns them; ready is set only by subclass constructors, never by read.
    */
   protected byte levelByte;
   protected byte countByte;
   protected byte sizeByte;
   protected byte modeByte;
   protected boolean ready;
   protected byte flagsByte;
   protected boolean enabled;
   protected int slot;

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public byte getFlags() {
      return this.flagsByte;
   }

   public byte getCount() {
      return this.countByte;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeVarInt(this.slot);
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.slot = buffer.readVarInt();
   }

   public BaseStatePacket(int slot) {
      this.slot = slot;
   }

   public byte getLevel() {
      return this.levelByte;
   }

   public boolean isReady() {
      return this.ready;
   }

   public BaseStatePacket() {}

   public Entity2 resolve(World world) {
      return world.getEntityById(this.slot);
   }

   public byte getSize() {
      return this.sizeByte;
   }

   public byte getMode() {
      return this.modeByte;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      // A visitor that is not a PacketVisitor makes this cast throw ClassCastException.
      this.visit((PacketVisitor)visitor);
   }

   @Override
   public String toString() {
      // Prepends a computed prefix to Object's default class-and-hash text.
      String text = super.toString();
      return PlayerConfiguration.H(FormatException.xorDecode("")) + text;
   }

   // the names the client handler uses for these
   public Entity2 getEntity(World world) {
      return this.resolve(world);
   }

   /**
    * deltaX maps to levelByte, deltaY to countByte, deltaZ to sizeByte, yaw to modeByte, pitch to
    * flagsByte, onGround to ready and hasRotation to enabled.
    */
   public byte getDeltaX() {
      return this.getLevel();
   }

   public byte getDeltaY() {
      return this.getCount();
   }

   public byte getDeltaZ() {
      return this.getSize();
   }

   public byte getYaw() {
      return this.getMode();
   }

   public byte getPitch() {
      return this.getFlags();
   }

   public boolean isOnGround() {
      return this.isReady();
   }

   public boolean hasRotation() {
      return this.isEnabled();
   }
}

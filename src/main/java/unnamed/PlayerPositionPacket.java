/*
 * Carries an entity id and four values taken from a PotionEffectState: the potion id and amplifier
 * as single bytes, the duration as a VarInt and the particle flag as a byte. The fields keep the
 * names yaw, pitch, flags and onGround. getEffectId, getAmplifier, getDuration, hasParticles and
 * isMaxDuration read them under the names the client handler uses. Dispatch goes through
 * PacketVisitor.
 */
package unnamed;

public class PlayerPositionPacket implements Packet2 {
   private int flags;
   private byte pitchByte;
   private int entityId;
   private byte yawByte;
   private byte onGroundByte;

   @Override
   public void read(PacketBuffer buffer) {
      this.entityId = buffer.readVarInt();
      this.yawByte = buffer.readByte();
      this.pitchByte = buffer.readByte();
      this.flags = buffer.readVarInt();
      this.onGroundByte = buffer.readByte();
   }

   public PlayerPositionPacket() {
   }

   public int getEntityId() {
      return this.entityId;
   }

   public boolean isFlagSet() {
      return this.flags == 32767;
   }

   public PlayerPositionPacket(int entityId, PotionEffectState effect) {
      this.entityId = entityId;
      // Only the low 8 bits are kept. The getters return the byte sign-extended to int, so an id
      // of 200 comes back as -56 from getYaw and getEffectId.
      this.yawByte = (byte)(effect.getPotionId() & 255);
      this.pitchByte = (byte)(effect.getAmplifier() & 255);
      // Durations above 32767 are clamped; for example, 40000 becomes 32767, and isFlagSet then
      // reports true, as it also does for an exact 32767.
      if (effect.getDuration() > 32767) {
         this.flags = 32767;
      } else {
         this.flags = effect.getDuration();
      }

      this.onGroundByte = (byte)(effect.isShowParticles() ? 1 : 0);
   }

   public byte getYaw() {
      return this.yawByte;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeVarInt(this.entityId);
      buffer.writeByte(this.yawByte);
      buffer.writeByte(this.pitchByte);
      buffer.writeVarInt(this.flags);
      buffer.writeByte(this.onGroundByte);
   }

   public int getFlags() {
      return this.flags;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketVisitor)visitor);
   }

   public byte getPitch() {
      return this.pitchByte;
   }

   public boolean isOnGround() {
      // Any nonzero byte counts as true; the constructor only ever stores 1 or 0.
      return this.onGroundByte != 0;
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

    // the names the client handler uses for these
    public int getEffectId() {
        return this.getYaw();
    }

    public int getAmplifier() {
        return this.getPitch();
    }

    public int getDuration() {
        return this.getFlags();
    }

    public boolean hasParticles() {
        return this.isOnGround();
    }

    public boolean isMaxDuration() {
        return this.isFlagSet();
    }
}

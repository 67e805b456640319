/*
 * Sends forward and sideways as floats, then one flag byte with bit 1 for sneak and bit 2 for
 * jump. read decodes the same layout into the fields the getters return. Dispatch goes to
 * PacketHandler.handle(PlayerInputPacket).
 */
package unnamed;

public class PlayerInputPacket implements Packet2 {
   private float sideways;
   private boolean sneak;
   private float forward;
   private boolean jump;

   public PlayerInputPacket(float forward, float sideways, boolean sneak, boolean jump) {
      this.forward = forward;
      this.sideways = sideways;
      this.sneak = sneak;
      this.jump = jump;
   }

   public PlayerInputPacket() {
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   public boolean isSneak() {
      return this.sneak;
   }

   public boolean isJump() {
      return this.jump;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.forward = buffer.readFloat();
      this.sideways = buffer.readFloat();
      byte flags = buffer.readByte();
      // Any other bits in the byte are ignored.
      this.sneak = (flags & 1) > 0;
      this.jump = (flags & 2) > 0;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeFloat(this.forward);
      buffer.writeFloat(this.sideways);
      // The bits combine: sneak and jump together give 1 | 2 = 3, and neither gives 0.
      byte flags = 0;
      if (this.sneak) {
         flags = (byte)(flags | 1);
      }

      if (this.jump) {
         flags = (byte)(flags | 2);
      }

      buffer.writeByte(flags);
   }

   public float getSideways() {
      return this.sideways;
   }

   public float getForward() {
      return this.forward;
   }
}

/*
 * Sends flags as a byte, speed as a short and flying as a byte holding 1 or 0; read treats any
 * nonzero byte as true. getWindowId and getActionNumber return flags and speed under the names
 * handlers use. Dispatch goes to PacketHandler.handle(PlayerAbilitiesPacket2).
 */
package unnamed;

public class PlayerAbilitiesPacket2 implements Packet2 {
   private int flags;
   private boolean flying;
   private short speed;

   public PlayerAbilitiesPacket2(int flags, short speed, boolean flying) {
      this.flags = flags;
      this.speed = speed;
      this.flying = flying;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeByte(this.flags);
      buffer.writeShort(this.speed);
      buffer.writeByte(this.flying ? 1 : 0);
   }

   public PlayerAbilitiesPacket2() {
   }

   public short getSpeed() {
      return this.speed;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.flags = buffer.readByte();
      this.speed = buffer.readShort();
      this.flying = buffer.readByte() != 0;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   public int getFlags() {
      return this.flags;
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   public int getWindowId() {
      return this.getFlags();
   }

   public short getActionNumber() {
      return this.getSpeed();
   }
}

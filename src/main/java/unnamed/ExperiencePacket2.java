/*
 * Sends an entity id as a VarInt followed by one byte taken from a potion effect's id, and reads
 * them back in that order.
 */
package unnamed;

public class ExperiencePacket2 implements Packet2 {
   private int value;
   private int entityId;

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public ExperiencePacket2(int entityId, PotionEffectState effect) {
      this.entityId = entityId;
      this.value = effect.getPotionId();
   }

   public int getValue() {
      return this.value;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeVarInt(this.entityId);
      // Only the low eight bits are written and read returns them unsigned, so ids 0 to 255
      // round-trip while 300 would come back as 44.
      buffer.writeByte(this.value);
   }

   public int getEntityId() {
      return this.entityId;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.visit((PacketVisitor)visitor);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.entityId = buffer.readVarInt();
      this.value = buffer.readUnsignedByte();
   }

   public ExperiencePacket2() {}

    // the names the client handler uses for these
    public int getEffectId() {
        return this.getValue();
    }
}

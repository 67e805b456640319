/*
 * Sends an entity id as a VarInt and one signed flags byte; the entity constructor stores only the
 * entity's id, and resolveSlot or getEntity looks the entity up again in a world.
 */
package unnamed;

public class ItemSlotPacket implements Packet2 {
   private byte flags;
   private int slot;

   @Override
   public void handle(ComponentVisitor visitor) {
      this.visit((PacketVisitor)visitor);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.slot = buffer.readVarInt();
      // Read in the same order as write: id first, then the byte.
      this.flags = buffer.readByte();
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeVarInt(this.slot);
      buffer.writeByte(this.flags);
   }

   public ItemSlotPacket() {}

   public Entity2 resolveSlot(World world) {
      return world.getEntityById(this.slot);
   }

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public ItemSlotPacket(Entity2 entity, byte flags) {
      this.slot = entity.getEntityId();
      this.flags = flags;
   }

   public byte getFlags() {
      return this.flags;
   }

    // the names the client handler uses for these
    public byte getYaw() {
        return this.getFlags();
    }

    public Entity2 getEntity(World world) {
        return this.resolveSlot(world);
    }
}

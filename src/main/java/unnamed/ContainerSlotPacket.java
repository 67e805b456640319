/*
 * Pairs an entity id, written as a VarInt, with a block position; the player constructor stores
 * only the player's entity id, and resolveContainer or getPlayer turns it back into a PlayerEntity
 * through a world lookup.
 */
package unnamed;

public class ContainerSlotPacket implements Packet2 {
   private BlockPos2 stack;
   private int slot;

   public ContainerSlotPacket(PlayerEntity player, BlockPos2 stack) {
      this.slot = player.getEntityId();
      this.stack = stack;
   }

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.slot = buffer.readVarInt();
      this.stack = buffer.readBlockPos();
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.visit((PacketVisitor)visitor);
   }

   public BlockPos2 getStack() {
       return this.stack;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeVarInt(this.slot);
      buffer.writeBlockPos(this.stack);
   }

   public PlayerEntity resolveContainer(World world) {
      // The cast throws ClassCastException if the id names a non-player entity; a null lookup
      // result passes through the cast as null.
      return (PlayerEntity)world.getEntityById(this.slot);
   }

   public ContainerSlotPacket() {}

    // the names the client handler uses for these
    public BlockPos2 getBedPosition() {
        return this.getStack();
    }

    public PlayerEntity getPlayer(World world) {
        return (PlayerEntity) world.getEntityById(this.slot);
    }
}

/*
 * Wraps a single block position that is written and read with the buffer's block-position methods;
 * getSignPosition returns the same value.
 */
package unnamed;

public class ItemStackPacket implements Packet2 {
   private BlockPos2 stack;

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public BlockPos2 getStack() {
       return this.stack;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeBlockPos(this.stack);
   }

   @Override
   public void read(PacketBuffer buffer) {
      // Reading replaces any position set by the constructor.
      this.stack = buffer.readBlockPos();
   }

   public ItemStackPacket(BlockPos2 stack) {
      this.stack = stack;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.visit((PacketVisitor)visitor);
   }

   public ItemStackPacket() {}

   // the name the client handler uses for it
   public BlockPos2 getSignPosition() {
      return this.getStack();
   }
}

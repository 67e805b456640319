/*
 * Wraps one ConnectionType constant, written and read as an enum with nothing else, and dispatches
 * to PacketHandler.handle(ItemStackPacket3). getStatus returns the same value as getStack.
 */
package unnamed;

public class ItemStackPacket3 implements Packet2 {
   private ConnectionType stack;

   public ConnectionType getStack() {
      return this.stack;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      // Throws ClassCastException if the visitor is not a PacketHandler.
      this.accept((PacketHandler)visitor);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.stack = (ConnectionType)buffer.readEnum(ConnectionType.class);
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeEnum(this.stack);
   }

   public ItemStackPacket3(ConnectionType stack) {
      this.stack = stack;
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   public ItemStackPacket3() {
   }

   // the names its handlers use for these
   public ConnectionType getStatus() {
      return this.getStack();
   }
}

/*
 * Wraps one text Component, written and read with the buffer's text-component encoding and
 * dispatched to a PacketVisitor by handle. getReason is an alias for getComponent.
 */
package unnamed;

public class ChatPacket implements Packet2 {
   private Component component;

   public ChatPacket(Component component) {
      this.component = component;
   }

   public ChatPacket() {
   }

   public Component getComponent() {
      return this.component;
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   @Override
   public void handle(ComponentVisitor component) {
      this.accept((PacketVisitor)component);
   }

   @Override
   public void read(PacketBuffer buf) {
      this.component = buf.readTextComponent();
   }

   @Override
   public void write(PacketBuffer buf) {
      buf.writeTextComponent(this.component);
   }

    public Component getReason() {
        return this.getComponent();
    }
}

/*
 * Wraps a single component and writes or reads it through the buffer's component methods; dispatch
 * casts the visitor to LoginVisitor.
 */
package unnamed;

public class ItemStackPacket4 implements Packet2 {

    public void accept(LoginVisitor handler) {
        handler.accept(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((LoginVisitor) handler);
    }

    private Component stack;

    public ItemStackPacket4() {
    }

    public ItemStackPacket4(Component stack) {
        this.stack = stack;
    }

    @Override
    public void write(PacketBuffer buf) {
        // stack is written as it stands, so the no-argument instance only has a value after read.
        buf.writeComponent(this.stack);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.stack = buf.readComponent();
    }

    public Component getStack() {
        return stack;
    }
}

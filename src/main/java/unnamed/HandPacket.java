/*
 * Packet carrying two text components that are always written and read in left, right order. The
 * client handler knows them as header and footer.
 */
package unnamed;

public class HandPacket implements Packet2 {
	private Component left;
	private Component right;

	public HandPacket() {
	}

	/**
	 * Only left is set here; right stays null, and write still passes it to writeTextComponent.
	 */
	public HandPacket(Component leftIn) {
		this.left = leftIn;
	}

	@Override
	public void read(PacketBuffer buf) {
		this.left = buf.readTextComponent();
		this.right = buf.readTextComponent();
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeTextComponent(this.left);
		buf.writeTextComponent(this.right);
	}

	public void visit(PacketVisitor handler) {
		handler.visit(this);
	}

	public Component getLeft() {
		return this.left;
	}

	public Component getRight() {
		return this.right;
	}

	@Override
	public void handle(ComponentVisitor handler) {
		visit((PacketVisitor) handler);
	}

    // the names the client handler uses for these
    public Component getHeader() {
        return this.getLeft();
    }

    public Component getFooter() {
        return this.getRight();
    }
}

/*
 * Packet carrying a block position and four text components. The position is written first, then
 * every component in array order. The world field is kept only on the sending side and never goes
 * on the wire.
 */
package unnamed;

public class InventorySlotsPacket implements Packet2 {
	private BlockPos2 head;
	private Component[] slots;
	private World world;

	public InventorySlotsPacket() {
	}

	public InventorySlotsPacket(World worldIn, BlockPos2 headIn, Component[] slotsIn) {
		this.world = worldIn;
		this.head = headIn;
		// Copies exactly the first four entries into a new array. Fewer than four throws
		// ArrayIndexOutOfBoundsException, and any beyond four are dropped.
		this.slots = (new Component[] { slotsIn[0], slotsIn[1], slotsIn[2], slotsIn[3] });
	}

	@Override
	public void read(PacketBuffer buf) {
		this.head = buf.readBlockPos();
		// The read side always allocates four slots, matching the four that the constructor
		// copies.
		this.slots = new Component[4];
		int i = 0;

		for (int j = this.slots.length; i < j; i++) {
			this.slots[i] = buf.readTextComponent();
		}
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeBlockPos(this.head);
		int i = 0;

		for (int j = this.slots.length; i < j; i++) {
			buf.writeTextComponent(this.slots[i]);
		}
	}

	public void visit(PacketVisitor handler) {
		handler.visit(this);
	}

	public BlockPos2 getHead() {
		return this.head;
	}

	public Component[] getSlots() {
		return this.slots;
	}

	@Override
	public void handle(ComponentVisitor handler) {
		visit((PacketVisitor) handler);
	}

    // the names the client handler uses for these
    public Component[] getLines() {
        return this.getSlots();
    }

    public BlockPos2 getPos() {
        return this.getHead();
    }
}

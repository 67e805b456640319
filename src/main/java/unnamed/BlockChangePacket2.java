/*
 * Carries an entity id, a block position, an int and a boolean across the wire. write emits them
 * in that order and read consumes them in the same order into the fields. The no-argument
 * constructor leaves every field at its default for read to fill. handle casts the visitor to
 * PacketVisitor and passes this packet to its visit overload, so any other ComponentVisitor fails
 * with a ClassCastException.
 */
package unnamed;

public class BlockChangePacket2 implements Packet2 {
    private boolean flag;
    private int data;
    private int entityId;
    private BlockPos2 position;

    public BlockChangePacket2(int entityId, BlockPos2 position, int data, boolean flag) {
        this.entityId = entityId;
        this.position = position;
        this.data = data;
        this.flag = flag;
    }

    public BlockChangePacket2() {
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    public BlockPos2 getPosition() {
        return this.position;
    }

    @Override
    public void read(PacketBuffer buf) {
        // The read order must mirror write exactly; swapping two reads would shift every later
        // field in the stream.
        this.entityId = buf.readInt();
        this.position = buf.readBlockPos();
        this.data = buf.readInt();
        this.flag = buf.readBoolean();
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public boolean getFlag() {
        return this.flag;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(this.entityId);
        buf.writeBlockPos(this.position);
        buf.writeInt(this.data);
        buf.writeBoolean(this.flag);
    }

    public int getData() {
        return this.data;
    }

    // the names the client handler uses for these
    public int getType() {
        return this.getEntityId();
    }

    public BlockPos2 getPos() {
        return this.getPosition();
    }

    public boolean isGlobal() {
        return this.getFlag();
    }
}

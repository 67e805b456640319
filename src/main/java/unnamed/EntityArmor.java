/*
 * Sends a block position followed by exactly four components. Both directions use the fixed count
 * of four, so the array length is not on the wire and read always allocates four slots. Dispatch
 * casts the visitor to PacketHandler.
 */
package unnamed;

public class EntityArmor implements Packet2 {

    public void accept(PacketHandler handler) {
        handler.handle(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((PacketHandler) handler);
    }

    private BlockPos2 pos;
    private Component[] stacks;

    public EntityArmor() {
    }

    public EntityArmor(BlockPos2 pos, Component[] stacks) {
        this.pos = pos;
        // Only the first four entries of the argument are copied into a new array; a shorter array
        // throws ArrayIndexOutOfBoundsException and extra entries are dropped.
        this.stacks = new Component[4];
        this.stacks[0] = stacks[0];
        this.stacks[1] = stacks[1];
        this.stacks[2] = stacks[2];
        this.stacks[3] = stacks[3];
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeBlockPos(this.pos);

        // The count is fixed at four to match read, which expects four components after the
        // position.
        for (int i = 0; i < 4; ++i) {
            buf.writeComponent(this.stacks[i]);
        }
    }

    @Override
    public void read(PacketBuffer buf) {
        this.pos = buf.readBlockPos();
        this.stacks = new Component[4];

        for (int j = 0; j < 4; ++j) {
            this.stacks[j] = buf.readComponent();
        }
    }

    public BlockPos2 getPos() {
        return pos;
    }

    /**
     * Returns the internal array itself, so changes made by the caller show up in this packet.
     */
    public Component[] getArarmor() {
        return stacks;
    }

   // the names its handlers use for these
   public Component[] getLines() {
      return this.getArarmor();
   }

   public BlockPos2 getPosition() {
      return this.getPos();
   }
}

/*
 * Carries a painting's spawn: the entity id as a varint, the painting type title as a
 * length-limited string, the hanging block position, and the facing as its index byte. The field
 * names do not match their contents: getVersion holds the entity id and getMessage holds the
 * position. The accessors at the end expose them under matching names.
 */
package unnamed;

public class ServerInfoPacket
implements Packet2 {
    private int version;
    private EnumFacing2 state;
    private String name;
    private BlockPos2 position;

    public void accept(PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }

    @Override
    public void handle(ComponentVisitor componentVisitor) {
        this.accept((PacketVisitor)componentVisitor);
    }

    public ServerInfoPacket() {
    }

    public int getVersion() {
        return this.version;
    }

    public EnumFacing2 getState() {
        return this.state;
    }

    @Override
    public void read(PacketBuffer packetBuffer) {
        this.version = packetBuffer.readVarInt();
        // The title is read with EnumArt.MAX_LENGTH as its length limit.
        this.name = packetBuffer.readString(EnumArt.MAX_LENGTH);
        this.position = packetBuffer.readBlockPos();
        // Facing travels as an unsigned byte index and is mapped back through
        // EnumFacing2.fromIndex, mirroring getIndex in write.
        this.state = EnumFacing2.fromIndex(packetBuffer.readUnsignedByte());
    }

    public BlockPos2 getMessage() {
        return this.position;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public void write(PacketBuffer packetBuffer) {
        packetBuffer.writeVarInt(this.version);
        packetBuffer.writeString(this.name);
        packetBuffer.writeBlockPos(this.position);
        packetBuffer.writeByte(this.state.getIndex());
    }

    public ServerInfoPacket(Painting painting) {
        this.version = painting.getEntityId();
        this.position = painting.getHangingPosition();
        this.state = painting.facing;
        this.name = painting.paintingType.title;
    }

    // the names the client handler uses for these
    public BlockPos2 getPos() {
        return this.getMessage();
    }

    public EnumFacing2 getFacing() {
        return this.getState();
    }

    public String getTitle() {
        return this.getName();
    }

    public int getEntityId() {
        return this.getVersion();
    }
}

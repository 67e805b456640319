/*
 * Carries a minimal entity spawn: the entity id, one flag byte and position as coordinates times
 * 32, with no angles or velocity. The entity constructor sets the flag to 1 for a LightningBolt
 * and leaves it 0 otherwise. The no-arg constructor is for read, which consumes the fields in the
 * same order write emits them.
 */
package unnamed;

public class VehicleSpawnPacket
implements Packet2 {
    private int x;
    private int z;
    private int entityId;
    private int flag;
    private int y;

    @Override
    public void handle(ComponentVisitor componentVisitor) {
        this.accept((PacketVisitor)componentVisitor);
    }

    @Override
    public void read(PacketBuffer packetBuffer) {
        this.entityId = packetBuffer.readVarInt();
        // The flag is one byte on the wire, and the position is three ints.
        this.flag = packetBuffer.readByte();
        this.x = packetBuffer.readInt();
        this.y = packetBuffer.readInt();
        this.z = packetBuffer.readInt();
    }

    @Override
    public void write(PacketBuffer packetBuffer) {
        packetBuffer.writeVarInt(this.entityId);
        packetBuffer.writeByte(this.flag);
        packetBuffer.writeInt(this.x);
        packetBuffer.writeInt(this.y);
        packetBuffer.writeInt(this.z);
    }

    public void accept(PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }

    public int getY() {
        return this.y;
    }

    public VehicleSpawnPacket(Entity2 entity) {
        this.entityId = entity.getEntityId();
        // For example, posZ -0.5 becomes -16.
        this.x = MathHelper2.floorDoubleToInt(entity.posX * 32.0);
        this.y = MathHelper2.floorDoubleToInt(entity.posY * 32.0);
        this.z = MathHelper2.floorDoubleToInt(entity.posZ * 32.0);
        if (entity instanceof LightningBolt) {
            this.flag = 1;
        }
    }

    public int getX() {
        return this.x;
    }

    public int getFlag() {
        return this.flag;
    }

    public VehicleSpawnPacket() {
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getZ() {
        return this.z;
    }

    // the names the client handler uses for these
    public int getType() {
        return this.getFlag();
    }
}

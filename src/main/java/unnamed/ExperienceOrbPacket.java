/*
 * Carries an experience orb's spawn: its entity id, its position as coordinates times 32 and the
 * orb's value. The orb constructor fills every field from an ExperienceOrbEntity, and the no-arg
 * constructor is for read. read mirrors write field by field: a varint id, three ints, then the
 * value as a short.
 */
package unnamed;

public class ExperienceOrbPacket
implements Packet2 {
    private int z;
    private int y;
    private int data;
    private int entityId;
    private int x;

    public ExperienceOrbPacket() {
    }

    public int getZ() {
        return this.z;
    }

    public int getData() {
        return this.data;
    }

    public int getEntityId() {
        return this.entityId;
    }

    @Override
    public void write(PacketBuffer packetBuffer) {
        packetBuffer.writeVarInt(this.entityId);
        packetBuffer.writeInt(this.x);
        packetBuffer.writeInt(this.y);
        packetBuffer.writeInt(this.z);
        // The value goes out as a short, unlike the int position fields.
        packetBuffer.writeShort(this.data);
    }

    @Override
    public void handle(ComponentVisitor componentVisitor) {
        this.accept((PacketVisitor)componentVisitor);
    }

    /**
     * Position scaling example: posY 64.25 becomes 2056.
     */
    public ExperienceOrbPacket(ExperienceOrbEntity experienceOrbEntity) {
        this.entityId = experienceOrbEntity.getEntityId();
        this.x = MathHelper2.floorDoubleToInt(experienceOrbEntity.posX * 32.0);
        this.y = MathHelper2.floorDoubleToInt(experienceOrbEntity.posY * 32.0);
        this.z = MathHelper2.floorDoubleToInt(experienceOrbEntity.posZ * 32.0);
        this.data = experienceOrbEntity.getValue();
    }

    @Override
    public void read(PacketBuffer packetBuffer) {
        this.entityId = packetBuffer.readVarInt();
        this.x = packetBuffer.readInt();
        this.y = packetBuffer.readInt();
        this.z = packetBuffer.readInt();
        this.data = packetBuffer.readShort();
    }

    public void accept(PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    // the names the client handler uses for these
    public int getXpValue() {
        return this.getData();
    }
}

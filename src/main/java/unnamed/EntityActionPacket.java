/*
 * Sends an entity id as an int and a status byte. getEntity resolves the id against a given World
 * at use time rather than holding the entity, and getOpCode returns the status under another name.
 */
package unnamed;

public class EntityActionPacket implements Packet2 {
    private int entityId;
    private byte status;

    public EntityActionPacket(Entity2 entity, byte status) {
        this.entityId = entity.getEntityId();
        this.status = status;
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public Entity2 getEntity(World world) {
        return world.getEntityByID(this.entityId);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readInt();
        // status is read signed, so values range from -128 to 127.
        this.status = buf.readByte();
    }

    public EntityActionPacket() {
    }

    public byte getStatus() {
        return this.status;
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(this.entityId);
        buf.writeByte(this.status);
    }

    // the names the client handler uses for these
    public byte getOpCode() {
        return this.getStatus();
    }
}

/*
 * Carries an entity id as a varint and a status code as one unsigned byte. The constructor copies
 * the id out of the Entity2, so the entity itself is not kept.
 */
package unnamed;

public class EntityStatusPacket implements Packet2 {
	private int entityId;
	private int status;

	public EntityStatusPacket() {
	}

	public EntityStatusPacket(Entity2 entity, int status) {
		this.entityId = entity.getEntityId();
		this.status = status;
	}

	public int getEntityId() {
		return this.entityId;
	}

	public int getStatus() {
		return this.status;
	}

	public void read(PacketBuffer buf) {
		this.entityId = buf.readVarInt();
		this.status = buf.readUnsignedByte();
	}

	public void write(PacketBuffer buf) {
		buf.writeVarInt(this.entityId);
		// The status is written as one byte, so it reads back in 0..255.
		buf.writeByte(this.status);
	}

	public void handle(PacketVisitor visitor) {
		visitor.visit(this);
	}

	public void handle(ComponentVisitor visitor) {
		this.handle((PacketVisitor) visitor);
	}

    // the names the client handler uses for these
    public int getAnimationType() {
        return this.getStatus();
    }
}

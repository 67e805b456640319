/*
 * Packet linking one entity to another. On the wire it sends the entity id as an int, then the
 * target id as an int, then a type code as one byte.
 */
package unnamed;

public class PositionPacket2 implements Packet2 {
	private int entityId;
	private int targetEntityId;
	private int type;

	public PositionPacket2() {
	}

	public PositionPacket2(int type, Entity2 entity, Entity2 targetEntity) {
		this.type = type;
		this.entityId = entity.getEntityId();
		// With no target, -1 is sent in place of an entity id.
		this.targetEntityId = targetEntity != null ? targetEntity.getEntityId() : -1;
	}

	@Override
	public void read(PacketBuffer buf) {
		this.entityId = buf.readInt();
		this.targetEntityId = buf.readInt();
		// readUnsignedByte yields 0 to 255, so type codes above 127 come back unchanged.
		this.type = buf.readUnsignedByte();
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeInt(this.entityId);
		buf.writeInt(this.targetEntityId);
		buf.writeByte(this.type);
	}

	public void visit(PacketVisitor handler) {
		handler.visit(this);
	}

	public int getEntityId() {
		return this.entityId;
	}

	public int getTargetEntityId() {
		return this.targetEntityId;
	}

	public int getType() {
		return this.type;
	}

	@Override
	public void handle(ComponentVisitor handler) {
		visit((PacketVisitor) handler);
	}

    // the names the client handler uses for these
    public int getLeash() {
        return this.getType();
    }

    public int getVehicleEntityId() {
        return this.getTargetEntityId();
    }
}

/*
 * Packet naming one entity by its numeric id, sent as a varint. Receivers resolve it to an entity
 * in their own world through getEntity.
 */
package unnamed;

public class EntityIdPacket implements Packet2
{
    public int entityId;

    public EntityIdPacket()
    {
    }

    public EntityIdPacket(Entity2 entity)
    {
        this.entityId = entity.getEntityId();
    }

    public void visit(PacketVisitor handler)
    {
        handler.visit(this);
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeVarInt(this.entityId);
    }

    @Override
    public void read(PacketBuffer buf)
    {
        this.entityId = buf.readVarInt();
    }

    /**
     * The id is looked up in whatever world is passed in at handling time, not in the world the
     * packet was built from.
     */
    public Entity2 getEntity(World worldIn)
    {
        return worldIn.getEntityById(this.entityId);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        visit((PacketVisitor) handler);
    }
}

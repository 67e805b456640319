/*
 * Pairs an entity id, sent as a VarInt, with an NBT compound, sent with the buffer's compound
 * encoding. getEntity looks up the id in a World on demand, and getData is an alias for getEffect.
 */
package unnamed;

public class EntityEffectPacket implements Packet2 {
    private int entityId;
    private CompoundTag effect;

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public EntityEffectPacket(int entityId, CompoundTag effect) {
        this.entityId = entityId;
        this.effect = effect;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.entityId);
        buf.writeNBTTagCompound(this.effect);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readVarInt();
        this.effect = buf.readNBTTagCompound();
    }

    public Entity2 getEntity(World world) {
        return world.getEntityByID(this.entityId);
    }

    public CompoundTag getEffect() {
        return this.effect;
    }

    public EntityEffectPacket() {
    }

    // the names the client handler uses for these
    public CompoundTag getData() {
        return this.getEffect();
    }
}

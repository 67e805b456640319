/*
 * Handler interface for received packets, with one visit overload per packet class. Each packet's
 * handle casts the ComponentVisitor it receives to PacketVisitor and calls accept. The visit(this)
 * call inside accept is resolved at compile time by the packet's own type. So every packet class
 * needs a matching overload here, and every implementation must handle all of them. A handler
 * passed to handle that is not a PacketVisitor fails with ClassCastException before any visit
 * runs.
 */
package unnamed;

public interface PacketVisitor
extends ComponentVisitor {
    public void visit(BlockPositionPacket packet);

    public void visit(ChatPacket packet);

    public void visit(ItemDataPacket packet);

    /**
     * getType returns 1 for lightning bolts and 0 for other entities built through the entity
     * constructor.
     */
    public void visit(VehicleSpawnPacket packet);

    public void visit(BlockChangePacket2 packet);

    public void visit(ResourcePackPacket packet);

    public void visit(InventorySlotsPacket packet);

    /**
     * Flags arrive packed as one unsigned byte and are unpacked through RelativeFlag.
     */
    public void visit(PositionPacket packet);

    public void visit(ItemPacket packet);

    public void visit(RotationPacket packet);

    public void visit(IntPairPacket packet);

    public void visit(EntityEquipmentPacket packet);

    public void visit(DifficultyPacket packet);

    public void visit(IntArrayPacket packet);

    public void visit(EntityActionPacket packet);

    public void visit(ClientStatusPacket packet);

    public void visit(WindowPropertyPacket packet);

    public void visit(EntityIdPacket packet);

    public void visit(BaseStatePacket packet);

    public void visit(ChatPacket2 packet);

    public void visit(EntityEffectPacket packet);

    /**
     * Position arrives as coordinates times 32; divide by 32 to get back world coordinates.
     */
    public void visit(ExperienceOrbPacket packet);

    public void visit(ItemSlotPacket packet);

    public void visit(BlockBreakAnimationPacket packet);

    public void visit(ScoreboardPacket packet);

    /**
     * The packet's velocity fields carry data only when getDataCount() is positive.
     */
    public void visit(EntitySpawnPacket packet);

    public void visit(FloatValuePacket packet);

    public void visit(EffectPacket packet);

    /**
     * getWatchers returns the decoded data entries for the new entity.
     */
    public void visit(MobSpawnPacket packet);

    public void visit(S35PacketUpdateTileEntity packet);

    public void visit(BlockChangePacket packet);

    public void visit(CustomPayloadPacket packet);

    public void visit(ChunkBulkPacket packet);

    public void visit(ChunkDataPacket packet);

    public void visit(HandPacket packet);

    public void visit(EntityStatePacket packet);

    public void visit(FloatPairPacket packet);

    public void visit(AttributeUpdatePacket packet);

    /**
     * Packets of this type are built from a Painting; read them through getEntityId, getPos,
     * getFacing and getTitle.
     */
    public void visit(ServerInfoPacket packet);

    public void visit(StatisticsPacket packet);

    public void visit(BlockPlacePacket packet);

    public void visit(SpawnObjectPacket packet);

    public void visit(MapChunkBulkPacket packet);

    public void visit(ListPacket packet);

    public void visit(LongPairPacket packet);

    public void visit(CustomPayloadPacket2 packet);

    public void visit(TextPacket2 packet);

    public void visit(ItemArrayPacket packet);

    public void visit(WindowIdPacket packet);

    public void visit(MapDataPacket packet);

    public void visit(HeldItemChangePacket packet);

    public void visit(PlayerAbilitiesPacket packet);

    public void visit(PlayerLookPacket packet);

    public void visit(ExplosionPacket packet);

    public void visit(BlockActionPacket packet);

    public void visit(ExperiencePacket2 packet);

    public void visit(PlayerListPacket packet);

    public void visit(TextPacket packet);

    public void visit(ScorePacket packet);

    public void visit(PositionPacket2 packet);

    public void visit(ParticlePacket packet);

    public void visit(NamedSoundPacket packet);

    public void visit(ShapeState packet);

    public void visit(ItemStackPacket2 packet);

    public void visit(StringArrayPacket packet);

    public void visit(ExperiencePacket packet);

    public void visit(PlayerPositionPacket packet);

    public void visit(ContainerSlotPacket packet);

    public void visit(ByteValuePacket packet);

    public void visit(ItemStackPacket packet);

    public void visit(EntityStatusPacket packet);
}

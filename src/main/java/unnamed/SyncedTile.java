/*
 * Tile that hands its tick, NBT saving and loading, and client events to a SpawnerLogic, which is
 * a SyncedTileListener bound to this tile. Client events go to the logic first and reach the base
 * class only if the logic does not handle them. The update packet carries the full saved NBT minus
 * one removed key, sent as packet type 1.
 */
package unnamed;

public class SyncedTile extends BlockEntity implements Tickable2
{
    private final SpawnerLogic syncer;
    
    public SyncedTile() {
        this.syncer = new SyncedTileListener(this);
    }
    
    @Override
    public Packet2 getUpdatePacket() {
        final CompoundTag nbttagcompound = new CompoundTag();
        final String s = PortalSize.decode("");
        this.writeToNBT(nbttagcompound);
        nbttagcompound.remove(SlotPair.xorDecodeOdd(s));
        return (Packet2)new S35PacketUpdateTileEntity(this.pos, 1, nbttagcompound);
    }
    
    @Override
    public boolean receiveClientEvent(final int id, final int type) {
        return (this.syncer.triggerEvent(id)) ? true : super.receiveClientEvent(id, type);
    }
    
    public SpawnerLogic getSyncer() {
        return this.syncer;
    }
    
    @Override
    public void readFromNBT(final CompoundTag compound) {
        super.readFromNBT(compound);
        this.syncer.readFromNbt(compound);
    }
    
    @Override
    public void tick() {
        this.syncer.update();
    }
    
    @Override
    public void writeToNBT(final CompoundTag compound) {
        super.writeToNBT(compound);
        this.syncer.writeToNbt(compound);
    }

    public SpawnerLogic getSpawnerLogic() {
        return this.getSyncer();
    }
}

package unnamed;

/**
 * Connects SpawnerLogic to its owning SyncedTile, taking world and spawn position from the tile.
 * Broadcast events become mobSpawner block events at the tile position. New spawn data marks the
 * block for update, but only once the tile has a world.
 */
class SyncedTileListener extends SpawnerLogic
{
    final SyncedTile owner;
    
    @Override
    public void broadcastEvent(final int eventId) {
        this.owner.world.addBlockEvent(this.owner.pos, Blocks2.mobSpawner, eventId, 0);
    }
    
    SyncedTileListener(final SyncedTile owner) {
        this.owner = owner;
    }
    
    @Override
    public void setSpawnData(final SpawnData data) {
        super.setSpawnData(data);
        if (this.getWorld() != null) {
            this.getWorld().markBlockForUpdate(this.owner.pos);
        }
    }
    
    @Override
    public World getWorld() {
        return this.owner.world;
    }
    
    @Override
    public BlockPos2 getSpawnPos() {
        return this.owner.pos;
    }
}

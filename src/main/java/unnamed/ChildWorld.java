/*
 * A server world that runs beside a parent world. Its world info wraps the parent's, and a
 * listener registered at construction relays the parent's border events to this world's own
 * border. On initialization it adopts the parent's storage and shared state. Saving the level does
 * nothing here, so the child writes no level data of its own.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class ChildWorld extends ServerWorld
{
    private ServerWorld parent;
    
    public ChildWorld(final MinecraftServer minecraftServer, final StorageHandler storageHandler, final int n, final ServerWorld serverWorld, final Profiler profiler) {
        super(minecraftServer, storageHandler, new WorldInfoWrapper(serverWorld.getWorldInfo()), n, profiler);
        this.parent = serverWorld;
        // Registering in the constructor means parent border changes reach this world even before
        // initWorld runs.
        serverWorld.getWorldBorder().addListener(new ChildWorldListener(this));
    }
    
    @Override
    protected void saveLevel() {
    }
    
    // Shares the parent's storage and data, reusing its stored cluster manager when one exists.
    @Override
    public World initWorld() {
        this.storage = this.parent.getStorage();
        this.worldInfo = this.parent.getSharedState();
        // The storage key is built from tail1, so a later world with the same groups finds the
        // manager registered here.
        final String key = BlockClusterManager.describeGroups(this.tail1);
        final BlockClusterManager existing;
        // On a miss a new manager is created and registered so later loads find it. On a hit the
        // stored manager is rebound to this world.
        if ((existing = (BlockClusterManager)this.storage.load(BlockClusterManager.class, key)) == null) {
            this.clusterManager = new BlockClusterManager(this);
            this.storage.register(key, this.clusterManager);
        }
        else {
            (this.clusterManager = existing).setWorld(this);
        }
        return this;
    }
}

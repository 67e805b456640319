/*
 * A server world whose world info is overwritten at construction with one spawn configuration.
 * That configuration is built once in the static initializer and shared by every instance.
 */
package unnamed;

import net.minecraft.optifine.CacheLocal;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.border.WorldBorder;

public class DefaultWorld extends ServerWorld
{
    private static final long SETTINGS_NAME_HASH;
    public static final SpawnConfig DEFAULT_SETTINGS;
    
    public DefaultWorld(final MinecraftServer minecraftServer, final StorageHandler storageHandler, final SessionSettings sessionSettings, final int n, final Profiler profiler) {
        super(minecraftServer, storageHandler, sessionSettings, n, profiler);
        // Runs after the superclass constructor, so these settings are read in after the session
        // settings were applied.
        this.worldInfo.readWorldInfo(DefaultWorld.DEFAULT_SETTINGS);
    }
    
    static {
        // Assigned before DEFAULT_SETTINGS because that configuration takes this hash as its first
        // argument.
        SETTINGS_NAME_HASH = CacheLocal.e(WorldBorder.H("")).hashCode();
        DEFAULT_SETTINGS = new SpawnConfig(DefaultWorld.SETTINGS_NAME_HASH, ChatComponent.STANDARD, true, false, SpawnCategory.DEFAULT).enable();
    }
}

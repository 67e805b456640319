/*
 * Contract for a save location: resolving named files and the data folder, chunk loaders, player
 * data reads and writes, and reset and flush. The three defaults forward to getHandler,
 * getDataFolder and loadChunk.
 */
package unnamed;

import java.io.File;

public interface StorageHandler {

    File getFile(String name);

    File getDataFolder();

    ChunkLoader2 loadChunk(DimensionProvider provider);

    void writePlayerData(SessionSettings settings, CompoundTag tag);

    void savePlayerData(SessionSettings settings);

    SessionSettings getPlayerData();

    ActionProvider getHandler();

    String getName();

    void reset();

    void flush();

    // the names the server uses for these
    default ActionProvider getPlayerDataManager() {
        return this.getHandler();
    }

    default File getSaveDir() {
        return this.getDataFolder();
    }

    default ChunkLoader2 getChunkLoader(DimensionProvider provider) {
        return this.loadChunk(provider);
    }
}

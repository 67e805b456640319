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
}

/*
 * Storage handler that stores nothing: file, folder, chunk loader, player data and handler lookups
 * return null, and writes, saves, reset and flush do nothing; only getName returns a value. A data
 * registry given this handler never finds a file, so its load returns null.
 */
package unnamed;

import com.pelroza.client.dev.utils.FileUtils;

import java.io.File;

import net.minecraft.scoreboard.Team;

public class NullStorageHandler implements StorageHandler {

    @Override
    public void writePlayerData(SessionSettings sessionsettings, CompoundTag nbttagcompound) {}

    @Override
    public ChunkLoader2 loadChunk(DimensionProvider worldprovider) {
        return null;
    }

    @Override
    public File getDataFolder() {
        return null;
    }

    @Override
    public String getName() {
        return Team.D(FileUtils.e(""));
    }

    @Override
    public ActionProvider getHandler() {
        return null;
    }

    @Override
    public void reset() {}

    @Override
    public File getFile(String s) {
        return null;
    }

    @Override
    public SessionSettings getPlayerData() {
        return null;
    }

    @Override
    public void savePlayerData(SessionSettings sessionsettings) {}

    @Override
    public void flush() {}
}

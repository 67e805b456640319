/*
 * Stamps settings with version 19133 before each writePlayerData call and hands out chunk storage
 * per dimension. NetherProvider and EndProvider get a subfolder that is created on demand; any
 * other dimension uses the data folder itself. reset waits for BackgroundWorker to flush before
 * closing cached region files.
 */
package unnamed;

import java.io.File;

import net.minecraft.world.chunk.NibbleArray;

public class WorldSaveHandler extends WorldSaveHandler2 {
	public WorldSaveHandler(File directory, String worldName, boolean save) {
		super(directory, worldName, save);
	}

	@Override
	public void writePlayerData(SessionSettings settings, CompoundTag sharedNbt) {
		settings.setVersion(19133);
		super.writePlayerData(settings, sharedNbt);
	}

	@Override
	public ChunkLoader2 loadChunk(DimensionProvider dimension) {
		File root = this.getDataFolder();

		if (dimension instanceof NetherProvider) {
			File file = new File(root, NibbleArray.H(EntityRenderDispatcher2.unscrambleString("")));
			file.mkdirs();
			return new AsyncChunkStorage(file);
		} else if (dimension instanceof EndProvider) {
			File file = new File(root, CombatEntry2.decryptStringF(RailConnector.unscrambleOdd("")));
			file.mkdirs();
			return new AsyncChunkStorage(file);
		} else {
			return new AsyncChunkStorage(root);
		}
	}

	@Override
	public void reset() {
		try {
			// Flushing first lets queued work finish before the region files close. If
			// interrupted, the trace is printed and the files are closed anyway.
			BackgroundWorker.getInstance().flush();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		RegionFileCache.closeAll();
	}
}

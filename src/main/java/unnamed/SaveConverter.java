/*
 * Lists level folders whose settings report version 19132 or 19133 and converts a level to 19133.
 * add gathers region files from a fixed subfolder of the level folder, and of netherDir and endDir
 * when they exist. It rewrites every chunk they hold into new region files through
 * ChunkSerializer, using a biome source chosen per group, and reports one shared percentage across
 * all groups. Finally it stamps the settings, calls swapBackup and saves the settings through a
 * WorldSaveHandler from getOrCreate.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.resources.ResourcePackFileNotFoundException;
import net.minecraft.network.NettyEncryptionTranslator;
import net.minecraft.util.ChatComponentProcessor;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SaveConverter extends FileSaveFormat {
	private static final Logger logger2 = LogManager.getLogger();

	public SaveConverter(File directory) {
		super(directory);
	}

	@Override
	public StorageHandler getOrCreate(String name, boolean persist) {
		// Builds a new WorldSaveHandler on every call, with persist passed straight through as its
		// save flag.
		return new WorldSaveHandler(this.saveDirectory, name, persist);
	}

	@Override
	public void clear() {
		RegionFileCache.closeAll();
	}

	/**
	 * Logs a warning and returns when the level folder or the backup file inside it is missing, or
	 * when the rename fails. No exception is raised.
	 */
	private void swapBackup(String level) {
		File levelFile = new File(this.saveDirectory, level);

		if (!levelFile.exists()) {
			logger2.warn(ResourcePackFileNotFoundException.e(NettyEncryptionTranslator.H("")));
		} else {
			File backupFile = new File(levelFile, Start.unscrambleB(ChatComponentProcessor.e("")));

			if (!backupFile.exists()) {
				logger2.warn(ResourcePackFileNotFoundException.e(NettyEncryptionTranslator.H("")));
			} else {
				if (!backupFile.renameTo(new File(levelFile, Start.unscrambleB(ChatComponentProcessor.e("")))) )
					logger2.warn(ResourcePackFileNotFoundException.e(NettyEncryptionTranslator.H("")));
			}
		}
	}

	@Override
	public String getDefaultName() {
		return ResourcePackFileNotFoundException.e(NettyEncryptionTranslator.H(""));
	}

	@Override
	public List getAll() throws ProtocolException {
		// A null, missing or non-directory save folder is reported as ProtocolException rather
		// than as an empty list.
		if (this.saveDirectory == null || !this.saveDirectory.exists() || !this.saveDirectory.isDirectory()) {
			throw new ProtocolException(Start.unscrambleB(ChatComponentProcessor.e("")));
		} else {
			List<LevelSummary> levels = Lists.newArrayList();
			File[] files = this.saveDirectory.listFiles();

			for (File file : files) {
				if (file.isDirectory()) {
					String name = file.getName();
					SessionSettings settings = this.get(name);
					// Only folders whose settings load and report 19132 or 19133 are listed; the
					// rest, including those for which get returns null, are skipped silently.
					if (settings != null && (settings.getVersion() == 19132 || settings.getVersion() == 19133)) {
						// incomplete is true exactly for 19132 entries, since 19133 is the current
						// version.
						boolean incomplete = settings.getVersion() != this.getCurrentVersion();
						String displayName = settings.getLabel();

						// A null or empty label falls back to the folder name.
						if (StringUtils.isEmpty(displayName)) {
							displayName = name;
						}

						levels.add(new LevelSummary(name, displayName, settings.getEndTime(), 0L, settings.getKind(), incomplete, settings.isSaved(), settings.isPlayed()));
					}
				}
			}

			return levels;
		}
	}

	/**
	 * getAll and remove compare against this value, while add and WorldSaveHandler.writePlayerData
	 * write the literal 19133.
	 */
	protected int getCurrentVersion() {
		return 19133;
	}

	@Override
	public boolean remove(String level) {
		SessionSettings settings = this.get(level);

		// True only for an existing level whose version differs from the current one, so a missing
		// level and an already converted one both give false.
		return settings != null && settings.getVersion() != this.getCurrentVersion();
	}

	@Override
	public boolean add(String name, TitleSender progressListener) {
		// Progress starts at 0 before any file is scanned. get(name) must return non-null
		// settings, because getMode is called on them unchecked.
		progressListener.setTimes(0);
		List regionFiles = Lists.newArrayList();
		List regionFiles1 = Lists.newArrayList();
		List regionFiles2 = Lists.newArrayList();
		File levelDir = new File(this.saveDirectory, name);
		File netherDir = new File(levelDir, Start.unscrambleB(ChatComponentProcessor.e("")));
		File endDir = new File(levelDir, ResourcePackFileNotFoundException.e(NettyEncryptionTranslator.H("")));

		logger2.info(Start.unscrambleB(ChatComponentProcessor.e("")));
		this.collectRegionFiles(levelDir, regionFiles);

		if (netherDir.exists()) {
			this.collectRegionFiles(netherDir, regionFiles1);
		}

		if (endDir.exists()) {
			this.collectRegionFiles(endDir, regionFiles2);
		}

		// totalChunks counts region files, not chunks; each file later counts as one unit of
		// progress.
		int totalChunks = regionFiles.size() + regionFiles1.size() + regionFiles2.size();

		logger2.info(new StringBuilder().insert(0, ResourcePackFileNotFoundException.e(NettyEncryptionTranslator.H(""))).append(totalChunks).toString());
		SessionSettings settings = this.get(name);
		BiomeSource renderUtils = null;

		// LARGE mode gets a single fixed plains source at 0.5F. Other modes get a BiomeSource
		// built from the settings' creation value, mode and name.
		if (settings.getMode() == SpawnCategory.LARGE) {
			renderUtils = new FixedBiomeSource(Biome.plains, 0.5F);
		} else {
			renderUtils = new BiomeSource(settings.getCreatedAt(), settings.getMode(), settings.getName());
		}

		// Each group's starting offset is the number of files in the groups before it, so progress
		// runs from 0 to 100 across all three calls instead of restarting. The netherDir and
		// endDir groups use fixed hell and sky biomes at 0.0F.
		this.convertRegionFiles(new File(levelDir, Start.unscrambleB(ChatComponentProcessor.e(""))), regionFiles, renderUtils, 0, totalChunks, progressListener);
		this.convertRegionFiles(new File(netherDir, ResourcePackFileNotFoundException.e(NettyEncryptionTranslator.H(""))), regionFiles1, new FixedBiomeSource(Biome.hell, 0.0F), regionFiles.size(), totalChunks, progressListener);
		this.convertRegionFiles(new File(endDir, Start.unscrambleB(ChatComponentProcessor.e(""))), regionFiles2, new FixedBiomeSource(Biome.sky, 0.0F), regionFiles.size() + regionFiles1.size(), totalChunks, progressListener);

		// These changes are only in memory until savePlayerData runs at the end, after swapBackup.
		// HIDDEN mode becomes DEFAULT.
		settings.setVersion(19133);
		if (settings.getMode() == SpawnCategory.HIDDEN) {
			settings.setMode(SpawnCategory.DEFAULT);
		}
		this.swapBackup(name);
		StorageHandler deepStorage = this.getOrCreate(name, false);
		deepStorage.savePlayerData(settings);
		return true;

	}

	/**
	 * level is redirected to a fixed subfolder before listing. File.listFiles gives null when that
	 * folder is absent or unreadable, and then results stays unchanged.
	 */
	private void collectRegionFiles(File level, Collection results) {
		level = new File(level, Start.unscrambleB(NettyEncryptionTranslator.H("")));
		File[] files = level.listFiles(new RegionFileFilter(this));

		if (files != null) {
			Collections.addAll(results, files);
		}
	}

	/**
	 * The loop's update runs after startingChunks is incremented, so finishing a file reports its
	 * share: with 4 files, the first one sets 25. An empty list runs nothing, so a zero
	 * totalChunks never reaches the division.
	 */
	private void convertRegionFiles(File newDestination, Iterable regionFiles, BiomeSource renderUtils, int startingChunks, int totalChunks, TitleSender progress) {
		Iterator iterator = regionFiles.iterator();

		for (; iterator.hasNext(); progress.setTimes((int)Math.round(100.0D * startingChunks / totalChunks))) {
			File sourceFile = (File)iterator.next();
			this.convertRegionFile(newDestination, sourceFile, renderUtils, startingChunks, totalChunks, progress);
			++startingChunks;
		}
	}

	/**
	 * Copies each chunk that is present in the source region but absent from the target,
	 * re-encoding it through ChunkSerializer with renderUtils. The target region file is named
	 * after the source with one suffix swapped for another. An IOException is printed, and
	 * convertRegionFiles moves on to the next file.
	 */
	private void convertRegionFile(File saveDir, File regionFile, BiomeSource renderUtils, int startingChunks, int totalChunks, TitleSender progress) {
		try {
			String regionFileName = regionFile.getName();
			RegionFile region = new RegionFile(regionFile);
			RegionFile newRegion = new RegionFile(new File(saveDir, regionFileName.substring(0, regionFileName.length() - ResourcePackFileNotFoundException.e(ChatComponentProcessor.e("")).length()) + Start.unscrambleB(NettyEncryptionTranslator.H(""))));

			for (int x = 0; x < 32; ++x) {
				for (int z = 0; z < 32; ++z) {
					// Chunks already in newRegion are left alone, so a repeated run does not
					// overwrite them.
					if (region.hasChunk(x, z) && !newRegion.hasChunk(x, z)) {
						DataInputStream input = region.getChunkInputStream(x, z);

						// A present chunk with no readable stream is logged and skipped.
						if (input == null) {
							logger2.warn(ResourcePackFileNotFoundException.e(ChatComponentProcessor.e("")));
						} else {
							// Chunk data sits one compound below the root, both when read and when
							// written back.
							CompoundTag globalData = CompressedStreamTools2.readFromStream(input);
							input.close();
							CompoundTag data = globalData.getCompound(Start.unscrambleB(NettyEncryptionTranslator.H("")));
							ChunkData chunk = ChunkSerializer.readChunk(data);

							CompoundTag outputGlobal = new CompoundTag();
							CompoundTag outputChunk = new CompoundTag();

							outputGlobal.put(ResourcePackFileNotFoundException.e(ChatComponentProcessor.e("")), outputChunk);
							ChunkSerializer.writeChunk(chunk, outputChunk, renderUtils);
							DataOutputStream output = newRegion.getChunkOutputStream(x, z);
							CompressedStreamTools2.write(outputGlobal, (DataOutput)output);
							output.close();
						}
					}
				}

				// Each file counts as 1024 chunk slots and each x column as 32 of them. With
				// startingChunks 1 and totalChunks 4, x 0 gives currentPercent 25 and newPercent
				// round(25.78) = 26, so 26 is reported.
				int currentPercent = (int)Math.round(100.0D * (startingChunks * 1024) / (totalChunks * 1024));
				int newPercent = (int)Math.round(100.0D * (startingChunks * 1024 + (x + 1) * 32) / (totalChunks * 1024));

				// Reported only when the rounded value rises above the file's starting percentage.
				if (newPercent > currentPercent) {
					progress.setTimes(newPercent);
				}
			}

			region.close();
			newRegion.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean exists2(String level) {
		SessionSettings settings = this.get(level);

		// True only for an existing level whose stored version is 19132.
		return settings != null && settings.getVersion() == 19132;
	}
}

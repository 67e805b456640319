/*
 * Structure start that places one MonumentStart at its chunk, records which chunks have been
 * post-processed, and saves that set in NBT. The no-argument constructor leaves generated false,
 * and readExtraFromNbt restores only the chunk set. A start built that way therefore rebuilds its
 * pieces in pruneComponents from its chunk coordinates.
 */
package unnamed;

import com.google.common.collect.Sets;
import com.pelroza.client.dev.ui.texture.Texture;

import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.stream.IngestServerTester;
import net.minecraft.optifine.NextTickHashSet;
import net.minecraft.optifine.ReflectorMethod;

public class VillageStart extends StructureStart2 {
	private boolean generated;
	private Set pieceBounds = Sets.newHashSet();

	@Override
	public void writeExtraToNbt(CompoundTag tag) {
		super.writeExtraToNbt(tag);
		ListTag list = new ListTag();

		ChunkPos pos;
		CompoundTag posTag;
		String key;
		// The update clause adds each compound to the list after its two ints are set.
		for (Iterator iterator = pieceBounds.iterator(); iterator.hasNext(); list.add(posTag)) {
			pos = (ChunkPos) iterator.next();
			posTag = new CompoundTag();
			key = ReflectorMethod.H("");
			posTag.putInt("", pos.chunkX);
			posTag.putInt(NextTickHashSet.e(key), pos.chunkZ);
		}

		tag.put(IngestServerTester.H(Texture.decodeTextAlt("")), list);
	}

	private void initPieces(World world, Random random, int chunkX, int chunkZ) {
		random.setSeed(world.getSeed());
		// Seeding with the world seed, then mixing in the chunk coordinates, makes the layout
		// depend only on world seed and chunk position.
		random.setSeed((long) chunkX * random.nextLong() ^ (long) chunkZ * random.nextLong() ^ world.getSeed());
		// Moves the origin 29 blocks back from the chunk's center block: chunk 2 gives 2 * 16 + 8
		// - 29 = 11.
		int x = chunkX * 16 + 8 - 29;
		int z = chunkZ * 16 + 8 - 29;
		EnumFacing2 facing = Directions.RANDOM.pick(random);
		components.add(new MonumentStart(random, x, z, facing));
		calculateBoundingBox();
		generated = true;
	}

	public void postProcess(ChunkPos pos) {
		super.postProcess(pos);
		pieceBounds.add(pos);
	}

	public boolean canSpawn(ChunkPos pos) {
		// A chunk already recorded by postProcess is refused before the parent check runs.
		return pieceBounds.contains(pos) ? false : super.canSpawn(pos);
	}

	public VillageStart(World world, Random random, int chunkX, int chunkZ) {
		super(chunkX, chunkZ);
		initPieces(world, random, chunkX, chunkZ);
	}

	public void pruneComponents(World world, Random random, StructureBoundingBox2 box) {
		if (!generated) {
			components.clear();
			initPieces(world, random, getChunkX(), getChunkZ());
		}

		super.pruneComponents(world, random, box);
	}

	public void readExtraFromNbt(CompoundTag tag) {
		String key = ReflectorMethod.H("");
		super.readExtraFromNbt(tag);
		// NBT type 9 is a list and 10 a compound, so entries are read only when the key holds a
		// list, taken as compounds.
		if (tag.hasTagOfType(IngestServerTester.H(key), 9)) {
			ListTag list = tag.getList(NextTickHashSet.e(Texture.decodeTextAlt("")), 10);
			int index = 0;

			for (ListTag current = list; index < current.size(); current = list) {
				CompoundTag posTag = list.getCompound(index);
				pieceBounds.add(new ChunkPos(posTag.getInt(""), posTag.getInt(IngestServerTester.H(ReflectorMethod.H("")))));
				++index;
			}
		}
	}

	public VillageStart() {
	}
}

/*
 * Decides which chunks start this structure and creates a VillageStart there. The world is cut
 * into square regions spacing chunks wide; canSpawnAt picks one chunk per region with a random
 * seeded from the region coordinates, then checks the biome. Spacing and separation default to 32
 * and 5 and can be set through the constructor map.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.pelroza.client.dev.utils.particle.Element;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.optifine.CustomItemsComparator;
import net.minecraft.util.JsonUtils;

public class Village3 extends StructureGenerator {
	public static final List validBiomes;
	private static final List spawnList;
	private int separation;
	private int spacing;

	public Village3(Map options) {
		this();

		for (Object o : options.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			if (((String) entry.getKey()).equals(JsonUtils.e(CustomItemsComparator.e("")))) {
				// The current value is the fallback and 1 the lower bound. Spacing must still stay
				// above separation, since canSpawnAt passes their difference to nextInt, which
				// needs a positive bound.
				spacing = MathHelper2.parseIntClamped((String) entry.getValue(), spacing, 1);
			} else if (((String) entry.getKey()).equals(Element.decryptString(CleanupThread.reverseXorDecode("")))) {
				separation = MathHelper2.parseIntClamped((String) entry.getValue(), separation, 1);
			}
		}
	}

	public Village3() {
		separation = 5;
		spacing = 32;
	}

	public String getStructureName() {
		return Element.decryptString(CustomItemsComparator.e(""));
	}

	// One candidate chunk per spacing-sized region, placed by a seeded random offset
	protected boolean canSpawnAt(int x, int z) {
		int originalX = x;
		int originalZ = z;
		if (x < 0) {
			// Turns Java's truncating division into floor division for negative chunks: with
			// spacing 32, chunk -1 becomes -32 and lands in region -1 rather than 0.
			x -= spacing - 1;
		}

		if (z < 0) {
			z -= spacing - 1;
		}

		int regionX = x / spacing;
		int regionZ = z / spacing;
		Random regionRandom = world.getSeededRandom(regionX, regionZ, 10387313);
		int baseX = regionX * spacing;
		int baseZ = regionZ * spacing;
		// Averaging two draws from 0 to spacing - separation - 1 pulls the target toward the
		// middle; with the defaults it lies 0 to 26 chunks from the region corner.
		int targetX = baseX + (regionRandom.nextInt(spacing - separation) + regionRandom.nextInt(spacing - separation)) / 2;
		int targetZ = baseZ + (regionRandom.nextInt(spacing - separation) + regionRandom.nextInt(spacing - separation)) / 2;
		x = originalX;
		z = originalZ;
		if (x == targetX && z == targetZ) {
			// Only a chunk whose center block is deep ocean can pass; areBiomesViable then checks
			// validBiomes over a radius of 29 around that point.
			return world.getBiomeProvider().getBiome(new BlockPos2(x * 16 + 8, 64, z * 16 + 8),null) != Biome.deepOcean ? false : world.getBiomeProvider().areBiomesViable(x * 16 + 8, z * 16 + 8, 29, validBiomes);
		} else {
			return false;
		}
	}

	public List getSpawnList() {
		return spawnList;
	}

	protected StructureStart2 createStart(int chunkX, int chunkZ) {
		return new VillageStart(world, random, chunkX, chunkZ);
	}

	static {
		validBiomes = Arrays.asList(new Biome[]{Biome.ocean, Biome.deepOcean, Biome.river, Biome.frozenOcean, Biome.frozenRiver});
		spawnList = Lists.newArrayList();
		spawnList.add(new SpawnListEntry(Blaze2.class, 1, 2, 4));
	}
}

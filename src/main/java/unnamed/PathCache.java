/*
 * Caches line-of-sight results from one entity to others in two lists, seen and unseen, so
 * repeated queries skip the entity's own check until clearCache empties both. canSee and
 * canSeeEntity give the same answer. Two static helpers rebuild strings by XOR.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class PathCache {
	public boolean canSee(Entity2 target) { return this.canSeeEntity(target); }
	public static String xorDecodeA(String input) {
		int key;
		key = 1 << 3 ^ 1;
		int length = input.length();
		char[] chars = new char[length];
		key = (3 ^ 5) << 4 ^ 1;

		for (int index = length - 1; index >= 0; --index) {
			chars[index] = (char) (input.charAt(index) ^ 1 << 3);
			--index;

			if (index < 0) {
				break;
			}

			chars[index] = (char) (input.charAt(index) ^ key);
		}

		return new String(chars);
	}

	EntityLivingBase3 entity;
	/**
	 * An entity is added to at most one of the two lists, because canSeeEntity adds only after
	 * missing both.
	 */
	List visibleEntities = Lists.newArrayList();
	List unseenEntities;

	public PathCache(EntityLivingBase3 entity) {
		this.unseenEntities = Lists.newArrayList();
		this.entity = entity;
	}

	/**
	 * Removes all cached entities
	 */
	public void clearCache() {
		this.visibleEntities.clear();
		this.unseenEntities.clear();
	}

	public static String xorDecodeB(String input) {
		int key;
		key = (2 ^ 5) << 4 ^ 1;
		int length = input.length();
		char[] chars = new char[length];
		key = 5 << 3 ^ (3 ^ 5);

		for (int index = length - 1; index >= 0; --index) {
			chars[index] = (char) (input.charAt(index) ^ 4 << 3 ^ 5);
			--index;

			if (index < 0) {
				break;
			}

			chars[index] = (char) (input.charAt(index) ^ key);
		}

		return new String(chars);
	}

	public boolean canSeeEntity(Entity2 target) {
		// List lookups are linear, so their cost grows with the number of entities checked since
		// the last clear.
		if (this.visibleEntities.contains(target)) {
			return true;
		} else if (this.unseenEntities.contains(target)) {
			return false;
		} else {
			this.entity.world.profiler.startSection(BoundingBox
					.unscrambleText(RayTraceResult.unscrambleText("")));
			// The result is cached either way, so a target that later comes into view stays unseen
			// until clearCache.
			boolean canSee = this.entity.canSeeEntity(target);

			this.entity.world.profiler.endSection();

			if (canSee) {
				this.visibleEntities.add(target);
			} else {
				this.unseenEntities.add(target);
			}

			return canSee;
		}
	}
}

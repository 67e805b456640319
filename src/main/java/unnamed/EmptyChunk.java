/*
 * A chunk that holds nothing: every block reads as air, light reads as zero or the light type's
 * default, opacity reads as 255, and entity, tile-entity, light and height-map updates are
 * ignored. It reports itself empty, declines to be saved and treats any area as loaded. It still
 * derives a repeatable per-chunk Random from the world seed and its own coordinates.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class EmptyChunk extends Chunk {
	@Override
	public void markDirty() {
	}

	public EmptyChunk(World worldIn, int x, int z) {
		super(worldIn, x, z);
	}

	@Override
	public boolean isAtPosition(int x, int z) {
		return x == xPosition && z == zPosition;
	}

	@Override
	public int getOpacity(BlockPos2 pos) {
		return 255;
	}

	@Override
	public int getLightFor(BlockPos2 pos, int lightType) {
		return 0;
	}

	@Override
	public Random createRandom(long seed) {
		// Adds the world seed to quadratic and linear terms of the chunk coordinates, then XORs
		// the caller's seed into that sum, since + binds tighter than ^. The x terms and the
		// linear z term are int products that wrap for large coordinates before widening; z*z is
		// widened by the long constant.
		return new Random(this.getWorld().getSeed() + xPosition * xPosition * 4987142 + xPosition * 5947611
				+ zPosition * zPosition * 4392871L + zPosition * 389711 ^ seed);
	}

	@Override
	public void addTileEntity(BlockPos2 pos, BlockEntity tileEntityIn) {
	}

	@Override
	public int getLightLevel(LightType type, BlockPos2 pos) {
		// Returns the light type's default rather than 0, unlike getLightFor and getLightValue.
		return type.defaultLightValue;
	}

	@Override
	public void onUnload() {
	}

	@Override
	public int getLightValue(BlockPos2 pos) {
		return 0;
	}

	@Override
	public void onChunkUnloaded() {
	}

	@Override
	public void removeTileEntity(BlockPos2 pos) {
	}

	@Override
	public void generateSkylightMap() {
	}

	@Override
	public void addTileEntityToWorld(BlockEntity te) {
	}

	@Override
	public void removeEntityAtIndex(Entity2 entityIn, int index) {
	}

	@Override
	public int getHeightAt(int x, int z) {
		return 0;
	}

	@Override
	public boolean shouldSave(boolean saveAnyway) {
		// Returns false even when saveAnyway is true.
		return false;
	}

	@Override
	public void getEntitiesOfType(Class entityType, AxisAlignedBB2 aabb, List listToFill,
			Predicate filter) {
	}

	@Override
	public boolean isAboveHeightMap(BlockPos2 pos) {
		return false;
	}

	@Override
	public void removeEntity(Entity2 entityIn) {
	}

	@Override
	public void addEntityToChunk(Entity2 entityIn) {
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public void setLightValue(LightType lightType, BlockPos2 pos, int lightValue) {
	}

	@Override
	public Block3 getBlock(BlockPos2 pos) {
		return Registry.AIR;
	}

	@Override
	public void generateHeightMap() {
	}

	@Override
	public boolean isAreaLoaded(int xStart, int zStart) {
		return true;
	}

	@Override
	public void getEntitiesInBounds(Entity2 excluded, AxisAlignedBB2 aabb,
			List listToFill, Predicate filter) {
	}

	@Override
	public BlockEntity getTileEntity(BlockPos2 pos, TileEntityCreateType createType) {
		// No tile entity exists here, so every create type yields null.
		return null;
	}
}

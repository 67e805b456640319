/*
 * Defines a translucent block of crafted-snow material that reports four snowballs as its drop. On
 * each block tick where block light at its position exceeds 11, it drops its items and turns to
 * air.
 */
package unnamed;

import java.util.Random;

public class BlockMeltable extends Block3 {
	protected BlockMeltable() {
		super(Material2.craftedSnow);
		this.setTranslucent(true);
		this.setCreativeTab(CreativeTab.tabBlock);
	}

	@Override
	public int quantityDropped(final Random random) {
		return 4;
	}

	@Override
	public Block2 getItemDroppedFromState(final BlockState blockState, final Random random, final int n) {
		return RegistryEntries.snowball;
	}

	@Override
	public void updateTick(final World world, final BlockPos2 blockPos, final BlockState blockState, final Random random) {
		if (world.getLightFor(LightType.BLOCK, blockPos) > 11) {
			this.dropBlockAsItem(world, blockPos, world.getBlockState(blockPos), 0);
			world.setBlockToAir(blockPos);
		}
	}
}

/*
 * Chooses the block state for each position during randomized fills. When b is true it draws a
 * float: below 0.2 gives VARIANT_ONE stone, 0.2 to 0.5 gives VARIANT_TWO, 0.5 to 0.55 gives white
 * wool, and the remaining 45 percent gives default stone. When b is false it always gives the wall
 * block.
 */
package unnamed;

import java.util.Random;

class StoneSelector extends BlockSelector
{
	@Override
	public void selectBlock(Random rand, int i, int j, int k, boolean b)
	{
		if (b)
		{
			float f;
			
			if ((f = rand.nextFloat()) < 0.2F)
			{
				this.blockState = Registry.STONE.getStateFromMeta(StoneVariant.VARIANT_ONE);
			}
			else if (f < 0.5F)
			{
				this.blockState = Registry.STONE.getStateFromMeta(StoneVariant.VARIANT_TWO);
			}
			else if (f < 0.55F)
			{
				this.blockState = Registry.WOOL.getStateFromMeta(DyeColor.WHITE.getMeta());
			}
			else
			{
				this.blockState = Registry.STONE.getDefaultState();
			}
		}
		else
		{
			this.blockState = Registry.WALL.getDefaultState();
		}
	}
}

/*
 * Digging tool with base damage 3.0 that passes its material and a fixed block set to the parent.
 * Blocks of three specific materials are mined at the tool's efficiency, and the parent decides
 * for every other block.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class ShovelItem extends ItemSwordTool {
	/**
	 * Nine blocks passed to the parent as the set this tool works on.
	 */
	private static final Set effectiveBlocks = Sets.newHashSet(new Block3[]{Blocks2.SB, Blocks2.eb, Blocks2.ja, Blocks2.td, Blocks2.na, Blocks2.x, Blocks2.qc, Blocks2.FB, Blocks2.S});

	@Override
	public float getSlipperiness(ItemStack2 stack, Block3 block) {
		if (block.getMaterial() == Material2.desertHills || block.getMaterial() == Material2.desert || block.getMaterial() == Material2.swamp) {
			return this.efficiency;
		}

		return super.getSlipperiness(stack, block);
	}

	protected ShovelItem(ArmorMaterial material) {
		super(3.0F, material, effectiveBlocks);
	}
}

/*
 * Pickaxe tool with a fixed set of effective blocks. Rock, iron and anvil materials dig at full
 * efficiency, and harvesting ores depends on the tool material's harvest level.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class PickaxeItem extends ItemSwordTool
{
    /** the blocks a pickaxe is effective against */
    private static final Set effectiveBlocks = Sets.newHashSet(new Block3[] {Registry.activatorRail, Registry.coalOre, Registry.cobblestone, Registry.detectorRail, Registry.diamondBlock, Registry.diamondOre, Registry.doubleStoneSlab, Registry.goldenRail, Registry.goldBlock, Registry.goldOre, Registry.ice, Registry.ironBlock, Registry.ironOre, Registry.lapisBlock, Registry.lapisOre, Registry.litRedstoneOre, Registry.mossyCobblestone, Registry.netherrack, Registry.packedIce, Registry.rail, Registry.redstoneOre, Registry.sandstone, Registry.redSandstone, Registry.stone, Registry.stoneSlab});

    protected PickaxeItem(ArmorMaterial material)
    {
        super(2.0F, material, PickaxeItem.effectiveBlocks);
    }

    /**
     * Returns the strength of the stack against a given block.
     */
    @Override
    public float getSlipperiness(ItemStack2 stack, Block3 state)
    {
        // Full efficiency for iron, anvil and rock materials; every other block defers to the
        // superclass.
        return state.getMaterial() != Material2.iron && state.getMaterial() != Material2.anvil && state.getMaterial() != Material2.rock ? super.getSlipperiness(stack, state) : this.efficiency;
    }

    @Override
    public boolean canHarvestBlock(Block3 block)
    {
        // Obsidian needs exactly level 3. Diamond, emerald, gold and redstone blocks or ores need
        // level 2 or more; iron and lapis need 1 or more. Any other block is harvestable only if
        // its material is rock, iron or anvil. So a level-2 tool takes diamond ore but not
        // obsidian.
        return block == Registry.obsidian ? this.toolMaterial.getHarvestLevel() == 3 : (block != Registry.diamondBlock && block != Registry.diamondOre ? (block != Registry.emeraldOre && block != Registry.emeraldBlock ? (block != Registry.goldBlock && block != Registry.goldOre ? (block != Registry.ironBlock && block != Registry.ironOre ? (block != Registry.lapisBlock && block != Registry.lapisOre ? (block != Registry.redstoneOre && block != Registry.litRedstoneOre ? (block.getMaterial() == Material2.rock ? true : (block.getMaterial() == Material2.iron ? true : (block.getMaterial() == Material2.anvil ? true : false))) : this.toolMaterial.getHarvestLevel() >= 2) : this.toolMaterial.getHarvestLevel() >= 1) : this.toolMaterial.getHarvestLevel() >= 1) : this.toolMaterial.getHarvestLevel() >= 2) : this.toolMaterial.getHarvestLevel() >= 2) : this.toolMaterial.getHarvestLevel() >= 2);
    }
}

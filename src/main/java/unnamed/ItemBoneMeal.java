/*
 * Item that, used on a block face, turns the neighbouring position into FIRE when the block there
 * reports the empty biome value, and plays a sound with a slightly random pitch. One item is used
 * up per use unless the player is in creative mode.
 */
package unnamed;

import com.pelroza.client.dev.utils.particle.Element;

public class ItemBoneMeal extends Block2
{
    public ItemBoneMeal() {
        this.setMaterial(CreativeTab.tabSearch);
    }

    @Override
    public boolean onBlockActivatedAt(final ItemStack2 stack, final PlayerEntity spaceship, final World world, final BlockPos2 pos, final EnumFacing2 facing, final float n, final float n2, final float n3) {
        // The client reports success without changing the world; only the server places the fire.
        if (world.isRemote) {
            return true;
        }
        BlockPos2 offset;
        if (!spaceship.canUseItemAt(offset = pos.offset(facing), facing, stack)) {
            return false;
        }
        if (world.getBlockState(offset).getBlock().getBiome() == Material2.emptyBiome) {
            // The pitch is the difference of two random floats in 0 to 1, scaled by 0.2 and added
            // to 1, so it falls between 0.8 and 1.2.
            world.playSound(offset.getX() + 0.5, offset.getY() + 0.5, offset.getZ() + 0.5, CameraSmoother.decodeText(Element.decryptStringAlt("")), 1.0f, (ItemBoneMeal.random.nextFloat() - ItemBoneMeal.random.nextFloat()) * 0.2f + 1.0f);
            world.setBlockState(offset, Registry.FIRE.getDefaultState());
        }
        // The item is used up even when the neighbour was not empty and no fire was placed.
        if (!spaceship.abilities.creativeMode) {
            --stack.stackSize;
        }
        return true;
    }
}

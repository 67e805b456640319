/*
 * Dye item whose metadata picks a DyeColor. On blocks, white acts as bone meal through
 * applyBoneMeal, and brown plants COCOA on the side of a jungle LOG. On a ColoredSheep it
 * recolours the fleece. applyBoneMeal and spawnBoneMealParticles are static and need no item
 * instance, and getSubBlocks lists one stack for each metadata value from 0 to 15.
 */
package unnamed;

import com.pelroza.client.dev.ui.clickgui.Panel;

import java.util.List;

import net.minecraft.client.renderer.chunk.ChunkCompileTaskGenerator;

public class ItemDye extends Block2 {
    /**
     * Starts empty; VALID_META refers to this same array object, not a copy.
     */
    public static final int[] dyeColors = {};
    public static final int[] VALID_META = dyeColors;

    @Override
    public boolean onBlockActivatedAt(final ItemStack2 stack, final PlayerEntity spaceship, final World world, BlockPos2 blockpos, final EnumFacing2 enumfacing, final float n, final float n2, final float n3) {
        // Fails if the player may not use the item at the clicked face's neighbour.
        if (!spaceship.canUseItemAt(blockpos.offset(enumfacing), enumfacing, stack)) {
            return false;
        }
        final DyeColor byMetadata;
        if ((byMetadata = DyeColor.byMetadata(stack.getItemDamage())) == DyeColor.WHITE) {
            if (applyBoneMeal(stack, world, blockpos)) {
                if (!world.isRemote) {
                    // Only the server plays the growth event; the client still returns true.
                    world.playEvent(2005, blockpos, 0);
                }
                return true;
            }
        }
        else if (byMetadata == DyeColor.BROWN) {
            final BlockState blockState;
            if ((blockState = world.getBlockState(blockpos)).getBlock() == Registry.LOG && blockState.getValue(VariantBlock3.VARIANT) == LeafVariant.JUNGLE) {
                // Cocoa goes only on the four side faces; the top and bottom faces are refused.
                if (enumfacing == EnumFacing2.DOWN) {
                    return false;
                }
                if (enumfacing == EnumFacing2.UP) {
                    return false;
                }
                // blockpos moves to the neighbour, which must be air; if it is not, nothing is
                // placed, but the call still reports success.
                if (world.isAirBlock(blockpos = blockpos.offset(enumfacing))) {
                    world.setBlockState(blockpos, Registry.COCOA.getStateForPlacement(world, blockpos, enumfacing, n, n2, n3, 0, spaceship), 2);
                    if (!spaceship.abilities.creativeMode) {
                        --stack.stackSize;
                    }
                }
                return true;
            }
        }
        // Reached by other colours, by white when bone meal does nothing, and by brown on anything
        // but a jungle LOG.
        return false;
    }

    @Override
    public String getNameWithPrefix(final ItemStack2 itemStack) {
        return super.getFullName() + ChunkCompileTaskGenerator.H(Panel.decodeString("")) + DyeColor.byMetadata(itemStack.getItemDamage()).getUnlocalizedName();
    }

    @Override
    public boolean onBlockActivated(final ItemStack2 stack, final PlayerEntity player, final EntityLivingBase2 life) {
        if (life instanceof ColoredSheep) {
            final ColoredSheep entitysheep;
            final DyeColor byMetadata;
            // Dyes only an unsheared sheep whose fleece colour differs, using one item even in
            // creative mode; any ColoredSheep returns true, so the interaction is claimed even
            // when nothing changed.
            if (!(entitysheep = (ColoredSheep)life).isSheared() && entitysheep.getFleeceColor() != (byMetadata = DyeColor.byMetadata(stack.getItemDamage()))) {
                entitysheep.setFleeceColor(byMetadata);
                --stack.stackSize;
            }
            return true;
        }
        return false;
    }

    public ItemDye() {
        this.setTranslucent(true);
        this.setLightOpacity(0);
        this.setMaterial(CreativeTab.tabTools);
    }

    public static boolean applyBoneMeal(final ItemStack2 itemStack, final World world, BlockPos2 pos) {
        final BlockState blockState;
        final Block3 block;
        if (!((block = (blockState = world.getBlockState(pos)).getBlock()) instanceof WorldGenerator2)) {
            return false;
        }
        final WorldGenerator2 worldgenerator2;
        // generateAt tells whether the block can grow here; the client stops after this check and
        // returns true without using an item.
        if ((worldgenerator2 = (WorldGenerator2)block).generateAt(world, pos, blockState, world.isRemote)) {
            if (!world.isRemote) {
                // On the server, generate decides whether growth happens this time, and decorate
                // runs only then; the item is used either way.
                if (worldgenerator2.generate(world, world.rand, pos, blockState)) {
                    worldgenerator2.decorate(world, world.rand, pos, blockState);
                }
                --itemStack.stackSize;
            }
            return true;
        }
        return false;
    }

    public static void spawnBoneMealParticles(final World world, final BlockPos2 blockPos, final int n) {
        int n2;
        // A count of 0 means 15 particles.
        if ((n2 = n) == 0) {
            n2 = 15;
        }
        final Block3 block;
        if ((block = world.getBlockState(blockPos).getBlock()).getBiome() == Material2.emptyBiome) {
            return;
        }
        // The block gets a random tick before the particles spawn.
        block.randomTick(world, blockPos);
        for (int i = 0; i < n2; ++i) {
            // the motion values are drawn before the position values
            final double d = ItemDye.random.nextGaussian() * 0.02;
            final double d1 = ItemDye.random.nextGaussian() * 0.02;
            final double d2 = ItemDye.random.nextGaussian() * 0.02;
            // Each particle lands at a random point across the block horizontally and from its
            // base up to getYOffset high, with Gaussian motion of spread 0.02 on each axis.
            world.spawnParticle(EnumParticleTypes.VILLAGER_HAPPY, blockPos.getX() + ItemDye.random.nextFloat(), blockPos.getY() + ItemDye.random.nextFloat() * block.getYOffset(), blockPos.getZ() + ItemDye.random.nextFloat(), d, d1, d2, new int[0]);
        }
    }

    @Override
    public void getSubBlocks(final Block2 itemIn, final CreativeTab tab, final List subItems) {
        // Adds one stack for each metadata value from 0 to 15.
        for (int i = 0; i < 16; ++i) {
            subItems.add(new ItemStack2(itemIn, 1, i));
        }
    }
}

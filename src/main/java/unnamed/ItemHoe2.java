/*
 * Tool item that tills the clicked block. Grass and plain dirt become farmland, and coarse dirt
 * becomes plain dirt. onBlockActivatedAt checks permission, rejects the bottom face and requires
 * the block above to have getBiome() equal to Material2.emptyBiome. It then hands the target state
 * to tillBlock, which plays the sound on both sides but changes the block and damages the stack
 * only on the server.
 */
package unnamed;

public class ItemHoe2 extends Block2
{
	protected ArmorMaterial material3;
    
    public String getMaterialName()
    {
        return this.material3.toString();
    }
    public boolean getRequiresTool()
    {
        return true;
    }
    public ItemHoe2(ArmorMaterial material)
    {
        this.material3 = material;
        this.maxStackSize = 1;
        this.setLightOpacity(material.getDurability());
        this.setMaterial(CreativeTab.tabRedstone);
    }
    public boolean onBlockActivatedAt(ItemStack2 itemStack, PlayerEntity player, World world, BlockPos2 pos, EnumFacing2 playerFacing, float xOffset, float yOffset, float zOffset)
    {
        // Permission is checked at the neighbouring position, but the block that changes is pos
        // itself.
        if (!player.canUseItemAt(pos.offset(playerFacing), playerFacing, itemStack))
        {
            return false;
        }
        else
        {
        	BlockState state;
            Block3 block = (state = world.getBlockState(pos)).getBlock();

            // The block above must pass the emptyBiome test. Otherwise nothing is tilled and false
            // is returned.
            if (playerFacing != EnumFacing2.DOWN && world.getBlockState(pos.up()).getBlock().getBiome() == Material2.emptyBiome)
            {
                if (block == Registry.grass)
                {
                    return this.tillBlock(itemStack, player, world, pos, Registry.farmland.getDefaultState());
                }

                if (block == Registry.dirt)
                {
                    // Dirt modes other than these two fall out of the switch and return false.
                    switch ((SkullType)state.getValue(BlockComparator.MODE))
                    {
                        case DIRT:
                            return this.tillBlock(itemStack, player, world, pos, Registry.farmland.getDefaultState());
                        case COARSE_DIRT:
                            return this.tillBlock(itemStack, player, world, pos, Registry.dirt.getDefaultState().withProperty(BlockComparator.MODE, SkullType.DIRT));
                    }
                }
            }

            return false;
        }
    }

    protected boolean tillBlock(ItemStack2 itemStack, PlayerEntity player, World world, BlockPos2 pos, BlockState state)
    {
        // The volume is the average of the sound type's volume and 1, so 0.6 becomes 0.8, and the
        // pitch is scaled to 80%.
        world.playSound((double)((float)pos.getX() + 0.5F), (double)((float)pos.getY() + 0.5F), (double)((float)pos.getZ() + 0.5F), state.getBlock().soundType.getPlaceSound(), (state.getBlock().soundType.getVolume() + 1.0F) / 2.0F, state.getBlock().soundType.getPitch() * 0.8F);
        // The client reports success without changing anything, which leaves the block change and
        // the damage to the server.
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            world.setBlockState(pos, state);
            itemStack.onPlayerUse(1, player);
            return true;
        }
    }
}

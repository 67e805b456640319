/*
 * Item that places a hanging entity on the side of the clicked block, either a Painting or an
 * ItemFrame according to the class given to the constructor. onBlockActivatedAt rejects the top
 * and bottom faces, moves to the neighbouring position and checks that the player may use the item
 * there. It then asks createEntity for an instance and spawns it if it fits.
 */
package unnamed;

public class ItemEntityPlacer extends Block2
{
    private final Class entityClass;

    public ItemEntityPlacer(Class entityClass)
    {
        this.entityClass = entityClass;
        this.setMaterial(CreativeTab.tabCombat);
    }

    public boolean onBlockActivatedAt(ItemStack2 itemStack, PlayerEntity player, World world, BlockPos2 pos, EnumFacing2 playerFacing, float xOffset, float yOffset, float zOffset)
    {
        if (playerFacing == EnumFacing2.DOWN)
        {
            return false;
        }
        else if (playerFacing == EnumFacing2.UP)
        {
            return false;
        }
        else
        {
            // The entity occupies the neighbouring block on the clicked face, not the clicked
            // block.
            pos = pos.offset(playerFacing);

            if (!player.canUseItemAt(pos, playerFacing, itemStack))
            {
                return false;
            }
            else
            {
            	HangingEntity entity;
                if ((entity = this.createEntity(world, pos, playerFacing)) != null && entity.canPlace())
                {
                    // Only the server spawns the entity, but both sides decrement the stack.
                    if (!world.isRemote)
                    {
                        world.spawnEntity(entity);
                    }

                    --itemStack.stackSize;
                }

                // This returns true even when no entity was made or it could not be placed, and
                // then the stack is left unchanged.
                return true;
            }
        }
    }

    private HangingEntity createEntity(World world, BlockPos2 pos, EnumFacing2 facing)
    {
        // Any other class gives null, which the caller treats as nothing to place.
        return (HangingEntity)(this.entityClass == Painting.class ? new Painting(world, pos, facing) : (this.entityClass == ItemFrame.class ? new ItemFrame(world, pos, facing) : null));
    }

}

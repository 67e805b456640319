/*
 * Places a skull facing UP in front of the dispenser when the spot is air and canSpawnWither
 * accepts the stack. It fills the new tile entity with either a profile, for damage 3, or a skull
 * type. It then sets the rotation from the facing and calls trySpawnWither. Failure clears
 * success, so playSound chooses event 1001 instead of 1000.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import net.minecraft.optifine.CloudRenderer;
import net.minecraft.optifine.PlayerConfigurationParser;

final class SkullDispenseBehavior extends ProjectileSpawner
{
    private boolean success;

    public SkullDispenseBehavior() {
        this.success = true;
    }

    @Override
    protected ItemStack2 applyEffect(final BlockContext source, final ItemStack2 stack) {
        final World world = source.getWorld();
        final EnumFacing2 enumfacing = BlockHopper.getFacingFromMeta(source.getMeta());
        final BlockPos2 blockpos = source.getPos().offset(enumfacing);
        final BlockSkull blockskull = Blocks2.skull;
        // If either test fails, the stack is returned untouched and success becomes false.
        if (world.isAirBlock(blockpos) && blockskull.canSpawnWither(world, blockpos, stack)) {
            if (!world.isRemote) {
                world.setBlockState(blockpos, blockskull.getDefaultState().withProperty(BlockSkull.facing, EnumFacing2.UP), 3);
                final BlockEntity tileentity = world.getTileEntity(blockpos);
                if (tileentity instanceof SkullTileEntity) {
                    // Damage 3 takes the profile branch; every other damage value goes to
                    // setSkullType.
                    if (stack.getItemDamage() == 3) {
                        GameProfile gameprofile = null;
                        // Tag type 10 is an NBT compound, read as a full profile, and type 8 is a
                        // string, giving a GameProfile with a null id and just that name. With no
                        // tag, or neither type, setProfile receives null.
                        if (stack.hasTagCompound()) {
                            final CompoundTag nbttagcompound = stack.getTagCompound();
                            if (nbttagcompound.hasTagOfType(ModelPart.xorDecode(PlayerConfigurationParser.H_4("")), 10)) {
                                gameprofile = NBTUtil2.readProfile(nbttagcompound.getCompound(TileEntry.decodeStringAlt(CloudRenderer.H(""))));
                            }
                            else if (nbttagcompound.hasTagOfType(ModelPart.xorDecode(PlayerConfigurationParser.H_4("")), 8)) {
                                gameprofile = new GameProfile(null, nbttagcompound.getString(TileEntry.decodeStringAlt(CloudRenderer.H(""))));
                            }
                        }
                        ((SkullTileEntity)tileentity).setProfile(gameprofile);
                    }
                    else {
                        ((SkullTileEntity)tileentity).setSkullType(stack.getItemDamage());
                    }
                    ((SkullTileEntity)tileentity).setRotation(enumfacing.getRotation().getHorizontalIndex() * 4);
                    Blocks2.skull.trySpawnWither(world, blockpos, (SkullTileEntity)tileentity);
                }
                // The count drops only inside the non-remote branch, and it drops even when the
                // tile entity is not a SkullTileEntity.
                --stack.stackSize;
            }
        }
        else {
            this.success = false;
        }
        return stack;
    }

    @Override
    protected void playSound(final BlockContext source) {
        if (this.success) {
            source.getWorld().playEvent(1000, source.getPos(), 0);
        }
        else {
            source.getWorld().playEvent(1001, source.getPos(), 0);
        }
    }
}

/*
 * Item that places an armor stand entity when used on a block face other than the bottom. It works
 * out a standing cell and checks that this cell and the one above are buildable and free of blocks
 * and entities. On the server it then clears both cells and spawns a stand at the cell centre,
 * turned toward the player and given a slight random pose. Tag data stored on the item under a
 * compound key overrides the stand's defaults.
 */
package unnamed;

import com.pelroza.client.dev.event.EventManager;

import java.util.Random;

import net.minecraft.pathfinding.PathFinder;
import net.minecraft.realms.RealmsLevelSummary;

public class ArmorStandItem extends Block2 {
	public ArmorStandItem() {
		this.setMaterial(CreativeTab.tabCombat);
	}

	@Override
	public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity player, World world, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY, float hitZ) {
		// Clicking the underside of a block never places a stand.
		if (side == EnumFacing2.DOWN) {
			return false;
		} else {
			boolean replaceable = world.getBlockState(pos).getBlock().isSingleLayer(world, pos);
			// A replaceable single-layer block is stood in directly; otherwise the stand goes into
			// the neighbouring cell on the clicked side.
			BlockPos2 standPos = replaceable?pos:pos.offset(side);
			if (!player.canUseItemAt(standPos, side, stack)) {
				return false;
			} else {
				pos = standPos.up();
				// Each of the two cells must be air or a single-layer block, so nothing solid gets
				// overwritten.
				boolean blocked = !world.isAirBlock(standPos) && !world.getBlockState(standPos).getBlock().isSingleLayer(world, standPos);
				blocked |= !world.isAirBlock(pos) && !world.getBlockState(pos).getBlock().isSingleLayer(world, pos);
				if (blocked) {
					return false;
				} else {
					double x = (double)standPos.getX();
					double y = (double)standPos.getY();
					double z = (double)standPos.getZ();
					// Any entity inside the 1x2x1 box above standPos blocks placement; passing
					// null excludes no entity from the search.
					if (world.getEntitiesWithinAABBExcludingEntity((Entity2)null, AxisAlignedBB2.create(x, y, z, x + 1.0D, y + 2.0D, z + 1.0D)).size() > 0) {
						return false;
					} else {
						// Only the server clears the cells and spawns the entity, but both sides
						// shrink the stack and report success.
						if (!world.isRemote) {
							world.setBlockToAir(standPos);
							world.setBlockToAir(pos);
							// The yaw below is rounded to 45 degree steps: rotationYaw 100 gives
							// 100-180=-80, +22.5=-57.5, /45=-1.28, floor -2, so -90.
							ArmorStandEntity armorStand = new ArmorStandEntity(world, x + 0.5D, y, z + 0.5D);
							// snap the player's facing to 45 degree steps
							float yaw = (float)MathHelper2.floorToInt((MathHelper2.wrapDegreesFloat(player.rotationYaw - 180.0F) + 22.5F) / 45.0F) * 45.0F;
							armorStand.setLocationAndAngles(x + 0.5D, y, z + 0.5D, yaw, 0.0F);
							this.randomizePose(armorStand, world.rand);
							CompoundTag tag = stack.getTagCompound();
							// The stand's own state is written out first and the stored compound
							// is merged over it, so stored keys override values and keys the item
							// lacks keep the stand's defaults.
							if (tag != null && tag.hasTagOfType(EventManager.e(PathFinder.H("")), 10)) {
								CompoundTag entityTag = new CompoundTag();
								armorStand.writeEntityToNBT(entityTag);
								entityTag.merge(tag.getCompound(RealmsLevelSummary
										.e(LocalizedText.xorTextSecondary(""))));
								armorStand.readEntityFromNBT(entityTag);
							}

							world.spawnEntityInWorld(armorStand);
						}

						--stack.stackSize;
						return true;
					}
				}
			}
		}
	}

	/**
	 * Adds up to 5 to the body X pose, -10 to +10 to body Y, and -5 to +5 to head Y, leaving Z
	 * unchanged.
	 */
	private void randomizePose(ArmorStandEntity stand, Random random) {
		Vec3f pose = stand.getBodyPose();
		float offset = random.nextFloat() * 5.0F;
		float offsetY = random.nextFloat() * 20.0F - 10.0F;
		stand.setBodyPose(new Vec3f(pose.getX() + offset, pose.getY() + offsetY, pose.getZ()));
		pose = stand.getHeadPose();
		offset = random.nextFloat() * 10.0F - 5.0F;
		stand.setHeadPose(new Vec3f(pose.getX(), pose.getY() + offset, pose.getZ()));
	}
}

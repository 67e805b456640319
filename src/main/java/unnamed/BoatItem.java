/*
 * Places a boat where the player is looking. A ray traced up to 5 blocks from the eye finds a
 * block. Use is refused if the eye lies inside any collidable entity's expanded box near the look
 * path. Otherwise a boat is centred on top of the hit block, turned in 90 degree steps, and
 * spawned on the server unless entities are in its space. Outside creative mode one item is
 * consumed, and a use statistic is recorded.
 */
package unnamed;

import java.util.List;

public class BoatItem extends Block2 {
	public BoatItem() {
		this.maxStackSize = 1;
		this.setMaterial(CreativeTab.tabBrewing);
	}

	@Override
	public ItemStack2 onBlockUpdate(ItemStack2 stack, World world, PlayerEntity player) {
		// With partialTicks at 1 each interpolation below yields the current rotation and
		// position.
		float partialTicks = 1.0F;
		float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
		float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks;
		double eyeX = player.prevPosX + (player.posX - player.prevPosX) * (double)partialTicks;
		double eyeY = player.prevPosY + (player.posY - player.prevPosY) * (double)partialTicks + (double)player.getEyeHeight();
		double eyeZ = player.prevPosZ + (player.posZ - player.prevPosZ) * (double)partialTicks;
		SpawnLocation eyePos = new SpawnLocation(eyeX, eyeY, eyeZ);
		// Degrees are converted to radians (0.017453292 per degree) before the table lookups.
		float sinYaw = MathHelper2.sinTable(-yaw * 0.017453292F - 3.1415927F);
		float cosYaw = MathHelper2.cosTable(-yaw * 0.017453292F - 3.1415927F);
		float horizontal = -MathHelper2.sinTable(-pitch * 0.017453292F);
		float vertical = MathHelper2.cosTable(-pitch * 0.017453292F);
		float dirX = cosYaw * horizontal;
		float dirY = vertical;
		float dirZ = sinYaw * horizontal;
		double reach = 5.0D;
		RayTraceResult hit;
		// The end point lies reach (5) units from the eye along dirX, dirY, dirZ; no hit leaves
		// the stack unchanged.
		if((hit = world.rayTraceBlocks(eyePos, eyePos.add((double)dirX * reach, (double)dirY * reach, (double)dirZ * reach), true)) == null) {
			return stack;
		} else {
			SpawnLocation look = player.getLook(partialTicks);
			boolean blocked = false;
			float grow = 1.0F;
			// The search box is the player's box stretched along the look vector by the reach and
			// then grown by 1 in each direction.
			List nearby = world.getEntitiesWithinAABBExcludingEntity(player, player.getBoundingBox().stretch(look.x * reach, look.y * reach, look.z * reach).expand((double)grow, (double)grow, (double)grow));

			for(int i = 0; i < nearby.size(); ++i) {
				Entity2 entity;
				if((entity = (Entity2)nearby.get(i)).canBeCollidedWith()) {
					float border = entity.getCollisionBorderSize();
					// An entity blocks use only when its box, grown by its collision border,
					// contains the eye position.
					if(entity.getBoundingBox().expand((double)border, (double)border, (double)border).contains(eyePos)) {
						blocked = true;
					}
				}
			}

			if(blocked) {
				return stack;
			} else if(hit.side == Side.BLOCK) {
				BlockPos2 hitPos = hit.getHitVec();
				Block3 hitBlock = world.getBlockState(hitPos).getBlock();
				// When the hit block is a snow layer, the position returned by south() is used
				// instead.
				if(hitBlock == Blocks2.snowLayer) {
					hitPos = hitPos.south();
				}

				BoatEntity boat = new BoatEntity(world, (double)((float)hitPos.getX() + 0.5F), (double)((float)hitPos.getY() + 1.0F), (double)((float)hitPos.getZ() + 0.5F));
				// Yaw snaps to quarters offset by one step: rotationYaw 0 gives floor(0.5)=0,
				// masked 0, minus 1, so -90; rotationYaw 90 gives 0.
				boat.rotationYaw = (float)(((MathHelper2.floorDoubleToInt((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) - 1) * 90);
				// The box is shrunk by 0.1 so entities that only touch the boat's edge do not
				// block it.
				if(!world.getCollidingEntities(boat, boat.getBoundingBox().expand(-0.1D, -0.1D, -0.1D)).isEmpty()) {
					return stack;
				} else {
					// Only the server spawns the boat, while both sides consume the item and
					// record the statistic.
					if(!world.isRemote) {
						world.spawnEntityInWorld(boat);
					}

					if(!player.abilities.isCreativeMode) {
						--stack.stackSize;
					}

					player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
					return stack;
				}
			} else {
				return stack;
			}
		}
	}
}

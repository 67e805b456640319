/*
 * Item that, when aimed at a block within ray-trace range, consumes one of itself and yields a
 * water bottle, provided the block's material is mushroomIsland. The player must be allowed to
 * modify the hit position and to use the item at the adjacent cell.
 */
package unnamed;

public class FluidBucketItem extends Block2 {
	@Override
	public ItemStack2 onBlockUpdate(ItemStack2 stack, World world, PlayerEntity player) {
		RayTraceResult hit;
		if((hit = rayTrace(world, player, true)) == null) {
			return stack;
		} else {
			if(hit.side == Side.BLOCK) {
				BlockPos2 hitPos = hit.getHitVec();
				if(!world.isBlockModifiable(player, hitPos)) {
					return stack;
				}

				if(!player.canUseItemAt(hitPos.offset(hit.facing), hit.facing, stack)) {
					return stack;
				}

				if(world.getBlockState(hitPos).getBlock().getMaterial() == Material2.mushroomIsland) {
					--stack.stackSize;
					player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
					// When the last item was used, the bottle replaces the held stack; otherwise
					// it goes into the inventory, or is dropped if that is full.
					if(stack.stackSize <= 0) {
						return new ItemStack2(RegistryEntries.waterBottle);
					}

					if(!player.inventory.addItemStackToInventory(new ItemStack2(RegistryEntries.waterBottle))) {
						player.dropItem(new ItemStack2(RegistryEntries.waterBottle, 1, 0), false);
					}
				}
			}

			return stack;
		}
	}

	public FluidBucketItem() {
		this.setMaterial(CreativeTab.tabMisc);
	}
}

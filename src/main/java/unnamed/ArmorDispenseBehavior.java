/*
 * Dispenser behaviour for armor. It looks in the one-block cell the dispenser faces for the first
 * living entity that the two predicates accept, and equips a single copy of the stack on it. If no
 * entity qualifies, it falls back to the parent projectile behaviour.
 */
package unnamed;

import com.google.common.base.Predicates;

import java.util.List;

final class ArmorDispenseBehavior extends ProjectileSpawner {
	@Override
	protected ItemStack2 applyEffect(BlockContext source, ItemStack2 stack) {
		// The facing comes from the dispenser's metadata, so the target is the block directly in
		// front of it.
		BlockPos2 pos = source.getPos().offset(BlockHopper.getFacingFromMeta(source.getMeta()));
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		AxisAlignedBB2 box = new AxisAlignedBB2(x, y, z, x + 1, y + 1, z + 1);
		List targets;
		// The entity must pass both the not-dead-player predicate and a ValidTargetPredicate built
		// for this stack; only the first match is used.
		if ((targets = source.getWorld().getEntitiesWithinAABB(EntityLivingBase2.class, box, Predicates.and(Predicates2.notDeadPlayerPredicate, new ValidTargetPredicate(stack)))).size() > 0) {
			EntityLivingBase2 target = (EntityLivingBase2)targets.get(0);
			// For players the slot passed to setCurrentItemOrArmor is one lower than for other
			// entities, e.g. armor slot 4 becomes 3.
			int playerOffset = target instanceof PlayerEntity?1:0;
			int slot = EntityLivingBase3.getArmorSlot(stack);
			ItemStack2 copy = stack.copy();
			// Exactly one item is equipped even when the dispensed stack holds more.
			copy.stackSize = 1;
			target.setCurrentItemOrArmor(slot - playerOffset, copy);
			if(target instanceof EntityLivingBase3) {
				((EntityLivingBase3) target).setDropChance(slot, 2.0F);
			}

			// The dispenser keeps the shrunk stack that is returned.
			--stack.stackSize;
			return stack;
		} else {
			return super.applyEffect(source, stack);
		}
	}
}

/*
 * Guava predicate built around an ItemStack2 that tests entities in order. A dead entity, or one
 * that is not an EntityLivingBase2, fails. An entity whose armor slot for that stack is occupied
 * fails. An EntityLivingBase3 passes only if its AI is disabled, and remaining armor stands and
 * players pass.
 */
package unnamed;

import com.google.common.base.Predicate;

public class ValidTargetPredicate implements Predicate
{
  private final ItemStack2 world;

  public boolean isValidTarget(Entity2 entity)
  {
    if (!entity.isAlive()) {
      return false;
    }
    if (!(entity instanceof EntityLivingBase2)) {
      return false;
    }
    EntityLivingBase2 living = (EntityLivingBase2)entity;

    // The slot comes from the stored stack, so the same entity can pass for one stack and fail for
    // another.
    if (living.getEquipmentAt(EntityLivingBase3.getArmorSlot(this.world)) != null) {
      return false;
    }
    if ((entity instanceof EntityLivingBase3)) {
      return ((EntityLivingBase3)entity).isAIDisabled();
    }
    if ((entity instanceof ArmorStandEntity)) {
      return true;
    }
    if ((entity instanceof PlayerEntity)) {
      return true;
    }

    return false;
  }

  public ValidTargetPredicate(ItemStack2 world) {
    this.world = world;
  }

  @Override
  public boolean apply(Object input) {
    return isValidTarget((Entity2)input);
  }
}

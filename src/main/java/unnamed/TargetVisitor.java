/*
 * Hands each visited enchantment to its onTargetDamaged hook, with the stored user and target.
 */
package unnamed;

final class TargetVisitor implements EnchantmentVisitor
{
    public EntityLivingBase2 user;
    public Entity2 target;

    @Override
    public void visit(Enchantment2 enchantment, int level)
    {
        enchantment.onTargetDamaged(this.user, this.target, level);
    }
}

/*
 * Hands each visited enchantment to its onUserHurt hook, with the stored user and attacker.
 */
package unnamed;

final class UserVisitor implements EnchantmentVisitor
{
    public Entity2 target;
    public EntityLivingBase2 user;

    @Override
    public void visit(Enchantment2 enchantment, int level)
    {
        enchantment.onUserHurt(this.user, this.target, level);
    }
}

/*
 * Adds into total the damage modifier of each enchantment visited for the stored source; callers
 * reset total first.
 */
package unnamed;

final class DamageModifierVisitor implements EnchantmentVisitor
{
    public DamageSource source;
    public int total;

    @Override
    public void visit(Enchantment2 enchantment, int level)
    {
        this.total += enchantment.getDamageModifier(level, this.source);
    }
}

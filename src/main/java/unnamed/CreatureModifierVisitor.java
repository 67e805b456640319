/*
 * Sums into modifier the creature bonus of each enchantment visited, for the creature type held in
 * creatureType.
 */
package unnamed;

final class CreatureModifierVisitor implements EnchantmentVisitor
{
    public CreatureAttribute creatureType;
    public float modifier;

    @Override
    public void visit(Enchantment2 enchantment, int level)
    {
        this.modifier += enchantment.getCreatureModifier(level, this.creatureType);
    }
}

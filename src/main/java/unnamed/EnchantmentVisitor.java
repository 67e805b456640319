/*
 * Callback taking one enchantment and its stored level; implementations keep their inputs and
 * results in fields.
 */
package unnamed;

interface EnchantmentVisitor
{
    void visit(Enchantment2 enchantment, int level);
}

/*
 * Potions whose damage value passes PotionItem.hasSpecialFlag are thrown by a new
 * SpawnEggProjectileBehavior built on each call with this stack. Every other potion goes to a
 * plain ProjectileSpawner fallback.
 */
package unnamed;

final class SpawnEggDispenseBehavior implements Effect
{
    private final ProjectileSpawner fallback;

    public SpawnEggDispenseBehavior() {
        this.fallback = new ProjectileSpawner();
    }

    @Override
    public ItemStack2 apply(final BlockContext source, final ItemStack2 potion) {
        return PotionItem.hasSpecialFlag(potion.getItemDamage()) ? new SpawnEggProjectileBehavior(this, potion).apply(source, potion) : this.fallback.apply(source, potion);
    }
}

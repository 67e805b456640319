/*
 * An action on an item stack at a block that returns the stack left afterward. NONE hands the
 * stack back unchanged.
 */
package unnamed;

public interface Effect {
   Effect NONE = new NoOpEffect();
   ItemStack2 apply(BlockContext context, ItemStack2 stack);
}

/*
 * Maps an item stack to the VariantLocation that ItemModelCache bakes for it.
 */
package unnamed;

public interface ItemModelResolver
{
    VariantLocation resolveModel(ItemStack2 stack);
}

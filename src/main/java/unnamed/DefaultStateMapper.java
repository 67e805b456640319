/*
 * Maps each state to a variant named by the block's registry name, with all of its properties as
 * the variant string.
 */
package unnamed;

public class DefaultStateMapper extends AbstractStateMapper {

    @Override
    protected VariantLocation createModelVariant(BlockState state) {
        ResourceLocation2 res = (ResourceLocation2) Block3.blockRegistry.getNameForObject(state.getBlock());
        return new VariantLocation(res, toPropertyString(state.getProperties()));
    }

}

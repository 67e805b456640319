package unnamed;

public class DefaultStateMapper extends AbstractStateMapper {

    @Override
    protected VariantLocation createModelVariant(StateHolder state) {
        ResourceLocation2 res = (ResourceLocation2) Block3.REGISTRY.getNameForObject(state.getBlock());
        return new VariantLocation(res, toPropertyString(state.getProperties()));
    }

}

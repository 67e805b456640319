/*
 * Names the model after the block's registry name and writes every property into the variant
 * string. AGE is dropped whenever FACING is not UP, so those states share one variant whatever
 * their age.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

class PlainStateMapper extends AbstractStateMapper {

    final PropertyRegistry owner;

    PlainStateMapper(PropertyRegistry owner) {
        this.owner = owner;
    }

    @Override
    protected VariantLocation createModelVariant(BlockState bstate) {
        Map ret = Maps.newLinkedHashMap(bstate.getProperties());

        if (bstate.getValue(StemBlock.FACING) != EnumFacing2.UP) {
            ret.remove(StemBlock.AGE);
        }

        return new VariantLocation((ResourceLocation2) Block3.blockRegistry.getNameForObject(bstate.getBlock()), this.toPropertyString(ret));
    }
}

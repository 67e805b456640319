/*
 * Names the model after the comparator MODE value and puts the remaining properties in the variant
 * string. POWERED is dropped unless MODE equals SkullType.PODZOL, so in every other mode powered
 * and unpowered states share one variant.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

class NamedStateMapper extends AbstractStateMapper {

    final PropertyRegistry owner;

    NamedStateMapper(PropertyRegistry owner) {
        this.owner = owner;
    }

    @Override
    protected VariantLocation createModelVariant(BlockState bstate) {
        Map ret = Maps.newLinkedHashMap(bstate.getProperties());
        String mode = BlockComparator.MODE.nameOf((Comparable) ret.remove(BlockComparator.MODE));

        if (SkullType.PODZOL != bstate.getValue(BlockComparator.MODE)) {
            ret.remove(BlockComparator.POWERED);
        }

        return new VariantLocation(mode, this.toPropertyString(ret));
    }
}

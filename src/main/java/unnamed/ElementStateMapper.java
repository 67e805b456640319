/*
 * Builds the model variant for a slab state. The BlockSlab variant's name followed by a decoded
 * suffix names the model. The variant string is "all" when BlockSlab.UPPER is true, otherwise a
 * decoded string.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.pelroza.client.dev.utils.particle.Element;

import java.util.Map;

import net.minecraft.client.util.JsonException;

class ElementStateMapper extends AbstractStateMapper {

    final PropertyRegistry owner;

    ElementStateMapper(PropertyRegistry owner) {
        this.owner = owner;
    }

    @Override
    protected VariantLocation createModelVariant(BlockState bstate) {
        // The properties are copied into a linked map, so removing VARIANT and SEAMLESS from the
        // copy leaves the state itself unchanged.
        Map ret = Maps.newLinkedHashMap(bstate.getProperties());
        String variant = BlockSlab.VARIANT.nameOf((Comparable) ret.remove(BlockSlab.VARIANT));

        ret.remove(StoneSlabBlock.SEAMLESS);
        String s1 = ((Boolean) bstate.getValue(BlockSlab.UPPER)).booleanValue() ? "all" : JsonException.H(ModelPart.xorDecodeAlt(""));
        return new VariantLocation(new StringBuilder().insert(0, variant).append(ElementRotation.unscrambleD(Element.decryptStringAlt(""))).toString(), s1);

    }
}

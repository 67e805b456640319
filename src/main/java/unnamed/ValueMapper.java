/*
 * Gives every state of its block the same model variant, built from two decoded strings. The state
 * argument is never read, so no property changes the result.
 */
package unnamed;

import com.pelroza.client.dev.Protection;
import com.pelroza.client.dev.ui.values.ValueManager;

class ValueMapper extends AbstractStateMapper {

    final PropertyRegistry owner;

    ValueMapper(PropertyRegistry owner) {
        this.owner = owner;
    }

    @Override
    protected VariantLocation createModelVariant(BlockState state) {
        return new VariantLocation(Protection.unscrambleString(ChunkSerializer.xorDecodeC("")), ValueManager.decodeValue(ScoreCriteria.unscrambleString("")));
    }
}

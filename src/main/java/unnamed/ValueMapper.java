package unnamed;

import com.pelroza.client.dev.Protection;
import com.pelroza.client.dev.ui.values.ValueManager;

class ValueMapper extends StateValueFunction {

    final PropertyRegistry owner;

    ValueMapper(PropertyRegistry owner) {
        this.owner = owner;
    }

    @Override
    protected ValuePair createModelVariant(BlockState state) {
        return new ValuePair(Protection.unscrambleString(ChunkSerializer.xorDecodeC("")), ValueManager.decodeValue(ScoreCriteria.unscrambleString("")));
    }
}

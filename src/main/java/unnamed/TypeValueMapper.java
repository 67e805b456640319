package unnamed;

import net.minecraft.optifine.MatchBlock;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.SaveFormatComparator;

class TypeValueMapper extends StateValueFunction {

    final PropertyRegistry owner;

    @Override
    protected ValuePair createModelVariant(BlockState state) {
        VariantType attr = (VariantType) state.getValue(TypedBlock.VARIANT);
        switch(attr) {
            case CHISELED:
                return new ValuePair(MatchBlock.H(SaveFormatComparator.e("")), StructureStart2.xorDecode(MapStorage.e("")));
            case LINES_Y:
                return new ValuePair(MatchBlock.H(SaveFormatComparator.e("")), StructureStart2.xorDecode(MapStorage.e("")));
            case LINES_X:
                return new ValuePair(MatchBlock.H(SaveFormatComparator.e("")), StructureStart2.xorDecode(MapStorage.e("")));
            case LINES_Z:
                return new ValuePair(MatchBlock.H(SaveFormatComparator.e("")), StructureStart2.xorDecode(MapStorage.e("")));
            default:
                return new ValuePair(MatchBlock.H(SaveFormatComparator.e("")), StructureStart2.xorDecode(MapStorage.e("")));
        }
    }

    TypeValueMapper(PropertyRegistry owner) {
        this.owner = owner;
    }
}

/*
 * Chooses a model variant for quartz block states from their TypedBlock.VARIANT value. CHISELED,
 * LINES_Y, LINES_X and LINES_Z each have a case, and any other value goes to default. Each branch
 * builds a VariantLocation from a decoded model name and a decoded variant string.
 */
package unnamed;

import net.minecraft.optifine.MatchBlock;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.SaveFormatComparator;

class TypeValueMapper extends AbstractStateMapper {

    final PropertyRegistry owner;

    @Override
    protected VariantLocation createModelVariant(BlockState state) {
        // The cast assumes the property holds QuartzVariant values. A null value would make the
        // enum switch throw NullPointerException.
        QuartzVariant attr = (QuartzVariant) state.getValue(TypedBlock.VARIANT);
        switch(attr) {
            case CHISELED:
                return new VariantLocation(MatchBlock.H(SaveFormatComparator.e("")), StructureStart2.xorDecode(MapStorage.e("")));
            case LINES_Y:
                return new VariantLocation(MatchBlock.H(SaveFormatComparator.e("")), StructureStart2.xorDecode(MapStorage.e("")));
            case LINES_X:
                return new VariantLocation(MatchBlock.H(SaveFormatComparator.e("")), StructureStart2.xorDecode(MapStorage.e("")));
            case LINES_Z:
                return new VariantLocation(MatchBlock.H(SaveFormatComparator.e("")), StructureStart2.xorDecode(MapStorage.e("")));
            default:
                return new VariantLocation(MatchBlock.H(SaveFormatComparator.e("")), StructureStart2.xorDecode(MapStorage.e("")));
        }
    }

    TypeValueMapper(PropertyRegistry owner) {
        this.owner = owner;
    }
}

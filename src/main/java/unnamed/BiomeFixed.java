package unnamed;

final class BiomeFixed extends Biome2 {


    BiomeFixed(MapColor mapColor) {
        super(mapColor);
    }

    @Override
    public boolean canGenerate() {
        return false;
    }
}

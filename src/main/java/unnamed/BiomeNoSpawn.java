/*
 * Material2 variant built from a map colour that returns false from canGenerate, canSnow and
 * canRain.
 */
package unnamed;

public class BiomeNoSpawn extends Material2 {

    @Override
    public boolean canGenerate() {
        return false;
    }

    public BiomeNoSpawn(MapColor mapColor) {
        super(mapColor);
    }


    @Override
    public boolean canSnow() {
        return false;
    }


    @Override
    public boolean canRain() {
        return false;
    }
}

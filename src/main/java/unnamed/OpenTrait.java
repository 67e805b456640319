/*
 * Material2 subtype that calls setRainOverride and setWarm when constructed, returns false from
 * canSnow and canGenerate, and returns true from hasSpecialTerrain.
 */
package unnamed;

public class OpenTrait extends Material2 {

    @Override
    public boolean canSnow() {
        return false;
    }

    @Override
    public boolean canGenerate() {
        return false;
    }

    @Override
    public boolean hasSpecialTerrain() {
        return true;
    }

    public OpenTrait(MapColor color) {
        super(color);
        this.setRainOverride();
        this.setWarm();
    }
}

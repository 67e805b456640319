/*
 * Material2 subtype that calls setRainOverride when constructed and returns false from canRain,
 * canSnow and canGenerate.
 */
package unnamed;

public class ClosedTrait extends Material2 {

    @Override
    public boolean canRain() {
        return false;
    }

    @Override
    public boolean canSnow() {
        return false;
    }

    @Override
    public boolean canGenerate() {
        return false;
    }

    public ClosedTrait(MapColor color) {
        super(color);
        this.setRainOverride();
    }
}

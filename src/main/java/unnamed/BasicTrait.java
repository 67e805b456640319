/*
 * Material2 subtype built from a map color and marked decorated, reporting false for canRain,
 * canSnow and canGenerate.
 */
package unnamed;

public class BasicTrait extends Material2 {

    public BasicTrait(MapColor color) {
        super(color);
        this.setDecorated();
    }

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
}

/*
 * Option2 that also carries a SliderTextFormatter and three float offsets along x, y and z. All
 * are set once in the constructor and exposed through plain getters, with no checks on the values.
 */
package unnamed;

public class RangedOption extends Option2 {
    private final SliderTextFormatter shape;
    private final float offsetY;
    private final float offsetX;
    private final float offsetZ;

    public RangedOption(int id, String name, boolean enabled, SliderTextFormatter shape, float offsetX, float offsetY, float offsetZ) {
        super(id, name, enabled);
        this.shape = shape;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public SliderTextFormatter getShape() {
        return this.shape;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetZ() {
        return this.offsetZ;
    }
}

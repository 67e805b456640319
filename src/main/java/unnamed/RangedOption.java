package unnamed;

public class RangedOption extends Option2 {
    private final OptionShape shape;
    private final float offsetY;
    private final float offsetX;
    private final float offsetZ;

    public RangedOption(int id, String name, boolean enabled, OptionShape shape, float offsetX, float offsetY, float offsetZ) {
        super(id, name, enabled);
        this.shape = shape;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public OptionShape getShape() {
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

// Stand-in for the host game's one model choice of a block state variant: model, rotation, uv lock and weight.
package unnamed;

public class ModelVariant {
    private final ResourceLocation2 location;
    private final TintProvider rotation;
    private final boolean uvLocked;
    private final int weight;

    public ModelVariant(ResourceLocation2 location, TintProvider rotation, boolean uvLocked, int weight) {
        this.location = location;
        this.rotation = rotation;
        this.uvLocked = uvLocked;
        this.weight = weight;
    }

    public ResourceLocation2 getLocation() {
        return this.location;
    }

    public TintProvider getRotation() {
        return this.rotation;
    }

    public boolean isUvLocked() {
        return this.uvLocked;
    }

    public int getWeight() {
        return this.weight;
    }
}

// Stand-in for a host game body model: a model with its size scale; its parts are made by the host and not here.
package unnamed;

public class CreeperModel extends ModelBase2 {
    public ModelPart head = new ModelPart(this, 0, 0);
    protected final float scale;

    public CreeperModel() {
        this(0.0F);
    }

    public CreeperModel(float scale) {
        this.scale = scale;
    }
}

// Stand-in for a host game body model: a model with its size scale; its parts are made by the host and not here.
package unnamed;

public class WitherModel extends ModelBase2 {
    protected final float scale;

    public WitherModel() {
        this(0.0F);
    }

    public WitherModel(float scale) {
        this.scale = scale;
    }
}

// Stand-in for the host game's skeleton body model: a biped model with its own scale.
package unnamed;

public class SkeletonModel extends BipedModel {
    public SkeletonModel() {
        super();
    }

    public SkeletonModel(float scale, boolean tall) {
        super(scale);
    }
}

// Stand-in for the host game's armor body model: a biped model with its own scale.
package unnamed;

public class ArmorModel extends BipedModel {
    public ArmorModel() {
        super();
    }

    public ArmorModel(float scale, boolean smallArms) {
        super(scale);
    }

    public ArmorModel(float scale, float rotY, boolean smallArms) {
        super(scale);
    }
}

// Stand-in for the host game's zombie body model: a biped model with its own scale.
package unnamed;

public class ZombieModel extends BipedModel {
    public ZombieModel() {
        super();
    }

    public ZombieModel(float scale, boolean tall) {
        super(scale);
    }
}

// Stand-in for the host game's player body model: a biped model with its own scale.
package unnamed;

public class PlayerModel extends BipedModel {
    public PlayerModel() {
        super();
    }
}

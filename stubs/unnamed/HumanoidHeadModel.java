// Stand-in for the host game's humanoid head model of skulls: a head model on a square texture.
package unnamed;

public class HumanoidHeadModel extends HeadModel2 {
    public HumanoidHeadModel() {
        super(0, 0, 64, 64);
    }
}

// Stand-in for the host game's tall biped model that can carry a block.
package unnamed;

public class EndermanModel extends BipedModel {
    public boolean carryingBlock;
    public boolean isAttacking;

    public EndermanModel(float scale) {
        super(scale);
    }
}

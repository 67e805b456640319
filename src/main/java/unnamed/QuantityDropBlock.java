/*
 * Glass-material block in the food creative tab whose drop is four glowstone dust on every break.
 */
package unnamed;

import java.util.Random;

public class QuantityDropBlock extends Block3 {
    @Override
    public Block2 getItemDropped(BlockState state, Random rand, int fortune) {
        return RegistryEntries.GLOWSTONE_DUST;
    }

    public QuantityDropBlock() {
        super(Material2.GLASS);
        this.setCreativeTab(CreativeTab.tabFood);
    }

    @Override
    public int quantityDropped(Random rand) {
        return 4;
    }
}

/*
 * Chooses cobblestone about 40 percent of the time and mossy cobblestone otherwise; the position
 * and flag arguments are ignored.
 */
package unnamed;

import java.util.Random;

class RandomStoneSelector extends BlockSelector {

    @Override
    public void selectBlock(Random rand, int i, int j, int k, boolean flag)
    {
        if(rand.nextFloat() < 0.4F) {
            this.blockState = Registry.COBBLESTONE.getDefaultState();
        }
        else {
            this.blockState = Registry.MOSSY_COBBLESTONE.getDefaultState();
        }
    }
}

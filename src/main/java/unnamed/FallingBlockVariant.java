/*
 * FallingBlock that sometimes drops RegistryEntries.FLINT instead of itself.
 */
package unnamed;

import java.util.Random;

public class FallingBlockVariant extends FallingBlock
{
    @Override
    public Block2 getItemDropped(final BlockState state, final Random rand, final int fortune) {
        int n;
        if ((n = fortune) > 3) {
            n = 3;
        }
        // With fortune capped at 3, the bound is 10, 7, 4 or 1; at 3, nextInt(1) is always 0, so
        // flint always drops.
        if (rand.nextInt(10 - n * 3) == 0) {
            return RegistryEntries.FLINT;
        }
        return Block2.getBlock(this);
    }
}

/*
 * Root layer with no parent: each cell is land (1) on a one-in-ten draw seeded by its coordinates
 * and 0 otherwise, and the world origin is forced to land when the area covers it.
 */
package unnamed;

public class IslandLayer extends Layer
{
    public IslandLayer(long baseSeed)
    {
        super(baseSeed);
    }

    @Override
    public int[] getIntArea(int x, int z, int width, int depth)
    {
        int[] aint = IntArrayCache.allocateIntArray(width * depth);

        for (int i = 0; i < depth; ++i)
        {
            for (int j = 0; j < width; ++j)
            {
                this.seedPosition((long)(x + j), (long)(z + i));
                aint[j + i * width] = this.nextInt(10) == 0 ? 1 : 0;
            }
        }

        // the origin is always land
        if (x > -width && x <= 0 && z > -depth && z <= 0)
        {
            // The test means 0 lies within x..x+width-1 and z..z+depth-1; for x=-2, z=-3 and
            // width=5 the origin is index 2 + 3*5 = 17.
            aint[-x + -z * width] = 1;
        }

        return aint;
    }
}

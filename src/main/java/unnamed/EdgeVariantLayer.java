/*
 * Copies the parent's biome ids over the requested area and turns about one in 57 plains cells
 * into the id 128 above plains. It fetches a one-cell border around the area but reads only the
 * center cell for each position.
 */
package unnamed;

public class EdgeVariantLayer extends Layer
{

    public EdgeVariantLayer(long seed, Layer parent)
    {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getIntArea(int x, int z, int width, int depth)
    {
        int[] src = this.parent.getIntArea(x - 1, z - 1, width + 2, depth + 2);
        int[] dst = IntArrayCache.allocateIntArray(width * depth);
        
        int biome;
        
        int x2 = 0;
        
        while (x2 < depth)
        {
            int z2 = 0;
            
            while (z2 < width)
            {
                // x2 counts rows along z and z2 counts columns along x; reseeding from world
                // coordinates makes the 1-in-57 draw repeatable for each cell.
                this.seedPosition((long)(z2 + x), (long)(x2 + z));

                // Both offsets are shifted by one to skip the border, and the source row stride is
                // width + 2.
                biome = src[z2 + 1 + (x2 + 1) * (width + 2)];

                // rare plains get the mutated variant id
                if (this.nextInt(57) == 0 && biome == Biome.plains.id)
                {
                    dst[z2 + x2 * width] = Biome.plains.id + 128;
                }
                else
                {
                    dst[z2 + x2 * width] = biome;
                }
                
                ++z2;
            }
        
            ++x2;
            
        }

        return dst;
    }
}

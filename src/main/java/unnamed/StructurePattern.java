/*
 * Tests a three-dimensional grid of block predicates against the world around a start position,
 * trying every origin in a cube and every perpendicular pair of forward and up facings. find
 * builds one position cache per search, shares it across all candidate placements, and returns the
 * first PatternMatch or null. offsetPosition turns pattern coordinates into world positions for a
 * given orientation, and PatternMatch uses it again to read states after a match. Two string
 * decoders sit alongside and take no part in matching.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

import net.minecraft.util.MovementInput;

public class StructurePattern
{
    /** The pattern used by this structure pattern */
    private final Predicate[][][] predicates;
    /** Length of the outer dimension of the predicate array */
    private final int depth;
    /** Length of the middle dimension of the predicate array */
    private final int width;
    /** Length of the inner dimension of the predicate array */
    private final int height;

    public StructurePattern(Predicate[][][] predicatesIn)
    {
        this.predicates = predicatesIn;
        this.depth = predicatesIn.length;

        // Sizes come from the first layer and first row only, and later layers and rows are taken
        // to share them, as PatternBuilder ensures. An empty outer or middle array leaves the
        // inner sizes at 0, so matchAt tests nothing.
        if (this.depth > 0)
        {
            this.width = predicatesIn[0].length;

            if (this.width > 0)
            {
                this.height = predicatesIn[0][0].length;
            }
            else
            {
                this.height = 0;
            }
        }
        else
        {
            this.width = 0;
            this.height = 0;
        }
    }

    /**
     * Stops at the first predicate that fails. Cell [i][j][k] is read at offsetPosition(..., k, j,
     * i), so the inner index runs sideways, the middle index runs downward against up and the
     * outer index runs along forward. A pattern with no cells matches at any origin.
     */
    private PatternMatch matchAt(BlockPos2 origin, EnumFacing2 forwardFacing, EnumFacing2 upFacing, LoadingCache<BlockPos2, PositionedState> cache)
    {
        for (int i = 0; i < this.depth; ++i)
        {
            for (int j = 0; j < this.width; ++j)
            {
                for (int k = 0; k < this.height; ++k)
                {
                    if (!this.predicates[i][j][k].apply(cache.getUnchecked(offsetPosition(origin, forwardFacing, upFacing, k, j, i))))
                    {
                        return null;
                    }
                }
            }
        }

        return new PatternMatch(origin, forwardFacing, upFacing, cache);
    }

    public PatternMatch find(World blockaccessbase, BlockPos2 pos)
    {
        // The same world position is tested under many origins and orientations, so this single
        // cache wraps each position only once per find call.
        LoadingCache<BlockPos2, PositionedState> loadingcache = CacheBuilder.newBuilder().build(new PatternCacheLoader(blockaccessbase));
        // Origins span a cube starting at pos whose side is the largest pattern dimension. For
        // example, a 3×5×2 pattern scans 5×5×5 = 125 origins.
        int i = Math.max(Math.max(this.depth, this.width), this.height);

        for (BlockPos2 blockpos : BlockPos2.getAllInBox(pos, pos.add2(i - 1, i - 1, i - 1)))
        {
            for (EnumFacing2 enumfacing2 : EnumFacing2.values())
            {
                for (EnumFacing2 enumfacing : EnumFacing2.values())
                {
                    // Skips up facings that are parallel or opposite to forward, because
                    // offsetPosition would throw for them.
                    if (enumfacing != enumfacing2 && enumfacing != enumfacing2.getOpposite())
                    {
                        PatternMatch itemmodelcache$patternhelper$blockpatternmatch = this.matchAt(blockpos, enumfacing2, enumfacing, loadingcache);

                        if (itemmodelcache$patternhelper$blockpatternmatch != null)
                        {
                            // The first match in scan order wins: origin first, then forward
                            // facing, then up facing.
                            return itemmodelcache$patternhelper$blockpatternmatch;
                        }
                    }
                }
            }
        }

        return null;
    }

    /** XORs the characters from the end with two alternating keys. */
    public static String decodeStringA(String str) {
		int n = 3 << 3 ^ 5;
		int n2 = str.length();
		char[] c = new char[n2];
		int n3 = (2 ^ 5) << 4 ^ 3;
		// The last character takes the first key and the keys alternate toward the front, so the
		// key at index 0 depends on whether the length is odd or even; decodeStringB works the
		// same way.
		while (--n2 >= 0) {
			c[n2] = (char) (str.charAt(n2) ^ (2 ^ 5) << 4 ^ 3 << 1);
			if (--n2 < 0) {
				break;
			}
			c[n2] = (char) (str.charAt(n2) ^ n3);
		}
		return new String(c);
	}
    
    /** XORs the characters from the end with two alternating keys. */
public static String decodeStringB(String str) {
		int n = (2 ^ 5) << 3 ^ 1;
		int n2 = str.length();
		char[] c = new char[n2];
		int n3 = 4 << 4 ^ (2 << 2 ^ 3);
		while (--n2 >= 0) {
			c[n2] = (char) (str.charAt(n2) ^ (2 ^ 5) << 4 ^ 5 << 1);
			if (--n2 < 0) {
				break;
			}
			c[n2] = (char) (str.charAt(n2) ^ n3);
		}
		return new String(c);
	}

    /**
     * Returns the height field, the inner per-row dimension of the predicate array.
     */
    public int getDepth()
    {
        return this.height;
    }

    /**
     * Returns the width field, the middle dimension of the predicate array.
     */
    public int getHeight()
    {
        return this.width;
    }

    /**
     * The side axis is the crossProduct of forward and up, and the result is base + width·side −
     * height·up + depth·forward. For example, a forward offset of (0,0,1) and an up offset of
     * (0,1,0) with width 0, height 2 and depth 3 give base + (0,-2,3).
     */
    protected static BlockPos2 offsetPosition(BlockPos2 base, EnumFacing2 forwardAxis, EnumFacing2 upAxis, int width, int height, int depth)
    {
        // Parallel or opposite axes leave no perpendicular side axis, so they are rejected with
        // IllegalArgumentException.
        if (forwardAxis != upAxis && forwardAxis != upAxis.getOpposite())
        {
            Vector3i vec3i = new Vector3i(forwardAxis.getOffsetX(), forwardAxis.getOffsetY(), forwardAxis.getOffsetZ());
            Vector3i vec3i1 = new Vector3i(upAxis.getOffsetX(), upAxis.getOffsetY(), upAxis.getOffsetZ());
            Vector3i vec3i2 = vec3i.crossProduct(vec3i1);
            return base.add2(vec3i1.getX() * -height + vec3i2.getX() * width + vec3i.getX() * depth, vec3i1.getY() * -height + vec3i2.getY() * width + vec3i.getY() * depth, vec3i1.getZ() * -height + vec3i2.getZ() * width + vec3i.getZ() * depth);
        }
        else
        {
            throw new IllegalArgumentException(TextCipher.decode(MovementInput.H("")));
        }
    }

    public PatternMatch match(World world, BlockPos2 pos) { return this.find(world, pos); }
}

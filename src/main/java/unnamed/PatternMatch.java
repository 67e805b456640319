/*
 * Result of a successful pattern search: the origin, the two facings under which it matched, and
 * the position cache used while matching. getStateAt maps pattern-relative coordinates back to
 * world positions through StructurePattern.offsetPosition and reuses that cache, so positions
 * already inspected are not wrapped again. Two string-decoding helpers sit alongside and take no
 * part in matching.
 */
package unnamed;

import com.google.common.cache.LoadingCache;

public class PatternMatch
{
    private final BlockPos2 origin;
    private final EnumFacing2 forwardFacing;
    private final EnumFacing2 upFacing;
    private final LoadingCache<BlockPos2, PositionedState> cache;

    public EnumFacing2 getUpFacing()
    {
        return this.upFacing;
    }

    public EnumFacing2 getForwardFacing()
    {
        return this.forwardFacing;
    }

    public PatternMatch(BlockPos2 originIn, EnumFacing2 forwardFacingIn, EnumFacing2 upFacingIn, LoadingCache<BlockPos2, PositionedState> cacheIn)
    {
        this.origin = originIn;
        this.forwardFacing = forwardFacingIn;
        this.upFacing = upFacingIn;
        this.cache = cacheIn;
    }

    /**
     * x runs along the side axis, y runs against the up facing and z runs along the forward
     * facing. This matches the k, j, i order that StructurePattern.matchAt uses.
     */
    public PositionedState getStateAt(int x, int y, int z)
    {
        return (PositionedState)this.cache.getUnchecked(StructurePattern.offsetPosition(this.origin, this.getForwardFacing(), this.getUpFacing(), x, y, z));
    }
    
    /** XORs the characters from the end with two alternating keys. */
    public static String decodeStringC(String str) {
		int n = 5 << 3 ^ (2 ^ 5);
		int n2 = str.length();
		char[] c = new char[n2];
		int n3 = 5 << 4 ^ (2 ^ 5) << 1;
		// The last character takes the first key, and the keys then alternate toward the front. An
		// odd-length input therefore gets the first key at index 0, and an even-length input gets
		// the second.
		while (--n2 >= 0) {
			c[n2] = (char) (str.charAt(n2) ^ 4 << 4 ^ 3 << 1);
			if (--n2 < 0) {
				break;
			}
			c[n2] = (char) (str.charAt(n2) ^ n3);
		}
		return new String(c);
	}
    
    /** XORs the characters from the end with two alternating keys. */
    public static String decodeStringD(String str) {
		int n = (3 ^ 5) << 4;
		int n2 = str.length();
		char[] c = new char[n2];
		int n3 = (2 ^ 5) << 3 ^ 4;
		// The alternation works as in decodeStringC: the last character takes the first key, so
		// which key index 0 gets depends on whether the length is odd or even.
		while (--n2 >= 0) {
			c[n2] = (char) (str.charAt(n2) ^ (3 ^ 5) << 4 ^ 1);
			if (--n2 < 0) {
				break;
			}
			c[n2] = (char) (str.charAt(n2) ^ n3);
		}
		return new String(c);
	}
}

/*
 * Immutable axis-aligned box in double coordinates, whose operations (grow, shrink, shift, merge,
 * sweep) each return a new box and leave this one unchanged. The three calculate*Offset methods
 * cap another box's proposed move along one axis so that it stops at this box's face, and they
 * work one axis at a time. intersects and contains use strict comparisons, so boxes that only
 * share a face, and points lying exactly on the surface, do not count. rayTrace crosses a segment
 * with the six face planes through SpawnLocation's intermediateWith*Value helpers and returns the
 * nearest face hit as a RayTraceResult.
 */
package unnamed;

import com.pelroza.client.dev.Protection;
import com.pelroza.client.dev.ui.values.Value;

import net.minecraft.network.ServerStatusResponse;

public class AxisAlignedBB2
{
    /**
     * The six-double constructor sorts each pair, so boxes built through it, or through any method
     * that calls it, keep min <= max on every axis.
     */
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    /**
     * Arguments may come in either order on each axis: passing 5 as minX and 1 as maxX stores minX
     * 1 and maxX 5.
     */
    public AxisAlignedBB2(double minX_, double minY_, double minZ_, double maxX_, double maxY_, double maxZ_)
    {
        this.minX = Math.min(minX_, maxX_);
        this.minY = Math.min(minY_, maxY_);
        this.minZ = Math.min(minZ_, maxZ_);
        this.maxX = Math.max(minX_, maxX_);
        this.maxY = Math.max(minY_, maxY_);
        this.maxZ = Math.max(minZ_, maxZ_);
    }

    /**
     * Takes pos1's coordinates as the min fields and pos2's as the max fields directly, with no
     * sorting step.
     */
    public AxisAlignedBB2(BlockPos2 pos1, BlockPos2 pos2)
    {
        this.minX = (double)pos1.getX();
        this.minY = (double)pos1.getY();
        this.minZ = (double)pos1.getZ();
        this.maxX = (double)pos2.getX();
        this.maxY = (double)pos2.getY();
        this.maxZ = (double)pos2.getZ();
    }

    /**
     * Pushes both faces outward on each axis, so the width grows by twice each amount: [0,1]
     * expanded by 0.5 becomes [-0.5,1.5]. Negative amounts shrink the box, and the constructor
     * re-sorts any axis whose ends cross.
     */
    public AxisAlignedBB2 expand(double x, double y, double z)
    {
        double d0 = this.minX - x;
        double d1 = this.minY - y;
        double d2 = this.minZ - z;
        double d3 = this.maxX + x;
        double d4 = this.maxY + y;
        double d5 = this.maxZ + z;
        return new AxisAlignedBB2(d0, d1, d2, d3, d4, d5);
    }

    /**
     * Smallest box enclosing both: the lower of the two mins and the higher of the two maxes on
     * each axis.
     */
    public AxisAlignedBB2 union(AxisAlignedBB2 other)
    {
        double d0 = Math.min(this.minX, other.minX);
        double d1 = Math.min(this.minY, other.minY);
        double d2 = Math.min(this.minZ, other.minZ);
        double d3 = Math.max(this.maxX, other.maxX);
        double d4 = Math.max(this.maxY, other.maxY);
        double d5 = Math.max(this.maxZ, other.maxZ);
        return new AxisAlignedBB2(d0, d1, d2, d3, d4, d5);
    }

    /**
     * Sorts each coordinate pair itself and then passes the results to the constructor, which
     * sorts them again.
     */
    public static AxisAlignedBB2 create(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        double d0 = Math.min(x1, x2);
        double d1 = Math.min(y1, y2);
        double d2 = Math.min(z1, z2);
        double d3 = Math.max(x1, x2);
        double d4 = Math.max(y1, y2);
        double d5 = Math.max(z1, z2);
        return new AxisAlignedBB2(d0, d1, d2, d3, d4, d5);
    }

    /**
     * Adds the same amount to both ends of each axis, so the size is unchanged.
     */
    public AxisAlignedBB2 offset(double x, double y, double z)
    {
        return new AxisAlignedBB2(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    /**
     * Limits a move of other along X so it cannot pass into this box. The limit applies only when
     * the boxes strictly overlap on Y and Z. Otherwise the offset comes back unchanged, as it does
     * when other already overlaps this box on X. Example: this.minX 5, other.maxX 3, offsetX 4
     * gives a gap of 2, so the result is 2.
     */
    public double calculateXOffset(AxisAlignedBB2 other, double offsetX)
    {
        if (!(other.maxY <= this.minY) && !(other.minY >= this.maxY))
        {
            if (!(other.maxZ <= this.minZ) && !(other.minZ >= this.maxZ))
            {
                double d1;

                // Moving toward +X with other wholly below this box on X: the gap up to this.minX
                // is the most it may move.
                if (offsetX > 0.0D && other.maxX <= this.minX)
                {
                    d1 = this.minX - other.maxX;

                    if (d1 < offsetX)
                    {
                        offsetX = d1;
                    }
                }
                else if (offsetX < 0.0D && other.minX >= this.maxX)
                {
                    d1 = this.maxX - other.minX;

                    if (d1 > offsetX)
                    {
                        offsetX = d1;
                    }
                }

                return offsetX;
            }
            else
            {
                return offsetX;
            }
        }
        else
        {
            return offsetX;
        }
    }

    /**
     * Same clamp as calculateXOffset with Y as the moving axis; the boxes must strictly overlap on
     * X and Z for it to apply.
     */
    public double calculateYOffset(AxisAlignedBB2 other, double offsetY)
    {
        if (!(other.maxX <= this.minX) && !(other.minX >= this.maxX))
        {
            if (!(other.maxZ <= this.minZ) && !(other.minZ >= this.maxZ))
            {
                double d1;

                if (offsetY > 0.0D && other.maxY <= this.minY)
                {
                    d1 = this.minY - other.maxY;

                    if (d1 < offsetY)
                    {
                        offsetY = d1;
                    }
                }
                else if (offsetY < 0.0D && other.minY >= this.maxY)
                {
                    d1 = this.maxY - other.minY;

                    if (d1 > offsetY)
                    {
                        offsetY = d1;
                    }
                }

                return offsetY;
            }
            else
            {
                return offsetY;
            }
        }
        else
        {
            return offsetY;
        }
    }

    /**
     * Same clamp with Z as the moving axis; the boxes must strictly overlap on X and Y.
     */
    public double calculateZOffset(AxisAlignedBB2 other, double offsetZ)
    {
        if (!(other.maxX <= this.minX) && !(other.minX >= this.maxX))
        {
            if (!(other.maxY <= this.minY) && !(other.minY >= this.maxY))
            {
                double d1;

                if (offsetZ > 0.0D && other.maxZ <= this.minZ)
                {
                    d1 = this.minZ - other.maxZ;

                    if (d1 < offsetZ)
                    {
                        offsetZ = d1;
                    }
                }
                else if (offsetZ < 0.0D && other.minZ >= this.maxZ)
                {
                    d1 = this.maxZ - other.minZ;

                    if (d1 > offsetZ)
                    {
                        offsetZ = d1;
                    }
                }

                return offsetZ;
            }
            else
            {
                return offsetZ;
            }
        }
        else
        {
            return offsetZ;
        }
    }

    /**
     * True only when the overlap has positive extent on all three axes; other.maxX == this.minX
     * already gives false.
     */
    public boolean intersects(AxisAlignedBB2 other)
    {
        return other.maxX <= this.minX ? false : (other.minX >= this.maxX ? false : (other.maxY <= this.minY ? false : (other.minY >= this.maxY ? false : (other.maxZ <= this.minZ ? false : !(other.minZ >= this.maxZ)))));
    }

    /**
     * A point lying exactly on any face returns false, because every comparison is strict.
     */
    public boolean contains(SpawnLocation vec)
    {
        return vec.x <= this.minX ? false : (vec.x >= this.maxX ? false : (vec.y <= this.minY ? false : (vec.y >= this.maxY ? false : (vec.z <= this.minZ ? false : !(vec.z >= this.maxZ)))));
    }

    /**
     * Mean of the three edge lengths; a 1 by 2 by 3 box gives 2.
     */
    public double getAverageSize()
    {
        double d0 = this.maxX - this.minX;
        double d1 = this.maxY - this.minY;
        double d2 = this.maxZ - this.minZ;
        return (d0 + d1 + d2) / 3.0D;
    }

    /**
     * Moves each min up and each max down by the given amounts. If an amount exceeds half the
     * width, the constructor swaps the crossed ends and the box does not come out inverted.
     */
    public AxisAlignedBB2 contract(double x, double y, double z) {
        double d0 = this.minX + x;
        double d1 = this.minY + y;
        double d2 = this.minZ + z;
        double d3 = this.maxX - x;
        double d4 = this.maxY - y;
        double d5 = this.maxZ - z;
        return new AxisAlignedBB2(d0, d1, d2, d3, d4, d5);
    }

    /**
     * Extends only the side that each signed amount points to: a negative amount lowers the min, a
     * positive one raises the max, and zero leaves the axis alone. [0,1] stretched by x = -2 gives
     * [-2,1], covering both the original box and the box moved by -2.
     */
    public AxisAlignedBB2 stretch(double x, double y, double z)
    {
        double d0 = this.minX;
        double d1 = this.minY;
        double d2 = this.minZ;
        double d3 = this.maxX;
        double d4 = this.maxY;
        double d5 = this.maxZ;

        if (x < 0.0D)
        {
            d0 += x;
        }
        else if (x > 0.0D)
        {
            d3 += x;
        }

        if (y < 0.0D)
        {
            d1 += y;
        }
        else if (y > 0.0D)
        {
            d4 += y;
        }

        if (z < 0.0D)
        {
            d2 += z;
        }
        else if (z > 0.0D)
        {
            d5 += z;
        }

        return new AxisAlignedBB2(d0, d1, d2, d3, d4, d5);
    }

    /**
     * Each intermediateWith*Value call returns the point where the segment crosses one face plane.
     * It returns null if the segment runs nearly parallel to that plane or reaches it only outside
     * the start-to-end range.
     */
    public RayTraceResult rayTrace(SpawnLocation start, SpawnLocation end) {
    	
    	SpawnLocation intercept1 = start.intermediateWithXValue(end, minX);
    	SpawnLocation intercept2 = start.intermediateWithXValue(end, maxX);
    	SpawnLocation intercept3 = start.intermediateWithYValue(end, minY);
    	SpawnLocation intercept4 = start.intermediateWithYValue(end, maxY);
    	SpawnLocation intercept5 = start.intermediateWithZValue(end, minZ);
    	SpawnLocation intercept6 = start.intermediateWithZValue(end, maxZ);
    	
    	// A plane crossing counts only inside that face's rectangle; the isOnFace checks use
    	// inclusive bounds, so edges and corners count as hits.
    	if (!this.isOnFaceX(intercept1)) 
    		intercept1 = null;
        if (!this.isOnFaceX(intercept2)) 
        	intercept2 = null;
        if (!this.isOnFaceY(intercept3)) 
        	intercept3 = null;
        if (!this.isOnFaceY(intercept4)) 
        	intercept4 = null;
        if (!this.isOnFaceZ(intercept5)) 
        	intercept5 = null;
        if (!this.isOnFaceZ(intercept6)) 
        	intercept6 = null;

        // Keeps the candidate nearest to start by squared distance. A later face replaces an
        // earlier one only if strictly closer, so ties go to the order min X, max X, min Y, max Y,
        // min Z, max Z.
        SpawnLocation vec3 = null;
        if (intercept1 != null) 
        	vec3 = intercept1;
        if (intercept2 != null && (vec3 == null || start.distanceSquared(intercept2) < start.distanceSquared(vec3)))
        	vec3 = intercept2;
        if (intercept3 != null && (vec3 == null || start.distanceSquared(intercept3) < start.distanceSquared(vec3)))
        	vec3 = intercept3;
        if (intercept4 != null && (vec3 == null || start.distanceSquared(intercept4) < start.distanceSquared(vec3)))
        	vec3 = intercept4;
        if (intercept5 != null && (vec3 == null || start.distanceSquared(intercept5) < start.distanceSquared(vec3)))
        	vec3 = intercept5;
        if (intercept6 != null && (vec3 == null || start.distanceSquared(intercept6) < start.distanceSquared(vec3)))
        	vec3 = intercept6;
        // No surviving candidate means the segment misses the box.
        if (vec3 == null) return null;
        EnumFacing2 enumfacing = null;

        // Reference comparison tells which plane won, and that plane maps to a facing. The
        // two-argument RayTraceResult constructor stores BlockPos2.ORIGIN as the block position.
        if (vec3 == intercept1) enumfacing = EnumFacing2.WEST;
        else if (vec3 == intercept2) enumfacing = EnumFacing2.EAST;
        else if (vec3 == intercept3) enumfacing = EnumFacing2.DOWN;
        else if (vec3 == intercept4) enumfacing = EnumFacing2.UP;
        else if (vec3 == intercept5) enumfacing = EnumFacing2.NORTH;
        else enumfacing = EnumFacing2.SOUTH;

        return new RayTraceResult(vec3, enumfacing);
    }

    /**
     * Returning false for null lets rayTrace pass the helpers' null results in unchecked.
     */
    private boolean isOnFaceX(SpawnLocation vec) {
    	if (vec == null) 
    		return false;
    	else 
    		return vec.y >= this.minY && vec.y <= this.maxY && vec.z >= this.minZ && vec.z <= this.maxZ;
    }

    private boolean isOnFaceY(SpawnLocation vec) {
    	if (vec == null) 
    		return false; 
    	else 
    		return vec.x >= this.minX && vec.x <= this.maxX && vec.z >= this.minZ && vec.z <= this.maxZ;
    }

    private boolean isOnFaceZ(SpawnLocation vec) {
    	if (vec == null) 
    		return false; 
    	else
    	return vec.x >= this.minX && vec.x <= this.maxX && vec.y >= this.minY && vec.y <= this.maxY;
    }
    
    // Undoes an alternating two-key XOR on the characters, working from the end.
    public static String unscrambleString(String scrambledString) {
    	int i = 1 << 3 ^ 2;
		String unscrambledString = scrambledString;
	    char[] newString = new char[unscrambledString.length()];
	    
	    // Walks from the last index down, XORing characters with XOR2 and XOR1 in turn, so the
	    // last character always uses XOR2. The break stops an odd-length string after index 0. An
	    // empty input yields an empty string.
	    for(int XOR1 = 2, XOR2 = (2 ^ 5) << 4, XOR3 = unscrambledString.length() - 1; XOR3 >= 0;)
	    {
	      newString[XOR3] = (char)(unscrambledString.charAt(XOR3--) ^ XOR2);
	      if (XOR3 < 0) break;
	      newString[XOR3] = (char)(unscrambledString.charAt(XOR3--) ^ XOR1);
	    }
	    
	    return new String(newString);
	 }
    
    // Undoes an alternating two-key XOR on the characters, working from the end.
    public static String unscrambleText(String scrambledString) {
    	int i = (3 ^ 5) << 3 ^ 5;
    	String unscrambledString = scrambledString;
        char[] newString = new char[unscrambledString.length()];
        
        // Same back-to-front alternation as unscrambleString, with this method's own pair of keys.
        for (int XOR1 = 4 << 3, XOR2 = 4 << 4 ^ 1, XOR3 = unscrambledString.length() - 1; XOR3 >= 0;) {
            newString[XOR3] = (char) (unscrambledString.charAt(XOR3--) ^ XOR2);
            if (XOR3 < 0)
                break;
            newString[XOR3] = (char) (unscrambledString.charAt(XOR3--) ^ XOR1);
        }
    	
	    return new String(newString);
	}

    @Override
    public String toString() {
        // Joins the six bounds with separator strings produced by helper methods of other classes.
        return ServerStatusResponse.e(Value.unscrambleText("")) + this.minX + Protection.unscrambleText(SpawnLocation.unscrambleString("")) + this.minY + ServerStatusResponse.e(Value.unscrambleText("")) + this.minZ + Protection.unscrambleText(SpawnLocation.unscrambleString("")) + this.maxX + ServerStatusResponse.e(Value.unscrambleText("")) + this.maxY + Protection.unscrambleText(SpawnLocation.unscrambleString("")) + this.maxZ + ServerStatusResponse.e(Value.unscrambleText(""));
    }

    /**
     * Alias of intersects with the same strict test.
     */
    public boolean intersectsWith(AxisAlignedBB2 other) {
        return this.intersects(other);
    }
}

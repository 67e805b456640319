/*
 * Immutable 3D vector of doubles whose arithmetic always returns new instances, never changing
 * this one. The constructor turns negative zero into positive zero. distanceTo, length and
 * normalize take their roots through MathHelper2.sqrtToFloat, while distanceSquared stays plain
 * double arithmetic. The intermediateWith*Value methods find where the segment from this point to
 * another reaches a given coordinate; AxisAlignedBB2.rayTrace uses them to test faces.
 */
package unnamed;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.BlockFluidRenderer;
import net.minecraft.optifine.ReflectorField;
import net.minecraft.util.MovingObjectPosition;

public class SpawnLocation
{
    public final double x;
    public final double y;
    public final double z;

    public SpawnLocation(double xIn, double yIn, double zIn)
    {
        // In Java -0.0 == 0.0 holds, so this matches either zero and stores +0.0; no coordinate is
        // ever kept as -0.0.
        if (xIn == -0.0D)
        {
            xIn = 0.0D;
        }

        if (yIn == -0.0D)
        {
            yIn = 0.0D;
        }

        if (zIn == -0.0D)
        {
            zIn = 0.0D;
        }

        this.x = xIn;
        this.y = yIn;
        this.z = zIn;
    }

    /**
     * subtractVector and subtract both end in add with negated parts, so all three build the
     * result the same way.
     */
    public SpawnLocation subtractVector(SpawnLocation vec)
    {
        return this.subtract(vec.x, vec.y, vec.z);
    }

    public SpawnLocation subtract(double x, double y, double z)
    {
        return this.add(-x, -y, -z);
    }

    public SpawnLocation addVector(SpawnLocation vec)
    {
        return this.add(vec.x, vec.y, vec.z);
    }

    public SpawnLocation add(double x, double y, double z)
    {
        return new SpawnLocation(this.x + x, this.y + y, this.z + z);
    }

    public double distanceTo(SpawnLocation vec)
    {
        double d0 = vec.x - this.x;
        double d1 = vec.y - this.y;
        double d2 = vec.z - this.z;
        // Euclidean distance; unlike distanceSquared it takes a root through MathHelper2.
        return (double)MathHelper2.sqrtToFloat(d0 * d0 + d1 * d1 + d2 * d2);
    }

    public double distanceSquared(SpawnLocation to)
    {
        double d0 = to.x - this.x;
        double d1 = to.y - this.y;
        double d2 = to.z - this.z;
        return d0 * d0 + d1 * d1 + d2 * d2;
    }

    public double length()
    {
        return (double)MathHelper2.sqrtToFloat(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    /**
     * A length below 1.0E-4 gives the zero vector, avoiding division by a tiny number; (3,0,4)
     * normalizes to (0.6,0,0.8).
     */
    public SpawnLocation normalize()
    {
        double d0 = (double)MathHelper2.sqrtToFloat(this.x * this.x + this.y * this.y + this.z * this.z);
        return d0 < 1.0E-4D ? new SpawnLocation(0.0D, 0.0D, 0.0D) : new SpawnLocation(this.x / d0, this.y / d0, this.z / d0);
    }

    public double dotProduct(SpawnLocation vec)
    {
        return this.x * vec.x + this.y * vec.y + this.z * vec.z;
    }

    /**
     * (1,0,0) crossed with (0,1,0) gives (0,0,1); the argument order sets the sign.
     */
    public SpawnLocation crossProduct(SpawnLocation vec)
    {
        return new SpawnLocation(this.y * vec.z - this.z * vec.y, this.z * vec.x - this.x * vec.z, this.x * vec.y - this.y * vec.x);
    }

    /**
     * Gives vec minus this, the offset from this point to vec.
     */
    public SpawnLocation vectorTo(SpawnLocation vec)
    {
        return new SpawnLocation(vec.x - this.x, vec.y - this.y, vec.z - this.z);
    }

    /**
     * Rotates about the X axis using MathHelper2's table sine and cosine; x is kept as it is.
     */
    public SpawnLocation rotatePitch(float pitch)
    {
        float f = MathHelper2.sinTable(pitch);
        float f1 = MathHelper2.cosTable(pitch);
        double d0 = this.x;
        double d1 = this.y * (double)f1 + this.z * (double)f;
        double d2 = this.z * (double)f1 - this.y * (double)f;
        return new SpawnLocation(d0, d1, d2);
    }

    /**
     * Rotates about the Y axis; y is kept as it is.
     */
    public SpawnLocation rotateYaw(float yaw)
    {
        float f = MathHelper2.sinTable(yaw);
        float f1 = MathHelper2.cosTable(yaw);
        double d0 = this.x * (double)f1 + this.z * (double)f;
        double d1 = this.y;
        double d2 = this.z * (double)f1 - this.x * (double)f;
        return new SpawnLocation(d0, d1, d2);
    }

    /**
     * t = (x - this.x) / d0 is the fraction of the way along the segment. The result is null when
     * the squared X span is below about 1e-7 or when t falls outside [0,1]. From (0,0,0) toward
     * (4,2,0) with x = 1, t is 0.25 and the point is (1,0.5,0).
     */
    public SpawnLocation intermediateWithXValue(SpawnLocation vec, double x)
    {
        double d0 = vec.x - this.x;
        double d1 = vec.y - this.y;
        double d2 = vec.z - this.z;

        if (d0 * d0 < 1.0000000116860974E-7D)
        {
            return null;
        }
        else
        {
            double d3 = (x - this.x) / d0;
            return !(d3 < 0.0D) && !(d3 > 1.0D) ? new SpawnLocation(this.x + d0 * d3, this.y + d1 * d3, this.z + d2 * d3) : null;
        }
    }

    /**
     * Same as the X version, dividing by the Y span instead.
     */
    public SpawnLocation intermediateWithYValue(SpawnLocation vec, double y)
    {
        double d0 = vec.x - this.x;
        double d1 = vec.y - this.y;
        double d2 = vec.z - this.z;

        if (d1 * d1 < 1.0000000116860974E-7D)
        {
            return null;
        }
        else
        {
            double d3 = (y - this.y) / d1;
            return !(d3 < 0.0D) && !(d3 > 1.0D) ? new SpawnLocation(this.x + d0 * d3, this.y + d1 * d3, this.z + d2 * d3) : null;
        }
    }

    /**
     * Same as the X version, dividing by the Z span instead.
     */
    public SpawnLocation intermediateWithZValue(SpawnLocation vec, double z)
    {
        double d0 = vec.x - this.x;
        double d1 = vec.y - this.y;
        double d2 = vec.z - this.z;

        if (d2 * d2 < 1.0000000116860974E-7D)
        {
            return null;
        }
        else
        {
            double d3 = (z - this.z) / d2;
            return !(d3 < 0.0D) && !(d3 > 1.0D) ? new SpawnLocation(this.x + d0 * d3, this.y + d1 * d3, this.z + d2 * d3) : null;
        }
    }
    
    // Undoes an alternating two-key XOR on the characters, working from the end.
    public static String unscrambleString(String scrambledString) {
    	int i = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
		String unscrambledString = scrambledString;
	    char[] newString = new char[unscrambledString.length()];
	    
	    // From the end: XOR2 on the last character, then XOR1, alternating; the break covers odd
	    // lengths.
	    for(int XOR1 = 4 << 4 ^ (3 << 2 ^ 3), XOR2 = (3 ^ 5) << 4 ^ (2 ^ 5) << 1, XOR3 = unscrambledString.length() - 1; XOR3 >= 0;)
	    {
	      newString[XOR3] = (char)(unscrambledString.charAt(XOR3--) ^ XOR2);
	      if (XOR3 < 0) break;
	      newString[XOR3] = (char)(unscrambledString.charAt(XOR3--) ^ XOR1);
	    }
	    
	    return new String(newString);
	 }
    
    // Undoes an alternating two-key XOR on the characters, working from the end.
    public static String unscrambleText(String scrambledString) {
    	int i = 1 << 3 ^ (3 ^ 5);
    	String unscrambledString = scrambledString;
        char[] newString = new char[unscrambledString.length()];
        
        // Same alternation with this method's own keys, declared XOR2 first.
        for (int XOR2 = 4 << 4 ^ (2 ^ 5), XOR1 = (3 ^ 5) << 4 ^ (3 << 2 ^ 3), XOR3 = unscrambledString.length() - 1; XOR3 >= 0;) {
            newString[XOR3] = (char) (unscrambledString.charAt(XOR3--) ^ XOR2);
            if (XOR3 < 0)
                break;
            newString[XOR3] = (char) (unscrambledString.charAt(XOR3--) ^ XOR1);
        }
    	
	    return new String(newString);
	}

    @Override
    public String toString()
    {
        // Joins x, y and z with separator strings produced by helper methods.
        return ReflectorField.e(BlockFluidRenderer.e("")) + this.x + MovingObjectPosition.H(Main.e("")) + this.y + ReflectorField.e(BlockFluidRenderer.e("")) + this.z + MovingObjectPosition.H(Main.e(""));
    }
    

    /**
     * Identity: returns the argument unchanged.
     */
    public static String decode(String scrambledString)
    {
        return scrambledString;
    }
}

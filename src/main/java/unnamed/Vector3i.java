/*
 * Holds an immutable integer triple with value equality, squared distances, a cross product and an
 * ordering by y, then z, then x. The double constructor floors each coordinate before delegating
 * to the int one. hashCode weighs the coordinates in the same y, z, x order used for comparison.
 */
package unnamed;

import com.google.common.base.Objects;

public class Vector3i implements Comparable
{
    /** X coordinate */
    private final int x;

    /** Y coordinate */
    private final int y;

    /** Z coordinate */
    private final int z;

    /** The vector (0, 0, 0). */
    public static final Vector3i ZERO = new Vector3i(0, 0, 0);

    public int getY()
    {
        return this.y;
    }

    public Vector3i(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString()
    {
        return Objects.toStringHelper(this).add("", this.getX()).add("", this.getY()).add("", this.getZ()).toString();
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof Vector3i))
        {
            return false;
        }
        else
        {
            Vector3i vector = (Vector3i)other;

            if (this.getX() != vector.getX())
            {
                return false;
            }
            else if (this.getY() != vector.getY())
            {
                return false;
            }
            else
            {
                return this.getZ() == vector.getZ();
            }
        }
    }

    public Vector3i crossProduct(Vector3i other)
    {
        // Integer cross product, where each product wraps on int overflow; (1,0,0) × (0,1,0) gives
        // (0,0,1).
        return new Vector3i(this.getY() * other.getZ() - this.getZ() * other.getY(), this.getZ() * other.getX() - this.getX() * other.getZ(), this.getX() * other.getY() - this.getY() * other.getX());
    }

    public Vector3i(double x, double y, double z)
    {
        // Each coordinate is floored, not rounded, so (-0.5, 1.9, 2.0) becomes (-1, 1, 2).
        this(MathHelper2.floorDoubleToInt(x), MathHelper2.floorDoubleToInt(y), MathHelper2.floorDoubleToInt(z));
    }

    public double distanceSqTo(Vector3i other)
    {
        return this.distanceSqTo((double)other.getX(), (double)other.getY(), (double)other.getZ());
    }

    public int getZ()
    {
        return this.z;
    }

    public int getX()
    {
        return this.x;
    }

    public double distanceSqToCenter(double x, double y, double z)
    {
        // Distance is measured from the block's center at +0.5 on each axis, so from (0,0,0) to
        // the point (1,0,0) dx is -0.5 and the result is 0.25.
        double dx = (double)this.getX() + 0.5D - x;
        double dy = (double)this.getY() + 0.5D - y;
        double dz = (double)this.getZ() + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSqTo(double x, double y, double z)
    {
        double dx = (double)this.getX() - x;
        double dy = (double)this.getY() - y;
        double dz = (double)this.getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public int hashCode()
    {
        // Example: (1,2,3) gives (2 + 3*31) * 31 + 1 = 95 * 31 + 1 = 2946.
        return (this.getY() + this.getZ() * 31) * 31 + this.getX();
    }

    public int compareVectors(Vector3i other)
    {
        // Compares by subtracting y first, then z, then x only on ties, so (5,1,0) sorts before
        // (0,2,0) because 1 < 2.
        return this.getY() == other.getY() ? (this.getZ() == other.getZ() ? this.getX() - other.getX() : this.getZ() - other.getZ()) : this.getY() - other.getY();
    }

    @Override
    public int compareTo(Object other)
    {
        // The cast throws ClassCastException when other is not a Vector3i.
        return this.compareVectors((Vector3i)other);
    }
}

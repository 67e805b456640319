package unnamed;

import net.minecraft.block.state.pattern.BlockPattern;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.optifine.CacheLocal;

public class PathPoint2 {
    public final int posX;

    /** The y coordinate of this point */
    public final int posY;

    /** The z coordinate of this point */
    public final int posZ;

    /** A hash of this path point */
    private final int hash;

    /** The index in the open-set heap, or -1 when this point is not queued */
    int heapIndex = -1;
    float gCost;
    float hCost;
    float fCost;

    /**
     * The point this one was reached from; followed backwards to build the finished path.
     */
    PathPoint2 parent;
    public boolean closed;

    public PathPoint2(int x, int y, int z) {
        posX = x;
        posY = y;
        posZ = z;
        hash = hashCoords(x, y, z);
    }

    public float distanceTo(PathPoint2 point) {
        float x = point.posX - posX;
        float y = point.posY - posY;
        float z = point.posZ - posZ;
        return MathHelper2.sqrtFloat(x * x + y * y + z * z);
    }

    public float distanceSquaredTo(PathPoint2 point) {
        float x = point.posX - posX;
        float y = point.posY - posY;
        float z = point.posZ - posZ;
        return x * x + y * y + z * z;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PathPoint2)) {
            return false;
        } else {
            PathPoint2 point = (PathPoint2) object;
            return hash == point.hash && posX == point.posX && posY == point.posY && posZ == point.posZ;
        }
    }

    @Override
    public int hashCode()
    {
        return this.hash;
    }

    /**
     * Returns true if this point is currently queued in the open-set heap
     */
    public boolean isOpen() {
        return heapIndex >= 0;
    }

    @Override
    public String toString() {
        return posX + BlockPattern.e(EntityJumpHelper.H("")) + posY + CacheLocal.e(KeyedStringDecoder.decode("")) + posZ;
    }

    public static String unscrambleA(final String var0) {
        final int var1 = 4 << 4 ^ 1 << 1;
        final int var2 = var0.length();
        final char[] var3 = new char[var2];
        int var4 = var2 - 1;
        final int var5 = (2 ^ 5) << 4;
        int var6 = (2 ^ 5) << 4 ^ 4 << 1;

        while (true) {
            final int var7 = var4;
            if (var4 < 0) {
                break;
            }

            var3[var7] = (char)(var0.charAt(var7) ^ var6);
            --var4;
            if (var4 < 0) {
                break;
            }

            var3[var4] = (char)(var0.charAt(var4) ^ var5);
            --var4;
        }

        return new String(var3);
    }

    public static String unscrambleB(final String var0) {
        final int var1 = var0.length();
        final char[] var2 = new char[var1];
        int var3 = var1 - 1;
        final int var4 = 5 << 4 ^ (3 << 2 ^ 1);
        int var5 = 4 << 4 ^ 1 << 1;

        while (true) {
            final int var6 = var3;
            if (var3 < 0) {
                break;
            }

            var2[var6] = (char)(var0.charAt(var6) ^ var5);
            --var3;
            if (var3 < 0) {
                break;
            }

            var2[var3] = (char)(var0.charAt(var3) ^ var4);
            --var3;
        }

        return new String(var2);
    }

    /**
     * Packs the given coordinates into a hash value: the low 8 bits of y, 15 bits each of x and z, plus their signs.
     */
    public static int hashCoords(int x, int y, int z) {
        return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 32768 : 0);
    }
}

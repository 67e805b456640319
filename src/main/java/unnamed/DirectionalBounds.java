/*
 * Describes a horizontal heading from a starting block: the origin, a facing, and a target two
 * blocks ahead along that facing. It adds squared-distance helpers and a half-plane test for
 * whether a block lies ahead. The limit, counter and done flag are plain mutable state that
 * callers read and update; nothing in the class changes them on its own. Two static helpers
 * rebuild strings by XOR over their characters.
 */
package unnamed;

public class DirectionalBounds
{
    private final BlockPos2 origin;
    private final EnumFacing2 direction;
    private final BlockPos2 target;
    private int limit;
    private boolean done;
    private int counter;

    private static EnumFacing2 directionOf(int dx, int dz)
    {
        // The sign of x wins over z: dx=-3, dz=5 gives WEST, and dx=dz=0 falls through to SOUTH.
        return dx < 0 ? EnumFacing2.WEST : dx > 0 ? EnumFacing2.EAST : dz < 0 ? EnumFacing2.NORTH : EnumFacing2.SOUTH;
    }

    public DirectionalBounds(BlockPos2 bounds, int dx, int dz, int limit)
    {
        this(bounds, directionOf(dx, dz), limit);
    }
    
    public DirectionalBounds(BlockPos2 bounds, EnumFacing2 direction, int limit)
    {
        this.origin = bounds;
        this.direction = direction;
        // The target is fixed at construction, two steps from the origin along the facing.
        this.target = bounds.offset(direction, 2);
        this.limit = limit;
    }
    
    public boolean isDone()
    {
        return this.done;
    }
    
    public void setDone(boolean done)
    {
        this.done = done;
    }
    
    public int getCounter()
    {
        return this.counter;
    }
    
    public void resetCounter()
    {
        this.counter = 0;
    }
    
    public void incrementCounter()
    {
        ++this.counter;
    }
    
    public int getDistanceTo(int x, int y, int z)
    {
        // Returns the squared distance truncated to int, not the plain distance; a point 3 blocks
        // away gives 9.
        return (int) this.origin.distanceSqTo((double) x, (double) y, (double) z);
    }
    
    public int getProjection(BlockPos2 bounds)
    {
        // Measured from the target, not the origin, and likewise squared and truncated.
        return (int) this.target.distanceSqTo(bounds);
    }
    
    public int getProjectionFromOrigin(BlockPos2 pos)
    {
        return (int) pos.distanceSqTo(this.getOrigin());
    }
    
    public BlockPos2 getTarget()
    {
        return this.target;
    }
    
    public BlockPos2 getOrigin()
    {
        return this.origin;
    }
    
    public boolean isAhead(BlockPos2 target)
    {
        int dx = target.getX() - this.origin.getX();
        int dz = target.getZ() - this.origin.getZ();
        // Projects the horizontal offset onto the facing, ignoring y. Zero counts as ahead, so
        // blocks directly beside the origin pass; with a front offset of (1, 0), a block 3 to the
        // west gives -3 and fails.
        return dx * this.direction.getFrontOffsetX() + dz * this.direction.getFrontOffsetZ() >= 0;
    }
    
    public int getDepth()
    {
        // Twice the facing's x front offset, so it is zero for a facing along z.
        return this.direction.getFrontOffsetX() * 2;
    }
    
    public int getWidth()
    {
        return this.direction.getFrontOffsetZ() * 2;
    }
    
    public int getLimit()
    {
        return this.limit;
    }
    
    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    public static String xorDecodeA(String input)
    {
        int key;
        key = 5 << 4 ^ 2 << 1;
        int length = input.length();
        char[] chars = new char[length];
        key = (2 ^ 5) << 3 ^ 2;

        // Walks backward from the last character, XOR-ing it with a fixed mask and the character
        // before it with key, so alternate positions from the end use different masks; a
        // one-character input uses only the fixed mask.
        for (int index = length - 1; index >= 0; --index)
        {
            chars[index] = (char) (input.charAt(index) ^ (1 << 3 ^ (2 ^ 5)));
            --index;

            if (index < 0)
            {
                break;
            }

            chars[index] = (char) (input.charAt(index) ^ key);
        }

        return new String(chars);
    }

    public static String xorDecodeB(String input)
    {
        int key;
        key = 2 << 3;
        int length = input.length();
        char[] chars = new char[length];
        key = 4 << 4 ^ (3 ^ 5) << 1;

        for (int index = length - 1; index >= 0; --index)
        {
            // Same backward pairing as xorDecodeA, with different masks.
            chars[index] = (char) (input.charAt(index) ^ ((2 ^ 5) << 4 ^ (3 ^ 5) << 1));
            --index;

            if (index < 0)
            {
                break;
            }

            chars[index] = (char) (input.charAt(index) ^ key);
        }

        return new String(chars);
    }

    // the offsets the village writes back for the two numbers its constructor takes
    public int getDx() { return this.getDepth(); }
    public int getDy() { return this.getWidth(); }
}

/*
 * Integer block position built on Vector3i. Every method here returns a new BlockPos2 and leaves
 * this one as it was. The direction helpers all end in offset(facing, distance). The two static
 * box helpers sort two corners into a minimum and a maximum before handing them to an iterable.
 * toLong and fromLong pack the three coordinates into one long, using bit widths set once in the
 * static block. That block runs after ORIGIN is built, which does no harm because no constructor
 * reads the packing fields.
 */
package unnamed;

public class BlockPos2 extends Vector3i
{
 private static final int yBits;
 private static final int zBits;
 private static final int xShift;
 private static final long xMask;
 private static final long yMask;
 private static final long zMask;
 private static final int xBits;
 private static final int yShift;
 public static final BlockPos2 ORIGIN = new BlockPos2(0, 0, 0);

 public BlockPos2(int x, int y, int z)
 {
  super(x, y, z);
 }

 public BlockPos2 subtract(Vector3i other)
 {
  return new BlockPos2(this.getX() - other.getX(), this.getY() - other.getY(), this.getZ() - other.getZ());
 }

 public BlockPos2 north(int distance)
 {
  return this.offset(EnumFacing2.NORTH, distance);
 }

 public BlockPos2 (SpawnLocation vec) {
  this(vec.x, vec.y, vec.z);
 }

 public BlockPos2(Entity2 entity)
 {
  this(entity.posX, entity.posY, entity.posZ);
 }

 public BlockPos2 cross(Vector3i other)
 {
  // Standard integer cross product. For example, (1,0,0) crossed with (0,1,0) gives (0*0-0*1,
  // 0*0-1*0, 1*1-0*0) = (0,0,1).
  return new BlockPos2(this.getY() * other.getZ() - this.getZ() * other.getY(), this.getZ() * other.getX() - this.getX() * other.getZ(), this.getX() * other.getY() - this.getY() * other.getX());
 }

 public BlockPos2 multiply(int factor)
 {
  return new BlockPos2(this.getX() * factor, this.getY() * factor, this.getZ() * factor);
 }

 public BlockPos2 offset(EnumFacing2 facing)
 {
  return this.offset(facing, 1);
 }

 public BlockPos2 up(int distance)
 {
  return this.offset(EnumFacing2.UP, distance);
 }

 public BlockPos2 up() {
  return this.up(1);
 }

 public static BlockPos2 fromLong(long packed)
 {	
  // Each field is shifted left until its top bit sits at bit 63, then shifted right
  // arithmetically, which sign-extends it. So a z of -1, stored as all ones in the low zBits,
  // comes back as -1 and not as a large positive number.
  int x = (int) (packed << (64 - xShift - xBits) >> (64 - xBits));
  int y = (int) (packed << (64 - yShift - yBits) >> (64 - yBits));
  int z = (int) (packed << (64 - zBits) >> (64 - zBits));
  return new BlockPos2(x, y, z);
 }

 public BlockPos2 west() {
  return this.west(1);
 }



 public BlockPos2 south() {
  return this.south(1);
 }

 public BlockPos2 add3(Vector3i other)
 {
  return new BlockPos2(this.getX() + other.getX(), this.getY() + other.getY(), this.getZ() + other.getZ());
 }

 // Packs the coordinates into one long: x in the highest bits, then y, then z.
 public long toLong()
 {
  // Masking keeps only each field's low bits, so a negative coordinate stores its two's-complement
  // tail instead of spilling sign bits into the neighbouring fields.
  return (this.getX() & xMask) << xShift | (this.getY() & yMask) << yShift | (this.getZ() & zMask) << 0;	 
 }

 public static Iterable getAllInBoxMutable(BlockPos2 from, BlockPos2 to)
 {
  // The corners are sorted per axis, so the argument order does not matter. For example, from
  // (5,0,-2) and to (1,3,4) give min (1,0,-2) and max (5,3,4).
  BlockPos2 min = new BlockPos2(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ()));
  to = new BlockPos2(Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ()));
  return new PosRange(min, to);
 }

 public BlockPos2(double x, double y, double z)
 {
  super(x, y, z);
 }

 public BlockPos2(Vector3i source) {
  this(source.getX(), source.getY(), source.getZ());
 }

 public BlockPos2 offset(double dx, double dy, double dz)
 {
  // The sums stay doubles and go to the double constructor, so how fractions become block
  // coordinates is decided in Vector3i.
  return new BlockPos2(this.getX() + dx, this.getY() + dy, this.getZ() + dz);
 }

 public BlockPos2 south(int distance)
 {
  return this.offset(EnumFacing2.SOUTH, distance);
 }

 public BlockPos2 north() {
  return this.north(1);
 }

 public BlockPos2 down(int distance)
 {
  return this.offset(EnumFacing2.DOWN, distance);
 }

 public BlockPos2 add2(int dx, int dy, int dz)
 {
  // Component-wise sum. Int overflow wraps as in any Java int arithmetic.
  return new BlockPos2(this.getX() + dx, this.getY() + dy, this.getZ() + dz);
 }

 public BlockPos2 east() {
  return this.east(1);
 }

 public BlockPos2 down() {
  return this.down(1);
 }

 public BlockPos2 east(int distance)
 {
  return this.offset(EnumFacing2.EAST, distance);
 }

 public BlockPos2 offset(EnumFacing2 facing, int distance)
 {
  // Scales the facing's unit offsets by distance, so a negative distance moves the opposite way.
  // An offset of (0,1,0) with distance 3 moves y from 64 to 67.
  return new BlockPos2(this.getX() + facing.getOffsetX() * distance, this.getY() + facing.getOffsetY() * distance, this.getZ() + facing.getOffsetZ() * distance);
 }

 @Override
 public Vector3i crossProduct(Vector3i other)
 {
  // Returns the BlockPos2 produced by cross, so callers typed as Vector3i still get a block
  // position.
  return this.cross(other);
 }

 public static Iterable<BlockPos2> getAllInBox(BlockPos2 from, BlockPos2 to)
 {
  BlockPos2 min = new BlockPos2(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ()));
  to = new BlockPos2(Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ()));
  // Same corner sorting as getAllInBoxMutable, but the result iterates through BlockPosBox instead
  // of PosRange.
  return new BlockPosBox(min, to);
 }

 public BlockPos2 west(int distance)
 {
  return this.offset(EnumFacing2.WEST, distance);
 }

 static
 {
  // x and z get the same width and y takes all the remaining bits, so the three fields fill the
  // 64-bit long exactly. z sits at bit 0, y directly above it, and x above y.
  xBits = 1 + MathHelper2.log2Ceil(MathHelper2.nextPowerOfTwo(30000000));
  zBits = xBits;
  yBits = 64 - xBits - zBits;
  yShift = 0 + zBits;
  xShift = yShift + yBits;
  // Each mask is that many low one-bits; a width of 3, for example, would give 0b111.
  xMask = (1L << xBits) - 1L;
  yMask = (1L << yBits) - 1L;
  zMask = (1L << zBits) - 1L;
 }

 public BlockPos2 add(int dx, int dy, int dz)
 {
  return this.add2(dx, dy, dz);
 }

 public double distanceSq(Vector3i other)
 {
  return this.distanceSqTo(other);
 }

 public double distanceSq(double x, double y, double z)
 {
  return this.distanceSqTo(x, y, z);
 }

 public BlockPos2()
 {
  this(0, 0, 0);
 }

 public BlockPos2 east(EnumFacing2 facing)
 {
  // Moves one step along whatever facing is passed, whichever way that is.
  return this.offset(facing);
 }
}

/*
 * Base for structure pieces that write blocks into a World using local coordinates measured inside
 * the piece's bounding box. transformX, transformY and transformZ turn local coordinates into
 * world ones from orientation and boundingBox. placeBlock, getBlockStateAt and the chest,
 * dispenser and column helpers apply them and then clip against the box passed in, so writes
 * outside that box are dropped. rotateMeta turns block metadata to follow orientation. writeToNBT
 * and readFromNBT store the base fields and then call empty hooks for subclass data. Most
 * remaining methods forward to these under other names.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.util.Cartesian;

public abstract class StructureComponent2 {
    /**
     * When null, the transforms return local coordinates as given. Otherwise it selects how local
     * x and z are laid onto boundingBox, and rotateMeta uses it to turn metadata.
     */
    protected EnumFacing2 orientation;
    /**
     * World-space extent of the piece; its min and max corners are what the transforms add local
     * offsets to or subtract them from.
     */
    protected StructureBoundingBox2 boundingBox;
    /**
     * Set by the int constructor, written by writeToNBT and restored by readFromNBT.
     */
    protected int componentType;

    protected void fillRandomHollowBox(final World world, final StructureBoundingBox2 box, final Random random, final float chance, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockState edge, final BlockState fill, final boolean overwroteAir) {
        for (int y = y1; y <= y2; ++y) {
            for (int x = x1; x <= x2; ++x) {
                for (int z = z1; z <= z2; ++z) {
                    // The float is drawn before the air test, so every position consumes one draw
                    // even when it is then skipped. A position is kept only when the draw is at
                    // most chance: 1.0 keeps all positions and 0.5 about half. With overwroteAir
                    // true, positions whose current material is Material2.emptyBiome are skipped
                    // too.
                    if (random.nextFloat() > chance || (overwroteAir && this.getBlockStateAt(world, x, y, z, box).getBlock().getMaterial() == Material2.emptyBiome)) {
                        continue;
                    }
                    // Any coordinate equal to a bound puts the position on a face and gives it
                    // edge; only strictly interior positions get fill, so for x1..x2 = 0..4 only x
                    // = 1..3 can be interior.
                    if (y != y1 && y != y2 && x != x1 && x != x2 && z != z1 && z != z2) {
                        this.placeBlock(world, fill, x, y, z, box);
                    }
                    else {
                        this.placeBlock(world, edge, x, y, z, box);
                    }
                }
            }
        }
    }

    protected void fillWithSelector(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final boolean overwroteAir, final Random random, final BlockSelector selector) {
        for (int y = y1; y <= y2; ++y) {
            for (int x = x1; x <= x2; ++x) {
                for (int z = z1; z <= z2; ++z) {
                    if (!overwroteAir || this.getBlockStateAt(world, x, y, z, box).getBlock().getMaterial() != Material2.emptyBiome) {
                        // getState must be read straight after selectBlock, because the selector
                        // keeps a single shared state that the next call overwrites.
                        selector.selectBlock(random, x, y, z, y == y1 || y == y2 || x == x1 || x == x2 || z == z1 || z == z2);
                        this.placeBlock(world, selector.getState(), x, y, z, box);
                    }
                }
            }
        }
    }

    /**
     * Calls the four empty write hooks in this fixed order on the same tag, so a subclass can
     * override whichever one it uses.
     */
    protected void writeAdditional(final CompoundTag p0) {
        this.writeToNbt(p0);
        this.writeNbt(p0);
        this.writeStructureToNBT(p0);
        this.writeToNBT(p0);
    }

    /**
     * Leaves orientation and boundingBox null and componentType 0, so the transforms return
     * coordinates unchanged until these fields are set, for example by readFromNBT.
     */
    public StructureComponent2() {
    }

    /**
     * The non-short-circuit | runs all three hooks even when an earlier one returns true. The
     * result is true if any of them does; here all three return false.
     */
    public boolean generate(final World p0, final Random p1, final StructureBoundingBox2 p2) {
        return this.addComponentParts(p0, p1, p2) | this.build(p0, p1, p2) | this.generateStructure(p0, p1, p2);
    }

    // Rotates a block's metadata to match this component's orientation.
    protected int rotateMeta(final Block3 block, final int meta) {
        // Rails change only under WEST or EAST: meta 1 becomes 0 and any other value becomes 1, so
        // 0 becomes 1. Under any other orientation the meta falls through unchanged.
        if (block == Registry.rail) {
            if (this.orientation == EnumFacing2.WEST || this.orientation == EnumFacing2.EAST) {
                if (meta == 1) {
                    return 0;
                }
                return 1;
            }
        }
        else {
            // Doors: SOUTH swaps 0 and 2 and leaves 1 and 3. WEST adds 1 modulo 4, so 3 becomes 0.
            // EAST adds 3 modulo 4, so 0 becomes 3.
            if (block instanceof BlockDoor) {
                if (this.orientation == EnumFacing2.SOUTH) {
                    if (meta == 0) {
                        return 2;
                    }
                    if (meta == 2) {
                        return 0;
                    }
                }
                else if (this.orientation == EnumFacing2.WEST) {
                    return meta + 1 & 0x3;
                }
                if (this.orientation == EnumFacing2.EAST) {
                    return meta + 3 & 0x3;
                }
            }
            else if (block != Registry.oakStairs && block != Registry.stoneStairs && block != Registry.netherBrickStairs && block != Registry.stoneBrickStairs && block != Registry.sandstoneStairs) {
                // Ladders work in horizontal indices. SOUTH swaps north and south. WEST and EAST
                // both send WEST to NORTH and EAST to SOUTH, and differ only in where NORTH and
                // SOUTH go.
                if (block == Registry.ladder) {
                    if (this.orientation == EnumFacing2.SOUTH) {
                        if (meta == EnumFacing2.NORTH.getHorizontalIndex()) {
                            return EnumFacing2.SOUTH.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.SOUTH.getHorizontalIndex()) {
                            return EnumFacing2.NORTH.getHorizontalIndex();
                        }
                    }
                    else if (this.orientation == EnumFacing2.WEST) {
                        if (meta == EnumFacing2.NORTH.getHorizontalIndex()) {
                            return EnumFacing2.WEST.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.SOUTH.getHorizontalIndex()) {
                            return EnumFacing2.EAST.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.WEST.getHorizontalIndex()) {
                            return EnumFacing2.NORTH.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.EAST.getHorizontalIndex()) {
                            return EnumFacing2.SOUTH.getHorizontalIndex();
                        }
                    }
                    else if (this.orientation == EnumFacing2.EAST) {
                        if (meta == EnumFacing2.NORTH.getHorizontalIndex()) {
                            return EnumFacing2.EAST.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.SOUTH.getHorizontalIndex()) {
                            return EnumFacing2.WEST.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.WEST.getHorizontalIndex()) {
                            return EnumFacing2.NORTH.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.EAST.getHorizontalIndex()) {
                            return EnumFacing2.SOUTH.getHorizontalIndex();
                        }
                    }
                }
                else if (block == Registry.stoneButton) {
                    if (this.orientation == EnumFacing2.SOUTH) {
                        if (meta == 3) {
                            return 4;
                        }
                        if (meta == 4) {
                            return 3;
                        }
                    }
                    else if (this.orientation == EnumFacing2.WEST) {
                        if (meta == 3) {
                            return 1;
                        }
                        if (meta == 4) {
                            return 2;
                        }
                        if (meta == 2) {
                            return 3;
                        }
                        if (meta == 1) {
                            return 4;
                        }
                    }
                    else if (this.orientation == EnumFacing2.EAST) {
                        if (meta == 3) {
                            return 2;
                        }
                        if (meta == 4) {
                            return 1;
                        }
                        if (meta == 2) {
                            return 3;
                        }
                        if (meta == 1) {
                            return 4;
                        }
                    }
                }
                else if (block == Registry.tripwireHook || block instanceof DirectionalBlockBase) {
                    final EnumFacing2 enumfacing = EnumFacing2.getById(meta);
                    if (this.orientation == EnumFacing2.SOUTH) {
                        if (enumfacing == EnumFacing2.SOUTH || enumfacing == EnumFacing2.NORTH) {
                            return enumfacing.rotateY().getIndex();
                        }
                    }
                    else if (this.orientation == EnumFacing2.WEST) {
                        if (enumfacing == EnumFacing2.NORTH) {
                            return EnumFacing2.WEST.getIndex();
                        }
                        if (enumfacing == EnumFacing2.SOUTH) {
                            return EnumFacing2.EAST.getIndex();
                        }
                        if (enumfacing == EnumFacing2.WEST) {
                            return EnumFacing2.NORTH.getIndex();
                        }
                        if (enumfacing == EnumFacing2.EAST) {
                            return EnumFacing2.SOUTH.getIndex();
                        }
                    }
                    else if (this.orientation == EnumFacing2.EAST) {
                        if (enumfacing == EnumFacing2.NORTH) {
                            return EnumFacing2.EAST.getIndex();
                        }
                        if (enumfacing == EnumFacing2.SOUTH) {
                            return EnumFacing2.WEST.getIndex();
                        }
                        if (enumfacing == EnumFacing2.WEST) {
                            return EnumFacing2.NORTH.getIndex();
                        }
                        if (enumfacing == EnumFacing2.EAST) {
                            return EnumFacing2.SOUTH.getIndex();
                        }
                    }
                }
                else if (block == Registry.piston || block == Registry.stickyPiston || block == Registry.lever || block == Registry.dispenser) {
                    if (this.orientation == EnumFacing2.SOUTH) {
                        if (meta == EnumFacing2.NORTH.getHorizontalIndex() || meta == EnumFacing2.SOUTH.getHorizontalIndex()) {
                            return EnumFacing2.byHorizontalIndex(meta).rotateY().getHorizontalIndex();
                        }
                    }
                    else if (this.orientation == EnumFacing2.WEST) {
                        if (meta == EnumFacing2.NORTH.getHorizontalIndex()) {
                            return EnumFacing2.WEST.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.SOUTH.getHorizontalIndex()) {
                            return EnumFacing2.EAST.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.WEST.getHorizontalIndex()) {
                            return EnumFacing2.NORTH.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.EAST.getHorizontalIndex()) {
                            return EnumFacing2.SOUTH.getHorizontalIndex();
                        }
                    }
                    else if (this.orientation == EnumFacing2.EAST) {
                        if (meta == EnumFacing2.NORTH.getHorizontalIndex()) {
                            return EnumFacing2.EAST.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.SOUTH.getHorizontalIndex()) {
                            return EnumFacing2.WEST.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.WEST.getHorizontalIndex()) {
                            return EnumFacing2.NORTH.getHorizontalIndex();
                        }
                        if (meta == EnumFacing2.EAST.getHorizontalIndex()) {
                            return EnumFacing2.SOUTH.getHorizontalIndex();
                        }
                    }
                }
            }
            else if (this.orientation == EnumFacing2.SOUTH) {
                if (meta == 2) {
                    return 3;
                }
                if (meta == 3) {
                    return 2;
                }
            }
            else if (this.orientation == EnumFacing2.WEST) {
                if (meta == 0) {
                    return 2;
                }
                if (meta == 1) {
                    return 3;
                }
                if (meta == 2) {
                    return 0;
                }
                if (meta == 3) {
                    return 1;
                }
            }
            else if (this.orientation == EnumFacing2.EAST) {
                if (meta == 0) {
                    return 2;
                }
                if (meta == 1) {
                    return 3;
                }
                if (meta == 2) {
                    return 1;
                }
                if (meta == 3) {
                    return 0;
                }
            }
        }
        // Reached for every case not matched above. No branch tests NORTH, so under NORTH or a
        // null orientation every block keeps its meta.
        return meta;
    }

    /**
     * Fills a dome-shaped region. x and z are measured from the box centre in half-widths, while y
     * is measured upward from y1 as a fraction of the height, so the shape is widest at y1 and
     * narrows as y rises.
     */
    protected void fillSphere(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockState state, final boolean overwroteAir) {
        final float width = (float)(x2 - x1 + 1);
        final float height = (float)(y2 - y1 + 1);
        final float depth = (float)(z2 - z1 + 1);
        final float centerX = x1 + width / 2.0f;
        final float centerZ = z1 + depth / 2.0f;
        for (int y = y1; y <= y2; ++y) {
            final float dy = (y - y1) / height;
            for (int x = x1; x <= x2; ++x) {
                final float dx = (x - centerX) / (width * 0.5f);
                for (int z = z1; z <= z2; ++z) {
                    final float dz = (z - centerZ) / (depth * 0.5f);
                    if (!overwroteAir || this.getBlockStateAt(world, x, y, z, box).getBlock().getMaterial() != Material2.emptyBiome) {
                        final float distanceSq = dx * dx + dy * dy + dz * dz;
                        // The 1.05 limit lets in positions just past the unit surface. With x1 =
                        // z1 = 0 and width and depth 5, the centre is 2.5; at y1, x = 0 and z = 2
                        // give 1.0 + 0 + 0.04 = 1.04 and are placed, while x = 0 and z = 1 give
                        // 1.36 and are not.
                        if (distanceSq <= 1.05f) {
                            this.placeBlock(world, state, x, y, z, box);
                        }
                    }
                }
            }
        }
    }

    // XORs the characters with two alternating keys, starting from the end of the string.
    public static String decodeReversed(String a) {
        int i = 3 << 3 ^ 2;
        final int length = a.length();
        final char[] toReturn = new char[length];
        int secondKey = 5 << 4 ^ (3 << 2 ^ 1);
        int index = length - 1;
        int firstKey = 5 << 4;
        while (index >= 0) {
            toReturn[index] = (char)(a.charAt(index--) ^ firstKey);
            // On odd-length input this stops after the final firstKey step, before a second read
            // at index -1.
            if (index < 0) {
                break;
            }
            toReturn[index] = (char)(a.charAt(index--) ^ secondKey);
        }
        return new String(toReturn);
    }

    /**
     * Builds a fresh BlockPos2 from the bounding box centre, so boundingBox must be set first.
     */
    public BlockPos2 getCenter() {
        return new BlockPos2(this.boundingBox.getCenter());
    }

    /**
     * Used by pieces that record their type number; orientation and boundingBox still start null.
     */
    protected StructureComponent2(final int type) {
        this.componentType = type;
    }

    // XORs the characters with two alternating keys, starting from the end of the string.
    public static String decodeXor(String a) {
        int i = 4 << 4 ^ (2 << 2 ^ 1);
        final int length = a.length();
        final char[] toReturn = new char[length];
        int secondKey = 2 << 3 ^ (3 ^ 0x5);
        int index = length - 1;
        int firstKey = 2 << 3 ^ (2 ^ 0x5);
        while (index >= 0) {
            toReturn[index] = (char)(a.charAt(index--) ^ firstKey);
            if (index < 0) {
                break;
            }
            toReturn[index] = (char)(a.charAt(index--) ^ secondKey);
        }
        return new String(toReturn);
    }

    /**
     * Returns false without writing when the mapped position lies outside box or already holds a
     * dispenser, so a repeated call does not place or fill it twice. The meta goes through
     * rotateMeta. Items are added only when the tile entity is a ChestEntity, but true is returned
     * either way.
     */
    protected boolean placeStorage(final World world, final StructureBoundingBox2 box, final Random random, final int x, final int y, final int z, final int meta, final List items, final int distance) {
        final BlockPos2 blockpos = new BlockPos2(this.transformX(x, z), this.transformY(y), this.transformZ(x, z));
        if (!box.isInside(blockpos) || world.getBlockState(blockpos).getBlock() == Registry.dispenser) {
            return false;
        }
        world.setBlockState(blockpos, Registry.dispenser.getStateFromMeta(this.rotateMeta(Registry.dispenser, meta)), 2);
        final BlockEntity tileentity = world.getTileEntity(blockpos);
        if (tileentity instanceof ChestEntity) {
            GroupEntry.populateInventory(random, items, (ChestEntity)tileentity, distance);
        }
        return true;
    }

    // Checks the six faces of this box grown by one, clipped to the given box.
    protected boolean isEdgeSolid(final World worldIn, final StructureBoundingBox2 boundingBoxIn) {
        // Each bound moves one block outward and is then clamped to boundingBoxIn. With this.minX
        // 10 and boundingBoxIn.minX 12 the scan starts at 12, and if a clamped range is empty no
        // loop runs and the result is false.
        final int minX = Math.max(this.boundingBox.minX - 1, boundingBoxIn.minX);
        final int minY = Math.max(this.boundingBox.minY - 1, boundingBoxIn.minY);
        final int minZ = Math.max(this.boundingBox.minZ - 1, boundingBoxIn.minZ);
        final int maxX = Math.min(this.boundingBox.maxX + 1, boundingBoxIn.maxX);
        final int maxY = Math.min(this.boundingBox.maxY + 1, boundingBoxIn.maxY);
        final int maxZ = Math.min(this.boundingBox.maxZ + 1, boundingBoxIn.maxZ);
        // Scans the bottom and top planes at minY and maxY. The first solid block found ends the
        // check with true, and edge blocks are checked again by the later loops.
        for (int x = minX; x <= maxX; ++x) {
            for (int z = minZ; z <= maxZ; ++z) {
                if (worldIn.getBlockState(new BlockPos2(x, minY, z)).getBlock().getMaterial().isSolid()) {
                    return true;
                }
                if (worldIn.getBlockState(new BlockPos2(x, maxY, z)).getBlock().getMaterial().isSolid()) {
                    return true;
                }
            }
        }
        // The two faces at minZ and maxZ.
        for (int x = minX; x <= maxX; ++x) {
            for (int y = minY; y <= maxY; ++y) {
                if (worldIn.getBlockState(new BlockPos2(x, y, minZ)).getBlock().getMaterial().isSolid()) {
                    return true;
                }
                if (worldIn.getBlockState(new BlockPos2(x, y, maxZ)).getBlock().getMaterial().isSolid()) {
                    return true;
                }
            }
        }
        // The two faces at minX and maxX; false is returned only after all six faces hold no solid
        // material.
        for (int z = minZ; z <= maxZ; ++z) {
            for (int y = minY; y <= maxY; ++y) {
                if (worldIn.getBlockState(new BlockPos2(minX, y, z)).getBlock().getMaterial().isSolid()) {
                    return true;
                }
                if (worldIn.getBlockState(new BlockPos2(maxX, y, z)).getBlock().getMaterial().isSolid()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new tag with the piece name from StructureMapper, the bounding box as an int array,
     * the orientation and the component type. It then lets subclass hooks add to the same tag.
     */
    public CompoundTag writeToNBT() {
        final CompoundTag CompoundTag = new CompoundTag();
        final String current = WorldBorder2.decodeString("");
        CompoundTag.putString("", StructureMapper.getStructureComponentName(this));
        CompoundTag.putIntArray(ItemRenderHelper.decodeXorA(current), this.boundingBox.toIntArray());
        // -1 stands for a null orientation; readFromNBT turns -1 back into null.
        CompoundTag.putInt("", (this.orientation == null) ? -1 : this.orientation.getIndex());
        CompoundTag.putInt(BlockFaceUv.unscrambleF(Cartesian.H("")), this.componentType);
        this.writeAdditional(CompoundTag);
        return CompoundTag;
    }

    /**
     * Returns the first piece in list order whose bounding box is non-null and intersects box, or
     * null when none does. Pieces with a null box are skipped rather than failing.
     */
    public static StructureComponent2 findIntersecting(final List components, final StructureBoundingBox2 box) {
        for (final StructureComponent2 structurecomponent : (List<StructureComponent2>) components) {
            if (structurecomponent.getBoundingBox() != null && structurecomponent.getBoundingBox().intersects(box)) {
                return structurecomponent;
            }
        }
        return null;
    }

    /**
     * nextFloat lies in [0, 1), so chance 1.0 always places, 0.0 never does, and 0.25 places about
     * one time in four.
     */
    protected void placeWithChance(final World world, final StructureBoundingBox2 box, final Random rand, final float chance, final int x, final int y, final int z, final BlockState state) {
        if (rand.nextFloat() < chance) {
            this.placeBlock(world, state, x, y, z, box);
        }
    }

    /**
     * Only the transform and the clip against box happen here. The placement itself, with side and
     * Registry.oakDoor, is left to ItemHoe.setBlockAndTilling.
     */
    protected void placeTilled(final World world, final StructureBoundingBox2 box, final Random rand, final int x, final int y, final int z, final EnumFacing2 side) {
        final int blockX = this.transformX(x, z);
        final int blockY = this.transformY(y);
        final int blockZ = this.transformZ(x, z);
        if (!box.isInside(new BlockPos2(blockX, blockY, blockZ))) {
            return;
        }
        ItemHoe.setBlockAndTilling(world, new BlockPos2(blockX, blockY, blockZ), side, Registry.oakDoor);
    }

    /**
     * The single write path for the fill, clear and alias methods. It maps local to world
     * coordinates and silently drops any position outside box.
     */
    protected void placeBlock(final World world, final BlockState state, final int x, final int y, final int z, final StructureBoundingBox2 box) {
        final int blockX = this.transformX(x, z);
        final int blockY = this.transformY(y);
        final int blockZ = this.transformZ(x, z);
        final BlockPos2 blockpos = new BlockPos2(blockX, blockY, blockZ);
        if (!box.isInside(blockpos)) {
            return;
        }
        world.setBlockState(blockpos, state, 2);
    }

    /**
     * NORTH mirrors z against maxZ, SOUTH offsets from minZ, and WEST and EAST place local x along
     * world z. With minZ 100 and maxZ 110, local z 3 gives 107 under NORTH and 103 under SOUTH.
     */
    protected int transformZ(final int x, final int z) {
        if (this.orientation == null) {
            return z;
        }
        switch (this.orientation) {
            case NORTH: {
                // The nested loops return on their first pass, so NORTH yields maxZ - z.
                while (true) {
                    if (0 == 0) {
                        while (true) {
                            if (0 == 0) {
                                return this.boundingBox.maxZ - z;
                            }
                        }
                    }
                }
            }
            case SOUTH: {
                return this.boundingBox.minZ + z;
            }
            case WEST:
            case EAST: {
                return this.boundingBox.minZ + x;
            }
            default: {
                return z;
            }
        }
    }

    public void addChildren(final StructureComponent2 componentIn, final List listIn, final Random rand) {
    }

    /**
     * WEST mirrors local z against maxX, EAST offsets local z from minX, and NORTH and SOUTH
     * offset local x. With minX 20, maxX 30 and local (2, 4), WEST gives 26, EAST gives 24 and
     * NORTH gives 22.
     */
    protected int transformX(final int x, final int z) {
        if (this.orientation == null) {
            return x;
        }
        switch (this.orientation) {
            case WEST: {
                return this.boundingBox.maxX - z;
            }
            case EAST: {
                return this.boundingBox.minX + z;
            }
            case NORTH:
            case SOUTH: {
                while (true) {
                    if (0 == 0) {
                        while (true) {
                            if (0 == 0) {
                                return this.boundingBox.minX + x;
                            }
                        }
                    }
                }
            }
            default: {
                return x;
            }
        }
    }

    /**
     * y is offset by minY only when an orientation is set; it is never mirrored.
     */
    protected int transformY(final int y) {
        return (this.orientation == null) ? y : (y + this.boundingBox.minY);
    }

    protected BlockState getBlockStateAt(final World world, final int x, int y, final int z, final StructureBoundingBox2 box) {
        final int transformedX = this.transformX(x, z);
        y = this.transformY(y);
        final int transformedZ = this.transformZ(x, z);
        // Positions outside box are not read from the world and are reported as air's default
        // state.
        return box.isInside(new BlockPos2(transformedX, y, transformedZ)) ? world.getBlockState(new BlockPos2(transformedX, y, transformedZ)) : Registry.air.getDefaultState();
    }

    /**
     * Reads back the fields that writeToNBT stores, in the same base-then-hooks order.
     */
    public void readFromNBT(final World world, final CompoundTag nbt) {
        // If the box entry is absent, boundingBox keeps whatever value it already had.
        if (nbt.contains(BlockFaceUv.unscrambleF(WorldBorder2.decodeString("")))) {
            this.boundingBox = new StructureBoundingBox2(nbt.getIntArray(ItemRenderHelper.decodeXorA(Cartesian.H(""))));
        }
        final int i = nbt.getInt("");
        this.orientation = ((i == -1) ? null : EnumFacing2.getById(i));
        this.componentType = nbt.getInt(BlockFaceUv.unscrambleF(WorldBorder2.decodeString("")));
        this.readAdditional(nbt);
    }

    /**
     * Calls the four empty read hooks in the same order that writeAdditional uses for the write
     * hooks.
     */
    protected void readAdditional(final CompoundTag p0) {
        this.readFromNbt(p0);
        this.readNbt(p0);
        this.readStructureFromNBT(p0);
        this.readFromNBT(p0);
    }

    public int getComponentType() {
        return this.componentType;
    }

    /**
     * Only the starting position is checked against box. The loop then writes state and steps down
     * while the world block is air or of solid material and blockY is above 1, so the lowest block
     * it can set is at y 2.
     */
    protected void fillDownward(final World world, final BlockState state, final int x, final int y, final int z, final StructureBoundingBox2 box) {
        final int blockX = this.transformX(x, z);
        int blockY = this.transformY(y);
        final int blockZ = this.transformZ(x, z);
        if (!box.isInside(new BlockPos2(blockX, blockY, blockZ))) {
            return;
        }
        World next;
        World nextPosition;
        // next and nextPosition both hold world on every pass, so every write goes to world.
        for (next = (nextPosition = world); (next.isAirBlock(new BlockPos2(blockX, blockY, blockZ)) || world.getBlockState(new BlockPos2(blockX, blockY, blockZ)).getBlock().getMaterial().isSolid()) && blockY > 1; --blockY, nextPosition = next) {
            next = world;
            nextPosition.setBlockState(new BlockPos2(blockX, blockY, blockZ), state, 2);
        }
    }

    /**
     * Sets air at every position with no check of what is there; placeBlock clips each position
     * against box.
     */
    protected void clearBox(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2) {
        for (int y = y1; y <= y2; ++y) {
            for (int x = x1; x <= x2; ++x) {
                for (int z = z1; z <= z2; ++z) {
                    this.placeBlock(world, Registry.air.getDefaultState(), x, y, z, box);
                }
            }
        }
    }

    /**
     * Only the start is checked against box. Blocks are then set to air going up until the first
     * air block or until y reaches 255, so y 255 itself is not cleared.
     */
    protected void clearUpward(final World world, final int x, final int y, final int z, final StructureBoundingBox2 box) {
        BlockPos2 blockpos = new BlockPos2(this.transformX(x, z), this.transformY(y), this.transformZ(x, z));
        if (!box.isInside(blockpos)) {
            return;
        }
        World next;
        World nextPosition;
        for (next = (nextPosition = world); !nextPosition.isAirBlock(blockpos) && blockpos.getY() < 255; blockpos = blockpos.up(), nextPosition = next) {
            next = world;
            nextPosition.setBlockState(blockpos, Registry.air.getDefaultState(), 2);
        }
    }

    /**
     * Works like placeStorage but places a chest, with its state from getStateForPlacement rather
     * than rotateMeta. Items are added only when the tile entity is a Chest; false means the
     * position was outside box or already held a chest.
     */
    protected boolean placeChest(final World world, final StructureBoundingBox2 box, final Random random, final int x, final int y, final int z, final List items, final int distance) {
        final BlockPos2 blockpos = new BlockPos2(this.transformX(x, z), this.transformY(y), this.transformZ(x, z));
        if (!box.isInside(blockpos) || world.getBlockState(blockpos).getBlock() == Registry.chest) {
            return false;
        }
        BlockState iblockstate = Registry.chest.getDefaultState();
        world.setBlockState(blockpos, Registry.chest.getStateForPlacement(world, blockpos, iblockstate), 2);
        final BlockEntity tileentity = world.getTileEntity(blockpos);
        if (tileentity instanceof Chest) {
            GroupEntry.populateContainer(random, items, (Chest)tileentity, distance);
        }
        return true;
    }

    protected void fillHollowBox(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockState edge, final BlockState fill, final boolean airIn) {
        for (int y = y1; y <= y2; ++y) {
            for (int x = x1; x <= x2; ++x) {
                for (int z = z1; z <= z2; ++z) {
                    // With airIn true, positions whose current material is Material2.emptyBiome
                    // are skipped. Out-of-box positions read as air's default state, and
                    // placeBlock would drop them anyway.
                    if (!airIn || this.getBlockStateAt(world, x, y, z, box).getBlock().getMaterial() != Material2.emptyBiome) {
                        if (y != y1 && y != y2 && x != x1 && x != x2 && z != z1 && z != z2) {
                            this.placeBlock(world, fill, x, y, z, box);
                        }
                        else {
                            this.placeBlock(world, edge, x, y, z, box);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the field itself, which may still be null for a piece built with the no-arg
     * constructor.
     */
    public StructureBoundingBox2 getBoundingBox() {
        return this.boundingBox;
    }

    /**
     * Returns its argument unchanged, as decodeString, decodeText, decodeStructure and unscramble
     * below do.
     */
    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    public static String decodeStructure(final String s) {
        return s;
    }

    public static String unscramble(final String s) {
        return s;
    }

    // names the pieces use for the members above

    protected void fillWithBlocks(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockState edge, final BlockState fill, final boolean airIn) {
        // Forwards unchanged to fillHollowBox; fillBox, fillBlocks and generateBox do the same.
        this.fillHollowBox(world, box, x1, y1, z1, x2, y2, z2, edge, fill, airIn);
    }

    protected void fillBox(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockState edge, final BlockState fill, final boolean airIn) {
        this.fillHollowBox(world, box, x1, y1, z1, x2, y2, z2, edge, fill, airIn);
    }

    protected void fillWithBlock(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockState state) {
        // Passes state as both edge and fill with airIn false, so every position in the box is set
        // whatever it currently holds.
        this.fillHollowBox(world, box, x1, y1, z1, x2, y2, z2, state, state, false);
    }

    protected void fillWithState(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockState state, final boolean airIn) {
        // Same single-state fill, but airIn is passed through, so Material2.emptyBiome positions
        // can be skipped.
        this.fillHollowBox(world, box, x1, y1, z1, x2, y2, z2, state, state, airIn);
    }

    protected void fillBoxRandom(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final boolean airIn, final Random random, final BlockSelector selector) {
        // Forwards to fillWithSelector; the fillWithBlocks overload that takes a selector does the
        // same.
        this.fillWithSelector(world, box, x1, y1, z1, x2, y2, z2, airIn, random, selector);
    }

    protected void fillWithRandomizedBlocks(final World world, final StructureBoundingBox2 box, final Random random, final float chance, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockState edge, final BlockState fill, final boolean airIn) {
        // Forwards to fillRandomHollowBox with the same argument order, as fillWithChance does.
        this.fillRandomHollowBox(world, box, random, chance, x1, y1, z1, x2, y2, z2, edge, fill, airIn);
    }

    protected void fillWithChance(final World world, final StructureBoundingBox2 box, final Random random, final float chance, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockState edge, final BlockState fill, final boolean airIn) {
        this.fillRandomHollowBox(world, box, random, chance, x1, y1, z1, x2, y2, z2, edge, fill, airIn);
    }

    protected void setBlockState(final World world, final BlockState state, final int x, final int y, final int z, final StructureBoundingBox2 box) {
        // setBlockState, placeBlockInside and placeBlockAt all forward to placeBlock with its
        // clipping.
        this.placeBlock(world, state, x, y, z, box);
    }

    protected void placeBlockInside(final World world, final BlockState state, final int x, final int y, final int z, final StructureBoundingBox2 box) {
        this.placeBlock(world, state, x, y, z, box);
    }

    protected void placeBlockAt(final World world, final BlockState state, final int x, final int y, final int z, final StructureBoundingBox2 box) {
        this.placeBlock(world, state, x, y, z, box);
    }

    protected void randomlyPlaceBlock(final World world, final StructureBoundingBox2 box, final Random rand, final float chance, final int x, final int y, final int z, final BlockState state) {
        // Forwards to placeWithChance, so one random draw is taken per call.
        this.placeWithChance(world, box, rand, chance, x, y, z, state);
    }

    protected BlockState getBlockAt(final World world, final int x, final int y, final int z, final StructureBoundingBox2 box) {
        // Both getter aliases return getBlockStateAt's result, so out-of-box positions read as
        // air.
        return this.getBlockStateAt(world, x, y, z, box);
    }

    protected BlockState getBlockStateFromPos(final World world, final int x, final int y, final int z, final StructureBoundingBox2 box) {
        return this.getBlockStateAt(world, x, y, z, box);
    }

    protected void clearColumn(final World world, final int x, final int y, final int z, final StructureBoundingBox2 box) {
        // clearColumn and clearCurrentPositionBlocksUpwards both forward to clearUpward.
        this.clearUpward(world, x, y, z, box);
    }

    protected void clearCurrentPositionBlocksUpwards(final World world, final int x, final int y, final int z, final StructureBoundingBox2 box) {
        this.clearUpward(world, x, y, z, box);
    }

    protected void fillDownwards(final World world, final BlockState state, final int x, final int y, final int z, final StructureBoundingBox2 box) {
        // Forwards to fillDownward, with the same stop at y 2.
        this.fillDownward(world, state, x, y, z, box);
    }

    protected boolean isLiquidInStructureBoundingBox(final World world, final StructureBoundingBox2 box) {
        // Forwards to isEdgeSolid, so the result reports solid material on the grown box faces.
        // isLiquidInBox, isIntersecting and isBoxOccupied reach the same check.
        return this.isEdgeSolid(world, box);
    }

    protected boolean isLiquidInBox(final World world, final StructureBoundingBox2 box) {
        return this.isEdgeSolid(world, box);
    }

    protected boolean placeLootChest(final World world, final StructureBoundingBox2 box, final Random random, final int x, final int y, final int z, final List items, final int distance) {
        // placeLootChest, placeSecretRoom, generateChestContents, createChest and generateChest
        // all forward to placeChest.
        return this.placeChest(world, box, random, x, y, z, items, distance);
    }

    protected boolean placeSecretRoom(final World world, final StructureBoundingBox2 box, final Random random, final int x, final int y, final int z, final List items, final int distance) {
        return this.placeChest(world, box, random, x, y, z, items, distance);
    }

    protected boolean placeFacingChest(final World world, final StructureBoundingBox2 box, final Random random, final int x, final int y, final int z, final int meta, final List items, final int distance) {
        // Forwards to placeStorage, which places a dispenser with the rotated meta.
        return this.placeStorage(world, box, random, x, y, z, meta, items, distance);
    }

    protected int metaOf(final Block3 block, final int meta) {
        // metaOf, getMeta, getMetadataWithOffset, getFacingMeta, getOrientedMeta, getStateIndex
        // and getStateMeta all return rotateMeta's result.
        return this.rotateMeta(block, meta);
    }

    protected int getMeta(final Block3 block, final int meta) {
        return this.rotateMeta(block, meta);
    }

    protected int getMetadataWithOffset(final Block3 block, final int meta) {
        return this.rotateMeta(block, meta);
    }

    protected int getFacingMeta(final Block3 block, final int meta) {
        return this.rotateMeta(block, meta);
    }

    protected int getOrientedMeta(final Block3 block, final int meta) {
        return this.rotateMeta(block, meta);
    }

    protected int getStateIndex(final Block3 block, final int meta) {
        return this.rotateMeta(block, meta);
    }

    protected int getXWithOffset(final int x, final int z) {
        // getXWithOffset and supportX forward to transformX.
        return this.transformX(x, z);
    }

    protected int getZWithOffset(final int x, final int z) {
        // getZWithOffset and supportZ forward to transformZ.
        return this.transformZ(x, z);
    }

    protected int getYWithOffset(final int y) {
        // getYWithOffset and supportY forward to transformY.
        return this.transformY(y);
    }

    protected int supportX(final int x, final int z) {
        return this.transformX(x, z);
    }

    protected int supportZ(final int x, final int z) {
        return this.transformZ(x, z);
    }

    protected int supportY(final int y) {
        return this.transformY(y);
    }

    protected StructureComponent2 generateLeftComponent(final StructureComponent2 start, final List list, final Random random, final int offsetY, final int offsetH) {
        // Returns null without touching list or random; generateRightComponent below does the
        // same.
        return null;
    }

    protected StructureComponent2 generateRightComponent(final StructureComponent2 start, final List list, final Random random, final int offsetY, final int offsetH) {
        return null;
    }

    public void addComponents(final StructureComponent2 start, final List list, final Random random) {
        // addComponents, buildComponent and buildChildren all forward to addChildren, which is
        // empty here, so overriding addChildren changes all three.
        this.addChildren(start, list, random);
    }

    protected void fillBlocks(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockState edge, final BlockState fill, final boolean airIn) {
        this.fillHollowBox(world, box, x1, y1, z1, x2, y2, z2, edge, fill, airIn);
    }

    // the names the pieces use for writing, reading and placing themselves

    protected void writeToNbt(final CompoundTag tag) {
    }

    /**
     * Empty, like the other write and read hooks here, so a piece that overrides none of them
     * stores and restores only the base fields.
     */
    protected void writeNbt(final CompoundTag tag) {
    }

    protected void writeStructureToNBT(final CompoundTag tag) {
    }

    /**
     * This protected hook shares its name with the public no-arg writeToNBT and differs only in
     * taking the tag; overriding one does not affect the other.
     */
    protected void writeToNBT(final CompoundTag tag) {
    }

    protected void readFromNbt(final CompoundTag tag) {
    }

    protected void readNbt(final CompoundTag tag) {
    }

    protected void readStructureFromNBT(final CompoundTag tag) {
    }

    protected void readFromNBT(final CompoundTag tag) {
    }

    public boolean addComponentParts(final World world, final Random random, final StructureBoundingBox2 box) {
        // Returns false, as build and generateStructure do, so generate reports false unless a
        // subclass overrides at least one of them.
        return false;
    }

    public boolean build(final World world, final Random random, final StructureBoundingBox2 box) {
        return false;
    }

    public boolean generateStructure(final World world, final Random random, final StructureBoundingBox2 box) {
        return false;
    }

    protected void generateBox(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockState edge, final BlockState fill, final boolean airIn) {
        this.fillHollowBox(world, box, x1, y1, z1, x2, y2, z2, edge, fill, airIn);
    }

    /**
     * An overload that does nothing, unrelated to the boolean addComponentParts used by generate.
     */
    public void addComponentParts(final StructureComponent2 start, final List list, final Random random) {
    }

    public void buildComponent(final StructureComponent2 start, final List list, final Random random) {
        this.addChildren(start, list, random);
    }

    protected boolean isIntersecting(final World world, final StructureBoundingBox2 box) {
        return this.isEdgeSolid(world, box);
    }

    protected void placeDoor(final World world, final StructureBoundingBox2 box, final Random rand, final int x, final int y, final int z, final EnumFacing2 side) {
        // Forwards to placeTilled, which leaves the placement to ItemHoe.setBlockAndTilling.
        this.placeTilled(world, box, rand, x, y, z, side);
    }

    public CompoundTag writeToNbt() {
        // Same result as writeToNBT(); it is distinct from the protected writeToNbt(tag) hook that
        // takes a tag.
        return this.writeToNBT();
    }

    // more names the pieces use: the children step, the liquid check, chests and rotated metadata
    public void createPieces(final StructureComponent2 start, final List list, final Random random) {
    }

    public void buildChildren(final StructureComponent2 start, final List list, final Random random) {
        this.addChildren(start, list, random);
    }

    protected boolean isBoxOccupied(final World world, final StructureBoundingBox2 box) {
        // Reaches isEdgeSolid through isLiquidInStructureBoundingBox, so both give the same
        // answer.
        return this.isLiquidInStructureBoundingBox(world, box);
    }

    protected boolean generateChestContents(final World world, final StructureBoundingBox2 box, final Random random, final int x, final int y, final int z, final List items, final int distance) {
        return this.placeChest(world, box, random, x, y, z, items, distance);
    }

    protected boolean createChest(final World world, final StructureBoundingBox2 box, final Random random, final int x, final int y, final int z, final List items, final int distance) {
        return this.placeChest(world, box, random, x, y, z, items, distance);
    }

    protected boolean generateChest(final World world, final StructureBoundingBox2 box, final Random random, final int x, final int y, final int z, final List items, final int distance) {
        return this.placeChest(world, box, random, x, y, z, items, distance);
    }

    protected int getStateMeta(final Block3 block, final int meta) {
        return this.rotateMeta(block, meta);
    }

    protected void fillWithBlocks(final World world, final StructureBoundingBox2 box, final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final boolean airIn, final Random random, final BlockSelector selector) {
        // Selected by its parameter list; this overload forwards to fillWithSelector, while the
        // other fillWithBlocks goes to fillHollowBox.
        this.fillWithSelector(world, box, x1, y1, z1, x2, y2, z2, airIn, random, selector);
    }
}

/*
 * Builds a rectangular hallway room and grows child pieces from its four sides. The constructor
 * sizes the box. addComponents walks each side, asks MineshaftPieces.generateNext for a child just
 * outside it, and records an opening on the wall for each child that is returned. generate lays
 * the floor, clears the interior and cuts those openings. The openings live in branchBoxes, which
 * writeToNbt and readFromNbt persist, so generate only cuts openings that were recorded or loaded
 * before it runs.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.world.biome.BiomeDecorator;

import wellevia.client.SVertexAttrib;

public class BranchingHallwayPiece extends StructureComponent2 {
    /**
     * Wall slices where a child attaches, one per child that generateNext returned; generate
     * clears them and writeToNbt saves them as int arrays.
     */
    private List branchBoxes = Lists.newLinkedList();

    public BranchingHallwayPiece() {}

    @Override
    protected void readFromNbt(CompoundTag tag) {
        // 11: list of int arrays
        ListTag list = tag.getList(AiTaskBase.decodeString(TextCodec.decodeStringA("")), 11);

        // Each stored int array is rebuilt into a box and appended after any boxes already in the
        // list.
        for (int i = 0; i < list.size(); ++i) {
            this.branchBoxes.add(new StructureBoundingBox2(list.getIntArray(i)));
        }
    }

    @Override
    public void addComponents(StructureComponent2 component, List pieces, Random random) {
        // Children inherit this piece's component type.
        int i = this.getComponentType();
        // Range for a child's starting height above the floor. It is clamped below to 1 because
        // Random.nextInt throws on a bound of zero or less, so each child starts between minY + 1
        // and minY + j.
        int j = this.boundingBox.getYSize() - 3 - 1;

        if (j <= 0) {
            j = 1;
        }

        // Walks the north face along X. Each pass first jumps ahead by a random amount below the
        // side length, and the loop stops once a three-block span no longer fits. For example,
        // with an X size of 10, a draw of 3 places a child at minX + 3; k then steps to 7, a draw
        // of 5 makes 12, and 12 + 3 > 10 ends the loop.
        for (int k = 0; k < this.boundingBox.getXSize(); k += 4) {
            k += random.nextInt(this.boundingBox.getXSize());

            if (k + 3 > this.boundingBox.getXSize()) {
                break;
            }

            // The child starts one block past the north face and faces north; the call may return
            // null when nothing fits there.
            StructureComponent2 structurecomponent = MineshaftPieces.generateNext(component, pieces, random, this.boundingBox.minX + k, 
                    this.boundingBox.minY + random.nextInt(j) + 1, this.boundingBox.minZ - 1, EnumFacing2.NORTH, i);

            if (structurecomponent != null) {
                StructureBoundingBox2 structureboundingbox = structurecomponent.getBoundingBox();
                // The opening copies the child's X and Y extent and covers the two wall layers
                // minZ to minZ + 1.
                this.branchBoxes.add(new StructureBoundingBox2(structureboundingbox.minX, structureboundingbox.minY, this.boundingBox.minZ, 
                        structureboundingbox.maxX, structureboundingbox.maxY, this.boundingBox.minZ + 1));
            }
        }

        // The same walk along the south face, with children starting one block past maxZ.
        for (int l = 0; l < this.boundingBox.getXSize(); l += 4) {
            l += random.nextInt(this.boundingBox.getXSize());

            if (l + 3 > this.boundingBox.getXSize()) {
                break;
            }

            StructureComponent2 structurecomponent1 = MineshaftPieces.generateNext(component, pieces, random, this.boundingBox.minX + l, 
                    this.boundingBox.minY + random.nextInt(j) + 1, this.boundingBox.maxZ + 1, EnumFacing2.SOUTH, i);

            if (structurecomponent1 != null) {
                StructureBoundingBox2 structureboundingbox1 = structurecomponent1.getBoundingBox();
                // The opening sits on the south wall layers maxZ - 1 to maxZ.
                this.branchBoxes.add(new StructureBoundingBox2(structureboundingbox1.minX, structureboundingbox1.minY, 
                        this.boundingBox.maxZ - 1, structureboundingbox1.maxX, structureboundingbox1.maxY, this.boundingBox.maxZ));
            }
        }

        // The west and east walks step along Z, using the Z size both as the jump range and as the
        // fit limit.
        for (int i1 = 0; i1 < this.boundingBox.getZSize(); i1 += 4) {
            i1 += random.nextInt(this.boundingBox.getZSize());

            if (i1 + 3 > this.boundingBox.getZSize()) {
                break;
            }

            // West children start one block past minX.
            StructureComponent2 structurecomponent2 = MineshaftPieces.generateNext(component, pieces, random, this.boundingBox.minX - 1, 
                    this.boundingBox.minY + random.nextInt(j) + 1, this.boundingBox.minZ + i1, EnumFacing2.WEST, i);

            if (structurecomponent2 != null) {
                StructureBoundingBox2 structureboundingbox2 = structurecomponent2.getBoundingBox();
                // The opening covers the west wall layers minX to minX + 1 and copies the child's
                // Y and Z extent.
                this.branchBoxes.add(new StructureBoundingBox2(this.boundingBox.minX, structureboundingbox2.minY, structureboundingbox2.minZ, 
                        this.boundingBox.minX + 1, structureboundingbox2.maxY, structureboundingbox2.maxZ));
            }
        }

        for (int j1 = 0; j1 < this.boundingBox.getZSize(); j1 += 4) {
            j1 += random.nextInt(this.boundingBox.getZSize());

            if (j1 + 3 > this.boundingBox.getZSize()) {
                break;
            }

            // East children start one block past maxX.
            StructureComponent2 structurecomponent3 = MineshaftPieces.generateNext(component, pieces, random, this.boundingBox.maxX + 1, 
                    this.boundingBox.minY + random.nextInt(j) + 1, this.boundingBox.minZ + j1, EnumFacing2.EAST, i);

            if (structurecomponent3 != null) {
                StructureBoundingBox2 structureboundingbox3 = structurecomponent3.getBoundingBox();
                // The opening covers the east wall layers maxX - 1 to maxX.
                this.branchBoxes.add(new StructureBoundingBox2(this.boundingBox.maxX - 1, structureboundingbox3.minY, structureboundingbox3.minZ, 
                        this.boundingBox.maxX, structureboundingbox3.maxY, structureboundingbox3.maxZ));
            }
        }
    }

    /**
     * X and Z each reach 7 to 12 blocks past the corner (7 + nextInt(6)); the bottom is fixed at
     * 50 and the top falls between 54 and 59.
     */
    public BranchingHallwayPiece(int type, Random random, int x, int z) {
        super(type);
        this.boundingBox = new StructureBoundingBox2(x, 50, z, x + 7 + random.nextInt(6), 54 + random.nextInt(6), z + 7 + random.nextInt(6));
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 boundBox) {
        // When isIntersecting reports the area as blocked, nothing is placed and the piece returns
        // false.
        if (this.isIntersecting(world, boundBox)) {
            return false;
        } else {
            // The floor layer at minY is placed with the floor and air states before any clearing,
            // so it lies under the cleared space.
            this.fillWithBlocks(world, boundBox, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ, 
                    this.boundingBox.maxX, this.boundingBox.minY, this.boundingBox.maxZ, Blocks2.FLOOR_BLOCK.getDefaultState(), Blocks2.AIR.getDefaultState(), true);

            // Clears up to three layers above the floor; Math.min keeps the top inside the box
            // when the room is short.
            this.fillWithBlocks(world, boundBox, this.boundingBox.minX, this.boundingBox.minY + 1, this.boundingBox.minZ, this.boundingBox.maxX, Math.min(this.boundingBox.minY + 3, this.boundingBox.maxY), 
                    this.boundingBox.maxZ, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            Iterator iterator = this.branchBoxes.iterator();

            while (iterator.hasNext()) {
                StructureBoundingBox2 structureboundingbox = (StructureBoundingBox2) iterator.next();
                // Each recorded opening is cleared from two below its top up to its top (maxY - 2
                // to maxY), giving a three-layer gap into every child.
                this.fillWithBlocks(world, boundBox, structureboundingbox.minX, structureboundingbox.maxY - 2, structureboundingbox.minZ, 
                        structureboundingbox.maxX, structureboundingbox.maxY, structureboundingbox.maxZ, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            }

            // Everything from minY + 4 up to the box top is cleared as well, this time through
            // fillWithState.
            this.fillWithState(world, boundBox, this.boundingBox.minX, this.boundingBox.minY + 4, this.boundingBox.minZ, 
                    this.boundingBox.maxX, this.boundingBox.maxY, this.boundingBox.maxZ, Blocks2.AIR.getDefaultState(), false);
            return true;
        }
    }

    @Override
    protected void writeToNbt(CompoundTag tag) {
        // Boxes are written in list order, which is the order readFromNbt rebuilds them in.
        ListTag list = new ListTag();
        Iterator iterator = this.branchBoxes.iterator();

        while (iterator.hasNext()) {
            StructureBoundingBox2 structureboundingbox = (StructureBoundingBox2) iterator.next();
            list.add(structureboundingbox.toNBTTagIntArray());
        }
        tag.put(BiomeDecorator.H(SVertexAttrib.e("")), list);
    }
}

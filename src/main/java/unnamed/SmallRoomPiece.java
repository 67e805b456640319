/*
 * Builds a small 5×7×5 nether brick room with fence windows and a roof, open on two sides. In one
 * case out of three it also calls placeSecretRoom once. The constructor rolls that chance,
 * createPiece fits and tests the box, and buildComponent requests one forward piece.
 * addComponentParts draws the room clipped to each pass's box and clears hasTreasure when it makes
 * the call; the flag is kept in NBT.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.item.crafting.RecipesTools;
import net.minecraft.util.ChatComponentTranslationFormatException;
import net.minecraft.util.ReportedException;

public class SmallRoomPiece extends StructurePiece
{
    /**
     * True while the treasure call is still pending; it is cleared on use so that a later pass
     * does not repeat it.
     */
    private boolean hasTreasure;
    
    public SmallRoomPiece() {
    }
    
    @Override
    protected void readFromNbt(final CompoundTag nbt) {
        super.readFromNbt(nbt);
        this.hasTreasure = nbt.getBoolean(ChatComponentTranslationFormatException.H(RecipesTools.e("")));
    }
    
    public SmallRoomPiece(final int n, final Random random, final StructureBoundingBox2 boundingBox, final EnumFacing2 coordBaseMode) {
        super(n);
        this.orientation = coordBaseMode;
        this.boundingBox = boundingBox;
        // nextInt(3) == 0 holds for one value out of three, so about a third of pieces get the
        // treasure.
        this.hasTreasure = (random.nextInt(3) == 0);
    }
    
    @Override
    protected void writeToNbt(final CompoundTag nbt) {
        super.writeToNbt(nbt);
        nbt.putBoolean(ReportedException.e(RenderStats.decodeXorB("")), this.hasTreasure);
    }
    
    @Override
    public void buildComponent(final StructureComponent2 startPiece, final List list, final Random random) {
        // The start piece is cast to StartPiece and passed to generateForward with the values 0
        // and 1.
        this.generateForward((StartPiece)startPiece, list, random, 0, 1, true);
    }
    
    @Override
    public boolean addComponentParts(final World world, final Random random, final StructureBoundingBox2 boundingBox) {
        this.fillWithBlocks(world, boundingBox, 0, 0, 0, 4, 1, 4, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 0, 2, 0, 4, 5, 4, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
        // Only x0 and z4 get full walls, plus one column at x4, z0, so the z0 side (x1..3) and the
        // x4 side (z1..3) stay open.
        this.fillWithBlocks(world, boundingBox, 0, 2, 0, 0, 5, 4, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 0, 3, 1, 0, 4, 1, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 0, 3, 3, 0, 4, 3, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 4, 2, 0, 4, 5, 0, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 2, 4, 4, 5, 4, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 3, 4, 1, 4, 4, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 3, 3, 4, 3, 4, 4, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        // The treasure spot is local (1,2,3), and the step runs only while hasTreasure is set and
        // that spot is inside this pass's box. The count passed is 2 + nextInt(4), a value from 2
        // to 5, and it is drawn only when the branch runs.
        if (this.hasTreasure && boundingBox.isVecInside(new BlockPos2(this.getXWithOffset(1, 3), this.getYWithOffset(2), this.getZWithOffset(1, 3)))) {
            this.hasTreasure = false;
            this.placeSecretRoom(world, boundingBox, random, 1, 2, 3, SmallRoomPiece.pieceWeights, 2 + random.nextInt(4));
        }
        // Roof at y6, the top layer of the 7-high box, laid after the treasure step.
        this.fillWithBlocks(world, boundingBox, 0, 6, 0, 4, 6, 4, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        // Brick at y = -1 under the whole 5×5 footprint.
        for (int i = 0; i <= 4; ++i) {
            for (int j = 0; j <= 4; ++j) {
                this.placeBlock(world, Blocks2.netherBrick.getDefaultState(), i, -1, j, boundingBox);
            }
        }
        return true;
    }
    
    public static SmallRoomPiece createPiece(final List list, final Random random, final int n, final int n2, final int n3, final EnumFacing2 coordBaseMode, final int n4) {
        // Offset (-1,0,0) with size 5,7,5 gives local x0..4, y0..6, z0..4.
        final StructureBoundingBox2 boundingBox = StructureBoundingBox2.getComponentToAddBoundingBox(n, n2, n3, -1, 0, 0, 5, 7, 5, coordBaseMode);
        if (isLargeEnough(boundingBox) && StructureComponent2.findIntersecting(list, boundingBox) == null) {
            return new SmallRoomPiece(n4, random, boundingBox, coordBaseMode);
        }
        return null;
    }
}

/*
 * Builds a small village house piece, a 5 by 5 by 7 block volume with a front entrance, a back
 * opening and, each with even odds, a cleared doorway in its left and right side walls. The two
 * door flags are rolled in the constructor, saved and restored with the piece's other fields, and
 * read by both createPieces, which attaches a child piece beside each side doorway, and
 * addComponentParts, which cuts those doorways.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityBodyHelper;

public class SimpleHousePiece extends VillagePiece
{
    /**
     * When set, the side wall at local x 0 is opened and a left-hand child piece is requested.
     */
    private boolean leftDoor;
    /**
     * Same for the wall at local x 4 and a right-hand child.
     */
    private boolean rightDoor;

    @Override
    protected void readFromNBT(CompoundTag tag_)
    {
        String rightKey = StringScrambler.decode("");
        String leftKey = CrashReport2.decode("");
        // Superclass fields are read first, matching writeToNBT, which also writes them before the
        // door flags.
        super.readFromNBT(tag_);
        this.leftDoor = tag_.getBoolean(EntityBodyHelper.H(leftKey));
        this.rightDoor = tag_.getBoolean(DaylightLevel.decode(rightKey));
    }

    /**
     * Lets the piece be created through Class.newInstance, as StructureMapper does for registered
     * pieces, with readFromNBT filling its fields afterward.
     */
    public SimpleHousePiece() {}

    @Override
    public void createPieces(StructureComponent2 component, List list_, Random rand_)
    {
        this.generateForwardComponent((StartPiece2)component, list_, rand_, 1, 1);

        if (this.leftDoor)
        {
            // Side children sit 1 block up and 2 blocks along the side from the box's min corner.
            this.generateLeftComponent((StartPiece2)component, list_, rand_, 1, 2);
        }

        if (this.rightDoor)
        {
            this.generateRightComponent((StartPiece2)component, list_, rand_, 1, 2);
        }
    }

    public static SimpleHousePiece createPiece(List list_, Random rand_, int int1, int int2, int int3, EnumFacing2 direction_, int int4)
    {
        StructureBoundingBox2 structureboundingbox_ = StructureBoundingBox2.createOriented(int1, int2, int3, -1, -1, 0, 5, 5, 7, direction_);
        return isBigEnough(structureboundingbox_) && StructureComponent2.findIntersecting(list_, structureboundingbox_) == null ? new SimpleHousePiece(int4, rand_, structureboundingbox_, direction_) : null;
    }

    @Override
    protected void writeToNBT(CompoundTag tag_)
    {
        super.writeToNBT(tag_);
        tag_.putBoolean(EntityBodyHelper.H(StringScrambler.decode("")), this.leftDoor);
        tag_.putBoolean(DaylightLevel.decode(CrashReport2.decode("")), this.rightDoor);
    }

    @Override
    public boolean addComponentParts(World world_, Random rand_, StructureBoundingBox2 structureboundingbox_)
    {
        if (this.isBoxOccupied(world_, structureboundingbox_))
        {
            return false;
        }
        else
        {
            this.fillWithBlocks(world_, structureboundingbox_, 0, 0, 0, 4, 4, 6, true, rand_, VillagePieces.blockSelector);
            this.placeBlocksForType(world_, rand_, structureboundingbox_, this.villageType, 1, 1, 0);
            this.placeBlocksForType(world_, rand_, structureboundingbox_, VillageType.OPENING, 1, 1, 6);
            // Each of the four wall torches at height 2 appears independently with probability
            // 0.1.
            this.randomlyPlaceBlock(world_, structureboundingbox_, rand_, 0.1F, 1, 2, 1, Blocks2.torch.getDefaultState());
            this.randomlyPlaceBlock(world_, structureboundingbox_, rand_, 0.1F, 3, 2, 1, Blocks2.torch.getDefaultState());
            this.randomlyPlaceBlock(world_, structureboundingbox_, rand_, 0.1F, 1, 2, 5, Blocks2.torch.getDefaultState());
            this.randomlyPlaceBlock(world_, structureboundingbox_, rand_, 0.1F, 3, 2, 5, Blocks2.torch.getDefaultState());

            if (this.leftDoor)
            {
                // Clears local x 0, heights 1 to 3, depths 2 to 4: a 3 by 3 doorway in the left
                // wall.
                this.fillWithBlocks(world_, structureboundingbox_, 0, 1, 2, 0, 3, 4, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
            }

            if (this.rightDoor)
            {
                this.fillWithBlocks(world_, structureboundingbox_, 4, 1, 2, 4, 3, 4, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
            }

            return true;
        }
    }

    public SimpleHousePiece(int int1, Random rand_, StructureBoundingBox2 structureboundingbox_, EnumFacing2 direction_)
    {
        super(int1);
        this.orientation = direction_;
        this.villageType = pickVillageType(rand_);
        this.boundingBox = structureboundingbox_;
        // Each flag is true when nextInt(2) returns 0, so a house gets both side doors one time in
        // four; these draws come after pickVillageType, so reordering them changes which houses
        // get which doors for the same seed.
        this.leftDoor = rand_.nextInt(2) == 0;
        this.rightDoor = rand_.nextInt(2) == 0;
    }
}

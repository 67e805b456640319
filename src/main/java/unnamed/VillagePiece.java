/*
 * Shared base for village pieces: it holds the piece's doorway style, chooses and saves it, draws
 * doorways of each style, and finds where child pieces attach on the front, left and right of a
 * piece's box. Subclasses call the generate helpers from createPieces, which addChildren runs
 * last, and call placeBlocksForType from addComponentParts. The remaining members are thin aliases
 * that forward to the base class's rotation and fill methods.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.optifine.CustomItemsComparator;
import net.minecraft.util.ChatComponentProcessor;

public abstract class VillagePiece extends StructureComponent2
{
    /**
     * Doorway style for the piece's entrance; OPENING until a subclass constructor rolls one with
     * pickVillageType.
     */
    protected VillageType villageType = VillageType.OPENING;

    protected static boolean isBigEnough(StructureBoundingBox2 structureboundingbox_)
    {
        // Requires a box and a minimum Y above 10, e.g. minY 11 passes and 10 fails; the
        // createPiece methods use this to reject a placement.
        return structureboundingbox_ != null && structureboundingbox_.minY > 10;
    }

    protected StructureComponent2 generateRightComponent(StartPiece2 componentvillagestartpiece_, List list_, Random rand_, int int1, int int2)
    {
        // For NORTH and SOUTH the child sits just past maxX facing EAST; for WEST and EAST it sits
        // just past maxZ facing SOUTH. int1 adds height above minY and int2 the distance from the
        // box's min corner along that side; with no orientation, null is returned.
        if (this.orientation != null)
        {
            switch (this.orientation)
            {
                case NORTH:
                	// The loop returns on its first pass, so NORTH behaves exactly like SOUTH.
                	while(true) {
                		if (0 == 0) {
                			while(true) {
		                		if (0 == 0) {
				                    // E.g. a box with maxX 20, minY 64, minZ 30 and offsets 1 and
				                    // 2 gives a child at (21, 65, 32).
				                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.maxX + 1, this.boundingBox.minY + int1, this.boundingBox.minZ + int2, EnumFacing2.EAST, this.getComponentType());
				                }
                			}
                		}
                	}
                case SOUTH:
                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.maxX + 1, this.boundingBox.minY + int1, this.boundingBox.minZ + int2, EnumFacing2.EAST, this.getComponentType());
                case WEST:
                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.minX + int2, this.boundingBox.minY + int1, this.boundingBox.maxZ + 1, EnumFacing2.SOUTH, this.getComponentType());
                case EAST:
                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.minX + int2, this.boundingBox.minY + int1, this.boundingBox.maxZ + 1, EnumFacing2.SOUTH, this.getComponentType());
            }
        }

        return null;
    }

    @Override
    protected void writeToNBT(CompoundTag tag_)
    {
        // The style is stored by enum name, so renaming a VillageType constant breaks loading of
        // saved pieces.
        tag_.putString(CustomItemsComparator.H(MouseSettings.unscramble("")), this.villageType.name());
    }

    @Override
    protected void readFromNBT(CompoundTag tag_)
    {
        // Enum.valueOf throws IllegalArgumentException if the stored string names no constant.
        this.villageType = VillageType.valueOf(tag_.getString(ChatComponentProcessor.H(BoundingBox.decode(""))));
    }

    protected void placeBlocksForType(World world_, Random rand_, StructureBoundingBox2 structureboundingbox_, VillageType villagepiecedirection_, int int1, int int2, int int3)
    {
        // Every style works on a 3 wide by 3 high doorway spanning x int1 to int1 + 2 and y int2
        // to int2 + 2 in the plane z = int3, in local coordinates.
        switch (villagepiecedirection_)
        {
            case IRON_DOOR:
                // Stone brick forms the left column, top row and right column, an iron door fills
                // the middle two blocks, and a button goes on each side of the wall beside the
                // right column, at depth int3 + 1 and int3 - 1.
                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1, int2, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1, int2 + 1, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1, int2 + 2, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1 + 1, int2 + 2, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1 + 2, int2 + 2, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1 + 2, int2 + 1, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1 + 2, int2, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.ironDoor.getDefaultState(), int1 + 1, int2, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.ironDoor.getStateFromMeta(8), int1 + 1, int2 + 1, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.button.getStateFromMeta(getOrientedMeta(Blocks2.button, 4)), int1 + 2, int2 + 1, int3 + 1, structureboundingbox_);
                this.placeBlock(world_, Blocks2.button.getStateFromMeta(getOrientedMeta(Blocks2.button, 3)), int1 + 2, int2 + 1, int3 - 1, structureboundingbox_);
                return;
            case GRATES:
                // Air goes in the middle column's lower two blocks and iron bars on the frame
                // around it, so this style leaves a passable gap.
                this.placeBlock(world_, Blocks2.air.getDefaultState(), int1 + 1, int2, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.air.getDefaultState(), int1 + 1, int2 + 1, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.ironBars.getDefaultState(), int1, int2, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.ironBars.getDefaultState(), int1, int2 + 1, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.ironBars.getDefaultState(), int1, int2 + 2, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.ironBars.getDefaultState(), int1 + 1, int2 + 2, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.ironBars.getDefaultState(), int1 + 2, int2 + 2, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.ironBars.getDefaultState(), int1 + 2, int2 + 1, int3, structureboundingbox_);
                this.placeBlock(world_, Blocks2.ironBars.getDefaultState(), int1 + 2, int2, int3, structureboundingbox_);
                return;
            case WOOD_DOOR:
                while (true)
            	{
            		if (0 == 0) {
		                // Same frame as IRON_DOOR with a wooden door and no buttons; the loop
		                // returns on its first pass.
		                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1, int2, int3, structureboundingbox_);
		                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1, int2 + 1, int3, structureboundingbox_);
		                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1, int2 + 2, int3, structureboundingbox_);
		                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1 + 1, int2 + 2, int3, structureboundingbox_);
		                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1 + 2, int2 + 2, int3, structureboundingbox_);
		                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1 + 2, int2 + 1, int3, structureboundingbox_);
		                this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), int1 + 2, int2, int3, structureboundingbox_);
		                this.placeBlock(world_, Blocks2.woodenDoor.getDefaultState(), int1 + 1, int2, int3, structureboundingbox_);
		                this.placeBlock(world_, Blocks2.woodenDoor.getStateFromMeta(8), int1 + 1, int2 + 1, int3, structureboundingbox_);
		            return;
		            }
            	}
            default:
            // OPENING, and any other style, clears the whole 3 by 3 area to air, since int1 + 3 -
            // 1 is int1 + 2.
            this.fillWithBlocks(world_, structureboundingbox_, int1, int2, int3, int1 + 3 - 1, int2 + 3 - 1, int3, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
        }
    }

    protected VillagePiece(int int1)
    {
        super(int1);
    }

    public VillagePiece() {}

    protected VillageType pickVillageType(Random rand_)
    {
        // nextInt(5) gives 0 to 4: 0 and 1 yield OPENING (2 in 5), while 2, 3 and 4 yield
        // WOOD_DOOR, GRATES and IRON_DOOR (1 in 5 each). It takes exactly one draw from rand_, so
        // later draws in a constructor, such as SimpleHousePiece's door flags, depend on that
        // count.
        switch (rand_.nextInt(5))
        {
            case 2:
            	while(true) {
            		if (0 == 0) {
                		while(true) {
                    		if (0 == 0) {
                            return VillageType.WOOD_DOOR;
                        }
                		}
                	}
            	}
            case 3:
                return VillageType.GRATES;
            case 4:
                return VillageType.IRON_DOOR;
            default:
                return VillageType.OPENING;
        }
    }

    protected StructureComponent2 generateForwardComponent(StartPiece2 componentvillagestartpiece_, List list_, Random rand_, int int1, int int2)
    {
        // The forward piece keeps this piece's orientation and sits one block past the face it
        // points to: NORTH at minZ - 1, SOUTH at maxZ + 1, WEST at minX - 1, EAST at maxX + 1.
        // int1 shifts it along the face from the min corner and int2 raises it above minY.
        if (this.orientation != null)
        {
            switch (this.orientation)
            {
                case NORTH:
                	while(true) {
                		if (0 == 0) {
                			while(true) {
		                		if (0 == 0) {
				                    // E.g. minX 100, minY 64, minZ 200 facing NORTH with offsets 1
				                    // and 1 gives (101, 65, 199).
				                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.minX + int1, this.boundingBox.minY + int2, this.boundingBox.minZ - 1, this.orientation, this.getComponentType());
				                }
                			}
                		}
                	}
                case SOUTH:
                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.minX + int1, this.boundingBox.minY + int2, this.boundingBox.maxZ + 1, this.orientation, this.getComponentType());
                case WEST:
                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.minX - 1, this.boundingBox.minY + int2, this.boundingBox.minZ + int1, this.orientation, this.getComponentType());
                case EAST:
                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.maxX + 1, this.boundingBox.minY + int2, this.boundingBox.minZ + int1, this.orientation, this.getComponentType());
            }
        }

        return null;
    }

    protected StructureComponent2 generateLeftComponent(StartPiece2 componentvillagestartpiece_, List list_, Random rand_, int int1, int int2)
    {
        // Mirror of generateRightComponent on the low side: NORTH and SOUTH put the child at minX
        // - 1 facing WEST, WEST and EAST put it at minZ - 1 facing NORTH; null without an
        // orientation.
        if (this.orientation != null)
        {
            switch (this.orientation)
            {
                case NORTH:
                	while(true) {
                		if (0 == 0) {
                			while(true) {
		                		if (0 == 0) {
				                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.minX - 1, this.boundingBox.minY + int1, this.boundingBox.minZ + int2, EnumFacing2.WEST, this.getComponentType());
				                }
                			}
                		}
                	}
                case SOUTH:
                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.minX - 1, this.boundingBox.minY + int1, this.boundingBox.minZ + int2, EnumFacing2.WEST, this.getComponentType());
                case WEST:
                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.minX + int2, this.boundingBox.minY + int1, this.boundingBox.minZ - 1, EnumFacing2.NORTH, this.getComponentType());
                case EAST:
                    return VillagePieces.generatePiece(componentvillagestartpiece_, list_, rand_, this.boundingBox.minX + int2, this.boundingBox.minY + int1, this.boundingBox.minZ - 1, EnumFacing2.NORTH, this.getComponentType());
            }
        }

        return null;
    }

    // the names the stronghold pieces use for the child step and for the shared helpers
    @Override
    public void addChildren(StructureComponent2 start, List list, Random random)
    {
        // placeChildren and addComponents are empty here, so unless a subclass overrides them only
        // createPieces adds children; any overrides run before it.
        this.placeChildren(start, list, random);
        this.addComponents(start, list, random);
        this.createPieces(start, list, random);
    }

    public void placeChildren(StructureComponent2 start, List list, Random random)
    {
    }

    @Override
    public void addComponents(StructureComponent2 start, List list, Random random)
    {
    }

    /**
     * Same test as isBigEnough under another name.
     */
    protected static boolean canVillageGoDeeper(StructureBoundingBox2 box)
    {
        return isBigEnough(box);
    }

    /**
     * Both getMetaFor overloads hand the meta to rotateMeta; the EnumFacing2 form uses the
     * facing's index as the meta.
     */
    protected int getMetaFor(Block3 block, int meta)
    {
        return this.rotateMeta(block, meta);
    }

    protected int getMetaFor(Block3 block, EnumFacing2 facing)
    {
        return this.rotateMeta(block, facing.getIndex());
    }

    /**
     * Both fill aliases call fillWithSelector with the same arguments, so they behave identically.
     */
    protected void fillWithRandomizedBlocks(World world, StructureBoundingBox2 box, int x1, int y1, int z1, int x2, int y2, int z2, boolean keepAir, Random random, BlockSelector selector)
    {
        this.fillWithSelector(world, box, x1, y1, z1, x2, y2, z2, keepAir, random, selector);
    }

    protected void fillWithRandomBlocks(World world, StructureBoundingBox2 box, int x1, int y1, int z1, int x2, int y2, int z2, boolean keepAir, Random random, BlockSelector selector)
    {
        this.fillWithSelector(world, box, x1, y1, z1, x2, y2, z2, keepAir, random, selector);
    }
}

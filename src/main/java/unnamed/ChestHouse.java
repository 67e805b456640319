/*
 * A stone village house piece that sizes and places itself, links one forward piece, builds its
 * walls, entrance, stone-brick fixtures and slabs, and fills one chest with loot. createPiece
 * checks a 5x5x7 box against the pieces already placed. addComponentParts then draws the house
 * inside the box of each slice it is called for. The chestPlaced flag is saved and loaded through
 * NBT, so the chest is filled once no matter how many slices or reloads follow.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.optifine.RangeInt;
import net.minecraft.world.GameRules;

public class ChestHouse extends VillagePiece
{

    /**
     * Set once the chest has been filled, so later slices that also contain the chest position do
     * not fill it again.
     */
    private boolean chestPlaced;
    /**
     * Built once in the static initializer and shared by every instance; each chest mixes it with
     * one random enchanted-book entry.
     */
    private static final List chestLoot;

    @Override
    protected void writeToNBT(CompoundTag compoundtag)
    {
        String s = Frustum.decryptStringLegacy("");
        // The base fields are written before the flag.
        super.writeToNBT(compoundtag);
        // Storing the flag means a piece loaded from disk will not fill its chest a second time.
        compoundtag.putBoolean(EntityJumpHelper.e(s), chestPlaced);
    }

    @Override
    protected void readFromNBT(CompoundTag compoundtag)
    {
        String s = GameRules.D("");
        super.readFromNBT(compoundtag);
        // The flag read here replaces the default false left by the no-argument constructor.
        chestPlaced = compoundtag.getBoolean(RangeInt.H(s));
    }

    /**
     * Leaves the orientation, box, type and flag at their defaults until readFromNBT fills them.
     */
    public ChestHouse()
    {
    }

    public ChestHouse(int i, Random random, StructureBoundingBox2 structureboundingbox, EnumFacing2 enumfacing)
    {
        super(i);
        orientation = enumfacing;
        // The random entrance style chosen here is later drawn at the front wall (z = 0) in
        // addComponentParts.
        villageType = pickVillageType(random);
        boundingBox = structureboundingbox;
    }

    public static ChestHouse createPiece(List list, Random random, int i, int j, int k, 
            EnumFacing2 enumfacing, int l)
    {
        // The box is 5 wide, 5 high and 7 deep, offset by -1 on x and y from the given point and
        // rotated to face enumfacing.
        StructureBoundingBox2 structureboundingbox = StructureBoundingBox2.createOriented(i, j, k, -1, -1, 0, 5, 5, 7, enumfacing);
        // Returning null lets the caller in VillagePieces try another piece type or fall back to a
        // well.
        if (!isBigEnough(structureboundingbox) || StructureComponent2.findIntersecting(list, structureboundingbox) != null)
            return null;
        else
            return new ChestHouse(l, random, structureboundingbox, enumfacing);
    }

    @Override
    public void buildChildren(StructureComponent2 structurecomponent, List list, Random random)
    {
        // The two 1 offsets give the position, relative to this box, where the next piece is
        // requested.
        generateForwardComponent((StartPiece2)structurecomponent, list, random, 1, 1);
    }

    @Override
    public boolean addComponentParts(World world, Random random, StructureBoundingBox2 structureboundingbox)
    {
        // Returning false skips the whole piece while liquid is present in the box.
        if (isLiquidInBox(world, structureboundingbox))
            return false;
        // The shell covers the full 5x5x7 box (0..4, 0..4, 0..6), with blocks chosen per position
        // by the shared stone selector.
        fillWithRandomizedBlocks(world, structureboundingbox, 0, 0, 0, 4, 4, 6, true, random, VillagePieces.pieceRegistry);
        // The front wall uses the piece's own entrance type; the back wall at z = 6 is always a
        // plain opening.
        placeBlocksForType(world, random, structureboundingbox, villageType, 1, 1, 0);
        placeBlocksForType(world, random, structureboundingbox, VillageType.OPENING, 1, 1, 6);
        fillWithBlocks(world, structureboundingbox, 3, 1, 2, 3, 1, 4, Registry.stonebrick.getDefaultState(), Registry.stonebrick.getDefaultState(), false);
        // Smooth-brick slabs sit on both sides of the stone-brick row and on top of its ends.
        setBlockState(world, Registry.stoneSlab.getStateFromMeta(PropertyKeys.SMOOTHBRICK.getMetadata()), 3, 1, 1, structureboundingbox);
        setBlockState(world, Registry.stoneSlab.getStateFromMeta(PropertyKeys.SMOOTHBRICK.getMetadata()), 3, 1, 5, structureboundingbox);
        setBlockState(world, Registry.stoneSlab.getStateFromMeta(PropertyKeys.SMOOTHBRICK.getMetadata()), 3, 2, 2, structureboundingbox);
        setBlockState(world, Registry.stoneSlab.getStateFromMeta(PropertyKeys.SMOOTHBRICK.getMetadata()), 3, 2, 4, structureboundingbox);
        for (int i = 2; i <= 4; i++)
            setBlockState(world, Registry.stoneSlab.getStateFromMeta(PropertyKeys.SMOOTHBRICK.getMetadata()), 2, 1, i, structureboundingbox);

        // The chest is at local (3, 2, 3); the contains check waits for the slice whose box holds
        // that position.
        if (!chestPlaced && structureboundingbox.contains(new BlockPos2(getXWithOffset(3, 3), getYWithOffset(2), getZWithOffset(3, 3))))
        {
            chestPlaced = true;
            // The flag is set before filling. The roll count 2 + nextInt(2) gives two or three
            // draws.
            generateChestContents(world, structureboundingbox, random, 3, 2, 3, GroupEntry.combineEntries(chestLoot, RegistryEntries.enchantedBook.getRandom(random)), 2 + random.nextInt(2));
        }
        return true;
    }

    static 
    {
        chestLoot = Lists.newArrayList(new GroupEntry[] {
            new GroupEntry(RegistryEntries.enderPearl, 0, 1, 1, 10), new GroupEntry(RegistryEntries.diamond, 0, 1, 3, 3), new GroupEntry(RegistryEntries.ironIngot, 0, 1, 5, 10), new GroupEntry(RegistryEntries.goldIngot, 0, 1, 3, 5), new GroupEntry(RegistryEntries.redstone, 0, 4, 9, 5), new GroupEntry(RegistryEntries.bread, 0, 1, 3, 15), new GroupEntry(RegistryEntries.apple, 0, 1, 3, 15), new GroupEntry(RegistryEntries.ironPickaxe, 0, 1, 1, 5), new GroupEntry(RegistryEntries.ironSword, 0, 1, 1, 5), new GroupEntry(RegistryEntries.ironChestplate, 0, 1, 1, 5), new GroupEntry(RegistryEntries.ironHelmet, 0, 1, 1, 5), new GroupEntry(RegistryEntries.ironLeggings, 0, 1, 1, 5), new GroupEntry(RegistryEntries.ironBoots, 0, 1, 1, 5), new GroupEntry(RegistryEntries.goldenApple, 0, 1, 1, 1), new GroupEntry(RegistryEntries.saddle, 0, 1, 1, 1), new GroupEntry(RegistryEntries.ironHorseArmor, 0, 1, 1, 1), new GroupEntry(RegistryEntries.goldenHorseArmor, 0, 1, 1, 1), new GroupEntry(RegistryEntries.diamondHorseArmor, 0, 1, 1, 1)
        });
    }
}

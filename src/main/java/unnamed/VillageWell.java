/*
 * A short corridor filler piece used when no weighted piece fits. It only exists where its box
 * runs into an existing piece at the same floor height, and it is trimmed to the longest length
 * that still leaves room. Its length along its facing is kept in rows and saved to and loaded from
 * NBT. addComponentParts draws the corridor one cross-section per row.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.util.MinecraftError;
import net.minecraft.world.biome.BiomeCache;

import wellevia.client.ShadersRender;

public class VillageWell extends VillagePiece
{

    /**
     * Number of cross-sections along the facing direction, taken from the box size on that axis.
     */
    private int rows;

    /**
     * Leaves rows at 0 until readFromNBT sets it.
     */
    public VillageWell()
    {
    }

    public VillageWell(int i, Random random, StructureBoundingBox2 structureboundingbox, EnumFacing2 enumfacing)
    {
        super(i);
        orientation = enumfacing;
        boundingBox = structureboundingbox;
        // North or south facing uses the Z size; east or west facing uses the X size.
        rows = enumfacing != EnumFacing2.NORTH && enumfacing != EnumFacing2.SOUTH ? structureboundingbox.getXSize() : structureboundingbox.getZSize();
    }

    @Override
    protected void readFromNBT(CompoundTag compoundtag)
    {
        String s = BiomeCache.e("");
        super.readFromNBT(compoundtag);
        // The loaded value replaces the 0 left by the no-argument constructor.
        rows = compoundtag.getInt(CircularBuffer.decodeXorA(s));
    }

    @Override
    protected void writeToNBT(CompoundTag compoundtag)
    {
        String s = ShadersRender.H("");
        super.writeToNBT(compoundtag);
        // The base fields are written first, then the row count.
        compoundtag.putInt(MinecraftError.H(s), rows);
    }

    public static StructureBoundingBox2 createBoundingBox(List list, Random random, int i, int j, int k, EnumFacing2 enumfacing)
    {
        int l = 3;
        // The full candidate is 5 wide, 5 high and 4 deep.
        StructureBoundingBox2 structureboundingbox = StructureBoundingBox2.createOriented(i, j, k, -1, -1, 0, 5, 5, 4, enumfacing);
        StructureComponent2 structurecomponent = StructureComponent2.findIntersecting(list, structureboundingbox);
        // With nothing to run into, no well is made, so the weighted fallback in VillagePieces
        // then returns null.
        if (structurecomponent == null)
            return null;
        // Shorten the box until it no longer overlaps the piece in the way
        if (structurecomponent.getBoundingBox().minY == structureboundingbox.minY)
        {
            // A piece at a different floor height gives null. Otherwise each step tests a box one
            // shorter than i1; if that box clears the piece, a box of length i1 is returned. For
            // example, if the 2-deep box clears, the result is 3 deep.
            for (int i1 = 3; i1 >= 1; i1--)
            {
                structureboundingbox = StructureBoundingBox2.createOriented(i, j, k, -1, -1, 0, 5, 5, i1 - 1, enumfacing);
                if (!structurecomponent.getBoundingBox().intersectsWith(structureboundingbox))
                    return StructureBoundingBox2.createOriented(i, j, k, -1, -1, 0, 5, 5, i1, enumfacing);
            }

        }
        // Reached when even the 0-deep test box still intersects the piece.
        return null;
    }

    @Override
    public boolean addComponentParts(World world, Random random, StructureBoundingBox2 structureboundingbox)
    {
        // Returning false skips the piece while liquid is present in its box.
        if (isLiquidInBox(world, structureboundingbox))
            return false;
        for (int i = 0; i < rows; i++)
        {
            // The floor at y = 0 spans x from 0 to 4.
            setBlockState(world, Registry.stonebrick.getDefaultState(), 0, 0, i, structureboundingbox);
            setBlockState(world, Registry.stonebrick.getDefaultState(), 1, 0, i, structureboundingbox);
            setBlockState(world, Registry.stonebrick.getDefaultState(), 2, 0, i, structureboundingbox);
            setBlockState(world, Registry.stonebrick.getDefaultState(), 3, 0, i, structureboundingbox);
            setBlockState(world, Registry.stonebrick.getDefaultState(), 4, 0, i, structureboundingbox);
            // For y from 1 to 3, side walls sit at x = 0 and x = 4, and x from 1 to 3 is cleared
            // to air, giving a 3x3 open passage.
            for (int j = 1; j <= 3; j++)
            {
                setBlockState(world, Registry.stonebrick.getDefaultState(), 0, j, i, structureboundingbox);
                setBlockState(world, Registry.air.getDefaultState(), 1, j, i, structureboundingbox);
                setBlockState(world, Registry.air.getDefaultState(), 2, j, i, structureboundingbox);
                setBlockState(world, Registry.air.getDefaultState(), 3, j, i, structureboundingbox);
                setBlockState(world, Registry.stonebrick.getDefaultState(), 4, j, i, structureboundingbox);
            }

            // The ceiling at y = 4 closes each cross-section.
            setBlockState(world, Registry.stonebrick.getDefaultState(), 0, 4, i, structureboundingbox);
            setBlockState(world, Registry.stonebrick.getDefaultState(), 1, 4, i, structureboundingbox);
            setBlockState(world, Registry.stonebrick.getDefaultState(), 2, 4, i, structureboundingbox);
            setBlockState(world, Registry.stonebrick.getDefaultState(), 3, 4, i, structureboundingbox);
            setBlockState(world, Registry.stonebrick.getDefaultState(), 4, 4, i, structureboundingbox);
        }

        return true;
    }
}

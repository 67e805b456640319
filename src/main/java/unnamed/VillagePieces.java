/*
 * Picks and creates village pieces by weighted random choice, using shared static state.
 * resetPieces must run before each village: it clears every type's placed count and rebuilds the
 * weighted list. generatePiece enforces the depth and distance limits and records each new piece
 * in the start's pending list. generateRandomPiece first tries a requested class, then up to five
 * weighted draws, then a well as a filler. generatePieceOfClass maps a class to its createPiece
 * factory.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.world.gen.feature.WorldGenerator;

public class VillagePieces
{

    /**
     * A one-shot class request. It is tried first on the next draw and then cleared, whether or
     * not it produced a piece.
     */
    static Class pendingClass;
    /**
     * Piece types still open to selection. A type is removed once it reaches its limit.
     */
    private static List weightedPieces;
    /**
     * Sum of the weights in weightedPieces, recomputed by hasAvailablePieces before every draw.
     */
    static int totalWeight;
    /**
     * Shared static instances whose placedCount is changed during generation, so villages must not
     * be generated at the same time. Two of them add the depth gates.
     */
    private static final StructurePieceLimit pieceTypes[] = {
        new StructurePieceLimit(VillageHouse2.class, 40, 0), new StructurePieceLimit(CorridorRoom.class, 5, 5), new StructurePieceLimit(VillageSmallHousePiece.class, 20, 0), new StructurePieceLimit(SmallRoom.class, 20, 0), new StructurePieceLimit(PortalRoom.class, 10, 6), new StructurePieceLimit(VillageFarm2.class, 5, 
        5), new StructurePieceLimit(SpawnerCorridor.class, 5, 5), new StructurePieceLimit(VillageHousePiece.class, 5, 4), new StructurePieceLimit(ChestHouse.class, 5, 4), new DepthGatedPieceA(VillageLibraryPiece.class, 10, 2), new DepthGatedPieceB(LibraryRoom.class, 20, 1)
    };
    static final StoneSelector pieceRegistry = new StoneSelector();
    /**
     * A second name for the same selector object.
     */
    static final StoneSelector blockSelector = pieceRegistry;

    static StructureComponent2 generatePiece(StartPiece2 startpiece, List list, Random random, int i, int j, int k, EnumFacing2 enumfacing, int l)
    {
        // Depth above 50 stops branching.
        if (l > 50)
            return null;
        // Any point more than 112 blocks from the start piece's minimum corner, on x or z, is
        // refused.
        if (Math.abs(i - startpiece.getBoundingBox().minX) > 112 || Math.abs(k - startpiece.getBoundingBox().minZ) > 112)
            return null;
        // The child is created at depth l + 1.
        VillagePiece villagepiece = generateRandomPiece(startpiece, list, random, i, j, k, enumfacing, l + 1);
        if (villagepiece != null)
        {
            list.add(villagepiece);
            // Queued so VillageStart3 will later call buildChildren on it.
            startpiece.pendingPieces.add(villagepiece);
        }
        return villagepiece;
    }

    private static VillagePiece generateRandomPiece(StartPiece2 startpiece, List list, Random random, int i, int j, int k, EnumFacing2 enumfacing, int l)
    {
        // This also refreshes totalWeight, which must be up to date for the nextInt draw below.
        if (!hasAvailablePieces())
            return null;
        if (pendingClass != null)
        {
            VillagePiece villagepiece = generatePieceOfClass(pendingClass, list, random, i, j, k, enumfacing, l);
            pendingClass = null;
            if (villagepiece != null)
                return villagepiece;
        }
        // Up to five weighted attempts before falling back to a filler piece
        int i1 = 0;
label0:
        do
        {
            // After five failed draws the loop exits to the well fallback.
            if (i1 >= 5)
                break;
            i1++;
            // Walks the list subtracting weights until the value goes negative. With weights 40,
            // 5, 20 and a draw of 42: 42 - 40 = 2, then 2 - 5 = -3, so the second type is picked.
            int j1 = random.nextInt(totalWeight);
            StructurePieceLimit structurepiecelimit;
            Iterator iterator = weightedPieces.iterator();
            do
            {
                // Running out of entries (only possible if weights changed) counts as a failed
                // draw.
                if (!iterator.hasNext())
                    continue label0;
                  VillagePiece villagepiece1;
                structurepiecelimit = (StructurePieceLimit)iterator.next();
                j1 -= structurepiecelimit.weight;
                if (j1 < 0)
                {
                    // A type that is over its limit, or that was the last type placed from this
                    // start, uses up the draw without a retry in the same pass.
                    if (!structurepiecelimit.canAddPieceAt(l) || structurepiecelimit == startpiece.doorType)
                        continue label0;
                    if ((villagepiece1 = generatePieceOfClass(structurepiecelimit.pieceClass, list, random, i, j, k, enumfacing, l)) != null)
                    {
                        structurepiecelimit.placedCount++;
                        // Recorded so the same type cannot be picked twice in a row.
                        startpiece.doorType = structurepiecelimit;
                        if (!structurepiecelimit.canAddPiece())
                            weightedPieces.remove(structurepiecelimit);
                        return villagepiece1;
                    }
                }
            }
            while (true);
        } while (true);
        // The well box is only non-null when it butts against an existing piece (see
        // VillageWell.createBoundingBox). It is also rejected when its minY is 1 or lower.
        StructureBoundingBox2 structureboundingbox = VillageWell.createBoundingBox(list, random, i, j, k, enumfacing);
        if (structureboundingbox != null && structureboundingbox.minY > 1)
            return new VillageWell(l, random, structureboundingbox, enumfacing);
        else
            return null;
    }

    public static void registerPieceClasses()
    {
        // All thirteen piece classes get a name here, including the start piece and the well,
        // neither of which is in pieceTypes.
        StructureMapper.registerComponent(ChestHouse.class, SmoothFilter.decodeReversed(WorldGenerator.e("")));
        StructureMapper.registerComponent(VillageWell.class, BufferUtil.decodeStringA(ToggleState.decodeText("")));
        StructureMapper.registerComponent(VillageHousePiece.class, SmoothFilter.decodeReversed(WorldGenerator.e("")));
        StructureMapper.registerComponent(VillageSmallHousePiece.class, BufferUtil.decodeStringA(ToggleState.decodeText("")));
        StructureMapper.registerComponent(VillageLibraryPiece.class, SmoothFilter.decodeReversed(WorldGenerator.e("")));
        StructureMapper.registerComponent(LibraryRoom.class, BufferUtil.decodeStringA(ToggleState.decodeText("")));
        StructureMapper.registerComponent(CorridorRoom.class, SmoothFilter.decodeReversed(WorldGenerator.e("")));
        StructureMapper.registerComponent(SmallRoom.class, BufferUtil.decodeStringA(ToggleState.decodeText("")));
        StructureMapper.registerComponent(PortalRoom.class, SmoothFilter.decodeReversed(WorldGenerator.e("")));
        StructureMapper.registerComponent(SpawnerCorridor.class, BufferUtil.decodeStringA(ToggleState.decodeText("")));
        StructureMapper.registerComponent(StartPiece2.class, SmoothFilter.decodeReversed(WorldGenerator.e("")));
        StructureMapper.registerComponent(VillageHouse2.class, BufferUtil.decodeStringA(ToggleState.decodeText("")));
        StructureMapper.registerComponent(VillageFarm2.class, SmoothFilter.decodeReversed(WorldGenerator.e("")));
    }

    private static boolean hasAvailablePieces()
    {
        // True if at least one listed type has a positive maximum and is under it. The weight sum
        // counts every listed type, including full ones.
        boolean flag = false;
        totalWeight = 0;
        StructurePieceLimit structurepiecelimit;
        for (Iterator iterator = weightedPieces.iterator(); iterator.hasNext(); totalWeight += structurepiecelimit.weight)
        {
            structurepiecelimit = (StructurePieceLimit)iterator.next();
            if (structurepiecelimit.maxCount > 0 && structurepiecelimit.placedCount < structurepiecelimit.maxCount)
                flag = true;
        }

        return flag;
    }

    public static void resetPieces()
    {
        // A new list is made each time, so removals from the previous village do not carry over.
        weightedPieces = Lists.newArrayList();
        StructurePieceLimit astructurepiecelimit[];
        int j = (astructurepiecelimit = pieceTypes).length;
        for (int i = 0; i < j; i++)
        {
            StructurePieceLimit structurepiecelimit = astructurepiecelimit[i];
            // Counts are reset on the shared instances, clearing their use by the last village.
            structurepiecelimit.placedCount = 0;
            weightedPieces.add(structurepiecelimit);
        }

        // Drops any class request left over from the previous village.
        pendingClass = null;
    }

    private static VillagePiece generatePieceOfClass(Class class1, List list, Random random, int i, int j, int k, EnumFacing2 enumfacing, int l)
    {
        LibraryRoom villagepiece = null;
        if (class1 == VillageHouse2.class)
        {
            VillageHouse2 villagepiece1 = VillageHouse2.createPiece(list, random, i, j, k, enumfacing, l);
            return villagepiece1;
        }
        if (class1 == CorridorRoom.class)
        {
            CorridorRoom villagepiece2 = CorridorRoom.createPiece(list, random, i, j, k, enumfacing, l);
            return villagepiece2;
        }
        if (class1 == VillageSmallHousePiece.class)
        {
            VillageSmallHousePiece villagepiece3 = VillageSmallHousePiece.createPiece(list, random, i, j, k, enumfacing, l);
            return villagepiece3;
        }
        if (class1 == SmallRoom.class)
        {
            VillageSmallHousePiece villagepiece4 = SmallRoom.createPiece(list, random, i, j, k, enumfacing, l);
            return villagepiece4;
        }
        if (class1 == PortalRoom.class)
        {
            PortalRoom villagepiece5 = PortalRoom.createPiece(list, random, i, j, k, enumfacing, l);
            return villagepiece5;
        }
        if (class1 == VillageFarm2.class)
        {
            VillageFarm2 villagepiece6 = VillageFarm2.createPiece(list, random, i, j, k, enumfacing, l);
            return villagepiece6;
        }
        if (class1 == SpawnerCorridor.class)
        {
            SpawnerCorridor villagepiece7 = SpawnerCorridor.createPiece(list, random, i, j, k, enumfacing, l);
            return villagepiece7;
        }
        if (class1 == VillageHousePiece.class)
        {
            VillageHousePiece villagepiece8 = VillageHousePiece.createPiece(list, random, i, j, k, enumfacing, l);
            return villagepiece8;
        }
        if (class1 == ChestHouse.class)
        {
            ChestHouse villagepiece9 = ChestHouse.createPiece(list, random, i, j, k, enumfacing, l);
            return villagepiece9;
        }
        if (class1 == VillageLibraryPiece.class)
        {
            VillageLibraryPiece villagepiece10 = VillageLibraryPiece.createPiece(list, random, i, j, k, enumfacing, l);
            return villagepiece10;
        }
        // Any class not matched above yields null, which the caller treats as a failed draw.
        if (class1 == LibraryRoom.class)
            villagepiece = LibraryRoom.createPiece(list, random, i, j, k, enumfacing, l);
        return villagepiece;
    }

}

/*
 * Holds the weighted tables of piece classes and turns a chosen entry into a placed piece.
 * registerPieceTypes binds each piece class to an id through StructureMapper.registerComponent.
 * createPiece maps a PieceWeight's class to that class's static factory. The tables and the
 * dispatch chain have to stay in step, because a table entry whose class has no branch in
 * createPiece always yields null.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.spectator.categories.SpectatorDetails;
import net.minecraft.util.CombatTracker;
import net.minecraft.world.pathfinder.NodeProcessor;

public class PieceRegistry {
    /**
     * Six entries, each pairing a piece class with the numbers PieceWeight keeps; only
     * CorridorPiece passes the extra true argument.
     */
    static final PieceWeight[] primaryPieceTable = {new PieceWeight(CorridorPiece.class, 30, 0, true), new PieceWeight(WideRoomPiece.class, 10, 4), new PieceWeight(WoodHouse.class, 10, 4), new PieceWeight(LargeHouse.class, 10, 3), new PieceWeight(ChestRoomPiece.class, 5, 2), new PieceWeight(EntrancePiece.class, 5, 1)};

    /**
     * Seven entries; CorridorEntryPiece and StairsPiece pass the extra true argument.
     */
    static final PieceWeight[] secondaryPieceTable = {new PieceWeight(CorridorEntryPiece.class, 25, 0, true), new PieceWeight(PrisonPiece.class, 15, 5), new PieceWeight(SmallRoomPiece.class, 5, 10), new PieceWeight(CrossingPiece.class, 5, 10), new PieceWeight(StairsPiece.class, 10, 3, true), new PieceWeight(CorridorTurnPiece.class, 7, 2), new PieceWeight(LargeRoomPiece.class, 5, 2)};

    /**
     * Registers fifteen classes, including SeededRoomPiece and StartPiece, which appear in neither
     * table; each id comes from a string helper call.
     */
    public static void registerPieceTypes() {
        StructureMapper.registerComponent(WideRoomPiece.class, AbstractAttributeMap.decodeText(CombatTracker.e("")));
        StructureMapper.registerComponent(SeededRoomPiece.class, NodeProcessor.H(SpectatorDetails.H("")));
        StructureMapper.registerComponent(CorridorPiece.class, AbstractAttributeMap.decodeText(CombatTracker.e("")));
        StructureMapper.registerComponent(StairsPiece.class, NodeProcessor.H(SpectatorDetails.H("")));
        StructureMapper.registerComponent(CorridorTurnPiece.class, AbstractAttributeMap.decodeText(CombatTracker.e("")));
        StructureMapper.registerComponent(EntrancePiece.class, NodeProcessor.H(SpectatorDetails.H("")));
        StructureMapper.registerComponent(PrisonPiece.class, AbstractAttributeMap.decodeText(CombatTracker.e("")));
        StructureMapper.registerComponent(CrossingPiece.class, NodeProcessor.H(SpectatorDetails.H("")));
        StructureMapper.registerComponent(CorridorEntryPiece.class, AbstractAttributeMap.decodeText(CombatTracker.e("")));
        StructureMapper.registerComponent(SmallRoomPiece.class, NodeProcessor.H(SpectatorDetails.H("")));
        StructureMapper.registerComponent(LargeRoomPiece.class, AbstractAttributeMap.decodeText(CombatTracker.e("")));
        StructureMapper.registerComponent(ChestRoomPiece.class, NodeProcessor.H(SpectatorDetails.H("")));
        StructureMapper.registerComponent(WoodHouse.class, AbstractAttributeMap.decodeText(CombatTracker.e("")));
        StructureMapper.registerComponent(LargeHouse.class, NodeProcessor.H(SpectatorDetails.H("")));
        StructureMapper.registerComponent(StartPiece.class, AbstractAttributeMap.decodeText(CombatTracker.e("")));
    }

    /**
     * Compares the weight's class with == against each known class, so a subclass matches no
     * branch, and forwards position, facing and type to that class's createPiece. The result is
     * null when the factory rejects the spot (WideRoomPiece.createPiece does this on overlap or
     * when isLargeEnough fails) or when no branch matches.
     */
    static StructurePiece createPiece(PieceWeight weight, List pieces, Random random, int x, int y, int z, EnumFacing2 facing, int type) {
        Class oclass = weight.pieceClass;
        LargeRoomPiece largeRoomPiece = null;

        if (oclass == CorridorPiece.class) {
            CorridorPiece corridorPiece;
            return corridorPiece = CorridorPiece.createPiece(pieces, random, x, y, z, facing, type);
        } else if (oclass == WideRoomPiece.class) {
            WideRoomPiece wideRoomPiece;
            return wideRoomPiece = WideRoomPiece.createPiece(pieces, random, x, y, z, facing, type);
        } else if (oclass == WoodHouse.class) {
            WoodHouse woodHouse;
            return woodHouse = WoodHouse.createPiece(pieces, random, x, y, z, facing, type);
        } else if (oclass == LargeHouse.class) {
            LargeHouse largeHouse;
            // The LargeHouse and ChestRoomPiece factories take type before facing, unlike the
            // other calls.
            return largeHouse = LargeHouse.createPiece(pieces, random, x, y, z, type, facing);
        } else if (oclass == ChestRoomPiece.class) {
            ChestRoomPiece chestRoomPiece;
            return chestRoomPiece = ChestRoomPiece.createPiece(pieces, random, x, y, z, type, facing);
        } else if (oclass == EntrancePiece.class) {
            EntrancePiece entrancePiece;
            return entrancePiece = EntrancePiece.createPiece(pieces, random, x, y, z, facing, type);
        } else if (oclass == CorridorEntryPiece.class) {
            CorridorEntryPiece corridorEntryPiece;
            return corridorEntryPiece = CorridorEntryPiece.createPiece(pieces, random, x, y, z, facing, type);
        } else if (oclass == SmallRoomPiece.class) {
            SmallRoomPiece smallRoomPiece;
            return smallRoomPiece = SmallRoomPiece.createPiece(pieces, random, x, y, z, facing, type);
        } else if (oclass == CrossingPiece.class) {
            CrossingPiece crossingPiece;
            return crossingPiece = CrossingPiece.createPiece(pieces, random, x, y, z, facing, type);
        } else if (oclass == StairsPiece.class) {
            StairsPiece stairsPiece;
            return stairsPiece = StairsPiece.createPiece(pieces, random, x, y, z, facing, type);
        } else if (oclass == CorridorTurnPiece.class) {
            CorridorTurnPiece corridorTurnPiece;
            return corridorTurnPiece = CorridorTurnPiece.createPiece(pieces, random, x, y, z, facing, type);
        } else if (oclass == PrisonPiece.class) {
            PrisonPiece prisonPiece;
            return prisonPiece = PrisonPiece.createPiece(pieces, random, x, y, z, facing, type);
        } else {
            // LargeRoomPiece is the last class checked; any other class leaves largeRoomPiece
            // null, and that null is returned.
            if (oclass == LargeRoomPiece.class) {
                largeRoomPiece = LargeRoomPiece.createPiece(pieces, random, x, y, z, facing, type);
            }

            return largeRoomPiece;
        }
    }
}

package unnamed;

import net.minecraft.scoreboard.Team;

public class XorText {

    // Decodes text from the end backwards, XORing characters alternately with keyA and keyB
    public static String decodeReverseXorA(String input) {
        int keyB = 4 << 4 ^ 5; // = 69
        int keyA = 5 << 4 ^ 2 << 1; // = 84
        int length = input.length();
        char[] result = new char[length];

        for (int a = length - 1; a >= 0; ) {
            result[a] = (char) (input.charAt(a--) ^ keyA); // Apply keyA, starting from the last character

            if (a < 0) {
                break;
            }

            result[a] = (char) (input.charAt(a--) ^ keyB); // Apply keyB to the character before it
        }

        return new String(result);
    }

    public static void registerStructurePieces() {
        // Registers structure pieces with their decoded names
        StructureMapper.registerStart(TreasureRoomPiece.class, Team.D(Path2.unscrambleB("")));
        StructureMapper.registerStart(MultiRoomStructure.class, BoundsTracker.unscrambleA(QuadDistanceComparator.decodeStringB("")));
        StructureMapper.registerStart(SmallHutStructure.class, Team.D(Path2.unscrambleB("")));
    }

    // Decodes text from the end backwards, XORing characters alternately with keyA and keyB
    public static String decodeReverseXorB(String input) {
        int keyA = ((3 ^ 5) << 4) ^ (2 << 2 ^ 1); // = 105
        int keyB = ((2 ^ 5) << 4) ^ (3 << 1); // = 118
        int length = input.length();
        char[] result = new char[length];

        for (int a = length - 1; a >= 0; ) {
            result[a] = (char) (input.charAt(a--) ^ keyA); // Apply keyA, starting from the last character

            if (a < 0) {
                break;
            }

            result[a] = (char) (input.charAt(a--) ^ keyB); // Apply keyB to the character before it
        }

        return new String(result);
    }

    public static String decodeXorB(String s) {
        return s;
    }
}

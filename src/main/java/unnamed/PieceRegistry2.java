/*
 * Registers eleven piece classes with StructureMapper, each under a name from one of two decode
 * chains that alternate from entry to entry. Also carries two character-wise XOR routines. They
 * share one loop shape and differ only in their two keys; each keeps the input length and returns
 * an empty string for empty input.
 */
package unnamed;

import net.minecraft.client.renderer.ViewFrustum;

public class PieceRegistry2 {
	public static void registerPieceTypes() {
		StructureMapper.registerStart(MonumentStart.class, StateMapperRegistry.decodeKeyedFirst(StateMapperBuilder.decodeKeyedThird("")));
		StructureMapper.registerStart(CorridorCrossPiece.class, ViewFrustum.e(GridRecipes.decodeText("")));
		StructureMapper.registerStart(EndRoomPiece.class, StateMapperRegistry.decodeKeyedFirst(StateMapperBuilder.decodeKeyedThird("")));
		StructureMapper.registerStart(TwoFloorRoomPiece.class, ViewFrustum.e(GridRecipes.decodeText("")));
		StructureMapper.registerStart(SideStairPiece.class, StateMapperRegistry.decodeKeyedFirst(StateMapperBuilder.decodeKeyedThird("")));
		StructureMapper.registerStart(TwoStoryHallPiece.class, ViewFrustum.e(GridRecipes.decodeText("")));
		StructureMapper.registerStart(ChamberPiece.class, StateMapperRegistry.decodeKeyedFirst(StateMapperBuilder.decodeKeyedThird("")));
		StructureMapper.registerStart(SmallHallPiece.class, ViewFrustum.e(GridRecipes.decodeText("")));
		StructureMapper.registerStart(LibraryRoomPiece.class, StateMapperRegistry.decodeKeyedFirst(StateMapperBuilder.decodeKeyedThird("")));
		StructureMapper.registerStart(VillageHouse.class, ViewFrustum.e(GridRecipes.decodeText("")));
		StructureMapper.registerStart(VillageFarm.class, StateMapperRegistry.decodeKeyedFirst(StateMapperBuilder.decodeKeyedThird("")));
	}

	// XORs the characters from the end, alternating between two keys
	public static String unscramble(String input) {
		int lastKey = (3 ^ 5) << 4 ^ (2 << 1);
		int length = input.length();
		char[] chars = new char[length];
		int nextKey = (5 << 4) ^ (2 << 2 ^ 1);

		// The index drops twice per pass, once inside and once in the update. For length 4,
		// indices 3 and 1 get lastKey and 2 and 0 get nextKey; for length 3, indices 2 and 0 get
		// lastKey.
		for (int index = length - 1; index >= 0; --index) {
			chars[index] = (char) (input.charAt(index) ^ lastKey);
			--index;
			// Ends an odd-length input after its first character, which then takes lastKey.
			if (index < 0) {
				break;
			}

			chars[index] = (char) (input.charAt(index) ^ nextKey);
		}

		return new String(chars);
	}

	// XORs the characters from the end, alternating between two keys
	public static String scramble(String input) {
		int lastKey = (4 << 4) ^ (2 << 1);
		int length = input.length();
		char[] chars = new char[length];
		int nextKey = (3 ^ 5) << 4 ^ 1;

		// Same pairing as unscramble; only the key values differ.
		for (int index = length - 1; index >= 0; --index) {
			chars[index] = (char) (input.charAt(index) ^ lastKey);
			--index;
			if (index < 0) {
				break;
			}

			chars[index] = (char) (input.charAt(index) ^ nextKey);
		}

		return new String(chars);
	}
}

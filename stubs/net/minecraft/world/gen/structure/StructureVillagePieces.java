// Stand-in for the host game's StructureVillagePieces: the files name it only to decode their hidden strings.
package net.minecraft.world.gen.structure;

public final class StructureVillagePieces {
	private StructureVillagePieces() {
	}

	public static String e(String s) {
		return s;
	}
}

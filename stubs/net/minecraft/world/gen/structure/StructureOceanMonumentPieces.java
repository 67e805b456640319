// Stand-in for the host game's StructureOceanMonumentPieces: the files name it only to decode their hidden strings.
package net.minecraft.world.gen.structure;

public final class StructureOceanMonumentPieces {
	private StructureOceanMonumentPieces() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}

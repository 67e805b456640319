// Stand-in for the host game's block offset type: how a block's model is shifted at random within its cell.
package unnamed;

public enum Mode {
	NONE, XZ, XYZ;
}

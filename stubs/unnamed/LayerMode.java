// Stand-in for the host game's edge layer modes.
package unnamed;

public enum LayerMode {
	COOL_WARM, HEAT_ICE, SPECIAL;
}

// Stand-in for the host game's pressure plate sensitivities: what presses a plate.
package unnamed;

public enum PressurePlateSensitivity {
	EVERYTHING, MOBS;
}

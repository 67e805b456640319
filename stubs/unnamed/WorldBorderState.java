// Stand-in for the host game's world border status: whether the border grows, shrinks or stands still.
package unnamed;

public enum WorldBorderState {
	GROWING, SHRINKING, STATIONARY;
}

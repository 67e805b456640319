/*
 * Maps EnumFacing2 ordinals to switch case numbers: NORTH 1, SOUTH 2, WEST 3, every other facing
 * left at 0.
 */
package unnamed;

class DirectionSwitchMap4 {
	static final int[] switchMap = new int[EnumFacing2.values().length];

	static {
		try {
			switchMap[EnumFacing2.NORTH.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			switchMap[EnumFacing2.SOUTH.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			switchMap[EnumFacing2.WEST.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}

	}
}

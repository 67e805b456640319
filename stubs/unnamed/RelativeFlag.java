// Stand-in for the host game's teleport flags: which of position and rotation a position packet gives relative to the current ones, packed as bits.
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public enum RelativeFlag {
    X, Y, Z, Y_ROT, X_ROT;

    public static final RelativeFlag YAW = Y_ROT;
    public static final RelativeFlag PITCH = X_ROT;

    public static Set<RelativeFlag> fromByte(int flags) {
        Set<RelativeFlag> set = EnumSet.noneOf(RelativeFlag.class);
        for (RelativeFlag flag : values()) {
            if ((flags & (1 << flag.ordinal())) != 0) {
                set.add(flag);
            }
        }
        return set;
    }

    public static int toByte(Set<RelativeFlag> set) {
        int flags = 0;
        for (RelativeFlag flag : set) {
            flags |= 1 << flag.ordinal();
        }
        return flags;
    }
}

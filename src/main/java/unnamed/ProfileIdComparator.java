/*
 * Orders player info objects by ascending profile id. The untyped compare casts both arguments, so
 * any other type throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

final class ProfileIdComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return this.compareProfiles((NetworkPlayerInfo2)a, (NetworkPlayerInfo2)b);
    }

    public int compareProfiles(NetworkPlayerInfo2 a, NetworkPlayerInfo2 b) {
        return ComparisonChain.start().compare(a.getProfile().getId(), b.getProfile().getId()).result();
    }
}

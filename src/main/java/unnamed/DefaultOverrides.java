/*
 * The fallback at the end of every PropertyOverrides parent chain. Its getters report false for
 * each flag and null for kind, text, children and selector, so a lookup that reaches it stops
 * there instead of recursing. The setters it overrides throw UnsupportedOperationException, and
 * copy and resolved hand back this same instance. toFlagString yields an empty string.
 */
package unnamed;

import net.minecraft.optifine.ClearWater;

final class DefaultOverrides extends PropertyOverrides {
    @Override
    public PropertyOverrides setPrimaryFlag(Boolean primaryFlag) {
        // Rejected because one instance is shared as the root of every chain, so a change here
        // would alter every style that inherits this flag.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isPrimaryFlag() {
        return false;
    }

    @Override
    public PropertyOverrides setSecondaryFlag(Boolean secondaryFlag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isSecondaryFlag() {
        return false;
    }

    @Override
    public PropertyOverrides setTertiaryFlag(Boolean tertiaryFlag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTertiaryFlag() {
        return false;
    }

    @Override
    public PropertyOverrides setQuaternaryFlag(Boolean flag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isQuaternaryFlag() {
        return false;
    }

    @Override
    public PropertyOverrides setQuinaryFlag(Boolean flag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isQuinaryFlag() {
        return false;
    }

    @Override
    public PropertyOverrides setKind(ScoreComparison kind) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ScoreComparison getKind() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public PropertyOverrides setChildren(TypedName children) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TypedName getChildren() {
        return null;
    }

    @Override
    public PropertyOverrides setSelector(SlotPair selector) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SlotPair getSelector() {
        return null;
    }

    @Override
    public PropertyOverrides copy() {
        // No new object is needed, since nothing in this instance can be changed through its
        // overridden setters.
        return this;
    }

    @Override
    public String toString() {
        return ClearWater.e(IterableUtils.decodeLow(""));
    }

    @Override
    public String toFlagString() {
        return "";
    }

    @Override
    public PropertyOverrides setParent(PropertyOverrides parent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PropertyOverrides resolved() {
        return this;
    }
}

/*
 * A chain of style settings in which each field left null is taken from a parent. When no parent
 * is set, the shared DefaultOverrides instance supplies false or null. Setters store only this
 * object's own value and return this for chaining, while getters walk up the chain until some link
 * has a value. resolved flattens the chain into a standalone object, equals compares the effective
 * values after inheritance, and toFlagString turns the effective flags into a string of
 * ScoreComparison values.
 */
package unnamed;

import net.minecraft.optifine.PlayerConfiguration;

public class PropertyOverrides {
    private static final PropertyOverrides DEFAULT = new DefaultOverrides();

    /**
     * Null means no parent, in which case resolveParent substitutes DEFAULT. The chain must not
     * loop back on itself, or every getter for an unset field recurses without end.
     */
    private PropertyOverrides parent;

    /**
     * The flags are boxed so that null can mean inherit. An explicit FALSE stops inheritance just
     * as TRUE does.
     */
    Boolean primaryFlag;
    Boolean secondaryFlag;
    Boolean tertiaryFlag;
    Boolean quaternaryFlag;
    Boolean quinaryFlag;
    ScoreComparison kind;
    String text;
    TypedName children;
    SlotPair selector;

    /**
     * Null is accepted and makes this flag inherit again.
     */
    public PropertyOverrides setPrimaryFlag(Boolean primaryFlag) {
        this.primaryFlag = primaryFlag;

        return this;
    }

    public boolean isPrimaryFlag() {
        if (primaryFlag == null) {
            // Example: if this flag is null and the parent's flag is TRUE, the result is true;
            // with no parent, DEFAULT answers false.
            return resolveParent().isPrimaryFlag();
        }

        return primaryFlag;
    }

    public PropertyOverrides setSecondaryFlag(Boolean secondaryFlag) {
        this.secondaryFlag = secondaryFlag;

        return this;
    }

    public boolean isSecondaryFlag() {
        if (secondaryFlag == null) {
            return resolveParent().isSecondaryFlag();
        }

        return secondaryFlag;
    }

    public PropertyOverrides setTertiaryFlag(Boolean tertiaryFlag) {
        this.tertiaryFlag = tertiaryFlag;

        return this;
    }

    public boolean isTertiaryFlag() {
        if (tertiaryFlag == null) {
            return resolveParent().isTertiaryFlag();
        }

        return tertiaryFlag;
    }
    public PropertyOverrides setQuaternaryFlag(Boolean flag) {
        this.quaternaryFlag = flag;

        return this;
    }

    public boolean isQuaternaryFlag() {
        if (quaternaryFlag == null) {
            return resolveParent().isQuaternaryFlag();
        }

        return quaternaryFlag;
    }

    public PropertyOverrides setQuinaryFlag(Boolean flag) {
        this.quinaryFlag = flag;

        return this;
    }

    public boolean isQuinaryFlag() {
        if (quinaryFlag == null) {
            return resolveParent().isQuinaryFlag();
        }

        return quinaryFlag;
    }

    public PropertyOverrides setKind(ScoreComparison kind) {
        this.kind = kind;

        return this;
    }

    public ScoreComparison getKind() {
        if (kind == null) {
            return resolveParent().getKind();
        }

        return kind;
    }

    public PropertyOverrides setText(String text) {
        this.text = text;

        return this;
    }

    public String getText() {
        if (text == null) {
            return resolveParent().getText();
        }

        return text;
    }

    public PropertyOverrides setChildren(TypedName children) {
        this.children = children;

        return this;
    }

    public TypedName getChildren() {
        if (children == null) {
            return resolveParent().getChildren();
        }

        return children;
    }

    public PropertyOverrides setSelector(
            SlotPair selector) {
        this.selector = selector;

        return this;
    }

    public SlotPair getSelector() {
        if (selector == null) {
            return resolveParent().getSelector();
        }

        return selector;
    }

    /**
     * The copy is shallow: the new object shares the parent and the same kind, children and
     * selector references, so it inherits from the same chain as this one.
     */
    public PropertyOverrides copy() {
        PropertyOverrides newOverrides = new PropertyOverrides();

        newOverrides.primaryFlag = this.primaryFlag;
        newOverrides.secondaryFlag = this.secondaryFlag;
        newOverrides.quaternaryFlag = this.quaternaryFlag;
        newOverrides.tertiaryFlag = this.tertiaryFlag;
        newOverrides.quinaryFlag = this.quinaryFlag;
        newOverrides.kind = this.kind;
        newOverrides.children = this.children;
        newOverrides.selector = this.selector;
        newOverrides.parent = this.parent;
        newOverrides.text = this.text;

        return newOverrides;
    }

    @Override
    public String toString() {
        // getChildren, getSelector and getText include inherited values. The kind and the flags
        // are this object's raw fields, and the parent appears only as a present or absent
        // boolean.
        return new StringBuilder().insert(0, SpriteSize.unscrambleXor(PlayerConfiguration.e(""))).append(this.parent != null).append(ChunkArray.decodeXorB(UiLayer.decodeOddXorB(""))).append((Object) this.kind).append(SpriteSize.unscrambleXor(PlayerConfiguration.e(""))).append(this.primaryFlag).append(ChunkArray.decodeXorB(UiLayer.decodeOddXorB(""))).append(this.secondaryFlag).append(SpriteSize.unscrambleXor(PlayerConfiguration.e(""))).append(this.tertiaryFlag).append(ChunkArray.decodeXorB(UiLayer.decodeOddXorB(""))).append(this.quinaryFlag).append(SpriteSize.unscrambleXor(PlayerConfiguration.e(""))).append(this.getChildren()).append(ChunkArray.decodeXorB(UiLayer.decodeOddXorB(""))).append(this.getSelector()).append(SpriteSize.unscrambleXor(PlayerConfiguration.e(""))).append(this.getText()).append('}').toString();
    }

    public String toFlagString() {
        // When none of its own fields are set, this link defers wholly to its parent, or gives an
        // empty string at the root.
        if (this.isEmpty()) {
            if (this.parent != null) {
                return this.parent.toFlagString();
            } else {
                return "";
            }
        } else {
            StringBuilder builder = new StringBuilder();
            // Values are read through the getters, so inherited settings appear too. The kind
            // comes first, then one constant for each true flag in the fixed order primary,
            // secondary, tertiary, quinary, quaternary. Example: a kind K with only the primary
            // flag true gives K's string followed by PRIMARY's.
            if (this.getKind() != null) {
                builder.append((Object) this.getKind());
            }
            if (this.isPrimaryFlag()) {
                builder.append((Object) ScoreComparison.PRIMARY);
            }
            if (this.isSecondaryFlag()) {
                builder.append((Object) ScoreComparison.SECONDARY);
            }
            if (this.isTertiaryFlag()) {
                builder.append((Object) ScoreComparison.TERTIARY);
            }
            if (this.isQuinaryFlag()) {
                builder.append((Object) ScoreComparison.QUINARY);
            }
            if (this.isQuaternaryFlag()) {
                builder.append((Object) ScoreComparison.QUATERNARY);
            }
            return builder.toString();
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PropertyOverrides)) {
            return false;
        }
        PropertyOverrides overrides = (PropertyOverrides) object;
        // Effective values are compared, so two objects with different parents but the same
        // inherited results are equal.
        if (this.isPrimaryFlag() != overrides.isPrimaryFlag()) {
            return false;
        }
        // The kind is compared by reference, so two distinct instances count as different.
        if (this.getKind() != overrides.getKind()) {
            return false;
        }
        if (this.isSecondaryFlag() != overrides.isSecondaryFlag()) {
            return false;
        }
        if (this.isQuinaryFlag() != overrides.isQuinaryFlag()) {
            return false;
        }
        if (this.isQuaternaryFlag() != overrides.isQuaternaryFlag()) {
            return false;
        }
        if (this.isTertiaryFlag() != overrides.isTertiaryFlag()) {
            return false;
        }
        if (this.getChildren() != null) {
            if (!this.getChildren().equals(overrides.getChildren())) {
                return false;
            }
        } else if (overrides.getChildren() != null) {
            return false;
        }
        if (this.getSelector() != null) {
            if (!this.getSelector().equals(overrides.getSelector())) {
                return false;
            }
        } else if (overrides.getSelector() != null) {
            return false;
        }
        // Text is compared null-safely, and a null on both sides counts as equal.
        return this.getText() != null ? this.getText().equals(overrides.getText()) : overrides.getText() == null;
    }

    @Override
    public int hashCode() {
        // Reads this object's own fields directly and calls hashCode on each, so all nine must be
        // non-null or the call throws NullPointerException.
        int n = this.kind.hashCode();
        n = 31 * n + this.primaryFlag.hashCode();
        n = 31 * n + this.secondaryFlag.hashCode();
        n = 31 * n + this.tertiaryFlag.hashCode();
        n = 31 * n + this.quaternaryFlag.hashCode();
        n = 31 * n + this.quinaryFlag.hashCode();
        n = 31 * n + this.children.hashCode();
        n = 31 * n + this.selector.hashCode();
        n = 31 * n + this.text.hashCode();
        return n;
    }

    public PropertyOverrides setParent(PropertyOverrides parent) {
        // Passing null detaches this link, so later lookups fall through to DEFAULT.
        this.parent = parent;
        return this;
    }

    public PropertyOverrides resolved() {
        // The result has no parent and every flag set, so later changes to former parents do not
        // reach it.
        PropertyOverrides propertyOverride = new PropertyOverrides();

        propertyOverride.setPrimaryFlag(isPrimaryFlag());
        propertyOverride.setSecondaryFlag(isSecondaryFlag());
        propertyOverride.setQuaternaryFlag(isQuaternaryFlag());
        propertyOverride.setTertiaryFlag(isTertiaryFlag());
        propertyOverride.setQuinaryFlag(isQuinaryFlag());
        propertyOverride.setKind(getKind());
        propertyOverride.setChildren(getChildren());
        propertyOverride.setSelector(getSelector());
        propertyOverride.setText(getText());

        return propertyOverride;
    }

    public boolean isEmpty() {
        // Checks only this link's own flags, kind, children and selector; neither the parent nor
        // the text is consulted.
        return (
                primaryFlag == null &&
                secondaryFlag == null &&
                quaternaryFlag == null &&
                tertiaryFlag == null &&
                quinaryFlag == null &&
                kind == null &&
                children == null &&
                selector == null
        );
    }

    private PropertyOverrides resolveParent() {
        // DEFAULT's getters return constants without calling this method, which is what ends the
        // recursion.
        if (parent == null) {
            return DEFAULT;
        }

        return parent;
    }

    // the names its callers use for these
    public PropertyOverrides setColor(ScoreComparison color) {
        return this.setKind(color);
    }

    public PropertyOverrides setFormatting(ScoreComparison color) {
        return this.setKind(color);
    }

    public PropertyOverrides setBold(Boolean bold) {
        return this.setPrimaryFlag(bold);
    }

    public PropertyOverrides setItalic(Boolean italic) {
        return this.setSecondaryFlag(italic);
    }

    public TypedName getClickEvent() {
        return this.getChildren();
    }

    public PropertyOverrides setClickEvent(TypedName clickEvent) {
        return this.setChildren(clickEvent);
    }

    public SlotPair getHoverEvent() {
        return this.getSelector();
    }

    public PropertyOverrides setHoverEvent(SlotPair hoverEvent) {
        return this.setSelector(hoverEvent);
    }

    public String getInsertion() {
        return this.getText();
    }

    public String getFormattingCode() {
        return this.toFlagString();
    }

    public PropertyOverrides setInsertion(String insertion) {
        return this.setText(insertion);
    }

    /**
     * The two setStyle overloads are chosen by argument type: a ScoreComparison sets the kind and
     * a SlotPair sets the selector.
     */
    public PropertyOverrides setStyle(ScoreComparison color) {
        return this.setKind(color);
    }

    public PropertyOverrides setStyle(SlotPair hoverEvent) {
        return this.setSelector(hoverEvent);
    }
}

/*
 * A chat text component with fixed text, which it returns unchanged as its unformatted text. copy
 * builds a new instance from the same text, a copied style and a copy of every child. equals needs
 * equal text and the base class's agreement.
 */
package unnamed;

import net.minecraft.realms.RealmsAnvilLevelStorageSource;
import net.minecraft.world.ChunkCoordIntPair;

public class PlainTextValue extends ComponentBase {

    private final String text;
    @Override
    public String getUnformattedText() {
        return this.text;
    }

    @Override
    public PlainTextValue copy() {
        PlainTextValue textComponent = new PlainTextValue(this.text);
        textComponent.setStyle(this.getStyle().copy());
        for (Component iChatComponent : this.getSiblings()) {
            textComponent.addChild(iChatComponent.copy());
        }
        return textComponent;
    }

    public String getText() {
        return text;
    }

    public PlainTextValue(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlainTextValue)) {
            return false;
        }
        PlainTextValue textComponent = (PlainTextValue) o;
        // Two values with equal text still differ if the base class finds their style or children
        // unequal.
        return this.text.equals(textComponent.text) && super.equals(o);
    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, RealmsAnvilLevelStorageSource.H_3(ChunkCoordIntPair.e(""))).append(text).append('\'').append(WeightedEntry.decodeXor(EntityRenderDispatcher2.unscrambleString(""))).append(this.siblings).append(RealmsAnvilLevelStorageSource.H_3(ChunkCoordIntPair.e(""))).append(this.getStyle()).append('}').toString();
    }
}

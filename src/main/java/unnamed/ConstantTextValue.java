/*
 * A chat text component holding fixed text, which it returns as-is as its unformatted text. copy
 * rebuilds it from the same text, a copied style and a copy of each child. equals requires equal
 * text plus the inherited equality check.
 */
package unnamed;

import wellevia.client.SMath;

public class ConstantTextValue extends ComponentBase {

    private final String text;

    public ConstantTextValue(String text) {
        this.text = text;
    }

    @Override
    public String getUnformattedText() {
        return this.text;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConstantTextValue)) {
            return false;
        }
        ConstantTextValue textComponent = (ConstantTextValue) object;
        return this.text.equals(textComponent.getText()) && super.equals(object);
    }

    public String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, AiTaskBase.decodeString(SMath.H(""))).append(this.text).append('\'').append(FontNameDecoder.decode(ErrorEntry.unscramble(""))).append(this.siblings).append(AiTaskBase.decodeString(SMath.H(""))).append(this.getStyle()).append('}').toString();
    }

    @Override
    public ConstantTextValue copy() {
        // The copy gets the results of getStyle().copy() and of copy() on each child rather than
        // the original objects, while the immutable string is shared.
        ConstantTextValue constantText = new ConstantTextValue(this.text);
        constantText.setStyle(this.getStyle().copy());
        for (Component textComponent : this.getSiblings()) {
            constantText.addChild(textComponent.copy());
        }
        return constantText;
    }
}

/*
 * Contract for a tree of text components: each node holds a style, an ordered list of child
 * components, text accessors and a copy operation, and can be iterated over components.
 */
package unnamed;

import java.util.List;

public interface Component extends Iterable<Component>
{
    PropertyOverrides getStyle();

    /**
     * Alias for getStyle, returning the same object.
     */
    default PropertyOverrides getChatStyle() {
        return this.getStyle();
    }

    List<Component> getSiblings();

    String getFormattedText();

    String getUnformattedText();

    String getUnformattedTextForChat();

    Component addChild(Component component);

    Component appendText(String text);

    Component setStyle(PropertyOverrides style);

    Component copy();

    // the names some callers use
    default String getSerialized() { return this.getUnformattedText(); }

    default String getText() { return this.getUnformattedText(); }

    default String getName() { return this.getUnformattedText(); }
}

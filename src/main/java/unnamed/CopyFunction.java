/*
 * Guava function that returns a copy of a component whose style is replaced by the result of
 * resolved() on the copy's style.
 */
package unnamed;

import com.google.common.base.Function;

final class CopyFunction implements Function
{
    public Component copyComponent(Component component)
    {
        Component iChatComponent = component.copy();
        iChatComponent.setStyle(iChatComponent.getStyle().resolved());
        return iChatComponent;
    }

    public Object apply(Object input)
    {
        return this.copyComponent((Component)input);
    }
}

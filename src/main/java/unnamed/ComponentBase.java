/*
 * Base implementation of the component tree. Children live in the siblings list, and each child's
 * style is parented to this node's style by addChild, setStyle and the lazy getStyle. Iteration
 * walks the node and then every descendant depth-first, and both text methods concatenate over
 * that walk.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.pelroza.client.dev.event.EventManager;

import java.util.Iterator;
import java.util.List;

public abstract class ComponentBase implements Component
{
    /**
     * Live child list; getSiblings hands it out directly, so callers adding to it skip the style
     * re-parenting that addChild does.
     */
    protected List<Component> siblings = Lists.<Component>newArrayList();
    private PropertyOverrides style;

    public Iterator<Component> iterator()
    {
        // Yields this node first, then the flattened children. Example: A with children [B, D],
        // where B has child C, yields A, B, C, D, and every node after A is a copy made by
        // CopyFunction.
        return Iterators.<Component>concat(Iterators.<Component>forArray(new ComponentBase[] {this}), flatten(this.siblings));
    }

    public static Iterator<Component> flatten(Iterable<Component> components)
    {
        // Each child becomes its own iterator (itself plus its descendants), the iterators are
        // chained in list order, and each element is mapped through CopyFunction.
        return Iterators.<Component, Component>transform(
                Iterators.concat(Iterators.<Component, Iterator<Component>>transform(components.iterator(), new ChildIteratorFunction()))
                , new CopyFunction());
    }

    public Component setStyle(PropertyOverrides style)
    {
        this.style = style;

        // Re-points every child's style at the new style; if null was passed, getStyle here
        // creates a fresh default style instead.
        for (Component component1 : this.siblings)
        {
            component1.getStyle().setParent(this.getStyle());
        }

        return this;
    }

    public PropertyOverrides getStyle()
    {
        // The style is created on first request, and the existing children are parented to it at
        // that moment.
        if (this.style == null)
        {
            this.style = new PropertyOverrides();

            for (Component component : this.siblings)
            {
                component.getStyle().setParent(this.style);
            }
        }

        return this.style;
    }

    public Component addChild(Component component)
    {
        // The parent link is made before the child joins the list, so the child's style points at
        // this node's style from then on.
        component.getStyle().setParent(this.getStyle());
        this.siblings.add(component);
        return this;
    }

    public List<Component> getSiblings()
    {
        return this.siblings;
    }

    public Component appendText(String text)
    {
        return this.addChild(new ConstantTextValue(text));
    }

    public final String getUnformattedTextForChat()
    {
        StringBuilder stringbuilder = new StringBuilder();

        // Concatenates the unformatted text of this node and every descendant in iteration order,
        // with no style codes.
        for (Component component : this)
        {
            stringbuilder.append(component.getUnformattedText());
        }

        return stringbuilder.toString();
    }

    public final String getFormattedText()
    {
        StringBuilder stringbuilder = new StringBuilder();

        // For each node, appends its style's flag string, its text, then ScoreComparison.RESET,
        // giving flags1 text1 RESET flags2 text2 RESET for two nodes.
        for (Component component : this)
        {
            stringbuilder.append(component.getStyle().toFlagString());
            stringbuilder.append(component.getUnformattedText());
            stringbuilder.append(ScoreComparison.RESET);
        }

        return stringbuilder.toString();
    }

    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof ComponentBase))
        {
            return false;
        }
        else
        {
            ComponentBase chatbase = (ComponentBase)other;
            // Equal when both are ComponentBase with equal child lists and equal styles; getStyle
            // may create a style on either side during the comparison.
            return this.siblings.equals(chatbase.siblings) && this.getStyle().equals(chatbase.getStyle());
        }
    }

    public int hashCode()
    {
        return 31 * this.style.hashCode() + this.siblings.hashCode();
    }

    public String toString()
    {
        return new StringBuilder().insert(0, ElementRotation.unscrambleD(EventManager.decodeString(""))).append(this.style).append(UiScreen.decodeOddXor(LabelCodec.decode(""))).append(this.siblings).append('}').toString();
    }
}

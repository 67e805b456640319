/*
 * Guava function that maps a component to its own iterator, so a list of children can be flattened
 * in order.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Iterator;

final class ChildIteratorFunction implements Function
{
    public Iterator<Component> iteratorOf(Component component)
    {
        return component.iterator();
    }

    public Object apply(Object input)
    {
        return this.iteratorOf((Component)input);
    }
}

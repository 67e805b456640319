/*
 * Holds two flags and a list of integers, as produced by FlaggedIntListDeserializer.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class FlaggedIntList implements MetadataSection
{
    private final boolean enabled;
    private final boolean locked;
    private final List<Integer> items;
    
    public boolean isEnabled()
    {
        return this.enabled;
    }
    
    public boolean isLocked()
    {
        return this.locked;
    }
    
    public FlaggedIntList(final boolean enabled, final boolean locked, final List<Integer> items)
    {
        this.enabled = enabled;
        this.locked = locked;
        // The list is kept by reference, not copied, so later changes to the caller's list show
        // through getItems.
        this.items = items;
    }
    
    public List<Integer> getItems()
    {
        // Returns a read-only view; add or set on it throws UnsupportedOperationException.
        return Collections.<Integer>unmodifiableList(this.items);
    }
}

/*
 * Pairs a Component with an integer index; both are fixed at construction, and IndexedValueAdapter
 * reads and writes them as JSON.
 */
package unnamed;

public class IndexedValue implements MetadataSection
{
    private final int index;
    private final Component value;
    
    public int getIndex()
    {
        return this.index;
    }
    
    public IndexedValue(Component final_component, int index_)
    {
        this.value = final_component;
        this.index = index_;
    }
    
    public Component getValue()
    {
        return this.value;
    }
}

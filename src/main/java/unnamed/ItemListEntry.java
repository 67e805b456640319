package unnamed;

// An element of the list
class ItemListEntry
{
    public Block2 stack;
    public int damage;
    public String label;
    // Text put into the input field when this entry is selected
    public String description;

    public ItemListEntry(Block2 stack, int damage, String label, String description)
    {
        this.stack = stack;
        this.damage = damage;
        this.label = label;
        this.description = description;
    }
}

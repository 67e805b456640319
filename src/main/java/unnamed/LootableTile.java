/*
 * Base for named container tiles that keeps a TextComponent custom name (defaulting to
 * TextComponent.EMPTY) and saves and loads it with the tile's NBT. createNbt builds a plain
 * ConstantTextValue of getName() when isEmpty() is true, and a FormattedComponent otherwise.
 * hasAny reports whether a non-null, non-empty name is set.
 */
package unnamed;

public abstract class LootableTile extends BlockEntity implements MenuProvider, NamedContainer
{
    private TextComponent lootTable;
    
    public LootableTile() {
        this.lootTable = TextComponent.EMPTY;
    }
    
    @Override
    public Component createNbt() {
        return this.isEmpty() ? new ConstantTextValue(this.getName()) : new FormattedComponent(this.getName());
    }
    
    @Override
    public TextComponent getCustomName() {
        return this.lootTable;
    }
    
    @Override
    public boolean hasAny() {
        return this.lootTable != null && !this.lootTable.isEmpty();
    }
    
    @Override
    public void writeToNBT(final CompoundTag compound) {
        super.writeToNBT(compound);
        if (this.lootTable != null) {
            this.lootTable.saveTo(compound);
        }
    }
    
    @Override
    public void setCustomName(final TextComponent customName) {
        this.lootTable = customName;
    }
    
    @Override
    public void readFromNBT(final CompoundTag compound) {
        super.readFromNBT(compound);
        // Overwrites the name with whatever TextComponent.fromNbt reads, replacing the EMPTY
        // default.
        this.lootTable = TextComponent.fromNbt(compound);
    }
}

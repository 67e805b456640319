/*
 * Returns, each time it is called, the name for a fixed type id from Tag.TYPE_NAMES, as a crash
 * report detail; the compound is stored but not read.
 */
package unnamed;

import java.util.concurrent.Callable;

class TypeNameByIndex implements Callable
{
    final int index;
    final CompoundTag compound;

    TypeNameByIndex(CompoundTag compound, int index)
    {
        this.compound = compound;
        this.index = index;
    }

    @Override
    public Object call()
    {
        return this.getTypeName();
    }

    public String getTypeName()
    {
        return Tag.TYPE_NAMES[this.index];
    }
}

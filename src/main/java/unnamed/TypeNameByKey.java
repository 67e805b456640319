/*
 * Returns, when called, the name of the type currently stored under the key, so the crash report
 * detail reflects the entry at the moment the report is rendered.
 */
package unnamed;

import java.util.concurrent.Callable;

class TypeNameByKey implements Callable
{
    final String key;
    final CompoundTag compound;

    TypeNameByKey(CompoundTag compound, String key)
    {
        this.compound = compound;
        this.key = key;
    }

    public String getTypeName()
    {
        return Tag.TYPE_NAMES[((Tag)this.compound.tags.get(this.key)).getTagId()];
    }

    @Override
    public Object call()
    {
        return this.getTypeName();
    }
}

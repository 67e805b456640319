// Stand-in for the host game's profile cache list type: the type "list of cache entries" that the cache file is read as.
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

final class EntryListType implements ParameterizedType {
    @Override
    public Type[] getActualTypeArguments() {
        return new Type[] {UserCacheEntry.class};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}

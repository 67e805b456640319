// Stand-in for the host game's user list file type: the type "list of list entries" that a ban, op or white list file is read as.
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

final class ListTypeToken implements ParameterizedType {
    @Override
    public Type[] getActualTypeArguments() {
        return new Type[] {ListEntry.class};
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

/*
 * Holds a hash set of strings that reads from and writes to a JSON array. ForwardingSet passes
 * every Set call to the private HashSet, fromJson adds each array element's string form, and
 * toJson writes each member out as a string primitive.
 */
package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Set;

public class JsonStringSet extends ForwardingSet<String> implements JsonSerializable {
    private final Set<String> values = Sets.newHashSet();

    @Override
    protected Set<String> delegate() {
        return this.values;
    }

    @Override
    public void fromJson(JsonElement jsonElement) {
        // Input that is not an array is ignored and adds nothing. Members already present are
        // kept, repeated strings collapse to one entry, and toJson writes them in HashSet order,
        // which need not match the order they were read.
        if(jsonElement.isJsonArray()) {
            Iterator iterator = jsonElement.getAsJsonArray().iterator();
            while(iterator.hasNext()) {
                JsonElement element = (JsonElement) iterator.next();
                this.add(element.getAsString());
            }
        }
    }

    @Override
    public JsonElement toJson() {
        JsonArray array = new JsonArray();
        Iterator iterator = this.iterator();

        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            array.add(new JsonPrimitive(s));
        }

        return array;
    }
}

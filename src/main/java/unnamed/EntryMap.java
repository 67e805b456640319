/*
 * A SimpleRegistry that keeps its backing HashMap in a field, so clear() can empty it and add()
 * registers each group under its own location.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class EntryMap extends SimpleRegistry {

    private Map map;

    public void clear() {
        this.map.clear();
    }

    public void add(WeightedSoundGroup group) {
        this.put(group.getLocation(), group);
    }

    @Override
    protected Map createMap() {
        return this.map = Maps.newHashMap();
    }
}

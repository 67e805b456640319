/*
 * Builds the map from each block state to its model variant location. getVariantMap walks every
 * state of a block, asks the subclass hook createModelVariant for a location and stores it in the
 * shared stateMap. toPropertyString turns a property map into name/value text for subclasses to
 * pass into their locations.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.optifine.CacheLocal;
import net.minecraft.optifine.PlayerConfigurationParser;

public abstract class AbstractStateMapper implements StateMapper {

    /**
     * Keeps insertion order and lives as long as the mapper, so calls for several blocks add to
     * the same map, and getVariantMap hands back this field itself.
     */
    protected Map stateMap = Maps.newLinkedHashMap();

    protected abstract VariantLocation createModelVariant(BlockState state);

    /**
     * Writes each entry as the property name, a decoded infix, then the value's name, with a
     * decoded divider before every entry but the first; an empty map yields that same decoded text
     * alone.
     */
    public String toPropertyString(Map properties) {
        StringBuilder sb = new StringBuilder();
        for (Iterator entries = properties.entrySet().iterator(); entries.hasNext();) {
            Map.Entry entry = (Map.Entry) entries.next();
            if (sb.length() != 0) {
                sb.append(PlayerConfigurationParser.e(IngestTester.unscrambleForward("")));
            }

            Property2 prop = (Property2) entry.getKey();
            Comparable value = (Comparable) entry.getValue();
            sb.append(prop.getName()).append(CacheLocal.e(Menu.decodeText(""))).append(prop.nameOf(value));
        }

        if (sb.length() == 0) {
            sb.append(PlayerConfigurationParser.e(IngestTester.unscrambleForward("")));
        }

        return sb.toString();
    }

    @Override
    public Map getVariantMap(Block3 block) {
        for (Iterator iter = block.getBlockState().getStates().iterator(); iter.hasNext();) {
            BlockState state = (BlockState) iter.next();
            stateMap.put(state, createModelVariant(state));
        }

        return stateMap;
    }

}

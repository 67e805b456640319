/*
 * State mapper whose variant name is one chosen property's value, or the block's registry name
 * when no property is set, with an optional suffix. The chosen property and any ignored ones are
 * left out of the property string.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PropertyStateMapper extends AbstractStateMapper {

    private final Property2 property;
    private final String suffix;
    private final List ignoredProperties;

    PropertyStateMapper(Property2 property, String suffix, List ignoredProperties) {
        this.property = property;
        this.suffix = suffix;
        this.ignoredProperties = ignoredProperties;
    }

    @Override
    protected VariantLocation createModelVariant(BlockState state) {
        // Guava copies the map, so the removals below leave the state's own map alone, and the
        // state's order is kept.
        Map properties = Maps.newLinkedHashMap(state.getProperties());
        String name;
        if (this.property == null) {
            name = ((ResourceLocation2) Block3.blockRegistry.getNameForObject(state.getBlock())).toString();
        } else {
            // remove both fetches the value for the name and keeps this property out of the
            // property string.
            name = this.property.nameOf((Comparable) properties.remove(this.property));
        }

        // A null suffix leaves the name as it is.
        if (this.suffix != null) {
            name = new StringBuilder().insert(0, name).append(suffix).toString();
        }

        for (Iterator it = this.ignoredProperties.iterator(); it.hasNext();) {
            Property2 prop = (Property2) it.next();
            properties.remove(prop);
        }

        return new VariantLocation(name, toPropertyString(properties));
    }

}

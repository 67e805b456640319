/*
 * Holds a fixed key, an optional label and a lazily created map of string properties. toString and
 * serializeProperties render that map as JSON through one shared Gson. Subclasses set the key
 * through the constructor, add entries with putProperty and may set a label. getDisplayName falls
 * back to the key when no label is set.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.gson.Gson;

import java.util.Map;

import net.minecraft.item.crafting.RecipesTools;
import net.minecraft.util.MovementInput;

public class PropertyBag
{
    private final String key;
    private static final Gson GSON = new Gson();
    private Map properties;
    private String label;

    @Override
    public String toString()
    {
        return Objects.toStringHelper(this).add(StringDecoderException.unscrambleMessage(ScoreCriteria.unscrambleString("")), this.key).add(MovementInput.e(RecipesTools.e("")), this.label).add(StringDecoderException.unscrambleMessage(ScoreCriteria.unscrambleString("")), this.serializeProperties()).toString();
    }

    public String serializeProperties()
    {
        // Returns null rather than "{}" when no property has been added, so an unused bag
        // serializes to nothing.
        return this.properties != null && !this.properties.isEmpty() ? GSON.toJson(this.properties) : null;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getDisplayName()
    {
        return this.label == null ? this.key : this.label;
    }

    public PropertyBag(String key, String label)
    {
        this.key = key;
        this.label = label;
    }

    public PropertyBag(String key)
    {
        this(key, null);
    }

    public String getKey()
    {
        return this.key;
    }

    public void putProperty(String name, String value)
    {
        if (this.properties == null)
        {
            this.properties = Maps.newHashMap();
        }

        // The size check runs before the put. A put at size 50 still succeeds, so a bag holds up
        // to 51 properties. At 51, any further put throws, even one that would only replace an
        // existing name.
        if (this.properties.size() > 50)
        {
            throw new IllegalArgumentException(MovementInput.e(RecipesTools.e("")));
        }
        else if (name == null)
        {
            throw new IllegalArgumentException(StringDecoderException.unscrambleMessage(ScoreCriteria.unscrambleString("")));
        }
        else if (name.length() > 255)
        {
            throw new IllegalArgumentException(MovementInput.e(RecipesTools.e("")));
        }
        else if (value == null)
        {
            throw new IllegalArgumentException(StringDecoderException.unscrambleMessage(ScoreCriteria.unscrambleString("")));
        }
        else if (value.length() > 255)
        {
            throw new IllegalArgumentException(MovementInput.e(RecipesTools.e("")));
        }
        else
        {
            // A repeated name overwrites its earlier value without growing the map.
            this.properties.put(name, value);
        }
    }
}

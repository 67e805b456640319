package unnamed;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.biome.BiomeCache;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SimpleRegistry implements MultiMapLike
{
    private static final Logger logger = LogManager.getLogger();

    /**
     * Objects registered in this registry.
     */
    protected final Map entries = this.createMap();

    @Override
    public Object get(Object key)
    {
        return this.entries.get(key);
    }

    /**
     * Returns an unmodifiable view of all registered keys.
     */
    public Set keySet()
    {
        return Collections.unmodifiableSet(this.entries.keySet());
    }

    /**
     * Returns an iterator over the registered values.
     */
    @Override
    public Iterator iterator()
    {
        return this.entries.values().iterator();
    }

    /**
     * Creates and returns a new typed HashMap.
     */
    protected Map createMap()
    {
        return Maps.newHashMap();
    }

    @Override
    public void put(Object key, Object value)
    {
        Validate.notNull(key);
        Validate.notNull(value);

        // replacing an existing entry is only logged
        if (this.entries.containsKey(key))
        {
            logger.debug(new StringBuilder().insert(0, QuadModel.decodeXor(BiomeCache.e(""))).append(key).append(PathPoint2.unscrambleA(DirectionalBounds.xorDecodeA(""))).toString());
        }

        this.entries.put(key, value);
    }

    public boolean containsKey(Object key)
    {
        return this.entries.containsKey(key);
    }

    // the names the commands use for these
    public Object getObject(Object key)
    {
        return this.get(key);
    }

    public Set getKeys()
    {
        return this.keySet();
    }
}

/*
 * A resource location with a variant suffix, written and parsed as location, then '#', then
 * variant. The public constructors pass through parseLocation into the protected array
 * constructor. That constructor lower-cases the variant, or substitutes a default when the variant
 * is empty. equals and hashCode add the variant to the base location's, and toString rejoins the
 * parts with '#'.
 */
package unnamed;

import net.minecraft.client.renderer.DestroyBlockProgress;
import net.minecraft.client.resources.ResourcePackFileNotFoundException;

import org.apache.commons.lang3.StringUtils;

public class VariantLocation extends ResourceLocation2
{
    private final String variant;
    
    public String getVariant()
    {
        return this.variant;
    }
    
    public VariantLocation(ResourceLocation2 resourcelocation, String s)
    {
        this(resourcelocation.toString(), s);
    }
    
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof VariantLocation) || !super.equals(other))
        {
            return false;
        }
        else
        {
            VariantLocation modelresourcelocation = (VariantLocation)other;
            return this.variant.equals(modelresourcelocation.variant);
        }
    }
    
    public VariantLocation(String location, String variant)
    {
        // A null variant is replaced by a default before joining. If the location already contains
        // '#', parseLocation splits at the first one, so "a:b#c" with "d" gives the variant "c#d".
        this(0, parseLocation(location + '#' + (variant == null ? DestroyBlockProgress.H(MapGenBase2.decode("")) : variant)));
    }
    
    protected VariantLocation(int unused, String... parts)
    {
        super(0, parts[0], parts[1]);
        this.variant = StringUtils.isEmpty(parts[2]) ? ResourcePackFileNotFoundException.e(EffectEntry.xorDecodeB("")) : parts[2].toLowerCase();
    }
    
    @Override
    public int hashCode()
    {
        return 31 * super.hashCode() + this.variant.hashCode();
    }
    
    @Override
    public String toString()
    {
        return super.toString() + '#' + this.variant;
    }
    
    public VariantLocation(String location)
    {
        this(0, parseLocation(location));
    }
    
    protected static String[] parseLocation(String location)
    {
        final String[] astring = {null, location, null};
        int i = location.indexOf(35);
        String s = location;
        
        // Char code 35 is '#'. For "a:b#c", i is 3, so the variant is "c" and the base is "a:b".
        // With '#' at index 0 or 1 the variant is still taken, but the base keeps the whole
        // string.
        if (i >= 0)
        {
            astring[2] = location.substring(i + 1, location.length());
            
            if (i > 1)
            {
                s = location.substring(0, i);
            }
        }
        
        System.arraycopy(ResourceLocation2.split(s), 0, astring, 0, 2);
        return astring;
    }
}

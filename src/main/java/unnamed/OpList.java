/*
 * Operator list stored through JsonFileRegistry and holding OpEntry values. Name queries scan
 * every entry, while the getKey override reduces a GameProfile to its UUID string.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Collection;

public class OpList extends JsonFileRegistry
{
    public OpList(File file)
    {
        super(file);
    }

    @Override
    protected ListEntry deserializeEntry(JsonObject entryData)
    {
        return new OpEntry(entryData);
    }

    @Override
    public String[] getNames()
    {
        // The array is sized from the entry map and filled in the map's iteration order.
        String[] astring = new String[this.getEntries().size()];
        int i = 0;

        for (OpEntry oplistentry : (Collection<OpEntry>)this.getEntries().values())
        {
            astring[i++] = ((GameProfile)oplistentry.getKey()).getName();
        }

        return astring;
    }

    public GameProfile getProfileByName(String name)
    {
        // Linear, case-insensitive scan; the first matching name wins, and null means no op has
        // that name.
        for (OpEntry oplistentry : (Collection<OpEntry>)this.getEntries().values())
        {
            if (name.equalsIgnoreCase(((GameProfile)oplistentry.getKey()).getName()))
            {
                return (GameProfile)oplistentry.getKey();
            }
        }

        return null;
    }

    @Override
    protected String getKey(Object key)
    {
        return this.getProfileKey((GameProfile)key);
    }

    /**
     * The profile must have a non-null id, or this throws a NullPointerException.
     */
    protected String getProfileKey(GameProfile profile)
    {
        return profile.getId().toString();
    }

    public GameProfile H(String name) {
        return this.getProfileByName(name);
    }

    /**
     * True when getEntry finds an entry for this profile.
     */
    public boolean isOp(GameProfile profile) {
        return this.getEntry(profile) != null;
    }
}

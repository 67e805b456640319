/*
 * Registry of ProfileBanEntry objects, keyed in the map by the profile's UUID string, that can
 * list and look up profiles by name.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Collection;

public class ProfileBanList extends JsonFileRegistry
{
	public ProfileBanList(File dataFile)
	{
		super(dataFile);
	}

	@Override
	protected ListEntry deserializeEntry(JsonObject entryData)
	{
		return new ProfileBanEntry(entryData);
	}

	@Override
	public String[] getNames()
	{
		// Lists the profile names, not the UUID strings that the base version returns.
		String[] astring = new String[this.getEntries().size()];
		int i = 0;

		for (ProfileBanEntry profilebanentry : (Collection<ProfileBanEntry>)this.getEntries().values())
		{
			astring[i++] = ((GameProfile)profilebanentry.getKey()).getName();
		}

		return astring;
	}

	protected String getIdString(GameProfile profile)
	{
		// Requires a non-null profile id; a null id throws NullPointerException.
		return profile.getId().toString();
	}

	public GameProfile getProfileByName(String name)
	{
		// Case-insensitive linear scan; with duplicate names, the first match in HashMap iteration
		// order wins, and null means no match.
		for (ProfileBanEntry profilebanentry : (Collection<ProfileBanEntry>)this.getEntries().values())
		{
			if (name.equalsIgnoreCase(((GameProfile)profilebanentry.getKey()).getName()))
			{
				return (GameProfile)profilebanentry.getKey();
			}
		}

		return null;
	}

	@Override
	protected String getKey(Object key)
	{
		return this.getIdString((GameProfile)key);
	}

    public GameProfile H(String name) {
        return this.getProfileByName(name);
    }

    public boolean isWhitelistEnabled() {
        return this.isEnabled();
    }

    public String[] getWhitelistedNames() {
        return this.getNames();
    }

    public boolean isWhitelisted(GameProfile profile) {
        // Goes through getEntry, so expired entries are purged before the lookup.
        return this.getEntry(profile) != null;
    }
}

/*
 * Registry of ProfileWhitelistEntry objects keyed by the profile's UUID string. It offers name
 * listing, case-insensitive lookup by name, and two membership checks.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Collection;

public class ProfileWhitelist extends JsonFileRegistry
{
	public ProfileWhitelist(File dataFile)
	{
		super(dataFile);
	}

	@Override
	protected ListEntry deserializeEntry(JsonObject entryData)
	{
		return new ProfileWhitelistEntry(entryData);
	}

	@Override
	public String[] getNames()
	{
		// Returns names taken from each entry's profile rather than the UUID map keys.
		String[] astring = new String[this.getEntries().size()];
		int i = 0;

		for (ProfileWhitelistEntry profilewhitelistentry : (Collection<ProfileWhitelistEntry>)this.getEntries().values())
		{
			astring[i++] = ((GameProfile)profilewhitelistentry.getKey()).getName();
		}

		return astring;
	}

	protected String getIdString(GameProfile profile)
	{
		return profile.getId().toString();
	}

	public GameProfile getProfileByName(String name)
	{
		for (ProfileWhitelistEntry profilewhitelistentry : (Collection<ProfileWhitelistEntry>)this.getEntries().values())
		{
			if (name.equalsIgnoreCase(((GameProfile)profilewhitelistentry.getKey()).getName()))
			{
				return (GameProfile)profilewhitelistentry.getKey();
			}
		}

		return null;
	}

	@Override
	protected String getKey(Object key)
	{
		return this.getIdString((GameProfile)key);
	}

	public boolean isWhitelisted(GameProfile profile)
	{
		// Uses contains2, which does not purge expired entries first.
		return this.contains2(profile);
	}

	public boolean isBanned(GameProfile profile) {
		// Unlike isWhitelisted, this goes through getEntry and so drops expired entries before
		// checking.
		return this.getEntry(profile) != null;
	}
}

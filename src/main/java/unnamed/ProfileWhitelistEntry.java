/*
 * A BanEntry subtype keyed by a GameProfile. It is written to JSON as the profile's UUID and name
 * followed by the superclass fields, and rebuilt from those two properties when read.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.UUID;

import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.optifine.NextTickHashSet;
import net.minecraft.optifine.RandomMobsProperties;

public class ProfileWhitelistEntry extends BanEntry
{
	public ProfileWhitelistEntry(GameProfile profile, Date startDate, String banner, Date endDate, String reason)
	{
		super(profile, endDate, banner, endDate, reason);
	}

	public ProfileWhitelistEntry(GameProfile profile)
	{
		// Profile-only form: the dates, banner and reason are all null.
		this(profile, (Date)null, (String)null, (Date)null, (String)null);
	}

	public ProfileWhitelistEntry(JsonObject json)
	{
		super(toGameProfile(json), json);
	}

	@Override
	protected void writeJson(JsonObject json)
	{
		// An entry with no profile writes nothing, so the superclass fields are skipped as well.
		if (this.getKey() != null)
		{
			// A missing UUID is written as an empty string; reading it back fails in
			// UUID.fromString and yields a null profile.
			json.addProperty(RandomMobsProperties.e(BlockPartRotation.H("")), ((GameProfile)this.getKey()).getId() == null ? "" : ((GameProfile)this.getKey()).getId().toString());
			json.addProperty(NextTickHashSet.e(WhitelistKeyDecoder.decodeString("")), ((GameProfile)this.getKey()).getName());
			super.writeJson(json);
		}
	}

	private static GameProfile toGameProfile(JsonObject json)
	{
		// Both properties must be present; if either is missing, or the UUID is malformed, the
		// result is null rather than an exception.
		if (json.has(RandomMobsProperties.e(BlockPartRotation.H(""))) && json.has(NextTickHashSet.e(WhitelistKeyDecoder.decodeString(""))))
		{
			String s = json.get(RandomMobsProperties.e(BlockPartRotation.H(""))).getAsString();
			UUID uuid;

			try
			{
				uuid = UUID.fromString(s);
			}
			catch (Throwable throwable)
			{
				return null;
			}

			return new GameProfile(uuid, json.get(NextTickHashSet.e(WhitelistKeyDecoder.decodeString(""))).getAsString());
		}
		else
		{
			return null;
		}
	}
}

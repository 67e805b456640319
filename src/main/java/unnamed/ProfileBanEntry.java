/*
 * Holds one ban-list entry keyed by a GameProfile, stored as two JSON properties for the profile's
 * UUID and name alongside whatever the superclass writes.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.pelroza.client.dev.ui.values.Value;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.util.IntHashMap;

public class ProfileBanEntry extends ListEntry
{
	public ProfileBanEntry(JsonObject json)
	{
		super(toGameProfile(json), json);
	}

	public ProfileBanEntry(GameProfile profile)
	{
		super(profile);
	}

	@Override
	protected void writeJson(JsonObject json)
	{
		if (this.getKey() != null)
		{
			// A profile without an id is written with an empty id, which UUID.fromString rejects
			// on reading, so such an entry reloads with a null key.
			json.addProperty(BanKeyDecoder.xorDecodeA(Value.decode("")), ((GameProfile)this.getKey()).getId() == null ? "" : ((GameProfile)this.getKey()).getId().toString());
			json.addProperty(IntHashMap.H(BanFieldDecoder.decodeString("")), ((GameProfile)this.getKey()).getName());
			super.writeJson(json);
		}
	}

	private static GameProfile toGameProfile(JsonObject json)
	{
		if (json.has(BanKeyDecoder.xorDecodeA(Value.decode(""))) && json.has(IntHashMap.H(BanFieldDecoder.decodeString(""))))
		{
			String s = json.get(BanKeyDecoder.xorDecodeA(Value.decode(""))).getAsString();
			UUID uuid;

			try
			{
				uuid = UUID.fromString(s);
			}
			catch (Throwable throwable)
			{
				// Any UUID parse failure, like a missing property, gives a null profile instead of
				// an exception.
				return null;
			}

			return new GameProfile(uuid, json.get(IntHashMap.H(BanFieldDecoder.decodeString(""))).getAsString());
		}
		else
		{
			return null;
		}
	}
}

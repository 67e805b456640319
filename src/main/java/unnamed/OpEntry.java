/*
 * Operator-list entry keyed by a GameProfile and carrying a permission level. The JSON constructor
 * rebuilds the profile from a UUID property and a name property, then reads the level. writeJson
 * writes the id, the name and then the level.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.util.Vec3;

public class OpEntry extends ListEntry
{
    private final int level;

    public OpEntry(GameProfile player, int opLevel)
    {
        super(player);
        this.level = opLevel;
    }

    public OpEntry(JsonObject json)
    {
        super(getProfileFromJson(json), json);
        // A missing level property gives level 0.
        this.level = json.has(PathNavigator.xorDecodeA(Vec3.H(""))) ? json.get(NibbleArray2.decodeStringB(BiomeDecorator2.decodeString(""))).getAsInt() : 0;
    }

    public int getLevel()
    {
        return this.level;
    }

    private static GameProfile getProfileFromJson(JsonObject json)
    {
        // Both properties must be present; otherwise, or when the UUID text does not parse, the
        // entry gets a null key.
        if (json.has(PathNavigator.xorDecodeA(BiomeDecorator2.decodeString(""))) && json.has(NibbleArray2.decodeStringB(Vec3.H(""))))
        {
            String s = json.get(PathNavigator.xorDecodeA(BiomeDecorator2.decodeString(""))).getAsString();
            UUID uuid;

            try
            {
                uuid = UUID.fromString(s);
            }
            catch (Throwable e)
            {
                return null;
            }

            return new GameProfile(uuid, json.get(NibbleArray2.decodeStringB(Vec3.H(""))).getAsString());
        }
        else
        {
            return null;
        }
    }

    @Override
    protected void writeJson(JsonObject jsonObject)
    {
        // A keyless entry, such as one whose JSON lacked a valid profile, writes nothing.
        if (this.getKey() == null)
        {
            ;
        }
        else
        {
            // A profile without an id is written with an empty string in place of the UUID.
            jsonObject.addProperty(NibbleArray2.decodeStringB(BiomeDecorator2.decodeString("")), ((GameProfile)this.getKey()).getId() == null ? "" : ((GameProfile)this.getKey()).getId().toString());
            jsonObject.addProperty(PathNavigator.xorDecodeA(Vec3.H("")), ((GameProfile)this.getKey()).getName());
            super.writeJson(jsonObject);
            jsonObject.addProperty(NibbleArray2.decodeStringB(BiomeDecorator2.decodeString("")), Integer.valueOf(this.level));
        }
    }
}

/*
 * Lookup callback used by UuidResolver. Each profile found is passed to addProfile on the object
 * returned by server.aD() and appended to the caller's list. A failure is only logged, so the list
 * holds just the successes.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.util.List;

import net.minecraft.item.crafting.RecipesFood;
import net.minecraft.server.MinecraftServer;

final class ProfileCollector implements ProfileLookupCallback
{
    final MinecraftServer server;
    final List profiles;

    ProfileCollector(MinecraftServer serverIn, List profiles)
    {
        this.server = serverIn;
        this.profiles = profiles;
    }

    @Override
    public void onProfileLookupSucceeded(GameProfile profile)
    {
        this.server.aD().addProfile(profile);
        this.profiles.add(profile);
    }

    public void onProfileLookupFailed(GameProfile profile, Exception exception)
    {
        // Logs a warning built from a decoded prefix plus the player name, with the exception
        // attached.
        UuidResolver.LOGGER.warn((new StringBuilder(RecipesFood.H(TexturePacker.unscramble("")))).append(profile.getName()).toString(), exception);
    }
}

/*
 * Resolves a player name to UUID text. It tries getProfile on the object from the server's aD()
 * first, then a profile lookup, and otherwise computes a UUID locally with PlayerEntity.getUUID.
 * lookupProfiles filters out blank names; it either queries aC() or, when ae() is false, reports a
 * locally built profile for each name. Names that are blank or longer than 16 characters are
 * returned unchanged.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UuidResolver
{
    /**
     * Also used by ProfileCollector for lookup-failure warnings.
     */
    static final Logger LOGGER = LogManager.getLogger();
    public static final File userCacheFile = new File(DataRegistry.unscrambleB(StatValue.xorDecodeA("")));
    public static final File opsFile = new File(VersionInfoCallable.decodeStringReversed(Vec3f.decodeHigh("")));
    public static final File whitelistFile = new File(DataRegistry.unscrambleB(StatValue.xorDecodeA("")));
    public static final File bannedPlayersFile = new File(VersionInfoCallable.decodeStringReversed(Vec3f.decodeHigh("")));

    public static String resolveUuid(String name)
    {
        // Anything failing this check passes through as is, for example a 17-character string or a
        // 36-character UUID string.
        if (!TimeText.isEmpty(name) && name.length() <= 16)
        {
            MinecraftServer minecraftserver = MinecraftServer.M();
            GameProfile gameprofile = minecraftserver.aD().getProfile(name);

            if (gameprofile != null && gameprofile.getId() != null)
            {
                return gameprofile.getId().toString();
            }
            else if (!minecraftserver.S() && minecraftserver.ae())
            {
                List list = Lists.newArrayList();
                ProfileLookupCallback profilelookupcallback = new ProfileCollector(minecraftserver, list);
                lookupProfiles(minecraftserver, Lists.newArrayList(new String[] {name}), profilelookupcallback);

                if (list.size() > 0 && ((GameProfile)list.get(0)).getId() != null)
                {
                    return ((GameProfile)list.get(0)).getId().toString();
                }
                else
                {
                    // An empty string signals that the lookup found nothing usable.
                    return "";
                }
            }
            else
            {
                // Otherwise the UUID comes from PlayerEntity.getUUID on a profile with no id, and
                // no lookup is made.
                return PlayerEntity.getUUID(new GameProfile((UUID)null, name)).toString();
            }
        }
        else
        {
            return name;
        }
    }

    private static void lookupProfiles(MinecraftServer server, Collection names, ProfileLookupCallback callback)
    {
        // Blank names are removed with NonBlankNamePredicate before the rest are copied to an
        // array.
        String[] astring = (String[])Iterators.toArray(Iterators.filter(names.iterator(), new NonBlankNamePredicate()), String.class);

        if (server.ae())
        {
            server.aC().findProfilesByNames(astring, Agent.MINECRAFT, callback);
        }
        else
        {
            // Without ae(), every name is reported as found with a locally computed UUID, so the
            // callback never sees a failure.
            String[] astring1 = astring;
            int i = astring.length;

            for (int j = 0; j < i; ++j)
            {
                String s = astring1[j];
                UUID uuid = PlayerEntity.getUUID(new GameProfile((UUID)null, s));
                GameProfile gameprofile = new GameProfile(uuid, s);
                callback.onProfileLookupSucceeded(gameprofile);
            }
        }
    }
}

/*
 * Caches GameProfiles in memory, indexed by lowercase name and by UUID, with a most-recent-first
 * list that decides what is saved, and persists them as JSON in one file. getProfile checks expiry
 * and refreshes recency; on a miss it looks the name up through the server, and it then saves.
 * load rebuilds all three structures from the file, and save writes up to 1000 recent entries.
 * addEntry is the one path that fills the indexes, and it gives undated entries a one-month
 * expiry.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.gen.NoiseGenerator;

import org.apache.commons.io.IOUtils;

public class UserCache
{
    /**
     * Shared with UserCacheEntrySerializer, which formats and parses expiry dates with it.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(TextCodec.decode(NoiseGenerator.H("")));
    /**
     * Keys are names lowercased with Locale.ROOT, so lookups ignore case.
     */
    private final Map profilesByName = Maps.newHashMap();
    private final Map profilesByUuid = Maps.newHashMap();
    /**
     * The front holds the most recently added or used profile; getRecent reads from the front, so
     * this order decides which entries save keeps.
     */
    private final LinkedList recentProfiles = Lists.newLinkedList();
    private final MinecraftServer server;

    protected final Gson gson;
    private final File file;
    /**
     * Passed to gson in load as the type to read the file as.
     */
    private static final ParameterizedType LIST_TYPE = new EntryListType();

    public UserCache(MinecraftServer serverIn, File fileIn)
    {
        this.server = serverIn;
        this.file = fileIn;
        GsonBuilder gsonbuilder = new GsonBuilder();
        // The serializer must be registered before load runs below, because load parses entries
        // through it.
        gsonbuilder.registerTypeHierarchyAdapter(UserCacheEntry.class, new UserCacheEntrySerializer(this));
        this.gson = gsonbuilder.create();
        this.load();
    }

    private static GameProfile findProfile(MinecraftServer serverIn, String profileName)
    {
        // The one-element array acts as an out parameter filled by SingleProfileCallback; it stays
        // null if the lookup fails.
        final GameProfile[] agameprofile = new GameProfile[1];
        ProfileLookupCallback profilelookupcallback = new SingleProfileCallback(agameprofile);
        serverIn.aC().findProfilesByNames(new String[] {profileName}, Agent.MINECRAFT, profilelookupcallback);

        // When serverIn.ae() is false and nothing was found, a profile is built with the UUID that
        // PlayerEntity.getUUID returns for a null-id profile of that name. It is routed through
        // the same callback so it lands in the array.
        if (!serverIn.ae() && agameprofile[0] == null)
        {
            UUID uuid = PlayerEntity.getUUID(new GameProfile((UUID)null, profileName));
            GameProfile gameprofile = new GameProfile(uuid, profileName);
            profilelookupcallback.onProfileLookupSucceeded(gameprofile);
        }

        return agameprofile[0];
    }

    public void addProfile(GameProfile profile)
    {
        this.addEntry(profile, (Date)null);
    }

    private void addEntry(GameProfile gameProfileIn, Date expirationDate)
    {
        UUID uuid = gameProfileIn.getId();

        if (expirationDate == null)
        {
            // default expiry: one month from now
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(2, 1);
            expirationDate = calendar.getTime();
        }

        String s = gameProfileIn.getName().toLowerCase(Locale.ROOT);
        UserCacheEntry entry = new UserCacheEntry(this, gameProfileIn, expirationDate);

        // For a known UUID, the old lowercase name key is removed and the new name is mapped to
        // the new entry; profilesByUuid keeps the entry it already had.
        if (this.profilesByUuid.containsKey(uuid))
        {
            UserCacheEntry existingEntry = (UserCacheEntry)this.profilesByUuid.get(uuid);
            this.profilesByName.remove(existingEntry.getProfile().getName().toLowerCase(Locale.ROOT));
            this.profilesByName.put(gameProfileIn.getName().toLowerCase(Locale.ROOT), entry);
            // Removing an equal profile first keeps the recency list free of duplicates before
            // addFirst below.
            this.recentProfiles.remove(gameProfileIn);
        }
        else
        {
            this.profilesByUuid.put(uuid, entry);
            this.profilesByName.put(s, entry);
        }

        this.recentProfiles.addFirst(gameProfileIn);
    }

    public GameProfile getProfile(String name)
    {
        String s = name.toLowerCase(Locale.ROOT);
        UserCacheEntry entry = (UserCacheEntry)this.profilesByName.get(s);

        // An expired entry is evicted from all three structures and treated as a miss, so the name
        // is looked up again.
        if (entry != null && (new Date()).getTime() >= entry.expirationDate.getTime())
        {
            this.profilesByUuid.remove(entry.getProfile().getId());
            this.profilesByName.remove(entry.getProfile().getName().toLowerCase(Locale.ROOT));
            this.recentProfiles.remove(entry.getProfile());
            entry = null;
        }

        GameProfile gameprofile;

        if (entry != null)
        {
            gameprofile = entry.getProfile();
            this.recentProfiles.remove(gameprofile);
            this.recentProfiles.addFirst(gameprofile);
        }
        else
        {
            // On a miss, the lowercased name is what findProfile receives; a found profile is
            // added and then read back under that same lowercase key.
            gameprofile = findProfile(this.server, s);

            if (gameprofile != null)
            {
                this.addProfile(gameprofile);
                entry = (UserCacheEntry)this.profilesByName.get(s);
            }
        }

        // Saves on every call, hits included, since a hit also reorders recentProfiles.
        this.save();
        return entry == null ? null : entry.getProfile();
    }

    public String[] getNames()
    {
        // Returns the lowercase keys, not the profiles' original spelling.
        List list = Lists.newArrayList(this.profilesByName.keySet());
        return (String[])list.toArray(new String[list.size()]);
    }

    public GameProfile getProfileByUuid(UUID uuid)
    {
        // Unlike getEntry, this neither checks expiry nor changes recency.
        UserCacheEntry entry = (UserCacheEntry)this.profilesByUuid.get(uuid);
        return entry == null ? null : entry.getProfile();
    }

    private UserCacheEntry getEntry(UUID id)
    {
        UserCacheEntry entry = (UserCacheEntry)this.profilesByUuid.get(id);

        if (entry != null)
        {
            GameProfile gameprofile = entry.getProfile();
            this.recentProfiles.remove(gameprofile);
            this.recentProfiles.addFirst(gameprofile);
        }

        return entry;
    }

    public void load()
    {
        BufferedReader bufferedreader = null;
        read:
        {
            try
            {
                bufferedreader = Files.newReader(this.file, Charsets.UTF_8);
                List list = (List)this.gson.fromJson(bufferedreader, LIST_TYPE);

                // A null result, as gson gives for an empty file, leaves the current cache
                // untouched.
                if (list == null)
                {
                    break read;
                }

                this.profilesByName.clear();
                this.profilesByUuid.clear();
                this.recentProfiles.clear();
                // Entries are re-added in reverse file order because addEntry pushes to the front,
                // so the file's first entry ends up first. For example, a file of [A,B,C] gives
                // recentProfiles [A,B,C].
                Iterator iterator = Lists.reverse(list).iterator();

                while (iterator.hasNext())
                {
                    UserCacheEntry entry = (UserCacheEntry)iterator.next();

                    // The deserializer returns null for malformed entries, which are skipped; a
                    // null expiry here gets the one-month default in addEntry.
                    if (entry != null)
                    {
                        this.addEntry(entry.getProfile(), entry.getExpirationDate());
                    }
                }

                return;
            }
            catch (FileNotFoundException e)
            {
                // A missing file leaves the cache as it was; other exceptions propagate after the
                // reader is closed in finally.
                break read;
            }
            finally
            {
                IOUtils.closeQuietly(bufferedreader);
            }
        }
    }

    public void save()
    {
        // At most the 1000 most recent entries are written; older ones are left out of the file.
        String s = this.gson.toJson(this.getRecent(1000));
        BufferedWriter bufferedwriter = null;

        try
        {
            bufferedwriter = Files.newWriter(this.file, Charsets.UTF_8);
            bufferedwriter.write(s);
            return;
        }
        catch (FileNotFoundException e)
        {
            return;
        }
        catch (IOException e)
        {
            return;
        }
        finally
        {
            IOUtils.closeQuietly(bufferedwriter);
        }
    }

    private List getRecent(int amount)
    {
        ArrayList arraylist = Lists.newArrayList();
        // The first amount profiles are copied out because getEntry reorders recentProfiles, which
        // would break a live iterator. Each call moves its profile to the front, so those profiles
        // end up reversed, for example [A,B,C] becomes [C,B,A].
        Iterator iterator = Lists.newArrayList(Iterators.limit(this.recentProfiles.iterator(), amount)).iterator();

        while (iterator.hasNext())
        {
            GameProfile gameprofile = (GameProfile)iterator.next();
            UserCacheEntry entry = this.getEntry(gameprofile.getId());

            if (entry != null)
            {
                arraylist.add(entry);
            }
        }

        return arraylist;
    }

    /**
     * Delegates to getProfile, with its expiry, lookup and save side effects.
     */
    public GameProfile H(String name) {
        return this.getProfile(name);
    }

    public String[] H_3() {
        return this.getNames();
    }

    public GameProfile getProfileByName(String name) {
        return this.getProfile(name);
    }
}

/*
 * Keeps a registry of weighted sound groups loaded from JSON resources in every namespace. It
 * forwards playback control to a SoundEngine that it creates with itself and a config.
 * handle(ResourceManager) restarts the engine, empties the registry, then parses each listed
 * resource into EffectSets and merges them through putEntry. putEntry builds or extends a group
 * per location and fills it with payloads: CACHE entries become CacheView references resolved at
 * lookup time, and FILE entries become FixedPayloads once their resource is found. Most other
 * public methods delegate straight to the engine.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.item.crafting.RecipesFood;
import net.minecraft.util.WeightedRandom;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceCache implements PackListener, Tickable2 {

    private final SoundEngine backend;
    final EntryMap entries = new EntryMap() ;
    private static final Logger log = LogManager.getLogger() ;
    private static final Gson gson = new GsonBuilder().registerTypeAdapter(EffectSet.class, new EffectSetDeserializer()).create();
    private static final ParameterizedType mapType = new MapTypeToken();
    private final ResourceManager manager;
    /**
     * These are the fallback attributes that CacheView returns when a referenced group is missing;
     * both numeric arguments are 0.
     */
    public static final SoundAttributes EMPTY = new SoundAttributes(new ResourceLocation2(RecipesFood.H(WeightedRandom.H(""))), 0D, 0D, false);

    public void clear() {
        this.backend.stopAll();
    }

    @Override
    public void tick() {
        this.backend.tick();
    }

    /**
     * close resumes all sounds rather than releasing anything; refresh, further down, is the
     * method that shuts the engine down.
     */
    public void close() {
        this.backend.resumeAll();
    }

    public void setState(EffectParams param, int offset) {
        this.backend.delayStop(param, offset);
    }

    public ResourceCache(ResourceManager manager, PackConfig config) {
        this.manager = manager;
        this.backend = new SoundEngine(this, config);
    }

    public WeightedSoundGroup getEntry(ResourceLocation2 resource) {
        return (WeightedSoundGroup) this.entries.get(resource);
    }

    public void refresh() {
        this.backend.shutdown();
    }

    @Override
    public void handle(ResourceManager resManager) {
        this.backend.restart();
        this.entries.clear();
        for (final String namespace : resManager.getNamespaces()) {
            try {
                // An IOException while listing or iterating this namespace is caught by the outer
                // handler, which abandons only this namespace.
                for(final Resource loc : resManager.listResources(new ResourceLocation2(namespace, CameraSmoother.decodeText(WeightedRandom.H(""))))) {
                    try {
                        // A malformed file throws a RuntimeException, which is logged and skipped
                        // so the other files still load. Entries already merged from that file
                        // stay in place.
                        final Map<String, EffectSet> map = parseJson(loc.openStream());
                        for(Map.Entry<String, EffectSet> privateKey : map.entrySet()) {
                            this.putEntry(new ResourceLocation2(namespace, privateKey.getKey()), privateKey.getValue());
                        }
                    }
                    catch(final RuntimeException ex) {
                        log.warn(RecipesFood.H(EntityRenderDispatcher2.unscrambleString("")), ex);
                    }
                }
            }
            catch(IOException ignored) {
                // nothing to do
            }
        }
    }

    public void flushAll() {
        this.backend.pauseAll();
    }

    public boolean isLoaded(EffectParams param) {
        return this.backend.isPlaying(param);
    }

    public void release(EffectParams param) {
        this.backend.playSound(param);
    }

    protected Map parseJson(InputStream stream) {
        try {
            // The stream is closed in finally whether parsing succeeds or throws.
            return gson.fromJson(new InputStreamReader(stream), mapType);
        }
        finally {
            IOUtils.closeQuietly(stream);
        }
    }

    private void putEntry(ResourceLocation2 resource, EffectSet target) {
        // isContained is true when the location is not yet registered.
        final boolean isContained = !this.entries.containsKey(resource);
        WeightedSoundGroup group;
        // An existing group is extended only when the new set is not enabled. Otherwise a new
        // group replaces it, with a debug log when it overwrites one. For example, if a location
        // is defined in two resources and the second set is enabled, only the second set's sounds
        // remain.
        if(!isContained && !target.isEnabled()) group = (WeightedSoundGroup) this.entries.get(resource);
        else {
            if(!isContained) {
                log.debug(RecipesFood.H(EntityRenderDispatcher2.unscrambleString("")), resource);
            }
            // A new group starts with 1.0 for both numeric arguments and takes the set's config.
            group = new WeightedSoundGroup(resource, 1D, 1D, target.getConfig());
            this.entries.add(group);
        }
        for(final Object entryObject : target.getEntries()) {
            final EffectEntry trivialEntry = (EffectEntry) entryObject;
            final String location = trivialEntry.getLabel();
            final ResourceLocation2 parsed = new ResourceLocation2(location);
            // A label that contains the helper-produced string supplies its own namespace; any
            // other label uses the namespace of the group's location.
            final String identifier = (location.contains(CameraSmoother.decodeText(WeightedRandom.H("")))) ? parsed.getNamespace() : resource.getNamespace();
            Payload payload;
            switch(trivialEntry.getType()) {
                case CACHE:
                {
                    payload = new CacheView(this, identifier, trivialEntry);
                }
                break;
                case FILE:
                {
                    // The payload location puts the parsed path between a helper-produced prefix
                    // and suffix, under the chosen namespace.
                    final ResourceLocation2 joined = new ResourceLocation2(identifier, RecipesFood.H(EntityRenderDispatcher2.unscrambleString("")) + parsed.getPath() + CameraSmoother.decodeText(WeightedRandom.H("")));
                    InputStream stream = null;
                    try {
                        // The resource is opened only to prove that it exists; the finally block
                        // closes it right away.
                        stream = this.manager.getResource(joined).openStream();
                    }
                    catch(final FileNotFoundException ex) {
                        ResourceCache.log.warn(RecipesFood.H(EntityRenderDispatcher2.unscrambleString("")), joined, resource);
                        // continue skips only this entry, so one missing file leaves the rest of
                        // the group intact. The finally block still runs first.
                        continue;
                    }
                    catch(final IOException ex) {
                        ResourceCache.log.warn(CameraSmoother.decodeText(WeightedRandom.H("")) + joined + RecipesFood.H(EntityRenderDispatcher2.unscrambleString("")) + resource, ex);
                        continue;
                    }
                    finally {
                        IOUtils.closeQuietly(stream);
                    }
                    payload = new FixedPayload(new SoundAttributes(joined, trivialEntry.getScale(), trivialEntry.getWeight(), trivialEntry.isEnabled()), trivialEntry.getCount());
                }
                break;
                // Any type other than CACHE and FILE throws IllegalStateException. handle catches
                // it as a RuntimeException and skips the rest of that file, while sounds already
                // added to this group remain.
                default: throw new IllegalStateException(CameraSmoother.decodeText(WeightedRandom.H("")));
            }
            group.addSound(payload);
        }
    }

    public void setLevel(SoundCategory category, float param) {
        // A MASTER level of 0 or below first stops every sound through clear(), and then the level
        // is passed on.
        if(category == SoundCategory.MASTER && param <= 0D)
            this.clear();
        this.backend.setCategoryVolume(category, param);
    }

    public void setParam(PlayerEntity player, float param) {
        this.backend.updateListener(player, param);
    }

    public WeightedSoundGroup pickRandom(SoundCategory... array) {
        final List list = Lists.newArrayList();
        for(final Object resourceObject : this.entries.keySet()) {
            final ResourceLocation2 resource = (ResourceLocation2) resourceObject;
            final WeightedSoundGroup group = (WeightedSoundGroup) this.entries.get(resource);
            // A group is kept only if its category appears in the given array. An empty array
            // matches nothing, so the method returns null.
            if(!ArrayUtils.contains(array, group.getCategory()))
                continue;
            list.add(group);
        }
        if(list.isEmpty()) return null;
        // Each matching group is equally likely, since group weights are not used here. A new
        // Random is created on every call.
        return (WeightedSoundGroup) list.get(new Random().nextInt(list.size()));
    }

    public void remove(EffectParams param) {
        this.backend.stopSound(param);
    }

    /**
     * playSound and addEffect both go through release, which calls the engine's playSound.
     */
    public void playSound(EffectParams param) {
        this.release(param);
    }

    public void addEffect(EffectParams param) {
        this.release(param);
    }

    public void playSoundDelayed(EffectParams param, int delay) {
        this.setState(param, delay);
    }

    public void setVolume(SoundCategory category, float volume) {
        this.setLevel(category, volume);
    }
}

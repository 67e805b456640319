/*
 * Drives a paulscode SoundSystem. Each started sound becomes a library source under a fresh random
 * UUID name, recorded in one bimap that is read both ways. Side maps hold each sound's chosen
 * attributes, its category membership for volume changes, the ticking sounds and scheduled
 * replays. The library is set up on a background thread through SoundSystemInitializer, which
 * assigns soundSystem and sets initialized; until then most public methods do nothing. Each call
 * to tick advances the tick counter, refreshes ticking sounds, removes finished sources, may
 * schedule repeats, and replays sounds whose delay has run out.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import io.netty.util.internal.ThreadLocalRandom;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.optifine.HttpUtils;
import net.minecraft.profiler.PlayerUsageSnooper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

import paulscode.sound.SoundSystemConfig;
import paulscode.sound.SoundSystemException;
import paulscode.sound.codecs.CodecJOrbis;
import paulscode.sound.libraries.LibraryLWJGLOpenAL;

import wellevia.common.SMCVersion;

public class SoundEngine {
    /**
     * Package-visible so SoundLogAdapter and SoundSystemInitializer log through the same logger
     * and marker.
     */
    static final Logger logger;
    static final Marker marker;
    private final ResourceCache registry;
    /**
     * Records the variant chosen when a sound starts, so its volume and pitch can be worked out
     * again on category changes and during each tick.
     */
    private Map<EffectParams, SoundAttributes> attributesBySound;
    /**
     * One Guava bimap serves as both name-to-sound and, through its inverse view, sound-to-name; a
     * sound can be bound to only one name at a time, because the bimap's put rejects a value that
     * is already bound to another key.
     */
    private final Map<String, EffectParams> soundsByName;
    private final Map<EffectParams, String> namesBySound;
    /**
     * For each source name, the tick count until which tick keeps the source even if the library
     * reports it silent.
     */
    private final Map<String, Integer> stopTicks;
    /**
     * Source names per category, so setCategoryVolume can reach them; MASTER names are never
     * added.
     */
    private final Multimap<SoundCategory, String> namesByCategory;
    private final List<ConfigurableEffect> tickingSounds;
    /**
     * For each sound, the tick count at which tick calls playSound for it again.
     */
    private final Map<EffectParams, Integer> delayedStops;
    SoundSystemWrapper soundSystem;
    private int tickCount = 0;
    boolean initialized;
    final PackConfig options;

    public SoundEngine(final ResourceCache handler, final PackConfig context) {
        this.soundsByName = HashBiMap.create();
        // The inverse is a live view, so every put, remove or clear on soundsByName shows here
        // without extra bookkeeping.
        this.namesBySound = ((BiMap<String, EffectParams>) this.soundsByName).inverse();
        this.attributesBySound = Maps.newHashMap();
        this.namesByCategory = HashMultimap.create();
        this.tickingSounds = Lists.newArrayList();
        this.delayedStops = Maps.newHashMap();
        this.stopTicks = Maps.newHashMap();
        this.registry = handler;
        this.options = context;
        try {
            SoundSystemConfig.addLibrary(LibraryLWJGLOpenAL.class);
            // If registering the codec fails, the error is logged and the engine is still built;
            // playback then relies on whatever the library set up.
            SoundSystemConfig.setCodec(EntityLivingBase3.unscrambleD(PlayerUsageSnooper.e("")), CodecJOrbis.class);
        } catch (SoundSystemException ex) {
            SoundEngine.logger.error(SoundEngine.marker, SMCVersion.H(HttpUtils.e("")), ex);
        }
    }

    private float getCategoryVolume(final SoundCategory category) {
        // MASTER and null map to 1 because master volume is applied once through the library's
        // master volume, not per source.
        return (category == null || category == SoundCategory.MASTER) ? 1.0f : this.options.getSoundVolume(category);
    }

    /**
     * Every value is interpolated between the previous and current tick by partialTicks: a
     * previous 10 and a current 20 at 0.5 give 15. The local pitch holds the interpolated
     * rotationYaw and the local yaw holds the interpolated rotationPitch.
     */
    public void updateListener(final PlayerEntity entityIn, final float partialTicks) {
        if (this.initialized && entityIn != null) {
            final float pitch = entityIn.prevRotationYaw + (entityIn.rotationYaw - entityIn.prevRotationYaw) * partialTicks;
            final float yaw = entityIn.prevRotationPitch + (entityIn.rotationPitch - entityIn.prevRotationPitch) * partialTicks;
            final double px = entityIn.prevPosX + (entityIn.posX - entityIn.prevPosX) * partialTicks;
            // Eye height is added so sounds are heard from the head, not the feet.
            final double py = entityIn.prevPosY + (entityIn.posY - entityIn.prevPosY) * partialTicks + entityIn.getEyeHeight();
            final double pz = entityIn.prevPosZ + (entityIn.posZ - entityIn.prevPosZ) * partialTicks;
            // 0.017453292 turns degrees into radians; the forward vector comes from sin/cos of
            // yaw+90 and -pitch, and the up vector uses the same formula with pitch turned 90
            // degrees further.
            float f2 = MathHelper2.sinTable((yaw + 90.0f) * 0.017453292f);
            final float f3 = MathHelper2.cosTable((yaw + 90.0f) * 0.017453292f);
            final float f4 = MathHelper2.sinTable(-pitch * 0.017453292f);
            final float f5 = MathHelper2.cosTable(-pitch * 0.017453292f);
            final float f6 = MathHelper2.sinTable((-pitch + 90.0f) * 0.017453292f);
            final float f7 = MathHelper2.cosTable((-pitch + 90.0f) * 0.017453292f);
            final float atX = f2 * f4;
            final float atY = f5;
            final float atZ = f3 * f4;
            final float upX = f2 * f6;
            final float upY = f7;
            final float upZ = f3 * f6;
            this.soundSystem.setListenerPosition((float) px, (float) py, (float) pz);
            this.soundSystem.setListenerOrientation(atX, atY, atZ, upX, upY, upZ);
        }
    }

    public boolean isPlaying(final EffectParams sound) {
        if (!this.initialized) {
            return false;
        }
        final String s = this.namesBySound.get(sound);
        return s != null && (this.soundSystem.playing(s) || (this.stopTicks.containsKey(s) && this.stopTicks.get(s) <= this.tickCount));
    }

    /**
     * The custom handler makes the library read the data through SoundUrlConnection, which opens
     * the resource by location, not by the URL text. A malformed URL becomes an Error, not a
     * checked exception.
     */
    private static URL createSoundUrl(final ResourceLocation2 location) {
        final String s = String.format(EntityLivingBase3.unscrambleD(HttpUtils.e("")), SMCVersion.H(PlayerUsageSnooper.e("")), location.getNamespace(), location.getPath());
        final SoundUrlStreamHandler handler = new SoundUrlStreamHandler(location);
        try {
            return new URL(null, s, handler);
        } catch (MalformedURLException ex) {
            throw new Error(EntityLivingBase3.unscrambleD(HttpUtils.e("")));
        }
    }

    /**
     * Returns as soon as the thread is started, and initialized only becomes true once that thread
     * runs, so calls made just after this still do nothing. If starting the thread throws, master
     * volume is set to 0 and saved, so the setting stays muted.
     */
    private synchronized void initSoundSystem() {
        if (!this.initialized) {
            try {
                new Thread(new SoundSystemInitializer(this),
                        EntityLivingBase3.unscrambleD(PlayerUsageSnooper.e(""))).start();
            } catch (RuntimeException ex) {
                SoundEngine.logger.error(SoundEngine.marker, SMCVersion.H(HttpUtils.e("")), ex);
                this.options.setSoundVolume(SoundCategory.MASTER, 0.0f);
                this.options.save();
            }
        }
    }

    /**
     * The volume argument is only used for MASTER; other categories take their level from options,
     * so the new value must already be stored there. A source whose new volume is 0 or below is
     * stopped, not set to silence.
     */
    public void setCategoryVolume(final SoundCategory category, final float volume) {
        if (this.initialized) {
            if (category == SoundCategory.MASTER) {
                this.soundSystem.setMasterVolume(volume);
            } else {
                for (final String s : this.namesByCategory.get(category)) {
                    final EffectParams sound = this.soundsByName.get(s);
                    final float f = this.calculateVolume(sound, this.attributesBySound.get(sound), category);
                    if (f <= 0.0f) {
                        this.stopSound(sound);
                    } else {
                        this.soundSystem.setVolume(s, f);
                    }
                }
            }
        }
    }

    public void shutdown() {
        if (this.initialized) {
            // The sources are stopped and the tracking maps are cleared before the library is torn
            // down, so no name is left pointing at a dead source.
            this.stopAll();
            this.soundSystem.cleanup();
            this.initialized = false;
        }
    }

    public void stopAll() {
        if (this.initialized) {
            for (final String s : this.soundsByName.keySet()) {
                this.soundSystem.stop(s);
            }
            // Clearing this map clears namesBySound as well, because that is its inverse view.
            this.soundsByName.clear();
            this.delayedStops.clear();
            this.tickingSounds.clear();
            this.namesByCategory.clear();
            this.attributesBySound.clear();
            this.stopTicks.clear();
        }
    }

    /**
     * Only stops the library source; its entries stay in the maps until tick finds it silent after
     * its grace period and removes them.
     */
    public void stopSound(final EffectParams sound) {
        if (this.initialized) {
            final String s = this.namesBySound.get(sound);
            if (s != null) {
                this.soundSystem.stop(s);
            }
        }
    }

    public void restart() {
        this.shutdown();
        this.initSoundSystem();
    }

    /**
     * Returns early, logging, when master volume is 0 or below, when the registry has no group for
     * the texture, when the group yields ResourceCache.EMPTY, or when the volume works out to 0.
     * Otherwise it opens a streaming or normal source under a new UUID name, sets pitch and
     * volume, plays it, and records it in every tracking map.
     */
    public void playSound(final EffectParams sound) {
        if (!this.initialized) {
            return;
        }
        if (this.soundSystem.getMasterVolume() <= 0.0f) {
            SoundEngine.logger.debug(SoundEngine.marker, SMCVersion.H(HttpUtils.e("")), sound.getTexture());
            return;
        }
        final WeightedSoundGroup group = this.registry.getEntry(sound.getTexture());
        if (group == null) {
            SoundEngine.logger.warn(SoundEngine.marker,
                    EntityLivingBase3.unscrambleD(PlayerUsageSnooper.e("")), sound.getTexture());
            return;
        }
        final SoundAttributes attributes = group.pickSound();
        // Checked by identity: WeightedSoundGroup returns this very instance when it is empty or
        // its total weight is 0.
        if (attributes == ResourceCache.EMPTY) {
            SoundEngine.logger.warn(SoundEngine.marker, SMCVersion.H(HttpUtils.e("")),
                    group.getLocation());
            return;
        }
        final float depth = sound.getDepth();
        float maxDistance = 16.0f;
        // sounds louder than full volume are audible further away
        if (depth > 1.0f) {
            // For example, a depth of 2 makes the range 32 blocks, while a depth of 1 or less
            // keeps 16.
            maxDistance *= depth;
        }
        final SoundCategory category = group.getCategory();
        final float volume = this.calculateVolume(sound, attributes, category);
        final double pitch = this.calculatePitch(sound, attributes);
        final ResourceLocation2 location = attributes.getLocation();
        if (volume == 0.0f) {
            SoundEngine.logger.debug(SoundEngine.marker,
                    EntityLivingBase3.unscrambleD(PlayerUsageSnooper.e("")), location);
            return;
        }
        // Passed as the library's loop flag, so only visible sounds with a max count of 0 loop
        // there; a positive max count is handled instead by tick scheduling a replay.
        final boolean flag1 = sound.isVisible() && sound.getMaxCount() == 0;
        // A random UUID gives each play its own library name, so repeated plays of one sound don't
        // clash.
        final String s = MathHelper2.randomUuid(ThreadLocalRandom.current()).toString();
        if (attributes.isStreaming()) {
            this.soundSystem.newStreamingSource(false, s, createSoundUrl(location), location.toString(), flag1,
                    sound.getScale(), sound.getHeight(), sound.getAlpha(), sound.getBlendMode().getAttenuationModel(),
                    maxDistance);
        } else {
            this.soundSystem.newSource(false, s, createSoundUrl(location), location.toString(), flag1,
                    sound.getScale(), sound.getHeight(), sound.getAlpha(), sound.getBlendMode().getAttenuationModel(),
                    maxDistance);
        }
        SoundEngine.logger.debug(SoundEngine.marker, SMCVersion.H(HttpUtils.e("")),
                attributes.getLocation(), group.getLocation(), s);
        this.soundSystem.setPitch(s, (float) pitch);
        this.soundSystem.setVolume(s, volume);
        this.soundSystem.play(s);
        // Gives 20 ticks of grace before tick may treat the source as finished, even if the
        // library does not yet report it playing.
        this.stopTicks.put(s, this.tickCount + 20);
        this.soundsByName.put(s, sound);
        this.attributesBySound.put(sound, attributes);
        // MASTER sources are left out because master volume is changed through the library, not
        // per source.
        if (category != SoundCategory.MASTER) {
            this.namesByCategory.put(category, s);
        }
        if (sound instanceof ConfigurableEffect) {
            this.tickingSounds.add((ConfigurableEffect) sound);
        }
    }

    private float calculateVolume(final EffectParams p_148594_1_, final SoundAttributes p_148594_2_,
                                  final SoundCategory category) {
        // Example: depth 1.5 times variant volume 0.8 gives 1.2, clamped to 1.0, then times a
        // category volume of 0.5 gives 0.5.
        return (float) MathHelper2.clampDouble(p_148594_1_.getDepth() * p_148594_2_.getVolume(), 0.0, 1.0) * this.getCategoryVolume(category);
    }

    private float calculatePitch(final EffectParams p_148606_1_, final SoundAttributes p_148606_2_) {
        // Example: width 1.5 times variant pitch 2.0 gives 3.0, clamped to 2.0; the result always
        // lies between 0.5 and 2.0.
        return (float) MathHelper2.clampDouble(p_148606_1_.getWidth() * p_148606_2_.getPitch(), 0.5, 2.0);
    }

    /**
     * HashMap put means a second call for the same sound replaces its earlier due tick.
     */
    public void delayStop(final EffectParams soundIn, final int pDelay) {
        this.delayedStops.put(soundIn, this.tickCount + pDelay);
    }

    public void tick() {
        ++this.tickCount;
        for (final ConfigurableEffect itickablesound : this.tickingSounds) {
            itickablesound.tick();
            // A sound whose isActive returns true is stopped; any other ticking sound gets its
            // volume, pitch and position written to its source again.
            if (itickablesound.isActive()) {
                this.stopSound(itickablesound);
            } else {
                final String s = this.namesBySound.get(itickablesound);
                this.soundSystem.setVolume(s, this.calculateVolume(itickablesound, this.attributesBySound.get(itickablesound), this.registry.getEntry(itickablesound.getTexture()).getCategory()));
                this.soundSystem.setPitch(s, this.calculatePitch(itickablesound, this.attributesBySound.get(itickablesound)));
                this.soundSystem.setPosition(s, itickablesound.getScale(), itickablesound.getHeight(), itickablesound.getAlpha());
            }
        }
        Iterator<Map.Entry<String, EffectParams>> iterator = this.soundsByName.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, EffectParams> entry = iterator.next();
            final String s2 = entry.getKey();
            final EffectParams isound = entry.getValue();
            // A source is kept while the library says it is playing, or while its 20-tick grace
            // from playSound is still running.
            if (this.soundSystem.playing(s2) || this.stopTicks.get(s2) > this.tickCount) {
                continue;
            }
            final int i = isound.getMaxCount();
            if (isound.isVisible() && i > 0) {
                // For example, a max count of 40 when the counter is at 100 makes it play again at
                // tick 140.
                this.delayedStops.put(isound, this.tickCount + i);
            }
            // Removing through the iterator is required while iterating; it also drops the entry
            // from the inverse namesBySound view.
            iterator.remove();
            SoundEngine.logger.debug(SoundEngine.marker, SMCVersion.H(HttpUtils.e("")), s2);
            this.soundSystem.removeSource(s2);
            this.stopTicks.remove(s2);
            this.attributesBySound.remove(isound);
            try {
                this.namesByCategory.remove(this.registry.getEntry(isound.getTexture()).getCategory(), s2);
            } catch (final RuntimeException ex) {
                // the sound's registry entry may be gone; nothing to unregister then
            }
            if (isound instanceof ConfigurableEffect) {
                this.tickingSounds.remove(isound);
            }
        }
        // Due sounds are ticked once if they are ticking sounds, then started again; playSound
        // does not touch delayedStops, so removing through this iterator afterward is allowed.
        final Iterator<Map.Entry<EffectParams, Integer>> iterator2 = this.delayedStops.entrySet().iterator();
        while (iterator2.hasNext()) {
            final Map.Entry<EffectParams, Integer> entry2 = iterator2.next();
            if (this.tickCount >= entry2.getValue()) {
                final EffectParams isound2 = entry2.getKey();
                if (isound2 instanceof ConfigurableEffect) {
                    ((ConfigurableEffect) isound2).tick();
                }
                this.playSound(isound2);
                iterator2.remove();
            }
        }
    }

    public void resumeAll() {
        // Every tracked source is started again, including ones pauseAll paused.
        for (final String s : this.soundsByName.keySet()) {
            SoundEngine.logger.debug(SoundEngine.marker,
                    EntityLivingBase3.unscrambleD(PlayerUsageSnooper.e("")), s);
            this.soundSystem.play(s);
        }
    }

    public void pauseAll() {
        // Paused sources still count as playing in SoundSystemWrapper.playing, so tick does not
        // remove them.
        for (final String s : this.soundsByName.keySet()) {
            SoundEngine.logger.debug(SoundEngine.marker,
                    SMCVersion.H(PlayerUsageSnooper.e("")), s);
            this.soundSystem.pause(s);
        }
    }

    static {
        logger = LogManager.getLogger();
        marker = MarkerManager.getMarker(EntityLivingBase3.unscrambleD(PlayerUsageSnooper.e("")));
    }
}

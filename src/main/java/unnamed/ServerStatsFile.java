/*
 * Keeps one player's stat values on the server: it loads them from a JSON file, saves them back,
 * and sends changes to the player. Every setStatValue puts the stat into a dirty set. sendStats
 * drains that set into a statistics packet at most every 300 ticks, or sooner when the changed
 * flag is set. The changed flag is set only when a special stat crosses between zero and a
 * positive value, and drainDirty clears it. The value map itself belongs to StatTracker; load
 * replaces its contents and save writes all of it.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.shader.ShaderLoader;
import net.minecraft.item.crafting.RecipesBanners;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerStatsFile extends StatTracker {
    private static final Logger logger;
    private final File statsFile;
    /**
     * Holds the stats set since the last drain; it decides which values the next sendStats packet
     * carries.
     */
    private final Set dirtyStats;
    private final MinecraftServer server;
    /**
     * Tick of the last send, used by sendStats for throttling. Starting at -300 means the first
     * unforced send happens once the tick reaches 1, since 1 - (-300) = 301 > 300.
     */
    private int lastSaveTick;
    /**
     * Set only by zero/non-zero transitions of special stats and cleared by drainDirty; when set,
     * it makes sendStats skip the 300-tick wait.
     */
    private boolean changed;

    static {
        logger = LogManager.getLogger();
    }

    {
        this.dirtyStats = Sets.newHashSet();
        this.lastSaveTick = -300;
        this.changed = false;
    }

    public ServerStatsFile(final MinecraftServer server, final File statsFile) {
        this.server = server;
        this.statsFile = statsFile;
    }

    /**
     * The previous value must be read before super.setStatValue overwrites it, and it is read only
     * for special stats. For others it stays 0 and no transition is detected.
     */
    @Override
    public void setStatValue(final PlayerEntity thePlayer, final StatBase theStat, final int i) {
        final int previousValue = theStat.isSpecial() ? this.valueCount(theStat) : 0;
        super.setStatValue(thePlayer, theStat, i);
        // The stat is marked dirty even when the new value equals the old one.
        this.dirtyStats.add(theStat);
        // Going from 0 to a positive value sends one broadcast, and going from positive to 0 sends
        // a different one. Each fires only when server.az() returns true. Negative values match
        // neither case.
        if (theStat.isSpecial() && previousValue == 0 && i > 0) {
            this.changed = true;
            if (this.server.az()) {
                this.server.an().broadcastMessage(new FormattedComponent(ShaderLoader.H(RecipesBanners.H("")), thePlayer.getDisplayName(), theStat.createPacket()));
            }
        }
        if (theStat.isSpecial() && previousValue > 0 && i == 0) {
            this.changed = true;
            if (this.server.az()) {
                this.server.an().broadcastMessage(new FormattedComponent(ModelElement.unscrambleA(WeightedRandom2.decodeXor("")), thePlayer.getDisplayName(), theStat.createPacket()));
            }
        }
    }

    /**
     * Returns a copy of the dirty set and then empties it, so a stat set again later is reported
     * in a later send.
     */
    public Set drainDirty() {
        final HashSet drained = Sets.newHashSet(this.dirtyStats);
        this.dirtyStats.clear();
        this.changed = false;
        return drained;
    }

    /**
     * Builds a stat-to-StatValue map from JSON text. A root that is not an object yields an empty
     * map, and malformed text throws JsonParseException out of JsonParser.parse for the caller to
     * handle.
     */
    public Map parseJson(final String jsonText) {
        final JsonElement root = new JsonParser().parse(jsonText);
        if (!root.isJsonObject()) {
            return Maps.newHashMap();
        }
        final JsonObject rootObject = root.getAsJsonObject();
        final Map stats = Maps.newHashMap();
        for (final Map.Entry<String, JsonElement> entry : rootObject.entrySet()) {
            // Keys are matched against registered stat names; a key with no registered stat is
            // logged and left out of the map.
            final StatBase stat = ObjectRegistry.getStat(entry.getKey());
            if (stat != null) {
                final StatValue statValue = new StatValue();
                // A plain number becomes the value directly. A string, array or null leaves the
                // value at 0, but the stat is still added.
                if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isNumber()) {
                    statValue.setValue(entry.getValue().getAsInt());
                }
                else if (entry.getValue().isJsonObject()) {
                    final JsonObject statObject = entry.getValue().getAsJsonObject();
                    if (statObject.has(ModelElement.unscrambleA(RecipesBanners.H(""))) && statObject.get(ShaderLoader.H(WeightedRandom2.decodeXor(""))).isJsonPrimitive() && statObject.get(ModelElement.unscrambleA(RecipesBanners.H(""))).getAsJsonPrimitive().isNumber()) {
                        statValue.setValue(statObject.getAsJsonPrimitive(ShaderLoader.H(WeightedRandom2.decodeXor(""))).getAsInt());
                    }
                    if (statObject.has(ModelElement.unscrambleA(RecipesBanners.H(""))) && stat.getHandlerClass() != null) {
                        try {
                            // The handler class needs a public no-arg constructor and must
                            // implement JsonSerializable. Any failure in construction or
                            // deserialize is logged, and the StatValue keeps no data.
                            final Constructor constructor = stat.getHandlerClass().getConstructor();
                            final JsonSerializable data = (JsonSerializable) constructor.newInstance();
                            data.deserialize(statObject.get(ShaderLoader.H(WeightedRandom2.decodeXor(""))));
                            statValue.setData(data);
                        }
                        catch (Throwable e) {
                            ServerStatsFile.logger.warn(ModelElement.unscrambleA(RecipesBanners.H("")) + this.statsFile, e);
                        }
                    }
                }
                stats.put(stat, statValue);
            }
            else {
                ServerStatsFile.logger.warn(ShaderLoader.H(WeightedRandom2.decodeXor("")) + this.statsFile + ModelElement.unscrambleA(RecipesBanners.H("")) + (String)entry.getKey() + ShaderLoader.H(WeightedRandom2.decodeXor("")));
            }
        }
        return stats;
    }

    /**
     * Does nothing when the file is missing or not a regular file.
     */
    public void load() {
        if (this.statsFile.isFile()) {
            try {
                // The map is cleared before the file is read, so a read or parse failure leaves no
                // values loaded rather than the old ones.
                this.statValues.clear();
                this.statValues.putAll(this.parseJson(FileUtils.readFileToString(this.statsFile)));
            }
            catch (IOException e) {
                ServerStatsFile.logger.error(ShaderLoader.H(RecipesBanners.H("")) + this.statsFile, e);
            }
            catch (JsonParseException e) {
                ServerStatsFile.logger.error(ModelElement.unscrambleA(WeightedRandom2.decodeXor("")) + this.statsFile, e);
            }
        }
    }

    /**
     * Marks every stat currently held as dirty, so the next sendStats that drains will include all
     * of them.
     */
    public void markAllDirty() {
        for (final Object key : this.statValues.keySet()) {
            final StatBase stat = (StatBase) key;
            this.dirtyStats.add(stat);
        }
    }

    /**
     * Writes the whole value map, not only dirty stats, replacing the file contents. An
     * IOException is logged and not rethrown.
     */
    public void save() {
        try {
            FileUtils.writeStringToFile(this.statsFile, toJson(this.statValues));
        }
        catch (IOException e) {
            ServerStatsFile.logger.error(ShaderLoader.H(RecipesBanners.H("")), e);
        }
    }

    /**
     * Writes each stat under its name. A stat with data becomes an object holding its value and
     * serialized data, and one without becomes a bare number.
     */
    public static String toJson(final Map stats) {
        final JsonObject json = new JsonObject();
        for (final Object element : stats.entrySet()) {
            final Map.Entry entry = (Map.Entry) element;
            final StatValue value = (StatValue) entry.getValue();
            if (value.getData() != null) {
                final JsonObject statJson = new JsonObject();
                statJson.addProperty(ShaderLoader.H(RecipesBanners.H("")), Integer.valueOf(value.getValue()));
                try {
                    statJson.add(ModelElement.unscrambleA(WeightedRandom2.decodeXor("")), value.getData().serialize());
                }
                catch (Throwable e) {
                    ServerStatsFile.logger.warn(ShaderLoader.H(RecipesBanners.H("")) + ((StatBase) entry.getKey()).createPacketBase() + ModelElement.unscrambleA(WeightedRandom2.decodeXor("")), e);
                }
                json.add((((StatBase)entry.getKey()).name), statJson);
            }
            else {
                json.addProperty((((StatBase)entry.getKey()).name), Integer.valueOf(value.getValue()));
            }
        }
        return json.toString();
    }

    public boolean isChanged() {
        return this.changed;
    }

    /**
     * A packet is sent on every call, even when it is empty. Stats are included only when changed
     * is set or more than 300 ticks have passed, and including them drains the dirty set and
     * resets the timer.
     */
    public void sendStats(final ServerPlayer player) {
        final int tick = this.server.ar();
        final Map changedStats = Maps.newHashMap();
        if (this.changed || tick - this.lastSaveTick > 300) {
            this.lastSaveTick = tick;
            for (final Object element : this.drainDirty()) {
                final StatBase stat = (StatBase) element;
                changedStats.put(stat, this.valueCount(stat));
            }
        }
        player.connection.send(new StatisticsPacket(changedStats));
    }

    /**
     * Sends the current value of every achievement in AchievementList that hasValue reports. Each
     * sent one is removed from the dirty set so that sendStats does not repeat it.
     */
    public void sendNewStats(final ServerPlayer player) {
        final Map achievements = Maps.newHashMap();
        for (final Object element : AchievementList.allAchievements) {
            final Achievement achievement = (Achievement) element;
            if (this.hasValue(achievement)) {
                achievements.put(achievement, this.valueCount(achievement));
                this.dirtyStats.remove(achievement);
            }
        }
        player.connection.send(new StatisticsPacket(achievements));
    }

    // the names its callers use for these
    public void flush() {
        this.save();
    }

    /**
     * These members only forward to StatTracker methods. hasUnlocked, hasValue and
     * hasAchievementUnlocked all reach the same hasAchievement call.
     */
    public JsonSerializable getProgress(StatBase stat) {
        return this.getStatJson(stat);
    }

    public boolean hasUnlocked(Achievement achievement) {
        return this.hasAchievement(achievement);
    }

    public void increaseStat(PlayerEntity player, StatBase stat, int amount) {
        this.addStat(player, stat, amount);
    }

    public void setStat(PlayerEntity player, StatBase stat, int value) {
        this.setStatValue(player, stat, value);
    }

    public int valueCount(StatBase stat) {
        return this.getStatValue(stat);
    }

    public boolean isDirty() {
        return this.isChanged();
    }

    public boolean hasValue(Achievement achievement) {
        return this.hasAchievement(achievement);
    }

    public boolean hasAchievementUnlocked(Achievement achievement) { return this.hasAchievement(achievement); }
    public JsonSerializable setProgress(StatBase stat, JsonSerializable progress) { return this.setStatJson(stat, progress); }
    public boolean canUnlockAchievement(Achievement achievement) { return this.canUnlock(achievement); }
}

/*
 * A chat text component whose text is a score read from a scoreboard and kept as a cached string.
 * getUnformattedText fills the cache on the first read while a server is reachable, then returns
 * the cached string on later reads. setCachedValue and copy can also place a value in the cache.
 * Equality and copies rest on the group and key names plus the inherited style and children, not
 * on the cached text.
 */
package unnamed;

import com.pelroza.client.dev.utils.particle.utils.RenderUtils;

import net.minecraft.client.gui.spectator.categories.SpectatorDetails;
import net.minecraft.server.MinecraftServer;
import net.minecraft.village.VillageSiege;
import net.minecraft.world.border.WorldBorder;

public class CachedServerValue extends ComponentBase {

    private final String groupName;
    private final String keyName;
    /**
     * Empty means either not read yet or no score found. getUnformattedText refills this field
     * only while it is empty.
     */
    private String cachedValue = "";

    public void setCachedValue(String value) {
        cachedValue = value;
    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, WorldBorder.e(RenderUtils.decryptStringAlt(""))).append(groupName).append('\'').append(VillageSiege.e(SpectatorDetails.H(""))).append(keyName).append('\'').append(WorldBorder.e(RenderUtils.decryptStringAlt(""))).append(this.siblings).append(VillageSiege.e(SpectatorDetails.H(""))).append(this.getStyle()).append('}').toString();
    }

    @Override
    public String getUnformattedText() {
        MinecraftServer server;
        // A lookup runs only when the static M() returns a server and that server's N() returns
        // true. Otherwise whatever is cached, possibly empty, is returned unchanged.
        if ((server = MinecraftServer.M()) != null && server.N()) {
            if (!TimeText.isEmpty(cachedValue)) {
                return cachedValue;
            }
            // Look the score up on the integrated server's scoreboard
            Scoreboard scoreboard = server.a(0).H_19();
            ScoreCriteria scoreObjective = scoreboard.getObjective(keyName);
            // Existence is checked first, so getOrCreateScore is only reached for an entry that is
            // already present. When the entry is absent, the cache is reset to empty so that a
            // later call tries again.
            if (scoreboard.hasScore(groupName, scoreObjective)) {
                Score score = scoreboard.getOrCreateScore(groupName, scoreObjective);
                setCachedValue(String.format(WorldBorder.e(RenderUtils.decryptStringAlt("")), score.getScore()));
            } else {
                cachedValue = "";
            }
        }
        return cachedValue;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CachedServerValue)) {
            return false;
        }
        CachedServerValue textComponent = (CachedServerValue) object;
        // cachedValue is left out, so two components for the same group and key are equal whatever
        // they currently show.
        return this.groupName.equals(textComponent.groupName) && this.keyName.equals(textComponent.keyName) && super.equals(object);
    }

    public CachedServerValue(String groupName, String keyName) {
        this.groupName = groupName;
        this.keyName = keyName;
    }

    @Override
    public CachedServerValue copy() {
        CachedServerValue textComponent = new CachedServerValue(groupName, keyName);
        textComponent.setCachedValue(this.cachedValue);
        textComponent.setStyle(this.getStyle().copy());
        for (Component iChatComponent : this.getSiblings()) {
            textComponent.addChild(iChatComponent.copy());
        }
        return textComponent;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getKeyName() {
        return this.keyName;
    }
}

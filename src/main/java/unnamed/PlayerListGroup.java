/*
 * Player group that acts both as an entry source and as a pager entry. It builds one PlayerEntry
 * per player, ordered by profile id and skipping players whose connection value is
 * ChatComponent.HIDDEN. Selecting the group makes it the pager's current group.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.pelroza.client.dev.event.EventManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.state.BlockPistonStructureHelper;

public class PlayerListGroup implements EntrySource, PagerEntry {
    /**
     * Orders players by the profile id comparison in ProfileIdComparator.
     */
    private static final Ordering sorter;
    private final List profiles = Lists.newArrayList();

    @Override
    public void onSelect(Pager pager) {
        // Switching to this group makes the pager save its current state first, then start this
        // group on page 0.
        pager.setGroup(this);
    }

    @Override
    public Component getLabel() {
        return new ConstantTextValue(EventManager.decode(ServerVersion.decryptXorAlt("")));
    }

    @Override
    public boolean isEnabled() {
        // The group can only be opened when at least one player was kept.
        return !this.profiles.isEmpty();
    }

    @Override
    public Component getTitle() {
        return new ConstantTextValue(SpawnConfig.xorDecodeHigh(BlockPistonStructureHelper.e("")));
    }

    @Override
    public void draw(float partialTicks, int alpha) {
        GameClient.getInstance().getTextureManager().bindTexture(HotbarHud.SLOT_TEXTURE);
        GuiDrawUtils.drawScaledTextureRect(0, 0, 0.0F, 0.0F, 16, 16, 256.0F, 256.0F);
    }

    public PlayerListGroup() {
        // Sorts the connection's player infos and then hands them to the other constructor, which
        // sorts them again and filters them.
        this(sorter.sortedCopy(GameClient.getInstance().getConnection().getPlayerInfos()));
    }

    /**
     * The nested loops take one profile at a time. The inner do-while skips every profile whose
     * connection equals ChatComponent.HIDDEN, and every other profile becomes a PlayerEntry in
     * sorted order.
     */
    public PlayerListGroup(Collection profiles) {
        Iterator iterator = sorter.sortedCopy(profiles).iterator();

        while(true) {
            while(true) {
                NetworkPlayerInfo2 profile;
                do {
                    if(!iterator.hasNext()) {
                        // Returning here is the only way out of the loops; it ends the constructor
                        // once the iterator runs out.
                        return;
                    }

                    profile = (NetworkPlayerInfo2)iterator.next();
                } while(profile.getConnection() == ChatComponent.HIDDEN);

                this.profiles.add(new PlayerEntry(profile.getProfile()));
            }
        }
    }

    @Override
    public List getEntries() {
        return this.profiles;
    }

    static {
        sorter = Ordering.from(new ProfileIdComparator());
    }
}

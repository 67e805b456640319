/*
 * Group of icons built once from the teams on the client world's scoreboard, one PlayerHeadIcon
 * per team with this group as its parent. It is enabled when any of those icons is enabled, and
 * selecting it makes it the pager's current group.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.optifine.Blender;
import net.minecraft.world.chunk.NibbleArray;

public class WorldListGroup implements EntrySource, PagerEntry {
    private final List worlds = Lists.newArrayList();

    @Override
    public Component getLabel() {
        return new ConstantTextValue(Container.e(NodeProcessor2.unscrambleA("")));
    }

    @Override
    public Component getTitle() {
        return new ConstantTextValue(Blender.H(NibbleArray.e("")));
    }

    public WorldListGroup() {
        // The client world must exist when this runs, and teams added later are not picked up
        // because the list is only filled here.
        Iterator iterator = GameClient.getInstance().world.getScoreboard().getTeams().iterator();

        while(iterator.hasNext()) {
            ScoreObjective2 option = (ScoreObjective2)iterator.next();
            this.worlds.add(new PlayerHeadIcon(this, option));
        }

    }

    @Override
    public boolean isEnabled() {
        // Returns true at the first enabled child; with no teams the list is empty and the group
        // is disabled.
        Iterator iterator = this.worlds.iterator();

        while(iterator.hasNext()) {
            PagerEntry entry = (PagerEntry)iterator.next();
            if(entry.isEnabled()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public List getEntries() {
        return this.worlds;
    }

    @Override
    public void onSelect(Pager pager) {
        pager.setGroup(this);
    }

    @Override
    public void draw(float partialTicks, int alpha) {
        GameClient.getInstance().getTextureManager().bindTexture(HotbarHud.SLOT_TEXTURE);
        // Uses the 16x16 icon at u=16 on the slot texture sheet.
        GuiDrawUtils.drawScaledTextureRect(0, 0, 16.0F, 0.0F, 16, 16, 256.0F, 256.0F);
    }
}

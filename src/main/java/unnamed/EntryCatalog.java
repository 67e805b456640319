/*
 * Root entry source the pager starts on. It holds two groups, added once in the constructor: a
 * player list group first, then a world list group.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.village.MerchantRecipe;
import net.minecraft.world.gen.NoiseGenerator;

public class EntryCatalog implements EntrySource {
    private final List groups = Lists.newArrayList();

    @Override
    public List getEntries() {
        // This returns the live list rather than a copy, so a change made through it is seen by
        // the pager on its next lookup.
        return this.groups;
    }

    @Override
    public Component getTitle() {
        return new ConstantTextValue(NoiseGenerator.e(MerchantRecipe.e("")));
    }

    public EntryCatalog() {
        this.groups.add(new PlayerListGroup());
        this.groups.add(new WorldListGroup());
    }
}

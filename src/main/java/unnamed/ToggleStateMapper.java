/*
 * Builds the model variant for a double stone slab state. The StoneSlabBlock variant's name plus a
 * decoded suffix names the model. The variant string is "all" when SEAMLESS is true, otherwise a
 * decoded string.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.inventory.Slot;
import net.minecraft.optifine.VersionCheckThread;
import net.minecraft.server.management.UserListEntry;

class ToggleStateMapper extends AbstractStateMapper {

    final PropertyRegistry owner;

    ToggleStateMapper(PropertyRegistry owner) {
        this.owner = owner;
    }

    @Override
    protected VariantLocation createModelVariant(BlockState bstate) {
        Map ret = Maps.newLinkedHashMap(bstate.getProperties());
        String name = StoneSlabBlock.VARIANT.nameOf((Comparable) ret.remove(StoneSlabBlock.VARIANT));

        ret.remove(StoneSlabBlock.SEAMLESS);
        // SEAMLESS is read from the state, not from the copy it was just removed from, so that
        // removal does not change this result.
        String s1 = ((Boolean) bstate.getValue(StoneSlabBlock.SEAMLESS)).booleanValue() ? "all" : ViewFrustum.e(Slot.e(""));
        return new VariantLocation(new StringBuilder().insert(0, name).append(VersionCheckThread.e(UserListEntry.H(""))).toString(), s1);
    }
}

/*
 * A ChestEntity variant that keeps all storage behaviour and only supplies its own fallback name
 * and title strings.
 */
package unnamed;

import com.pelroza.client.dev.utils.Timer;

import net.minecraft.entity.ai.EntityMoveHelper;

public class DefaultNamedInventory extends ChestEntity {

    @Override
    public String getName() {
        if (this.isEmpty()) {
            return this.customName;
        } else {
            return EntityMoveHelper.H(StringDecoderException.unscrambleCause(""));
        }
    }

    @Override
    public String getTitle() {
        return DistanceComparator.encode(Timer.xorStringB(""));
    }
}

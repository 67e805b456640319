/*
 * Returns one of two decoded strings, depending on the owner's hideServerAddress setting, when
 * call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.pathfinding.Path;
import net.minecraft.world.NextTickListEntry;

class DebugInfoCallable implements Callable {
    final GameClient owner;

    DebugInfoCallable(GameClient owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return this.getDebugInfo();
    }

    public String getDebugInfo() {
        // Hiding the address selects the first decoded string. Otherwise the alternate decoder's
        // string is returned.
        if (this.owner.gameSettings.hideServerAddress) {
            return CleanupThread.xorDecode(Path.e(""));
        } else {
            return RecipeLoader.decodeStringAlt(NextTickListEntry.e(""));
        }
    }
}

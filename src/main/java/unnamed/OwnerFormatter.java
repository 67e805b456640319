/*
 * Formats an achievement text by inserting the display name of the owner's forward key.
 */
package unnamed;

import net.minecraft.world.pathfinder.NodeProcessor;

class OwnerFormatter implements AchievementFormatter {
    final GameClient owner;

    OwnerFormatter(GameClient owner) {
        this.owner = owner;
    }

    @Override
    public String translate(String format) {
        try {
            // The format string receives a single argument, the name PackConfig gives for
            // keyForward's key code.
            return String.format(format, new Object[]{PackConfig.keyCodeToName(this.owner.gameSettings.keyForward.getKeyCode())});
        } catch (Exception e) {
            return NodeProcessor.H(ItemEntry.decodeStringAlt("")) + e.getLocalizedMessage();
        }
    }
}

/*
 * Flips the visible flag in the SessionSettings from MinecraftServer.M().c[0] and notifies
 * operators; arguments are ignored and permission level 2 is required.
 */
package unnamed;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.pathfinding.Path;
import net.minecraft.server.MinecraftServer;

public class ToggleCommand extends CommandBase {
    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getName() {
        return ViewFrustum.e(ToggleTextMask.unmask(""));
    }

    @Override
    public String getUsage(CommandSender sender) {
        return Path.H(ToggleUsageMask.unmask(""));
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        this.toggleDaylightCycle();
        notifyOperators(sender, this, ViewFrustum.e(ToggleTextMask.unmask("")));
    }

    protected void toggleDaylightCycle() {
        SessionSettings settings = MinecraftServer.M().c[0].H_22();
        // Reads then writes the same flag, so two runs restore the starting value.
        settings.setVisible(!settings.isVisible());
    }
}

/*
 * A server command needing permission level 3. It takes exactly one integer argument with a
 * minimum of 0, passes it to d on the server instance, and notifies operators.
 */
package unnamed;

import net.minecraft.nbt.NBTUtil;
import net.minecraft.optifine.VersionCheckThread;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Vec4b;
import net.minecraft.world.DifficultyInstance;

public class DifficultyCommand extends CommandBase {

    @Override
    public String getName() {
        return Vec4b.e(VersionCheckThread.H(""));
    }

    @Override
    public String getUsage(CommandSender sender) {
        return DifficultyInstance.H(NBTUtil.H(""));
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }

    @Override
    public void execute(CommandSender sender, String[] args) throws CommandException2 {
        // Any other argument count raises the usage error.
        if (args.length != 1)
            throw new WrongUsageException(DifficultyInstance.H(NBTUtil.H("")));
        else {
            int i = parseIntMin(args[0], 0);

            MinecraftServer.M().d(i);
            // The parsed value is supplied as the notification's only argument.
            notifyOperators(sender, this, Vec4b.e(VersionCheckThread.H("")), new Object[]{Integer.valueOf(i)});
        }
    }
}

/*
 * Server command that sets the world spawn point to the sender's own position when given no
 * arguments, or to a block position given as three arguments. It then builds an ItemPacket with
 * that position and notifies operators. It needs permission level 2, and tab completion offers
 * block coordinates for the first three arguments.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.renderer.RegionRenderCacheBuilder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.gen.NoiseGenerator;
import net.minecraft.world.gen.structure.StructureVillagePieces;

public class CommandSetWorldSpawn extends CommandBase {

    @Override
    public String getName() {
        return NoiseGenerator.e(LocalizedText.xorTextSecondary(""));
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(CommandSender sender) {
        return RegionRenderCacheBuilder.e(StructureVillagePieces.e(""));
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        try {
            CommandSender commandSender;
            BlockPos2 blockPos;
            // No arguments uses the sender as a player; any count other than 0 or 3, or a sender
            // with no world, raises SyntaxException.
            if (args.length == 0) {
                commandSender = sender;
                blockPos = asPlayer(commandSender).getPosition();
            } else {
                if (args.length != 3 || sender.getWorld() == null) {
                    throw new SyntaxException(RegionRenderCacheBuilder.e(LocalizedText.xorTextSecondary("")));
                }
                commandSender = sender;
                // Reads the three coordinates from args starting at index 0.
                blockPos = parseBlockPos(commandSender, args, 0, true);
            }

            commandSender.getWorld().setSpawnPoint(blockPos);
            MinecraftServer.M().an().H(new ItemPacket(blockPos));
            notifyOperators(sender, this, NoiseGenerator.e(StructureVillagePieces.e("")),
                    blockPos.getX(), blockPos.getY(), blockPos.getZ());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        // One to three arguments get coordinate suggestions; none or more than three get null.
        if (args.length > 0 && args.length <= 3) {
            return getBlockPosCompletions(args, 0, pos);
        }
        return null;
    }

    // Rethrows any exception unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

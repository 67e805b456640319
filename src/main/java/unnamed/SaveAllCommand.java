/*
 * Server command that writes each world to disk. It sends a start message, then saves all chunks
 * of each non-null ServerWorld entry in the server's array. If the first argument matches a
 * helper-built keyword, it also calls saveNow on each world and sends extra messages. A
 * SpawnDataException stops the remaining saves and reports the message to operators; otherwise a
 * final notice goes to operators.
 */
package unnamed;

import net.minecraft.optifine.FileDownloadThread;
import net.minecraft.server.MinecraftServer;

public class SaveAllCommand extends CommandBase {
    @Override
    public String getUsage(CommandSender iCommandSender) {
        return IterableUtils.decodeHigh(FileDownloadThread.H(""));
    }

    @Override
    public String getName() {
        return EffectSet.xorDecodeA(ResourcePackInfo.xorTextSecondary(""));
    }

    @Override
    public void execute(CommandSender iCommandSender, String[] astring) {
        MinecraftServer mcServer = MinecraftServer.M();
        iCommandSender.sendMessage(new FormattedComponent(EffectSet.xorDecodeA(FileDownloadThread.H(""))));

        if (mcServer.an() != null) {
            mcServer.an().e();
        }

        try {
            for (int j = 0; j < mcServer.c.length; ++j) {
                if (mcServer.c[j] != null) {
                    ServerWorld worldserver = mcServer.c[j];
                    // ignoreSaving is cleared so the save runs even when saving is switched off
                    // for that world, then set back to its previous value.
                    boolean flag = worldserver.ignoreSaving;
                    worldserver.ignoreSaving = false;
                    // Every world gets saveAllChunks(true, null) before any world gets the
                    // optional saveNow pass.
                    worldserver.saveAllChunks(true, null);
                    worldserver.ignoreSaving = flag;
                }
            }

            // The second pass needs at least one argument whose first entry equals the
            // helper-built text; further arguments are not read.
            if (astring.length > 0 && IterableUtils.decodeHigh(ResourcePackInfo.xorTextSecondary("")).equals(astring[0])) {
                iCommandSender.sendMessage(new FormattedComponent(EffectSet.xorDecodeA(FileDownloadThread.H(""))));

                for (int l = 0; l < mcServer.c.length; ++l) {
                    if (mcServer.c[l] != null) {
                        ServerWorld worldserver1 = mcServer.c[l];
                        boolean flag1 = worldserver1.ignoreSaving;
                        worldserver1.ignoreSaving = false;
                        worldserver1.saveNow();
                        worldserver1.ignoreSaving = flag1;
                    }
                }

                iCommandSender.sendMessage(new FormattedComponent(IterableUtils.decodeHigh(ResourcePackInfo.xorTextSecondary(""))));
            }
        }
        catch (SpawnDataException exceptionworldsaveaccess) {
            notifyOperators(iCommandSender, this, EffectSet.xorDecodeA(FileDownloadThread.H("")), exceptionworldsaveaccess.getMessage());
            return;
        }

        notifyOperators(iCommandSender, this, IterableUtils.decodeHigh(ResourcePackInfo.xorTextSecondary("")));
    }
}

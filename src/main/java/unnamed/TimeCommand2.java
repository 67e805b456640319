/*
 * Takes one or two arguments and picks a duration. It then writes one of three fixed settings
 * patterns into the SessionSettings from MinecraftServer.M().c[0], chosen by a case-insensitive
 * match on the first argument. Unmatched text gives a usage error, and each applied pattern
 * notifies operators.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.realms.RealmsServerAddress;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ThreadSafeBoundList;

public class TimeCommand2 extends CommandBase {
    @Override
    public String getName() {
        return WeatherTextCipher.decode(RealmsServerAddress.e(""));
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(CommandSender sender) {
        return ThreadSafeBoundList.H(WeatherTextMask.unmask(""));
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        try {
            if (args.length >= 1 && args.length <= 2) {
                // Without a second argument the duration is (300 + 0..599) * 20, i.e. 6000 to
                // 17980; with one, parseIntBounded keeps it in 1..1000000 before the same * 20, so
                // "5" gives 100.
                int duration = (300 + (new Random()).nextInt(600)) * 20;
                if (args.length >= 2) {
                    duration = parseIntBounded(args[1], 1, 1000000) * 20;
                }

                SessionSettings settings = MinecraftServer.M().c[0].H_22();
                // This pattern puts the duration into setSlotIndex and zeroes retries and level
                // with both flags false; the next two put the duration into retries and level,
                // zero the slot index, and differ only in setEnabled.
                if (ThreadSafeBoundList.H(RealmsServerAddress.e("")).equalsIgnoreCase(args[0])) {
                    settings.setSlotIndex(duration);
                    settings.setRetries(0);
                    settings.setLevel(0);
                    settings.setVisible(false);
                    settings.setEnabled(false);
                    notifyOperators(sender, this, WeatherTextCipher.decode(WeatherTextMask.unmask("")));
                } else if (ThreadSafeBoundList.H(RealmsServerAddress.e("")).equalsIgnoreCase(args[0])) {
                    settings.setSlotIndex(0);
                    settings.setRetries(duration);
                    settings.setLevel(duration);
                    settings.setVisible(true);
                    settings.setEnabled(false);
                    notifyOperators(sender, this, WeatherTextCipher.decode(WeatherTextMask.unmask("")));
                } else {
                    // The third name is tested last, so the usage error fires only after both
                    // earlier names fail to match.
                    if (!ThreadSafeBoundList.H(RealmsServerAddress.e("")).equalsIgnoreCase(args[0])) {
                        throw new WrongUsageException(ThreadSafeBoundList.H(RealmsServerAddress.e("")));
                    }

                    settings.setSlotIndex(0);
                    settings.setRetries(duration);
                    settings.setLevel(duration);
                    settings.setVisible(true);
                    settings.setEnabled(true);
                    notifyOperators(sender, this, WeatherTextCipher.decode(WeatherTextMask.unmask("")));
                }

            } else {
                throw new WrongUsageException(WeatherTextCipher.decode(WeatherTextMask.unmask("")));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        // Only the first argument completes, against three decoded names; the optional duration
        // gets null.
        return args.length == 1 ? getCompletions(args, WeatherTextCipher.decode(WeatherTextMask.unmask("")), ThreadSafeBoundList.H(RealmsServerAddress.e("")), WeatherTextCipher.decode(WeatherTextMask.unmask(""))) : null;
    }

    // Rethrows checked command exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

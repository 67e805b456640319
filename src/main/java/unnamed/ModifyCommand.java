/*
 * Lets a sender with permission level 2 send an EffectPacket to the player named by the first
 * argument. The packet's shape depends on the TitleAction parsed from the second argument. execute
 * checks the argument count for that action, builds the packet, sends it on the player's
 * connection and notifies operators. Any failure leaves through sneakyThrow unchanged.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.util.List;

import net.minecraft.client.renderer.WorldVertexBufferUploader;
import net.minecraft.client.util.JsonException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.village.VillageDoorInfo;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModifyCommand extends CommandBase {
    private static final Logger logger = LogManager.getLogger();

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getName() {
        return JsonException.H(VillageDoorInfo.H(""));
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index) {
        return index == 0;
    }

    @Override
    public String getUsage(CommandSender sender) {
        return JsonException.H(VillageDoorInfo.H(""));
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        try {
            if (args.length < 2) {
                throw new WrongUsageException(TitleTextCipher.decode(WorldVertexBufferUploader.e("")));
            } else {
                // With exactly two arguments, an args[1] equal to any of the names decoded below
                // is rejected with a usage error before any player lookup.
                if (args.length < 3) {
                    if (JsonException.H(VillageDoorInfo.H("")).equals(args[1])
                            || TitleTextCipher.decode(WorldVertexBufferUploader.e("")).equals(args[1])) {
                        throw new WrongUsageException(JsonException.H(VillageDoorInfo.H("")));
                    }

                    if (TitleTextCipher.decode(WorldVertexBufferUploader.e("")).equals(args[1])) {
                        throw new WrongUsageException(JsonException.H(VillageDoorInfo.H("")));
                    }
                }

                ServerPlayer player = getPlayerEntity(sender, args[0]);
                TitleAction type = TitleAction.fromName(args[1]);

                EffectPacket packet;
                // CLEAR and RESET carry no text and go to the else branch; every other action,
                // POSITION included, is handled here.
                if (type != TitleAction.CLEAR && type != TitleAction.RESET) {
                    if (type == TitleAction.POSITION) {
                        // POSITION takes exactly three integers after the action, e.g. args[2..4]
                        // of 10, 20, 10 give new EffectPacket(10, 20, 10); the early return skips
                        // the text path below.
                        if (args.length != 5) {
                            throw new WrongUsageException(TitleTextCipher.decode(WorldVertexBufferUploader.e("")));
                        }

                        int x = parseInt(args[2]);
                        int y = parseInt(args[3]);
                        int z = parseInt(args[4]);
                        packet = new EffectPacket(x, y, z);
                        player.connection.sendPacket(packet);
                        notifyOperators(sender, this, JsonException.H(VillageDoorInfo.H("")));
                        return;
                    }

                    if (args.length < 3) {
                        throw new WrongUsageException(TitleTextCipher.decode(WorldVertexBufferUploader.e("")));
                    }

                    // The JSON text is whatever joinFrom builds from the arguments starting at
                    // index 2.
                    String json = joinFrom(args, 2);
                    Component component = null;

                    try {
                        component = ComponentSerializer.fromJson(json);
                    } catch (JsonParseException e) {
                        Throwable rootCause = ExceptionUtils.getRootCause(e);
                        throw new NumberInvalidException(JsonException.H(VillageDoorInfo.H("")), new Object[]{rootCause == null ? "" : rootCause.getMessage()});
                    }

                    // The component is resolved against both the sender and the target player
                    // before packing, so the packet carries the resolved result, not the raw JSON.
                    packet = new EffectPacket(type, ComponentUtil.resolveComponent(sender, component, player));
                    player.connection.sendPacket(packet);
                    notifyOperators(sender, this, TitleTextCipher.decode(WorldVertexBufferUploader.e("")));
                } else {
                    // CLEAR and RESET accept no further arguments and send a null component.
                    if (args.length != 2) {
                        throw new WrongUsageException(TitleTextCipher.decode(WorldVertexBufferUploader.e("")));
                    }

                    packet = new EffectPacket(type, null);
                    player.connection.sendPacket(packet);
                    notifyOperators(sender, this, JsonException.H(VillageDoorInfo.H("")));
                }

            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler; sneakyThrow itself throws the
            // original Throwable, so callers see the same exception, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        if (args.length == 1) {
            return getCompletions(args, MinecraftServer.M().I());
        } else {
            return args.length == 2 ? getCompletions(args, TitleAction.getNames()) : null;
        }
    }

    // Rethrows checked command exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

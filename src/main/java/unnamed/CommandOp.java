/*
 * Implements a server command that lists, reads and changes entries in a settings store obtained
 * from the server. The number of arguments selects the action. Tab completion offers setting names
 * and, for boolean settings, two fixed values. After any write, a change to one particular key is
 * pushed to every online player as a status packet.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.model.TexturedQuad;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.util.JsonException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Session;

public class CommandOp extends CommandBase {
	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	/**
	 * Runs after every write in execute. It sends packets only when the key matches one fixed
	 * name: each listed player then gets an EntityActionPacket whose status byte is 22 if the
	 * setting now reads true and 23 otherwise.
	 */
	public static void sendOpStatus(ConfigStore utils, String key) {
		if (TexturedQuad.H(RenderManager.H("")).equals(key)) {
			int i = utils.getBoolean(key) ? 22 : 23;
			Iterator iterator = MinecraftServer.M().an().players.iterator();

			while (iterator.hasNext()) {
				ServerPlayer serverplayer = (ServerPlayer) iterator.next();
				serverplayer.connection.sendPacket(new EntityActionPacket(serverplayer, (byte) i));
			}
		}
	}

	private ConfigStore getOverworld() {
		return MinecraftServer.M().a(0).H_40();
	}

	@Override
	public String getUsage(CommandSender sender) {
		return Session.H(JsonException.e(""));
	}

	@Override
	public void execute(CommandSender sender, String[] args) throws CommandException2 {
		ConfigStore utils = getOverworld();
		// Arguments from index 1 on are joined into one value, so values containing spaces
		// survive; missing parts default to empty.
		String key = args.length > 0 ? args[0] : "";
		String value = args.length > 1 ? joinFrom(args, 1) : "";

		switch (args.length) {
			case 0:
				sender.sendMessage(new ConstantTextValue(joinCollection(utils.getSettingNames())));
				break;
			case 1:
				if (utils.hasSetting(key)) {
					String stringValue = utils.getString(key);
					sender.sendMessage(
							new ConstantTextValue(key).appendText(TexturedQuad.H(RenderManager.H(""))).appendText(stringValue));
					// The setting's int form becomes the command's success count.
					sender.setCommandStat(CommandResultType.SUCCESS_COUNT, utils.getInt(key));
				} else {
					throw new CommandException2(Session.H(JsonException.e("")), key);
				}
				break;
			default:
				// For a boolean setting, the value must equal one of two fixed strings, or the
				// command throws before anything is written.
				if (utils.isSettingOfKind(key, SettingKind.BOOLEAN)
						&& !TexturedQuad.H(RenderManager.H("")).equals(value)
						&& !Session.H(JsonException.e("")).equals(value)) {
					throw new CommandException2(TexturedQuad.H(RenderManager.H("")), value);
				}

				utils.setValue(key, value);
				sendOpStatus(utils, key);
				notifyOperators(sender, this, Session.H(JsonException.e("")));
		}
	}

	@Override
	public String getName() {
		return Session.H(RenderManager.H(""));
	}

	@Override
	public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
		if (args.length == 1) {
			return getCompletions(args, getOverworld().getSettingNames());
		}

		return args.length == 2 && getOverworld().isSettingOfKind(args[0], SettingKind.BOOLEAN)
				? getCompletions(args,
						new String[] { TexturedQuad.H(JsonException.e("")), Session.H(RenderManager.H("")) })
				: null;
	}
}

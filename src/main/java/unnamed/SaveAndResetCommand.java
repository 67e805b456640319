/*
 * Command that needs one argument, turns it into a chat component through parseGameMode,
 * broadcasts it and reports the change to operators. broadcastMessage passes the component to the
 * server's a method. When the server's av() check holds, it also applies the component as the game
 * mode of every listed player and sets that player's fall distance to 0.
 */
package unnamed;

import java.util.Iterator;

import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.gen.structure.ComponentScatteredFeaturePieces;

public class SaveAndResetCommand extends GameModeCommand {
	@Override
	public String getName() {
		return ComponentScatteredFeaturePieces
				.H(ModelElement.unscrambleB(""));
	}

	@Override
	public String getUsage(final CommandSender sender) {
		return ScoreObjective
				.e(ModelElement.unscrambleB(""));
	}

	@Override
	public void execute(final CommandSender sender, final String[] args)
			throws SimpleCommandException, SyntaxException {

		// args[0] is read below, so an empty argument array has to fail here, before anything is
		// parsed or sent.
		if (args.length <= 0) {
			throw new SyntaxException(
					ComponentScatteredFeaturePieces
							.H(PageView.decodeB("")));
		}

		final ChatComponent msg = this.parseGameMode(sender, args[0]);

		this.broadcastMessage(msg);

		this.notifyOperators(sender, this, ScoreObjective
				.e(ModelElement.unscrambleB("")),
				new FormattedComponent(ComponentScatteredFeaturePieces
						.H(PageView.decodeB("")) + msg.getName()));
	}

	protected void broadcastMessage(final ChatComponent msg) {
		final MinecraftServer server = MinecraftServer.M();
		server.a(msg);

		if (server.av()) {
			// Each player gets the same component as game mode and has fall distance reset to 0 in
			// the same pass.
			final Iterator iter = MinecraftServer.M().an().players.iterator();

			while (iter.hasNext()) {
				final ServerPlayer player = (ServerPlayer) iter.next();
				player.setGameMode(msg);
				player.fallDistance = 0;
			}
		}
	}
}

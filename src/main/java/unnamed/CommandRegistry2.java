/*
 * Builds the command set and reports command results. The constructor registers a fixed list of
 * commands, then a second group chosen by the server's ad() check: fifteen more when it is true,
 * or a single StatusCommand when it is false. It then installs this object as the CommandBase
 * listener, so later command feedback reaches logMessage. logMessage styles one gray italic
 * message and sends it to eligible players, sometimes to the server, and sometimes back to the
 * sender.
 */
package unnamed;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ClassInheratanceMultiMap;
import net.minecraft.world.gen.structure.ComponentScatteredFeaturePieces;

public class CommandRegistry2 extends CommandRegistry implements MessageLogger {
   public CommandRegistry2() {
      this.registerCommand(new TimeCommand());
      this.registerCommand(new GameModeCommand());
      this.registerCommand(new ModeCommand());
      this.registerCommand(new SaveAndResetCommand());
      this.registerCommand(new OpCommand2());
      this.registerCommand(new ToggleCommand());
      this.registerCommand(new TimeCommand2());
      this.registerCommand(new CommandScoreAdd());
      this.registerCommand(new CommandTeleport());
      this.registerCommand(new GiveCommand());
      this.registerCommand(new ReplaceItemCommand());
      this.registerCommand(new ScoreboardCommand2());
      this.registerCommand(new EffectCommand());
      this.registerCommand(new EnchantCommand());
      this.registerCommand(new CommandParticle());
      this.registerCommand(new CommandSeed());
      this.registerCommand(new CommandWorldTime());
      this.registerCommand(new CommandHelp());
      this.registerCommand(new ProfileCommand());
      this.registerCommand(new CommandLinkEntities());
      this.registerCommand(new CommandSpawnHead());
      this.registerCommand(new CommandPlayerData());
      this.registerCommand(new CommandSetWorldSpawn());
      this.registerCommand(new CommandOp());
      this.registerCommand(new CommandSetBlock());
      this.registerCommand(new EntityDataCommand());
      this.registerCommand(new SpreadPlayersCommand());
      this.registerCommand(new TeleportCommand2());
      this.registerCommand(new ScoreboardCommand());
      this.registerCommand(new TeleportCommand());
      this.registerCommand(new ScoreCommand());
      this.registerCommand(new CommandGrantRevoke());
      this.registerCommand(new CommandClone());
      this.registerCommand(new CommandSetBlock2());
      this.registerCommand(new FillCommand());
      this.registerCommand(new CloneCommand());
      this.registerCommand(new CloneCommand2());
      this.registerCommand(new NbtSetCommand());
      this.registerCommand(new DataCompareCommand());
      this.registerCommand(new SetValueCommand());
      this.registerCommand(new WorldBorderCommand());
      this.registerCommand(new ModifyCommand());
      this.registerCommand(new KillCommand());

      // Only one of the two groups is registered. Which one depends on the result of this call.
      if (MinecraftServer.M().ad()) {
         this.registerCommand(new BanCommand());
         this.registerCommand(new OpCommand());
         this.registerCommand(new SaveAllCommand2());
         this.registerCommand(new SaveAllCommand());
         this.registerCommand(new ServerFlagCommand());
         this.registerCommand(new ResetFlagCommand());
         this.registerCommand(new BanIpCommand());
         this.registerCommand(new ServerPasswordCommand());
         this.registerCommand(new PardonCommand());
         this.registerCommand(new PlayerListCommand());
         this.registerCommand(new WhitelistAddCommand());
         this.registerCommand(new PardonIpCommand());
         this.registerCommand(new NicknameCommand());
         this.registerCommand(new WhitelistCommand());
         this.registerCommand(new DifficultyCommand());
      } else {
         this.registerCommand(new StatusCommand());
      }

      // Runs last, so the listener is installed only after every command has been registered.
      CommandBase.setCommandListener(this);
   }

   @Override
   public void logMessage(CommandSender sender, ICommand command, int flags, String translationKey, Object... args) {
      // Starts true and is cleared only when the sender does not send feedback. That suppresses
      // the player broadcast but not the server or sender output below.
      boolean notify = true;
      MinecraftServer server = MinecraftServer.M();

      if (!sender.sendsFeedback()) {
         notify = false;
      }

      // The outer component wraps the sender's name and a nested component built from
      // translationKey and args. The same nested form is what the sender gets at the end, without
      // the gray italic style.
      ComponentBase message = new FormattedComponent(ItemModelMesher.e(ClassInheratanceMultiMap.e(""))
              , sender.getName(), new FormattedComponent(translationKey, args));
      message.getStyle().setColor(ScoreComparison.GRAY);
      message.getStyle().setItalic(true);

      if (notify)
         for (Object entry : server.an().players) {
            PlayerEntity player = (PlayerEntity) entry;
            if (player != sender && server.an().canSendCommands(player.getGameProfile()) && command.canCommandSenderUseCommand(sender))
               player.addChatMessage(message);
         }

      // The server itself never gets a copy of its own commands. Other senders' messages go to
      // server.a only while this game rule is true.
      if (sender != server && server.c[0].getGameRules().getBoolean(ComponentScatteredFeaturePieces.H(PositionedState.unscrambleForward("")))) {
         server.a(message);
      }

      // A game rule read from the first world in server.c decides whether the sender sees its own
      // result.
      boolean notifyAccess = server.c[0].getGameRules().getBoolean(ItemModelMesher.e(ClassInheratanceMultiMap.e("")));

      // For command blocks, the block's track-output setting replaces the game rule.
      if (sender instanceof CommandBlockLogic)
         notifyAccess = ((CommandBlockLogic) sender).isTrackOutput();

      // Bit 1 of flags suppresses the echo to the sender. For example, flags 1 or 3 skip it, while
      // flags 0 or 2 send it when notifyAccess is true.
      if ((flags & 1) != 1 && notifyAccess)
         sender.sendMessage(new FormattedComponent(translationKey, args));
   }
}

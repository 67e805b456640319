/*
 * Holds the state of a command-running block: the command text, a display name, the success count
 * of the last run, an optional timestamped last output and result stats. trigger runs the command
 * through the server's command registry and stores its return value as the success count.
 * sendMessage collects output during that run and then calls the subclass's updateCommand.
 * readFromNbt and writeToNbt persist the same fields, and subclasses supply the type id, the
 * update hook and reading of buffer data.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.minecraft.client.util.QuadComparator;
import net.minecraft.optifine.PlayerConfigurationParser;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;

public abstract class CommandBlockLogic implements CommandSender {

   private boolean trackOutput;
   private Component lastOutput;
   /**
    * Shared by every instance and used only by sendMessage to stamp each stored output with the
    * current time.
    */
   private static final SimpleDateFormat dateFormat = new SimpleDateFormat(DifficultyInstance.H(QuadComparator.H("")));
   private final EnumStringStore resultStats;
   private int successCount;
   private String command;
   private String name;


   public boolean interactWith(PlayerEntity player) {
      // Players without the edit ability are refused. With it the call returns true on both sides,
      // but the editor is opened only when the world is the remote one.
      if (!player.abilities.allowEdit) {
         return false;
      } else {
         if (player.getWorld().isRemote) {
            player.openCommandBlock(this);
         }

         return true;
      }
   }

   public void readFromNbt(CompoundTag nbt) {
      this.command = nbt.getString(PlayerConfigurationParser.e(QuadComparator.H("")));
      this.successCount = nbt.getInt(DifficultyInstance.H(StringDecoder.decode("")));
      // Optional keys are read only when present with the tag type their getter expects (8 here
      // for getString, 1 for getBoolean), so a compound lacking a key leaves the current value in
      // place.
      if (nbt.hasTagOfType(PlayerConfigurationParser.e(QuadComparator.H("")), 8)) {
         this.name = nbt.getString(DifficultyInstance.H(StringDecoder.decode("")));
      }

      if (nbt.hasTagOfType(PlayerConfigurationParser.e(QuadComparator.H("")), 1)) {
         this.trackOutput = nbt.getBoolean(DifficultyInstance.H(StringDecoder.decode("")));
      }

      // trackOutput is read first because the stored output is restored only when tracking is on.
      // With tracking off, any saved output is ignored and lastOutput keeps its current value.
      if (nbt.hasTagOfType(PlayerConfigurationParser.e(QuadComparator.H("")), 8) && this.trackOutput) {
         this.lastOutput = ComponentSerializer.fromJson(nbt.getString(DifficultyInstance.H(StringDecoder.decode(""))));
      }

      this.resultStats.readFromNBT(nbt);
   }

   public void writeToNbt(CompoundTag nbt) {
      nbt.putString(PlayerConfigurationParser.e(QuadComparator.H("")), this.command);
      nbt.putInt(DifficultyInstance.H(StringDecoder.decode("")), this.successCount);
      nbt.putString(PlayerConfigurationParser.e(QuadComparator.H("")), this.name);
      nbt.putBoolean(DifficultyInstance.H(StringDecoder.decode("")), this.trackOutput);
      // Output is saved only when there is some and tracking is on, which matches the condition
      // readFromNbt applies when restoring it.
      if (this.lastOutput != null && this.trackOutput) {
         nbt.putString(PlayerConfigurationParser.e(StringDecoder.decode("")), ComponentSerializer.toJson(this.lastOutput));
      }

      this.resultStats.writeToNBT(nbt);
   }

   @Override
   public boolean canUseCommand(int permLevel, String commandName) {
      // Grants every command at permission level 2 or below and refuses higher levels, whatever
      // the command name.
      return permLevel <= 2;
   }

   public String getCommand() {
      return this.command;
   }

   public void setCommand(String command) {
      this.command = command;
      // A new command makes the previous run's count meaningless, so it is reset to 0.
      this.successCount = 0;
   }

   public void setLastOutput(Component message) {
      this.lastOutput = message;
   }

   public Component getLastOutput() {
      return this.lastOutput;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public Component getFormattedName() {
      return new ConstantTextValue(this.getName());
   }

   public void setName(String name) {
      this.name = name;
   }

   @Override
   public void sendMessage(Component message) {
      // Output is stored only on the non-remote side of a present world with tracking on. Each
      // message replaces the previous one instead of appending, and updateCommand lets the
      // subclass publish the change.
      if (this.trackOutput && this.getWorld() != null && !this.getWorld().isRemote) {
         this.lastOutput = new ConstantTextValue(PlayerConfigurationParser.e(StringDecoder.decode("")) + dateFormat.format(new Date()) + DifficultyInstance.H(QuadComparator.H(""))).addChild(message);
         this.updateCommand();
      }

   }

   /**
    * Runs the stored command on the server and records how many times it succeeded.
    */
   public void trigger(World world) {
      // On the remote side the count is cleared first. If a server is present and passes both
      // checks, the command still runs below and overwrites that value.
      if (world.isRemote) {
         this.successCount = 0;
      }

      MinecraftServer minecraftserver = MinecraftServer.M();
      if (minecraftserver != null && minecraftserver.N() && minecraftserver.aj()) {
         CommandRegistry2 manager = minecraftserver.O();
         try {
            // Clearing output before the run means lastOutput afterwards holds only a message sent
            // during this run.
            this.lastOutput = null;
            this.successCount = manager.getEntryIndex(this, this.command);
            return;
         } catch (Throwable throwable) {
            CrashReport report = CrashReport.wrapThrowable(throwable, PlayerConfigurationParser.e(StringDecoder.decode("")));
            CrashReport2 category = report.addCategory(DifficultyInstance.H(QuadComparator.H("")));
            category.addDetail(PlayerConfigurationParser.e(QuadComparator.H("")), new CommandSupplier(this));
            category.addDetail(DifficultyInstance.H(StringDecoder.decode("")), new NameSupplier(this));
            throw new WrappedException(report);
         }
      }

      // Reached when no server is available or one of its checks fails, so a skipped run reports
      // zero successes.
      this.successCount = 0;
   }

   public boolean isTrackOutput() {
      return this.trackOutput;
   }

   @Override
   public boolean isAllowedToExecute() {
      MinecraftServer minecraftserver = MinecraftServer.M();
      // Without a server, or when its check fails, execution is allowed. Otherwise a boolean game
      // rule read through element 0 of c decides.
      return minecraftserver != null && minecraftserver.N() ? minecraftserver.c[0].getGameRules().getBoolean(PlayerConfigurationParser.e(StringDecoder.decode(""))) : true;
   }

   @Override
   public void setPermission(CommandResultType type, int value) {
      // Only forwards the result type and value to resultStats, passing this block as the sender.
      this.resultStats.applyModifier(this, type, value);
   }

   public abstract int getType();

   public abstract void updateCommand();

   public abstract void readCommandData(ByteBuf buf);

   public int getSuccessCount() {
      return this.successCount;
   }

   public void setTrackOutput(boolean shouldTrackOutput) {
      this.trackOutput = shouldTrackOutput;
   }

   public CommandBlockLogic() {
      // Defaults: output tracking on, no output yet, an empty command and a fresh result-stats
      // store.
      this.trackOutput = true;
      this.lastOutput = null;
      this.command = "";
      this.name = QuadComparator.H("");
      this.resultStats = new EnumStringStore();
   }

   public EnumStringStore getResultStats() {
      return this.resultStats;
   }

}

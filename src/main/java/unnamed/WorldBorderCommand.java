/*
 * Server command at permission level 2 that reads and changes one WorldBorder2. Its first argument
 * picks an action: set an absolute size, add to the current size, move the centre, set the two
 * damage values, set the two warning values, or report the size. Each action checks its own
 * argument count and throws SyntaxException on a mismatch. Size changes with a positive duration
 * become timed transitions; without one they apply at once. Successful changes go to
 * notifyOperators with the new value and the old one. An unmatched first argument does nothing.
 */
package unnamed;

import com.pelroza.client.dev.ui.alt.Alt;

import java.util.List;

import net.minecraft.client.renderer.ChunkRenderContainer;
import net.minecraft.server.MinecraftServer;

public class WorldBorderCommand extends CommandBase
{
 protected WorldBorder2 getWorldBorder()
 {
  // Each call reads the border afresh from slot 0 of the server's c array; execute fetches it once
  // and uses that instance in every branch.
  return MinecraftServer.M().c[0].H_15();
 }

 @Override
 public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos)
 {
  // One argument completes six subcommand words. Two arguments complete one of two fixed word
  // pairs when the first word matches one of two constants. Anything else returns null.
  return args.length == 1?getCompletionsVarargs(args, new String[]{WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), ChunkRenderContainer.H(StructurePattern.decodeStringA("")), WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), ChunkRenderContainer.H(StructurePattern.decodeStringA("")), WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), ChunkRenderContainer.H(StructurePattern.decodeStringA(""))}):(args.length == 2 && args[0].equals(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed(""))) ?getCompletionsVarargs(args, new String[]{ChunkRenderContainer.H(StructurePattern.decodeStringA("")), WindowSettings.reverseXorDecode(Alt.xorDecodeReversed(""))}):(args.length == 2 && args[0].equals(ChunkRenderContainer.H(StructurePattern.decodeStringA("")))?getCompletionsVarargs(args, new String[]{WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), ChunkRenderContainer.H(StructurePattern.decodeStringA(""))}):null));
 }

 @Override
 public int getRequiredPermissionLevel()
 {
  return 2;
 }



 @Override
 public String getName()
 {
  return ChunkRenderContainer.H(Alt.xorDecodeReversed(""));
 }


 @Override
 public String getUsage(CommandSender sender)
 {
  return WindowSettings.reverseXorDecode(StructurePattern.decodeStringA(""));
 }

 @Override
 public void execute(CommandSender sender, String[] args) throws SimpleCommandException, SyntaxException
 {
  // Rejects an empty argument list before args[0] is read.
  if(args.length < 1)throw new SyntaxException(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")));
  WorldBorder2 border = getWorldBorder();
  // These locals are shared across branches, and their meaning changes: in the centre branch
  // currentValue and newValue hold the new x and z.
  double currentValue;
  double newValue;
  long time;
  double oldValue;
  if(args[0].equals(ChunkRenderContainer.H(StructurePattern.decodeStringA(""))))
  {
   if(args.length != 2 && args.length != 3)throw new SyntaxException(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")));
   // The old value reported and passed to setTransition is the target size, not the current size.
   currentValue = border.getTargetSize();
   // The new absolute size is limited to 1.0 through 6.0E7.
   newValue = parseDoubleBounded(args[1], 1.0D, 6.0E7D);
   // Seconds become milliseconds. The bound 9223372036854775 times 1000 is 9223372036854775000,
   // just under Long.MAX_VALUE, so the product cannot overflow. A missing third argument means 0.
   time = args.length > 2?parseLongBounded(args[2], 0L, 9223372036854775L) * 1000L:0L;
   // A positive duration starts a transition; for example "100 30" becomes 30000 ms. With no
   // duration, or "0", setSize applies the size at once.
   if(time > 0L) {
    border.setTransition(currentValue, newValue, time);
    // Shrinking and growing use different messages; equal sizes take the else branch. Here time is
    // a whole multiple of 1000, so time / 1000 is exact.
    if(currentValue > newValue) {
     notifyOperators(sender, this, ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{String.format(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{Double.valueOf(newValue)}), String.format(ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{Double.valueOf(currentValue)}), Long.toString(time / 1000L)});
    } else {
     notifyOperators(sender, this, WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{String.format(ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{Double.valueOf(newValue)}), String.format(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{Double.valueOf(currentValue)}), Long.toString(time / 1000L)});
    }
   } else {
    border.setSize(newValue);
    notifyOperators(sender, this, ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{String.format(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{Double.valueOf(newValue)}), String.format(ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{Double.valueOf(currentValue)})});
   }
  } else if(args[0].equals(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed(""))))
  {
   if(args.length != 2 && args.length != 3)throw new SyntaxException(ChunkRenderContainer.H(StructurePattern.decodeStringA("")));
   currentValue = border.getCurrentSize();
   // The delta is bounded by -currentValue and 6.0E7 - currentValue, so the result lands between 0
   // and 6.0E7. From 100, a delta of -30 gives 70, and -150 is out of range. The lower limit is 0
   // here, unlike the 1.0 of the absolute branch.
   newValue = currentValue + parseDoubleBounded(args[1], -currentValue, 6.0E7D - currentValue);
   // Adds the border's remaining transition time to any new seconds, so a running transition keeps
   // its length even with no third argument. For example, 5000 ms remaining plus "10" gives 15000
   // ms.
   time = border.getTimeUntilTarget() + (args.length > 2?parseLongBounded(args[2], 0L, 9223372036854775L) * 1000L:0L);
   if(time > 0L)
   {
    border.setTransition(currentValue, newValue, time);
    if(currentValue > newValue) {
     // Time may include a part-second remainder from getTimeUntilTarget, which time / 1000
     // truncates; 15500 ms reports as 15.
     notifyOperators(sender, this, WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{String.format(ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{Double.valueOf(newValue)}), String.format(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{Double.valueOf(currentValue)}), Long.toString(time / 1000L)});
    } else {
     notifyOperators(sender, this, ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{String.format(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{Double.valueOf(newValue)}), String.format(ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{Double.valueOf(currentValue)}), Long.toString(time / 1000L)});
    }
   } else
   {
    border.setSize(newValue);
    notifyOperators(sender, this, WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{String.format(ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{Double.valueOf(newValue)}), String.format(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{Double.valueOf(currentValue)})});
   }
  } else
  {
   BlockPos2 senderPos;
   if(args[0].equals(ChunkRenderContainer.H(StructurePattern.decodeStringA("")))) {
    // Needs exactly two coordinates, x and z.
    if(args.length != 3)throw new SyntaxException(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")));
    senderPos = sender.getPosition();
    // Coordinates are parsed relative to the sender's block position plus 0.5, the middle of that
    // block; the z coordinate uses args[2].
    currentValue = parseDoubleRelative(senderPos.getX() + 0.5D, args[1], true);
    newValue = parseDoubleRelative(senderPos.getZ() + 0.5D, args[2], true);
    border.setCenter(currentValue, newValue);
    notifyOperators(sender, this, ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{Double.valueOf(currentValue), Double.valueOf(newValue)});
   } else if(args[0].equals(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed(""))))
   {
    if(args.length < 2)throw new SyntaxException(ChunkRenderContainer.H(StructurePattern.decodeStringA("")));
    // The second word picks per-block damage or damage amount. Each choice needs exactly three
    // arguments and a value of at least 0. A second word matching neither does nothing.
    if(args[1].equals(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")))) {
     if(args.length != 3)throw new SyntaxException(ChunkRenderContainer.H(StructurePattern.decodeStringA("")));
     newValue = parseDoubleMin(args[2], 0.0D);
     oldValue = border.getDamagePerBlock();
     border.setDamagePerBlock(newValue);
     notifyOperators(sender, this, WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{String.format(ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{Double.valueOf(newValue)}), String.format(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{Double.valueOf(oldValue)})});
    } else if(args[1].equals(ChunkRenderContainer.H(StructurePattern.decodeStringA("")))) {
     if(args.length != 3)throw new SyntaxException(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")));
     newValue = parseDoubleMin(args[2], 0.0D);
     oldValue = border.getDamageAmount();
     border.setDamageAmount(newValue);
     notifyOperators(sender, this, ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{String.format(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{Double.valueOf(newValue)}), String.format(ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{Double.valueOf(oldValue)})});
    }
   } else
   {
    int warningValue;
    int oldWarning;
    if(args[0].equals(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")))) {
     if(args.length < 2)throw new SyntaxException(ChunkRenderContainer.H(StructurePattern.decodeStringA("")));
     // The second word picks warning time or warning distance. Both take integers of at least 0
     // and report the new value with the old one.
     if(args[1].equals(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed(""))))
     {
      if(args.length != 3)throw new SyntaxException(ChunkRenderContainer.H(StructurePattern.decodeStringA("")));
      warningValue = parseIntMin(args[2], 0);
      oldWarning = border.getWarningTime();
      border.setWarningTime(warningValue);
      notifyOperators(sender, this, WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{Integer.valueOf(warningValue), Integer.valueOf(oldWarning)});
     } else if(args[1].equals(ChunkRenderContainer.H(StructurePattern.decodeStringA("")))) {
      if(args.length != 3)throw new SyntaxException(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")));
      warningValue = parseIntMin(args[2], 0);
      oldWarning = border.getWarningDistance();
      border.setWarningDistance(warningValue);
      notifyOperators(sender, this, ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{Integer.valueOf(warningValue), Integer.valueOf(oldWarning)});
     }
    } else if(args[0].equals(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")))) {
     // Reads the current size, not the target, so during a transition this reports the in-between
     // value.
     currentValue = border.getCurrentSize();
     // floor(size + 0.5) rounds half up: 99.5 gives 100 and 99.4 gives 99.
     sender.setCommandStat(CommandResultType.SUCCESS_COUNT, MathHelper2.floorDoubleToInt(currentValue + 0.5D));
     sender.addChatMessage(new FormattedComponent(ChunkRenderContainer.H(StructurePattern.decodeStringA("")), new Object[]{String.format(WindowSettings.reverseXorDecode(Alt.xorDecodeReversed("")), new Object[]{Double.valueOf(currentValue)})}));
    }
   }
  }
 }
}

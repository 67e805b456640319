/*
 * Server command gated at permission level 3. It picks an action by comparing its first argument
 * with decoded constant words, acts through objects returned by the MinecraftServer instance, and
 * reports the result to operators. Two actions need a player name as the second argument and turn
 * an unknown name into a CommandException2 that carries the name. Tab completion follows the same
 * shape: one argument completes subcommand words, and two arguments complete names from one of two
 * server-held arrays.
 */
package unnamed;

import com.pelroza.client.dev.ui.texture.Texture;
import com.mojang.authlib.GameProfile;

import java.util.List;

import net.minecraft.block.state.BlockPistonStructureHelper;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.server.MinecraftServer;

public class WhitelistCommand extends CommandBase
{
 @Override
 public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos)
 {
  // Returns null for three or more arguments, and for two arguments whose first word matches
  // neither name-taking constant.
  return args.length == 1?getCompletionsVarargs(args, new String[]{"", GridRecipes.decodeTextAlt(Texture.decodeTextAlt("")), BlockPistonStructureHelper.H(WorldRenderer.e("")), GridRecipes.decodeTextAlt(Texture.decodeTextAlt("")), BlockPistonStructureHelper.H(WorldRenderer.e("")), GridRecipes.decodeTextAlt(Texture.decodeTextAlt(""))}):(args.length == 2?(args[0].equals(BlockPistonStructureHelper.H(WorldRenderer.e("")))?getCompletionsVarargs(args, MinecraftServer.M().an().e_3()):(args[0].equals(GridRecipes.decodeTextAlt(Texture.decodeTextAlt("")))?getCompletionsVarargs(args, MinecraftServer.M().aD().H_3()):null)):null);
 }

 @Override
 public int getRequiredPermissionLevel()
 {
  return 3;
 }

 @Override
 public void execute(CommandSender sender, String[] args) throws CommandException2
 {
  var server = MinecraftServer.M();
  // Checked first, so every branch below can read args[0].
  if(args.length < 1)throw new SyntaxException(GridRecipes.decodeTextAlt(WorldRenderer.e("")));
  if(args[0].equals(""))
  {
   server.an().H(true);
   notifyOperators(sender, this, BlockPistonStructureHelper.H(Texture.decodeTextAlt("")));
  }
  else if(args[0].equals(GridRecipes.decodeTextAlt(WorldRenderer.e("")))) {
   server.an().H(false);
   notifyOperators(sender, this, BlockPistonStructureHelper.H(Texture.decodeTextAlt("")));
  }
  else if(args[0].equals(GridRecipes.decodeTextAlt(WorldRenderer.e("")))) {
   // The formatted reply gets two counts, the lengths of two arrays from server.an(), and the next
   // message lists the first array's names joined into one line.
   sender.addChatMessage(new FormattedComponent(BlockPistonStructureHelper.H(Texture.decodeTextAlt("")), server.an().e_3().length, server.an().B_4().length));
   String[] names = server.an().e_3();
   sender.addChatMessage(new ConstantTextValue(joinObjects(names)));
  } else if(args[0].equals(GridRecipes.decodeTextAlt(WorldRenderer.e(""))))
  {
   // A missing name is a syntax error, raised before any lookup.
   if(args.length < 2)throw new SyntaxException(BlockPistonStructureHelper.H(Texture.decodeTextAlt("")));
   GameProfile profile;
   // Resolves the name through server.aD(); the next branch resolves through server.an().H_11()
   // instead. A null result aborts with the name as the format argument, before anything changes.
   if((profile = server.aD().H(args[1])) == null)throw new CommandException2(GridRecipes.decodeTextAlt(WorldRenderer.e("")), new Object[]{args[1]});
   server.an().e_5(profile);
   notifyOperators(sender, this, BlockPistonStructureHelper.H(Texture.decodeTextAlt("")), new Object[]{args[1]});
  }
  else if(args[0].equals(GridRecipes.decodeTextAlt(WorldRenderer.e(""))))
  {
   if(args.length < 2)throw new SyntaxException(BlockPistonStructureHelper.H(Texture.decodeTextAlt("")));
   GameProfile listedProfile;
   if((listedProfile = server.an().H_11().H(args[1])) == null)throw new CommandException2(GridRecipes.decodeTextAlt(WorldRenderer.e("")), new Object[]{args[1]});
   server.an().D(listedProfile);
   notifyOperators(sender, this, BlockPistonStructureHelper.H(Texture.decodeTextAlt("")), new Object[]{args[1]});
  }
  else if(args[0].equals(GridRecipes.decodeTextAlt(WorldRenderer.e(""))))
  {
   // Takes no second argument; any extra arguments are ignored.
   server.an().H_6();
   notifyOperators(sender, this, BlockPistonStructureHelper.H(Texture.decodeTextAlt("")));
  }
 }


 @Override
 public String getName()
 {
  return BlockPistonStructureHelper.H(WorldRenderer.e(""));
 }


 @Override
 public String getUsage(CommandSender sender)
 {
  return BlockPistonStructureHelper.H(Texture.decodeTextAlt(""));
 }
}

/*
 * Implements a chat command that rejects an empty argument list, joins the arguments into one
 * message component and hands it to the server as a formatted message together with the sender's
 * display name. Any exception thrown during execution is passed on unchanged through rethrow.
 */
package unnamed;

import com.pelroza.client.dev.ui.texture.Texture;

import java.util.List;

import net.minecraft.client.model.PositionTextureVertex;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;
import net.minecraft.world.gen.structure.StructureOceanMonumentPieces;

public class CommandSeed
  extends CommandBase
{
  @Override
  public String getCommandName()
  {
      return "";
  }
  
  @Override
  public String getCommandUsage(CommandSender sender)
  {
      return PositionTextureVertex.e(Texture.decodeTextAlt(""));
  }
  
  @Override
  public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos)
  {
      return getMatchingCompletions(args, MinecraftServer.M().I());
  }
  
  @Override
  public void execute(CommandSender sender, String[] args) 
  {
    try {
      // With no arguments, the usage exception is thrown before any message is built.
      if (args.length <= 0) {
        throw new WrongUsageException(ExtendedBlockStorage.e(Texture.decodeTextAlt("")));
      }
      // Joining starts at index 0, so every argument is part of the message. The last flag is true
      // only when the sender is not a PlayerEntity.
      Component component = buildMessageFromArgs(sender, args, 0, !(sender instanceof PlayerEntity));
      MinecraftServer.M().an().H(new FormattedComponent(PositionTextureVertex.e(StructureOceanMonumentPieces.H("")), new Object[] { sender.getDisplayName(), component }));
    } catch (Throwable thrown) {
      // rethrow never returns normally. Its RuntimeException return type only lets this line be
      // written as a throw statement.
      throw rethrow(thrown);
    }
  }
  
  @Override
  public int getRequiredPermissionLevel()
  {
    return 0;
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}

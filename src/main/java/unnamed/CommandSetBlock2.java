/*
 * Implements a command that places a block at given coordinates, with optional metadata, a
 * placement mode and NBT data for the block entity. execute checks the argument count, parses the
 * position, block and metadata, and requires the position to be loaded before it touches the
 * world. An existing block entity is first cleared to air, then the new state is written. Parsed
 * NBT is applied to the new block entity before neighbours are notified. The affected-blocks stat
 * is reset to 0 at the start and set to 1 only after success.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.renderer.BlockFluidRenderer;
import net.minecraft.server.management.LowerStringMap;

public class CommandSetBlock2 extends CommandBase {

	@Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        // Arguments 1 to 3 complete coordinates, argument 4 completes registered block names and
        // argument 6 offers three fixed choices. Every other position gets null.
        return args.length > 0 && args.length <= 3 ? getBlockPosCompletions(args, 0, pos) : (args.length == 4 ? getCompletions(args, Block3.blockRegistry.keySet()) : (args.length == 6 ? getCompletionsVarargs(args, FormatException.xorDecodeAlt(EntityRenderDispatcher2.unscrambleString("")), LowerStringMap.H(BlockFluidRenderer.e("")), FormatException.xorDecodeAlt(EntityRenderDispatcher2.unscrambleString(""))) : null));
    }

	@Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

	@Override
    public String getUsage(CommandSender sender) {
        return LowerStringMap.H(BlockFluidRenderer.e(""));
    }

	@Override
    public void execute(CommandSender sender, String[] args) throws CommandException2 {
        if (args.length < 4) {
            throw new SyntaxException(FormatException.xorDecodeAlt(EntityRenderDispatcher2.unscrambleString("")));
        }
		// Zeroing the stat first means any exception thrown below leaves it reporting no affected
		// blocks.
		sender.setCommandStat(CommandResultType.AFFECTED_BLOCKS, 0);
        BlockPos2 blockpos = parseBlockPos(sender, args, 0, false);
        // Resolves args[3] to the Block3 that will be placed.
        Block3 block = CommandBase.getEnchantmentByName(sender, args[3]);
        int i = 0;
        CompoundTag nbttagcompound = new CompoundTag();
        boolean flag = false;
        if (args.length >= 5) {
            // Metadata is optional and defaults to 0, and it must lie between 0 and 15.
            i = parseIntBounded(args[4], 0, 15);
        }
        World world = sender.getEntityWorld();
        if (!world.isBlockLoaded(blockpos)) {
            throw new CommandException2(LowerStringMap.H(BlockFluidRenderer.e("")));
        }
		else {
            if (args.length >= 7) {
                // NBT text is parsed only for blocks that have a tile entity; for other blocks the
                // trailing arguments are ignored.
                if (block.hasTileEntity()) {
                    // Joins every argument from index 6 on, so NBT that contains spaces survives
                    // being split into args.
                    String s = buildChatComponentFrom(sender, args, 6).getUnformattedText();
                    try {
                        nbttagcompound = SnbtParser.parse(s);
                        flag = true;
                    } catch (TagParseException nbtexception) {
                        // A parse failure is rethrown as a command error that carries the parser's
                        // message.
                        throw new CommandException2(FormatException.xorDecodeAlt(EntityRenderDispatcher2.unscrambleString("")), nbtexception.getMessage());
                    }
                }
            }
            if (args.length >= 6) {
                if (args[5].equals(LowerStringMap.H(BlockFluidRenderer.e("")))) {
                    // Destroys the existing block before placing. When the new block is air, that
                    // destruction is the whole effect, so the command reports and returns without
                    // setting the stat to 1.
                    world.destroyBlock(blockpos, true);
                    if (block == Registry.AIR) {
                        calculateOperatorLevel(sender, this, FormatException.xorDecodeAlt(EntityRenderDispatcher2.unscrambleString("")));
                        return;
                    }
                }
				else if (args[5].equals(LowerStringMap.H(BlockFluidRenderer.e(""))) && !world.isAirBlock(blockpos)) {
                    throw new CommandException2(FormatException.xorDecodeAlt(EntityRenderDispatcher2.unscrambleString("")));
                }
            }
            BlockEntity tileentity = world.getTileEntity(blockpos);
            if (tileentity != null) {
                if (tileentity instanceof ItemContainer) {
                    ((ItemContainer)tileentity).markDirty();
                }
                world.setBlockState(blockpos, Registry.AIR.getDefaultState(), block == Registry.AIR ? 2 : 4);
            }
			BlockState iblockstate = block.getStateFromMeta(i);
            // A false return from setBlockState is treated as failure and raises a command error.
            if (!world.setBlockState(blockpos, iblockstate, 2)) {
                throw new CommandException2(LowerStringMap.H(BlockFluidRenderer.e("")));
            }
            // Reads the block entity again, because placing the new state may have created a new
            // one.
            if (flag && (tileentity = world.getTileEntity(blockpos)) != null) {
                // Writes the placement X, Y and Z into the compound before readFromNBT loads it
                // into the block entity.
                nbttagcompound.setInteger("", blockpos.getX());
                nbttagcompound.setInteger("", blockpos.getY());
                nbttagcompound.setInteger("", blockpos.getZ());
                tileentity.readFromNBT(nbttagcompound);
            }
            world.notifyNeighbors(blockpos, iblockstate.getBlock());
            String message = EntityRenderDispatcher2.unscrambleString("");
            sender.setCommandStat(CommandResultType.AFFECTED_BLOCKS, 1);
            calculateOperatorLevel(sender, this, FormatException.xorDecodeAlt(message));
        }
    }

	@Override
	public String getName() {
		return LowerStringMap.H(BlockFluidRenderer.e(""));
	}
}

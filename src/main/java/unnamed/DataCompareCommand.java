/*
 * Implements a server command that checks whether the block at given coordinates is a named block,
 * optionally with a given metadata value and a block-entity tag pattern. execute parses the
 * arguments and throws a command exception at the first mismatch. It records a success count of 1
 * only when every check passes. nbtMatches does the tag check as a pattern match, so the expected
 * tag may be a subset of the actual one.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import net.minecraft.optifine.HttpPipelineRequest;

public class DataCompareCommand extends CommandBase {
    @Override
    public String getUsage(CommandSender sender) {
        return AbstractModelKey.xorDecodeEven(RenderStats.decodeXorB(""));
    }

    /**
     * Treats base as a pattern. A null base matches anything, a null compare matches no non-null
     * base, and tags of different classes never match. Compounds match when every key of base
     * matches recursively, so extra keys in compare are ignored.
     */
    public static boolean nbtMatches(Tag base, Tag compare, boolean matchList) {
        if (base == compare) {
            return true;
        } else if (base == null) {
            return true;
        } else if (compare == null) {
            return false;
        } else if (!base.getClass().equals(compare.getClass())) {
            return false;
        } else {
            if (base instanceof CompoundTag) {
                CompoundTag baseCompound = (CompoundTag) base;
                CompoundTag compareCompound = (CompoundTag) compare;
                Iterator keys = baseCompound.keySet().iterator();

                String key;
                Tag baseValue;
                // Walks the base keys until one fails to match; true is returned only once the
                // iterator is exhausted.
                do {
                    if (!keys.hasNext()) {
                        return true;
                    }

                    key = (String) keys.next();
                    baseValue = baseCompound.get(key);
                } while (nbtMatches(baseValue, compareCompound.get(key), matchList));

                return false;
            } else if (base instanceof ListTag && matchList) {
                ListTag baseList = (ListTag) base;
                ListTag compareList = (ListTag) compare;
                // An empty pattern list matches only an empty list, because the loop below would
                // accept any list.
                if (baseList.size() == 0) {
                    return compareList.size() == 0;
                } else {
                    for (int i = 0; i < baseList.size(); ++i) {
                        Tag baseElement = baseList.get(i);
                        boolean found = false;

                        for (int j = 0; j < compareList.size(); ++j) {
                            if (nbtMatches(baseElement, compareList.get(j), matchList)) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            return false;
                        }
                    }

                    return true;
                }
            } else {
                return base.equals(compare);
            }
        }
    }

    @Override
    public void execute(CommandSender sender, String[] args) throws CommandException2 {
        // Arguments are x y z, a block name, an optional metadata value, then optional tag text
        // that spans the remaining arguments.
        if (args.length < 4) {
            throw new SyntaxException(HttpPipelineRequest.H(ShaderHandle.xorDecodeB("")));
        } else {
            // Reset first so that any exception thrown below leaves the success count at 0.
            sender.setCommandStat(CommandResultType.SUCCESS_COUNT, 0);
            BlockPos2 blockpos = parseBlockPos(sender, args, 0, false);
            Block3 block = Block3.getBlockByName(args[3]);
            if (block == null) {
                throw new SimpleCommandException(AbstractModelKey.xorDecodeEven(RenderStats.decodeXorB("")), new Object[]{args[3]});
            } else {
                // -1 means any metadata; parseIntBounded limits explicit values to -1..15.
                int metadata = -1;
                if (args.length >= 5) {
                    metadata = parseIntBounded(args[4], -1, 15);
                }

                World world = sender.getWorld();
                if (!world.isBlockLoaded(blockpos)) {
                    throw new CommandException2(HttpPipelineRequest.H(ShaderHandle.xorDecodeB("")));
                } else {
                    CompoundTag expectedTag = new CompoundTag();
                    boolean checkTag = false;
                    // Tag text is parsed only for blocks with a tile entity; otherwise it is
                    // ignored.
                    if (args.length >= 6 && block.hasTileEntity()) {
                        String tagString = buildChatComponentFrom(sender, args, 5).getUnformattedText();

                        try {
                            expectedTag = SnbtParser.parse(tagString);
                            checkTag = true;
                        } catch (TagParseException e) {
                            throw new CommandException2(AbstractModelKey.xorDecodeEven(RenderStats.decodeXorB("")), new Object[]{e.getMessage()});
                        }
                    }

                    BlockState state = world.getBlockState(blockpos);
                    Block3 actualBlock;
                    // Compares block identity, not names.
                    if ((actualBlock = state.getBlock()) != block) {
                        throw new CommandException2(HttpPipelineRequest.H(ShaderHandle.xorDecodeB("")), new Object[]{blockpos.getX(), blockpos.getY(), blockpos.getZ(), actualBlock.getLocalizedName(), block.getLocalizedName()});
                    } else {
                        int actualMetadata;
                        // The check is skipped when metadata is -1, and actualMetadata is assigned
                        // only when it runs.
                        if (metadata > -1 && (actualMetadata = state.getBlock().getMetaFromState(state)) != metadata) {
                            throw new CommandException2(AbstractModelKey.xorDecodeEven(RenderStats.decodeXorB("")), new Object[]{blockpos.getX(), blockpos.getY(), blockpos.getZ(), actualMetadata, metadata});
                        } else {
                            if (checkTag) {
                                BlockEntity tileEntity = world.getTileEntity(blockpos);
                                if (tileEntity == null) {
                                    throw new CommandException2(HttpPipelineRequest.H(ShaderHandle.xorDecodeB("")), new Object[]{blockpos.getX(), blockpos.getY(), blockpos.getZ()});
                                }

                                CompoundTag actualTag = new CompoundTag();
                                tileEntity.writeToNBT(actualTag);
                                // matchList is true, so lists in the expected tag match by
                                // containment rather than strict equality.
                                if (!nbtMatches(expectedTag, actualTag, true)) {
                                    throw new CommandException2(AbstractModelKey.xorDecodeEven(RenderStats.decodeXorB("")), new Object[]{blockpos.getX(), blockpos.getY(), blockpos.getZ()});
                                }
                            }

                            sender.setCommandStat(CommandResultType.SUCCESS_COUNT, 1);
                            notifyOperators(sender, this, HttpPipelineRequest.H(ShaderHandle.xorDecodeB("")), new Object[]{blockpos.getX(), blockpos.getY(), blockpos.getZ()});
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getName() {
        return AbstractModelKey.xorDecodeEven(RenderStats.decodeXorB(""));
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        // One to three arguments complete coordinates, exactly four completes registry block
        // names, and any other count gives no suggestions.
        return args.length > 0 && args.length <= 3 ? getBlockPosCompletions(args, 0, pos) : (args.length == 4 ? getCompletions(args, Block3.blockRegistry.keySet()) : null);
    }
}

/*
 * Implements a command that sets every block in a box between two corner positions to one block
 * type, with an optional metadata value, a mode keyword in args[8] and, for blocks with a tile
 * entity, an SNBT tag. execute checks the arguments in order: corners, block, meta, volume, height
 * range, loaded area, then tag. It then walks the box with Z outermost and X innermost, applying
 * the mode's filter before each placement. Written positions are collected, and their neighbours
 * are notified only after the whole box is done. The count of main placements becomes the command
 * result, and any failure escapes as the original throwable through rethrowUnchecked.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.world.gen.structure.StructureBoundingBox;

public class FillCommand extends CommandBase {
   @Override
   public String getName() {
      return EntityJumpHelper.e(Path2.unscrambleB(""));
   }

   /**
    * Completion depends only on how many arguments are typed so far. 1 to 3 complete the first
    * corner from index 0, 4 to 6 the second corner from index 3, 7 a block registry key, and 9 one
    * of five mode keywords. 8 (the metadata) and anything past 9 return null.
    */
   @Override
   public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
      if(args.length > 0 && args.length <= 3) {
         return getBlockPosCompletions(args, 0, pos);
      } else if(args.length > 3 && args.length <= 6) {
         return getBlockPosCompletions(args, 3, pos);
      } else if(args.length == 7) {
         return getCompletionsVarargs(args, Block3.blockRegistry.keySet());
      } else if(args.length == 9) {
         return completeKeywords(args, new String[]{StructureBoundingBox.H(BiomeSource.decodeXorSecond("")), EntityJumpHelper.e(Path2.unscrambleB("")), StructureBoundingBox.H(BiomeSource.decodeXorSecond("")), EntityJumpHelper.e(Path2.unscrambleB("")), StructureBoundingBox.H(BiomeSource.decodeXorSecond(""))});
      } else {
         return null;
      }
   }

   @Override
   public void execute(CommandSender sender, String[] args) {
      try {
         // At least seven arguments are required: six coordinates for the two corners plus the
         // block at args[6]. Shorter input fails before anything is touched.
         if(args.length < 7) {
            throw new SyntaxException(StructureBoundingBox.H(Path2.unscrambleB("")), new Object[0]);
         } else {
            // The result count is reset to 0 before any parsing, so every failure below leaves the
            // sender's count at 0.
            sender.setResult(CommandResultType.SUCCESS_COUNT, 0);
            BlockPos2 blockpos = parseBlockPos(sender, args, 0, false);
            BlockPos2 blockpos1 = parseBlockPos(sender, args, 3, false);
            // args[6] is resolved to a Block3 through getEnchantmentByName, and that block is
            // placed at every accepted position.
            Block3 block = CommandBase.getEnchantmentByName(sender, args[6]);
            int i = 0;
            // Metadata is optional: without args[7] it stays 0, and when given, parseIntBounded
            // limits it to 0..15.
            if(args.length >= 8) {
               i = parseIntBounded(args[7], 0, 15);
            }

            // The corners may be given in any order, so the box is normalised into a min corner
            // (blockpos2) and a max corner (blockpos3). Every later loop relies on min <= max on
            // each axis.
            BlockPos2 blockpos2 = new BlockPos2(Math.min(blockpos.getX(), blockpos1.getX()), Math.min(blockpos.getY(), blockpos1.getY()), Math.min(blockpos.getZ(), blockpos1.getZ()));
            BlockPos2 blockpos3 = new BlockPos2(Math.max(blockpos.getX(), blockpos1.getX()), Math.max(blockpos.getY(), blockpos1.getY()), Math.max(blockpos.getZ(), blockpos1.getZ()));
            // Volume counts both ends inclusively. Corners (0,0,0) and (31,31,31) give 32*32*32 =
            // 32768, exactly the limit, and are accepted; a max of (32,31,31) gives 33*32*32 =
            // 33792 and is rejected with both numbers in the message.
            int j = (blockpos3.getX() - blockpos2.getX() + 1) * (blockpos3.getY() - blockpos2.getY() + 1) * (blockpos3.getZ() - blockpos2.getZ() + 1);
            if(j > 32768) {
               throw new CommandException2(EntityJumpHelper.e(BiomeSource.decodeXorSecond("")), new Object[]{Integer.valueOf(j), Integer.valueOf(32768)});
            } else if(blockpos2.getY() >= 0 && blockpos3.getY() < 256) {
               World world = sender.getWorld();

               // Samples one position every 16 blocks along X and Z, running up to 16 past the max
               // corner; for example, X from 0 to 20 samples l = 0, 16 and 32. The command fails
               // if isAreaLoaded rejects any sample, before any block changes.
               for(int k = blockpos2.getZ(); k < blockpos3.getZ() + 16; k += 16) {
                  for(int l = blockpos2.getX(); l < blockpos3.getX() + 16; l += 16) {
                     if(!world.isAreaLoaded(new BlockPos2(l, blockpos3.getY() - blockpos2.getY(), k))) {
                        throw new CommandException2(EntityJumpHelper.e(BiomeSource.decodeXorSecond("")), new Object[0]);
                     }
                  }
               }

               CompoundTag nbttagcompound = new CompoundTag();
               boolean flag = false;
               // The tag text from args[9] onward is parsed only when there are at least ten
               // arguments and the chosen block has a tile entity. A parse failure becomes a
               // command error carrying the parser's message, and flag records that a tag is ready
               // to apply.
               if(args.length >= 10 && block.hasTileEntity()) {
                  String s = buildChatComponentFrom(sender, args, 9).getUnformattedText();

                  try {
                     nbttagcompound = SnbtParser.parse(s);
                     flag = true;
                  } catch (TagParseException nbtexception) {
                     throw new CommandException2(StructureBoundingBox.H(Path2.unscrambleB("")), new Object[]{nbtexception.getMessage()});
                  }
               }

               List<BlockPos2> list = Lists.newArrayList();
               // j is reused: after the volume check it becomes the count of successful main
               // placements.
               j = 0;

               for(int i1 = blockpos2.getZ(); i1 <= blockpos3.getZ(); ++i1) {
                  for(int j1 = blockpos2.getY(); j1 <= blockpos3.getY(); ++j1) {
                     for(int k1 = blockpos2.getX(); k1 <= blockpos3.getX(); ++k1) {
                        BlockPos2 blockpos4 = new BlockPos2(k1, j1, i1);
                        // With a ninth argument, args[8] selects a mode that can skip the position
                        // or do extra work before the normal placement below.
                        if(args.length >= 9) {
                           if(args[8].equals(EntityJumpHelper.e(BiomeSource.decodeXorSecond(""))) || args[8].equals(StructureBoundingBox.H(Path2.unscrambleB("")))) {
                              // In the first two modes only positions on a face of the box fall
                              // through to normal placement, and interior positions are skipped.
                              // In the first of these modes, interior positions are also set to
                              // FILL's default state and queued for notification without counting
                              // toward j.
                              if(k1 != blockpos2.getX() && k1 != blockpos3.getX() && j1 != blockpos2.getY() && j1 != blockpos3.getY() && i1 != blockpos2.getZ() && i1 != blockpos3.getZ()) {
                                 if(args[8].equals(EntityJumpHelper.e(BiomeSource.decodeXorSecond("")))) {
                                    world.setBlockState(blockpos4, Registry.FILL.getDefaultState(), 2);
                                    list.add(blockpos4);
                                 }
                                 continue;
                              }
                           } else if(args[8].equals(StructureBoundingBox.H(Path2.unscrambleB("")))) {
                              // This mode calls markBlockForUpdate(pos, true) on the old block
                              // before the normal placement overwrites it.
                              world.markBlockForUpdate(blockpos4, true);
                           } else if(args[8].equals(EntityJumpHelper.e(BiomeSource.decodeXorSecond("")))) {
                              // This mode places only where the position is currently air.
                              if(!world.isAirBlock(blockpos4)) {
                                 continue;
                              }
                           } else if(args[8].equals(StructureBoundingBox.H(Path2.unscrambleB("")))) {
                              // This mode filters only when the placed block has no tile entity.
                              // args[9], if present, must name the block already there, and
                              // args[10], if present, must equal its current metadata; a mismatch
                              // skips the position.
                              if(!block.hasTileEntity()) {
                                 if(args.length > 9) {
                                    Block3 block1 = CommandBase.getEnchantmentByName(sender, args[9]);
                                    if(world.getBlockState(blockpos4).getBlock() != block1) {
                                       continue;
                                    }
                                 }

                                 if(args.length > 10) {
                                    int l1 = CommandBase.parseInt(args[10]);
                                    BlockState iblockstate = world.getBlockState(blockpos4);
                                    if(iblockstate.getBlock().getMetaFromState(iblockstate) != l1) {
                                       continue;
                                    }
                                 }
                              }
                           }
                        }

                        // An existing block entity is handled first: containers get markDirty,
                        // then the position is set to SPECIAL_BLOCK's default state before the
                        // real placement. The flag is 2 when SPECIAL_BLOCK is also the block being
                        // placed, and 4 otherwise.
                        BlockEntity tileentity1 = world.getTileEntity(blockpos4);
                        if(tileentity1 != null) {
                           if(tileentity1 instanceof ItemContainer) {
                              ((ItemContainer)tileentity1).markDirty();
                           }

                           world.setBlockState(blockpos4, Registry.SPECIAL_BLOCK.getDefaultState(), block == Registry.SPECIAL_BLOCK?2:4);
                        }

                        // Only placements for which setBlockState returns true are queued for
                        // notification and counted in j. The tag is applied only after such a
                        // placement, to the block entity then found at that position.
                        BlockState iblockstate1 = block.getStateFromMeta(i);
                        if(world.setBlockState(blockpos4, iblockstate1, 2)) {
                           list.add(blockpos4);
                           ++j;
                           if(flag) {
                              BlockEntity tileentity = world.getTileEntity(blockpos4);
                              if(tileentity != null) {
                                 // The position's coordinates are written into the one shared tag
                                 // object just before readFromNBT, so it is updated again for each
                                 // position in turn.
                                 nbttagcompound.putInt("", blockpos4.getX());
                                 nbttagcompound.putInt("", blockpos4.getY());
                                 nbttagcompound.putInt("", blockpos4.getZ());
                                 tileentity.readFromNBT(nbttagcompound);
                              }
                           }
                        }
                     }
                  }
               }

               // Neighbours are notified in one pass after the whole box is written, using
               // whatever block is at each queued position at that time.
               for(BlockPos2 blockpos5 : list) {
                  Block3 block2 = world.getBlockState(blockpos5).getBlock();
                  world.notifyNeighbors(blockpos5, block2);
               }

               // If nothing was counted, including when the mode skipped every position, the
               // command fails instead of reporting zero.
               if(j <= 0) {
                  throw new CommandException2(EntityJumpHelper.e(BiomeSource.decodeXorSecond("")), new Object[0]);
               } else {
                  sender.setResult(CommandResultType.SUCCESS_COUNT, j);
                  notifyOperators(sender, this, StructureBoundingBox.H(Path2.unscrambleB("")), new Object[]{Integer.valueOf(j)});
               }
            } else {
               throw new CommandException2(StructureBoundingBox.H(Path2.unscrambleB("")), new Object[0]);
            }
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public String getUsage(CommandSender sender) {
      return EntityJumpHelper.e(BiomeSource.decodeXorSecond(""));
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The unchecked cast lets T be inferred as RuntimeException at the call site, so no throws
      // clause is needed and the original throwable is thrown unchanged. The method never returns;
      // its return type only lets callers write throw before the call.
      throw (T) thrown;
   }
}

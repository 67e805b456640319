/*
 * Copies a box of blocks to another place in the sender's world, and can also clear the source box
 * afterwards. execute parses two source corners and a destination corner, builds a destination box
 * of the same size, and rejects the request if it is too large, outside Y 0–255, unloaded, or
 * overlapping without the right mode argument. It then snapshots every source block that passes
 * the optional filter into three lists and, if the mode asks for it, clears the source. Next it
 * clears the destination and places the blocks, restores tile entity data, notifies neighbours and
 * moves pending ticks. addTabCompletionOptions mirrors the argument layout that execute reads.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.entity.boss.BossStatus;
import net.minecraft.item.crafting.RecipesBanners;

public class CloneCommand extends CommandBase
{
    /**
     * Gets the name of the command
     */
    public String getName()
    {
        return PackingNode.unscrambleXor(BossStatus.e(""));
    }

    /**
     * Return the required permission level for this command.
     */
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    /**
     * Gets the usage string for the command.
     */
    public String getUsage(CommandSender sender)
    {
        return RecipesBanners.e(ExtendedBlockStorage2.decodeString(""));
    }

    public void execute(CommandSender sender, String[] args)
    {
        try
        {
            // Nine arguments are the minimum: x y z of the first source corner, x y z of the
            // second, and x y z of the destination's minimum corner.
            if (args.length < 9)
            {
                throw new WrongUsageException(PackingNode.unscrambleXor(BossStatus.e("")));
            }
            else
            {
                // The stat is reset to 0 before any check, so every exception thrown below leaves
                // the affected-block count at 0.
                sender.setCommandStat(CommandResultType.AFFECTED_BLOCKS, 0);
                BlockPos2 blockpos = parseBlockPos(sender, args, 0, false);
                BlockPos2 blockpos1 = parseBlockPos(sender, args, 3, false);
                BlockPos2 blockpos2 = parseBlockPos(sender, args, 6, false);
                StructureBoundingBox2 structureboundingbox = new StructureBoundingBox2(blockpos, blockpos1);
                // The destination box starts at blockpos2 and extends by the source box's
                // dimensions, so both boxes describe the same volume.
                StructureBoundingBox2 structureboundingbox1 = new StructureBoundingBox2(blockpos2, blockpos2.add3(structureboundingbox.getDimensions()));
                // The volume is the product of the three sizes; for example 32×32×32 = 32768 is
                // still accepted, while 33×32×32 = 33792 is rejected with both numbers in the
                // message.
                int i = structureboundingbox.getXSize() * structureboundingbox.getYSize() * structureboundingbox.getZSize();

                if (i > 32768)
                {
                    throw new CommandException2(RecipesBanners.e(ExtendedBlockStorage2.decodeString("")), i, 32768);
                }
                else
                {
                    int j = 0;
                    Block3 block = null;
                    int k = -1;

                    // Overlapping boxes are refused unless an 11th argument is present and equals
                    // one of the two accepted mode values.
                    if ((args.length < 11 || !args[10].equals(PackingNode.unscrambleXor(BossStatus.e(""))) && !args[10].equals(RecipesBanners.e(ExtendedBlockStorage2.decodeString("")))) && structureboundingbox.intersects(structureboundingbox1))
                    {
                        throw new CommandException2(PackingNode.unscrambleXor(BossStatus.e("")));
                    }
                    else
                    {
                        // Only the second mode value sets j to 1, which later makes the source
                        // positions be cleared after they have been read.
                        if (args.length >= 11 && args[10].equals(RecipesBanners.e(ExtendedBlockStorage2.decodeString(""))))
                        {
                            j = 1;
                        }

                        if (structureboundingbox.minY >= 0 && structureboundingbox.maxY < 256 && structureboundingbox1.minY >= 0 && structureboundingbox1.maxY < 256)
                        {
                            World world = sender.getEntityWorld();

                            if (world.isAreaLoaded(structureboundingbox) && world.isAreaLoaded(structureboundingbox1))
                            {
                                boolean flag = false;

                                // args[9] is an optional filter. The first accepted value sets
                                // flag, which skips Blocks2.KC blocks. The second value requires a
                                // block name in args[11] and optionally a metadata value of 0–15
                                // in args[12].
                                if (args.length >= 10)
                                {
                                    if (args[9].equals(PackingNode.unscrambleXor(BossStatus.e(""))))
                                    {
                                        flag = true;
                                    }
                                    else if (args[9].equals(RecipesBanners.e(ExtendedBlockStorage2.decodeString(""))))
                                    {
                                        if (args.length < 12)
                                        {
                                            throw new WrongUsageException(PackingNode.unscrambleXor(BossStatus.e("")));
                                        }

                                        block = getEnchantmentByName(sender, args[11]);

                                        if (args.length >= 13)
                                        {
                                            // When args[12] is absent, k stays -1, and the check
                                            // below then accepts any metadata.
                                            k = parseIntBounded(args[12], 0, 15);
                                        }
                                    }
                                }

                                // list holds full or normal cubes, list1 holds blocks with a tile
                                // entity plus their saved tag, and list2 holds the remaining
                                // blocks that are neither. linkedlist keeps the source positions,
                                // with list2 positions pushed to the front.
                                List<BlockSnapshot> list = Lists.<BlockSnapshot>newArrayList();
                                List<BlockSnapshot> list1 = Lists.<BlockSnapshot>newArrayList();
                                List<BlockSnapshot> list2 = Lists.<BlockSnapshot>newArrayList();
                                LinkedList<BlockPos2> linkedlist = Lists.<BlockPos2>newLinkedList();
                                // Offset from the source minimum corner to the destination minimum
                                // corner; for example a source min of (10,64,10) and a destination
                                // min of (20,70,5) give (10,6,-5), which is added to each source
                                // position.
                                BlockPos2 blockpos3 = new BlockPos2(structureboundingbox1.minX - structureboundingbox.minX, structureboundingbox1.minY - structureboundingbox.minY, structureboundingbox1.minZ - structureboundingbox.minZ);

                                // The scan runs with Z outermost and X innermost, so each list
                                // keeps that order.
                                for (int l = structureboundingbox.minZ; l <= structureboundingbox.maxZ; ++l)
                                {
                                    for (int i1 = structureboundingbox.minY; i1 <= structureboundingbox.maxY; ++i1)
                                    {
                                        for (int j1 = structureboundingbox.minX; j1 <= structureboundingbox.maxX; ++j1)
                                        {
                                            BlockPos2 blockpos4 = new BlockPos2(j1, i1, l);
                                            BlockPos2 blockpos5 = blockpos4.add3(blockpos3);
                                            BlockState iblockstate = world.getBlockState(blockpos4);

                                            // A block is taken only if it passes both filters:
                                            // with flag set, Blocks2.KC is skipped; with a block
                                            // filter, the block must match and, when k >= 0, its
                                            // metadata must equal k.
                                            if ((!flag || iblockstate.getBlock() != Blocks2.KC) && (block == null || iblockstate.getBlock() == block && (k < 0 || iblockstate.getBlock().getMetaFromState(iblockstate) == k)))
                                            {
                                                BlockEntity tileentity = world.getTileEntity(blockpos4);

                                                if (tileentity != null)
                                                {
                                                    // The tile entity's data is written into a new tag
                                                    // now, before any block is changed, so clearing the
                                                    // source later cannot lose it.
                                                    CompoundTag nbttagcompound = new CompoundTag();
                                                    tileentity.writeToNBT(nbttagcompound);
                                                    list1.add(new BlockSnapshot(blockpos5, iblockstate, nbttagcompound));
                                                    linkedlist.addLast(blockpos4);
                                                }
                                                else if (!iblockstate.getBlock().isNormalCube() && !iblockstate.getBlock().isFullCube())
                                                {
                                                    list2.add(new BlockSnapshot(blockpos5, iblockstate, null));
                                                    linkedlist.addFirst(blockpos4);
                                                }
                                                else
                                                {
                                                    list.add(new BlockSnapshot(blockpos5, iblockstate, null));
                                                    linkedlist.addLast(blockpos4);
                                                }
                                            }
                                        }
                                    }
                                }

                                // In move mode the source is cleared in two passes. Containers are
                                // marked dirty and each position is set to Blocks2.md's default
                                // state with flag 2. Then all positions are set to Blocks2.KC's
                                // default state with flag 3.
                                if (j != 0)
                                {
                                    for (BlockPos2 blockpos6 : linkedlist)
                                    {
                                        BlockEntity tileentity1 = world.getTileEntity(blockpos6);

                                        if (tileentity1 instanceof ItemContainer)
                                        {
                                            ((ItemContainer)tileentity1).markDirty();
                                        }

                                        world.setBlockState(blockpos6, Blocks2.md.getDefaultState(), 2);
                                    }

                                    for (BlockPos2 blockpos10 : linkedlist)
                                    {
                                        world.setBlockState(blockpos10, Blocks2.KC.getDefaultState(), 3);
                                    }
                                }

                                // list3 orders the snapshots as full cubes, then tile entity
                                // blocks, then list2 blocks. list4 walks the same snapshots in
                                // reverse, so the destination is cleared and later notified in
                                // that reversed order.
                                List<BlockSnapshot> list3 = Lists.<BlockSnapshot>newArrayList();
                                list3.addAll(list);
                                list3.addAll(list1);
                                list3.addAll(list2);
                                List<BlockSnapshot> list4 = Lists.reverse(list3);

                                for (BlockSnapshot snap : list4)
                                {
                                    BlockEntity tileentity2 = world.getTileEntity(snap.pos);

                                    if (tileentity2 instanceof ItemContainer)
                                    {
                                        ((ItemContainer)tileentity2).markDirty();
                                    }

                                    // Every destination position is first set to Blocks2.md's
                                    // default state, so the placement pass below starts from the
                                    // same state at each position.
                                    world.setBlockState(snap.pos, Blocks2.md.getDefaultState(), 2);
                                }

                                // i2 counts only the placements for which setBlockState returned
                                // true; positions where that call returns false are not counted.
                                int i2 = 0;

                                for (BlockSnapshot snapshot2 : list3)
                                {
                                    if (!world.setBlockState(snapshot2.pos, snapshot2.state, 2))
                                    {
                                        continue;
                                    }

                                    ++i2;
                                }

                                // Tile entity data is restored after all blocks are placed. The
                                // destination x, y and z are written into the saved tag before
                                // readFromNBT, and the block state is set once more afterwards.
                                for (BlockSnapshot snapshot1 : list1)
                                {
                                    BlockEntity tileentity3 = world.getTileEntity(snapshot1.pos);

                                    if (snapshot1.tag != null && tileentity3 != null)
                                    {
                                        snapshot1.tag.putInt("", snapshot1.pos.getX());
                                        snapshot1.tag.putInt("", snapshot1.pos.getY());
                                        snapshot1.tag.putInt("", snapshot1.pos.getZ());
                                        tileentity3.readFromNBT(snapshot1.tag);
                                        tileentity3.addToWorld();
                                    }

                                    world.setBlockState(snapshot1.pos, snapshot1.state, 2);
                                }

                                // Neighbours are notified only after every block and tile entity
                                // is in place, so no update runs against a half-built region.
                                for (BlockSnapshot snapshot : list4)
                                {
                                    world.notifyNeighbors(snapshot.pos, snapshot.state.getBlock());
                                }

                                // Pending ticks inside the source box are re-scheduled at the
                                // offset position with the remaining delay; for example, a tick
                                // due at time 1005 with the world time at 1000 is scheduled 5
                                // ticks ahead. The long difference is cast to int.
                                List<ScheduledTick> list5 = world.getPendingTicks(structureboundingbox, false);

                                if (list5 != null)
                                {
                                    for (ScheduledTick nextticklistentry : list5)
                                    {
                                        if (structureboundingbox.contains(nextticklistentry.position))
                                        {
                                            BlockPos2 blockpos9 = nextticklistentry.position.add3(blockpos3);
                                            world.scheduleUpdate(blockpos9, nextticklistentry.getWorld(), (int)(nextticklistentry.scheduledTime - world.getWorldInfo().getWorldTime()), nextticklistentry.priority);
                                        }
                                    }
                                }

                                // If no placement changed anything, the command fails. Otherwise
                                // the stat and the operator message carry i2.
                                if (i2 <= 0)
                                {
                                    throw new CommandException2(RecipesBanners.e(ExtendedBlockStorage2.decodeString("")));
                                }
                                else
                                {
                                    sender.setCommandStat(CommandResultType.AFFECTED_BLOCKS, i2);
                                    notifyOperators(sender, this, PackingNode.unscrambleXor(BossStatus.e("")), new Object[] {Integer.valueOf(i2)});
                                }
                            }
                            else
                            {
                                throw new CommandException2(RecipesBanners.e(ExtendedBlockStorage2.decodeString("")));
                            }
                        }
                        else
                        {
                            throw new CommandException2(PackingNode.unscrambleXor(BossStatus.e("")));
                        }
                    }
                }
            }
        }
        catch (Throwable throwable)
        {
            // Every throwable, checked or not, is rethrown unchanged through sneakyThrow. That
            // call never returns; the throw keyword only satisfies Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Argument counts 1–3, 4–6 and 7–9 complete coordinates at offsets 0, 3 and 6. Counts 10 and
     * 11 offer three fixed words each. Count 12 offers block registry names when args[9] is the
     * block-filter value; anything else returns null.
     */
    public List<String> addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos)
    {
        if (args.length > 0 && args.length <= 3)
        {
            return getBlockPosCompletions(args, 0, pos);
        }
        else if (args.length > 3 && args.length <= 6)
        {
            return getBlockPosCompletions(args, 3, pos);
        }
        else if (args.length > 6 && args.length <= 9)
        {
            return getBlockPosCompletions(args, 6, pos);
        }
        else if (args.length == 10)
        {
            return getCompletionsVarargs(args, RecipesBanners.e(ExtendedBlockStorage2.decodeString("")), PackingNode.unscrambleXor(BossStatus.e("")), RecipesBanners.e(ExtendedBlockStorage2.decodeString("")));
        }
        else if (args.length == 11)
        {
            return getCompletionsVarargs(args, PackingNode.unscrambleXor(BossStatus.e("")), RecipesBanners.e(ExtendedBlockStorage2.decodeString("")), PackingNode.unscrambleXor(BossStatus.e("")));
        }
        else
        {
            return args.length == 12 && RecipesBanners.e(ExtendedBlockStorage2.decodeString("")).equals(args[9]) ? getCompletionsVarargs(args, Block3.blockRegistry.keySet()) : null;
        }
    }

    /**
     * Rethrows any throwable, including checked ones, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Because of erasure the cast to T is not checked at run time, so the original throwable
        // is thrown as-is.
        throw (T)thrown;
    }
}

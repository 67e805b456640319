/*
 * A permission level 2 command that compares a source box, given by two corners, with a box of the
 * same size starting at a third corner, block by block. It needs nine coordinate arguments. An
 * optional tenth argument, when it equals a fixed mode string, makes source air blocks be skipped.
 * It checks the volume limit, the height range and that both areas are loaded, then walks z, y and
 * x and throws on the first mismatch. On success it records the count as AFFECTED_BLOCKS and
 * notifies operators.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.gui.ChatLine;

public class CloneCommand2 extends CommandBase
{
    

    public String getName() {
        return SessionData.reverseXorDecode(ChatLine.H(""));
    }

    public int getRequiredPermissionLevel() {
        return 2;
    }

    public String getUsage(final CommandSender p_71518_1_) {
        return SessionProfile.decodeText(BiomeDecorator2.decodeString(""));
    }

    public void execute(final CommandSender p_71515_1_, final String[] p_71515_2_) throws CommandException2 {
        if (p_71515_2_.length < 9) {
            throw new WrongUsageException(SessionProfile.decodeText(ChatLine.H("")));
        }
        // The result is reset to 0 first, so any exception below leaves the affected count at
        // zero.
        p_71515_1_.setCommandResult(CommandResultType.AFFECTED_BLOCKS, 0);
        final BlockPos2 blockpos = parseBlockPos(p_71515_1_, p_71515_2_, 0, false);
        final BlockPos2 blockpos2 = parseBlockPos(p_71515_1_, p_71515_2_, 3, false);
        final BlockPos2 blockpos3 = parseBlockPos(p_71515_1_, p_71515_2_, 6, false);
        final StructureBoundingBox2 structureboundingbox = new StructureBoundingBox2(blockpos, blockpos2);
        final StructureBoundingBox2 structureboundingbox2 = new StructureBoundingBox2(blockpos3, blockpos3.add3(structureboundingbox.getSize()));
        // The volume is the product of the three box sizes. The check is a strict greater-than, so
        // a 64 by 64 by 128 box (exactly 524288) is still accepted.
        final int i = structureboundingbox.getXSize() * structureboundingbox.getYSize() * structureboundingbox.getZSize();
        if (i > 524288) {
            throw new CommandException2(SessionData.reverseXorDecode(BiomeDecorator2.decodeString("")), new Object[] { i, 524288 });
        }
        // Both the source and destination boxes must lie within heights 0 to 255.
        if (structureboundingbox.minY < 0 || structureboundingbox.maxY >= 256 || structureboundingbox2.minY < 0 || structureboundingbox2.maxY >= 256) {
            throw new CommandException2(SessionProfile.decodeText(ChatLine.H("")), new Object[0]);
        }
        final World world = p_71515_1_.getEntityWorld();
        if (!world.isAreaLoaded(structureboundingbox) || !world.isAreaLoaded(structureboundingbox2)) {
            throw new CommandException2(SessionData.reverseXorDecode(BiomeDecorator2.decodeString("")), new Object[0]);
        }
        boolean flag = false;
        if (p_71515_2_.length > 9 && p_71515_2_[9].equals(SessionProfile.decodeText(ChatLine.H("")))) {
            flag = true;
        }
        int j = 0;
        // This is the offset from the source minimum corner to the destination minimum corner. A
        // source min of (10,64,10) and a destination min of (100,70,10) give (90,6,0), which is
        // added to each source position.
        final BlockPos2 blockpos4 = new BlockPos2(structureboundingbox2.minX - structureboundingbox.minX, structureboundingbox2.minY - structureboundingbox.minY, structureboundingbox2.minZ - structureboundingbox.minZ);
        for (int k = structureboundingbox.minZ; k <= structureboundingbox.maxZ; ++k) {
            for (int l = structureboundingbox.minY; l <= structureboundingbox.maxY; ++l) {
                for (int i2 = structureboundingbox.minX; i2 <= structureboundingbox.maxX; ++i2) {
                    final BlockPos2 blockpos5 = new BlockPos2(i2, l, k);
                    final BlockPos2 blockpos6 = blockpos5.add3(blockpos4);
                    boolean flag2 = false;
                    final BlockState iblockstate = world.getBlockState(blockpos5);
                    // In masked mode, source air is skipped before the counter is incremented, so
                    // those blocks are neither compared nor counted.
                    if (flag && iblockstate.getBlock() == Blocks2.air) {
                        continue;
                    }
                    // The two block states are compared by reference.
                    if (iblockstate == world.getBlockState(blockpos6)) {
                        final BlockEntity tileentity = world.getTileEntity(blockpos5);
                        final BlockEntity tileentity2 = world.getTileEntity(blockpos6);
                        if (tileentity != null && tileentity2 != null) {
                            // Both tile entities are written to fresh compounds and the same three
                            // entries are removed from each before the remaining data is compared.
                            final CompoundTag nbttagcompound = new CompoundTag();
                            tileentity.writeToNBT(nbttagcompound);
                            nbttagcompound.remove("");
                            nbttagcompound.remove("");
                            nbttagcompound.remove("");
                            final CompoundTag nbttagcompound2 = new CompoundTag();
                            tileentity2.writeToNBT(nbttagcompound2);
                            nbttagcompound2.remove("");
                            nbttagcompound2.remove("");
                            nbttagcompound2.remove("");
                            if (!nbttagcompound.equals(nbttagcompound2)) {
                                flag2 = true;
                            }
                        }
                        else if (tileentity != null) {
                            flag2 = true;
                        }
                    }
                    else {
                        flag2 = true;
                    }
                    // The count includes the block being checked, but a mismatch throws, so the
                    // count is reported only when every compared block matched.
                    ++j;
                    if (flag2) {
                        throw new CommandException2(SessionData.reverseXorDecode(BiomeDecorator2.decodeString("")), new Object[0]);
                    }
                }
            }
        }
        final String s = ChatLine.H("");
        p_71515_1_.setCommandResult(CommandResultType.AFFECTED_BLOCKS, j);
        notifyOperators(p_71515_1_, this, SessionProfile.decodeText(s), new Object[] { j });
    }

    public List addTabCompletionOptions(final CommandSender p_180525_1_, final String[] p_180525_2_, final BlockPos2 p_180525_3_) {
        // One to three arguments complete the first position, four to six the second and seven to
        // nine the third. Exactly ten arguments offer the mode words, and any other count yields
        // null.
        return (List)((p_180525_2_.length > 0 && p_180525_2_.length <= 3) ? getBlockPosCompletions(p_180525_2_, 0, p_180525_3_) : ((p_180525_2_.length > 3 && p_180525_2_.length <= 6) ? getBlockPosCompletions(p_180525_2_, 3, p_180525_3_) : ((p_180525_2_.length > 6 && p_180525_2_.length <= 9) ? getBlockPosCompletions(p_180525_2_, 6, p_180525_3_) : ((p_180525_2_.length == 10) ? getCompletionsVarargs(p_180525_2_, new String[] { SessionData.reverseXorDecode(BiomeDecorator2.decodeString("")), "all" }) : null))));
    }

    
}

/*
 * Drives one player's block breaking and item use on the server, checking the game mode before
 * acting. Digging is a small state machine. startDestroyBlock either breaks the block at once or
 * sets isDigging, and updateBlockBreaking, called each tick, advances tickCount and sends crack
 * progress. finishDigging either breaks the block or switches to awaitingBreak, which the tick
 * loop completes once accumulated hardness reaches 1. The player field must be assigned before
 * most calls, since mode changes, progress packets and permission checks all read it.
 */
package unnamed;

public class PlayerInteractionManager {
    /**
     * Tick when the handed-off dig began; finishDigging copies digStartTick here, so waiting time
     * counts from the original click.
     */
    private int finishTick;
    private BlockPos2 currentDigPos;
    private ChatComponent gameType;
    /**
     * Last crack stage sent, -1 when none, so an unchanged stage is not resent.
     */
    private int lastProgress;
    /**
     * Set when the player released before the block broke; the tick loop keeps working on
     * finishedPos until it does.
     */
    private boolean awaitingBreak;
    /**
     * Counts calls to updateBlockBreaking and is the clock for all dig timing.
     */
    private int tickCount;
    public World world;
    private BlockPos2 finishedPos;
    public ServerPlayer player;
    private boolean isDigging;
    private int digStartTick;

    public ChatComponent getGameType() {
        return gameType;
    }

    public PlayerInteractionManager(World world) {
        currentDigPos = BlockPos2.ORIGIN;
        gameType = ChatComponent.NOT_SET;
        finishedPos = BlockPos2.ORIGIN;
        lastProgress = -1;
        this.world = world;
    }

    private boolean removeBlock(BlockPos2 blockpos) {
        BlockState iblockstate = world.getBlockState(blockpos);
        // onPlayerDestroy runs before the block is cleared, while onBlockDestroyed runs only if
        // setting air succeeded.
        iblockstate.getBlock().onPlayerDestroy(world, blockpos, iblockstate, player);
        boolean flag = world.setBlockToAir(blockpos);

        if(flag) {
            iblockstate.getBlock().onBlockDestroyed(world, blockpos, iblockstate);
        }

        return flag;
    }

    public void setWorld(ServerWorld worldserver) {
        world = worldserver;
    }

    public void startDestroyBlock(BlockPos2 blockpos, EnumFacing2 enumfacing) {
        if(isInstantBuild()) {
            // In instant-build mode a click first tries to put out fire on that face, and the
            // block is broken only when nothing was extinguished.
            if(!world.extinguishFire(null, blockpos, enumfacing)) {
                breakBlock(blockpos);
            }
        } else {
            Block3 block = world.getBlockState(blockpos).getBlock();

            // In adventure-type modes spectators never dig, and players without flying permission
            // need a held item that can harvest the block.
            if(gameType.isAdventureMode()) {
                if(gameType == ChatComponent.SPECTATOR) {
                    return;
                }

                if(!player.isAllowFlying()) {
                    ItemStack2 itemstack = player.getCurrentItem();

                    if(itemstack == null) {
                        return;
                    }

                    if(!itemstack.canHarvestBlock(block)) {
                        return;
                    }
                }
            }

            world.extinguishFire(null, blockpos, enumfacing);
            digStartTick = tickCount;
            float f = 1.0F;

            // f is the fraction broken per tick; for the empty material no click runs and f stays
            // 1.0, yet the next test still sends it to the dig branch with stage 10.
            if(block.getMaterial() != Material2.emptyBiome) {
                block.onBlockClicked(world, blockpos, player);
                f = block.getPlayerHardness(player, player.world, blockpos);
            }

            if(block.getMaterial() != Material2.emptyBiome && f >= 1.0F) {
                breakBlock(blockpos);
            } else {
                isDigging = true;
                currentDigPos = blockpos;
                // The stage is tenths of progress: f = 0.25 gives stage 2.
                int i = (int) (f * 10.0F);
                world.sendBlockBreakProgress(player.getEntityId(), blockpos, i);
                lastProgress = i;
            }
        }
    }

    public void initGameType(ChatComponent enumgamemode) {
        if(gameType == ChatComponent.NOT_SET) {
            gameType = enumgamemode;
        }

        // Runs even when a mode was already set, so abilities and the player-list update are
        // always reapplied.
        setGameType(gameType);
    }

    public void cancelDigging() {
        isDigging = false;
        // Stage -1 clears the crack display.
        world.sendBlockBreakProgress(player.getEntityId(), currentDigPos, -1);
    }

    public boolean tryUseItem(PlayerEntity entityplayer, World world, ItemStack2 itemstack) {
        if(gameType == ChatComponent.SPECTATOR) {
            return false;
        } else {
            int i = itemstack.stackSize;
            int j = itemstack.getItemDamage();
            ItemStack2 itemstack1 = itemstack.useItemRightClick(world, entityplayer);

            // Counts as a change when the stack object was replaced, or its size, damage or use
            // duration differs; using one of 6 items makes size 6 become 5.
            if(itemstack1 != itemstack || itemstack1 != null && (itemstack1.stackSize != i || itemstack1.getMaxItemUseDuration() > 0 || itemstack1.getItemDamage() != j)) {
                entityplayer.inventory.mainInventory[entityplayer.inventory.currentSlot] = itemstack1;

                // Instant-build mode restores the original size and, when valid, the damage, so
                // use consumes nothing.
                if(isInstantBuild()) {
                    itemstack1.stackSize = i;

                    if(itemstack1.isStackValid()) {
                        itemstack1.setItemDamage(j);
                    }
                }

                // An emptied stack is removed from the slot.
                if(itemstack1.stackSize == 0) {
                    entityplayer.inventory.mainInventory[entityplayer.inventory.currentSlot] = null;
                }

                // Unless an item is held in use, the container is resent so the client sees the
                // new slot contents.
                if(!entityplayer.isUsingItem()) {
                    ((ServerPlayer) entityplayer).sendContainer(entityplayer.defaultWatcher);
                }

                return true;
            } else {
                return false;
            }
        }
    }

    public boolean isCreative() {
        return gameType.isCreativeMode();
    }

    public void updateBlockBreaking() {
        ++tickCount;
        float f;
        int i;

        if(awaitingBreak) {
            // Progress is hardness times (elapsed + 1): hardness 0.05 after 9 ticks gives 0.5 and
            // stage 5, and the block breaks once 19 ticks have passed.
            int j = tickCount - finishTick;
            Block3 block1 = world.getBlockState(finishedPos).getBlock();

            // If the block became empty meanwhile, the wait just ends.
            if(block1.getMaterial() == Material2.emptyBiome) {
                awaitingBreak = false;
            } else {
                f = block1.getPlayerHardness(player, player.world, finishedPos) * (float) (j + 1);
                i = (int) (f * 10.0F);

                // Packets go out only when the stage changes.
                if(i != lastProgress) {
                    world.sendBlockBreakProgress(player.getEntityId(), finishedPos, i);
                    lastProgress = i;
                }

                if(f >= 1.0F) {
                    awaitingBreak = false;
                    breakBlock(finishedPos);
                }
            }
        } else if(isDigging) {
            Block3 block = world.getBlockState(currentDigPos).getBlock();

            // The dug block vanished, so the crack display is cleared and digging stops.
            if(block.getMaterial() == Material2.emptyBiome) {
                world.sendBlockBreakProgress(player.getEntityId(), currentDigPos, -1);
                lastProgress = -1;
                isDigging = false;
            } else {
                int k = tickCount - digStartTick;
                f = block.getPlayerHardness(player, player.world, finishedPos) * (float) (k + 1);
                i = (int) (f * 10.0F);

                if(i != lastProgress) {
                    world.sendBlockBreakProgress(player.getEntityId(), currentDigPos, i);
                    lastProgress = i;
                }
            }
        }
    }

    public void finishDigging(BlockPos2 blockpos) {
        // Releases on any position other than the current dig are ignored.
        if(blockpos.equals(currentDigPos)) {
            int i = tickCount - digStartTick;
            Block3 block = world.getBlockState(blockpos).getBlock();

            if(block.getMaterial() != Material2.emptyBiome) {
                float f = block.getPlayerHardness(player, player.world, blockpos) * (float) (i + 1);

                // Release accepts 70 percent progress, so hardness 0.1 after 6 ticks gives 0.7 and
                // breaks now; below that the dig passes to the awaiting state unless one is
                // already pending.
                if(f >= 0.7F) {
                    isDigging = false;
                    world.sendBlockBreakProgress(player.getEntityId(), blockpos, -1);
                    breakBlock(blockpos);
                } else if(!awaitingBreak) {
                    isDigging = false;
                    awaitingBreak = true;
                    finishedPos = blockpos;
                    finishTick = digStartTick;
                }
            }
        }
    }

    public boolean breakBlock(BlockPos2 blockpos) {
        // Instant-build players holding a WeaponItem cannot break blocks.
        if(gameType.isInstantBuild() && player.getHeldItem() != null && player.getHeldItem().getItem() instanceof WeaponItem) {
            return false;
        } else {
            // State and block entity are read before removal, so the event, the checks and the
            // harvest all see the original block.
            BlockState iblockstate = world.getBlockState(blockpos);
            BlockEntity tileentity = world.getTileEntity(blockpos);

            if(gameType.isAdventureMode()) {
                if(gameType == ChatComponent.SPECTATOR) {
                    return false;
                }

                if(!player.isAllowFlying()) {
                    ItemStack2 itemstack = player.getCurrentItem();

                    if(itemstack == null) {
                        return false;
                    }

                    if(!itemstack.canHarvestBlock(iblockstate.getBlock())) {
                        return false;
                    }
                }
            }

            world.playEvent(player, 2001, blockpos, Block3.getStateId(iblockstate));
            boolean flag = removeBlock(blockpos);

            // Instant build only resends the block to this player; other modes apply tool wear and
            // drops.
            if(isInstantBuild()) {
                player.connection.sendPacket(new BlockChangePacket(world, blockpos));
            } else {
                ItemStack2 itemstack1 = player.getCurrentItem();
                boolean flag1 = player.canHarvest(iblockstate.getBlock());

                if(itemstack1 != null) {
                    // Tool wear runs whether or not removal succeeded, and a tool worn down to
                    // size zero is cleared from use.
                    itemstack1.onBlockBreak(world, iblockstate.getBlock(), blockpos, player);

                    if(itemstack1.stackSize == 0) {
                        player.clearItemInUse();
                    }
                }

                // Drops only when the block was actually removed and the player can harvest it.
                if(flag && flag1) {
                    iblockstate.getBlock().harvestBlock(world, player, blockpos, iblockstate, tileentity);
                }
            }

            return flag;
        }
    }

    public boolean useItemOnBlock(PlayerEntity entityplayer, World world, ItemStack2 itemstack, BlockPos2 blockpos, EnumFacing2 enumfacing, float f, float f1, float f2) {
        // Spectators cannot use items or activate blocks; they can only open containers.
        if(gameType == ChatComponent.SPECTATOR) {
            BlockEntity tileentity = world.getTileEntity(blockpos);

            if(tileentity instanceof NamedContainer) {
                Object object = tileentity;
                Block3 block = world.getBlockState(blockpos).getBlock();

                // For a Chest in a RedstoneWireBlock, the object opened is whatever
                // getInputStrength returns, and a null result falls through to false.
                if(object instanceof Chest && block instanceof RedstoneWireBlock) {
                    object = ((RedstoneWireBlock) block).getInputStrength(world, blockpos);
                }

                if(object != null) {
                    entityplayer.openSign((ItemContainer) object);
                    return true;
                }
            } else if(tileentity instanceof ItemContainer) {
                entityplayer.openSign((ItemContainer) tileentity);
                return true;
            }

            return false;
        } else {
            BlockState iblockstate;

            // Sneaking while holding an item skips block activation, so the item is used on the
            // block instead.
            if(!entityplayer.isSneaking() || entityplayer.getHeldItem() == null) {
                iblockstate = world.getBlockState(blockpos);

                if(iblockstate.getBlock().onBlockActivatedAt(world, blockpos, iblockstate, entityplayer, enumfacing, f, f1, f2)) {
                    return true;
                }
            }

            if(itemstack == null) {
                return false;
            } else if(isInstantBuild()) {
                // Instant build saves damage and size and restores them after use, leaving the
                // stack as it was.
                int i = itemstack.getItemDamage();
                int j = itemstack.stackSize;
                boolean flag = itemstack.onItemUse(entityplayer, world, blockpos, enumfacing, f, f1, f2);
                itemstack.setItemDamage(i);
                itemstack.stackSize = j;
                return flag;
            } else {
                return itemstack.onItemUse(entityplayer, world, blockpos, enumfacing, f, f1, f2);
            }
        }
    }

    public void setGameType(ChatComponent enumgamemode) {
        gameType = enumgamemode;
        // The mode writes its abilities into the player, and the result is synced and then
        // announced to every player in the list.
        enumgamemode.applyTo(player.abilities);
        player.updateAbilities();
        player.server.getPlayerList().sendPacketToAll(new PlayerListPacket(PlayerListAction.UPDATE_GAME_MODE, player));
    }

    public boolean isInstantBuild() {
        return gameType.isInstantBuild();
    }

    /**
     * Fills the result from the end backwards, XORing characters alternately with two keys made by
     * the shifts and XORs above: key3 for the last character, key1 for the one before, and so on;
     * an empty input gives an empty string.
     */
    public static String decodeString(String encoded) {
        int key1 = 2 << 2;
        int key2 = key1 ^ 1;
        key1 = 5 << 4;
        key1 = key1 ^ key2;
        key2 = 3 << 2;
        key2 = key2 ^ 3;
        int key3 = 4 << 4;
        key3 = key3 ^ key2;
        int length = encoded.length();
        char[] decoded = new char[length];
        int i = length - 1;
        while (i >= 0) {
            decoded[i] = (char) (encoded.charAt(i--) ^ key3);
            if (i < 0) break;
            decoded[i] = (char) (encoded.charAt(i--) ^ key1);
        }
        return new String(decoded);
    }

    /**
     * Same backward alternating XOR as decodeString, with key3 on the last character and key2 on
     * the one before it.
     */
    public static String decodeStringAlt(String encoded) {
        int key1 = 1 << 3;
        key1 = key1 ^ 1;
        int key2 = 3;
        int key3 = 5 << 4;
        key3 = key3 ^ (2 ^ 5);
        int length = encoded.length();
        char[] decoded = new char[length];
        int i = length - 1;
        while (i >= 0) {
            decoded[i] = (char) (encoded.charAt(i--) ^ key3);
            if (i < 0) break;
            decoded[i] = (char) (encoded.charAt(i--) ^ key2);
        }
        return new String(decoded);
    }

    // the names its callers use for these
    public void cancelDestroyingBlock() {
        this.cancelDigging();
    }

    public ChatComponent getGameMode() {
        return this.getGameType();
    }

    public boolean isSurvivalOrAdventure() {
        return this.getGameType().isSurvivalOrAdventure();
    }

    public void updateBlockRemoving() {
        this.updateBlockBreaking();
    }

    public void initializeGameType(ChatComponent gameType) {
        this.initGameType(gameType);
    }

    public void onBlockClicked(BlockPos2 pos, EnumFacing2 facing) {
        this.startDestroyBlock(pos, facing);
    }

    public boolean activateBlockOrUseItem(PlayerEntity player, World world, ItemStack2 stack, BlockPos2 pos, EnumFacing2 facing, float hitX, float hitY, float hitZ) {
        return this.useItemOnBlock(player, world, stack, pos, facing, hitX, hitY, hitZ);
    }
}

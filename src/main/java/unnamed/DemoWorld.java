/*
 * A player interaction manager that limits play by in-game time. Each updateBlockBreaking call
 * counts ticks, sends timed packets and day messages, and recomputes the expired flag from world
 * time. Once expired, block breaking, digging and item use are refused. The refusing handlers that
 * take items or start digging may send a reminder through sendPeriodicMessage, whose timer only
 * advances while expired.
 */
package unnamed;

import net.minecraft.world.storage.MapStorage;

public class DemoWorld extends PlayerInteractionManager
{
    /**
     * Latches so the intro packet goes out once per instance.
     */
    private boolean introSent;
    /**
     * Counts update calls; the intro packet waits until this exceeds 20.
     */
    private int ticks;
    /**
     * Grows by one per update while expired and is reset after each reminder.
     */
    private int messageTimer;
    /**
     * Recomputed on every update from world time, so setting time back below the limit clears it.
     */
    private boolean expired;
    
    @Override
    public void finishDigging(final BlockPos2 blockPos2) {
        // Returns silently; unlike startDestroyBlock, no reminder is attempted.
        if (this.expired) {
            return;
        }
        super.finishDigging(blockPos2);
    }
    
    @Override
    public void startDestroyBlock(final BlockPos2 blockPos2, final EnumFacing2 enumFacing2) {
        if (this.expired) {
            this.sendPeriodicMessage();
            return;
        }
        super.startDestroyBlock(blockPos2, enumFacing2);
    }
    
    @Override
    public void updateBlockBreaking() {
        super.updateBlockBreaking();
        ++this.ticks;
        final long worldTime = this.world.getWorldTime();
        // Days are one-based: world time 0 to 23999 is day 1. For example, 48500 / 24000 + 1 gives
        // day 3.
        final long day = worldTime / 24000L + 1L;
        if (!this.introSent && this.ticks > 20) {
            this.introSent = true;
            this.player.connection.sendPacket(new ExperiencePacket(5, 0.0f));
        }
        // Actions are blocked once five in-game days have passed.
        this.expired = (worldTime > 120500L);
        if (this.expired) {
            ++this.messageTimer;
        }
        // At 500 ticks into each of days 1 to 6, a message ending in the day number is sent; world
        // time 500 sends day 1.
        if (worldTime % 24000L == 500L) {
            if (day <= 6L) {
                this.player.sendMessage(new FormattedComponent(MapStorage.H_3(KeyedStringDecoder.decode("")) + day));
            }
        }
        else if (day == 1L) {
            // These fire only on the exact world times 100, 175 and 250, so an update that skips
            // past one of them misses that packet.
            if (worldTime == 100L) {
                this.player.connection.sendPacket(new ExperiencePacket(5, 101.0f));
            }
            else if (worldTime == 175L) {
                this.player.connection.sendPacket(new ExperiencePacket(5, 102.0f));
            }
            else if (worldTime == 250L) {
                this.player.connection.sendPacket(new ExperiencePacket(5, 103.0f));
            }
        }
        else if (day == 5L && worldTime % 24000L == 22000L) {
            this.player.sendMessage(new FormattedComponent(ModelPart.xorDecode(RecipeLoader.decodeString(""))));
        }
    }
    
    @Override
    public boolean tryUseItem(final PlayerEntity playerEntity, final World world, final ItemStack2 itemStack2) {
        if (this.expired) {
            this.sendPeriodicMessage();
            return false;
        }
        return super.tryUseItem(playerEntity, world, itemStack2);
    }
    
    @Override
    public boolean breakBlock(final BlockPos2 blockPos2) {
        if (this.expired) {
            return false;
        }
        return super.breakBlock(blockPos2);
    }
    
    public DemoWorld(final World world) {
        super(world);
    }
    
    @Override
    public boolean useItemOnBlock(final PlayerEntity playerEntity, final World world, final ItemStack2 itemStack2, final BlockPos2 blockPos2, final EnumFacing2 enumFacing2, final float n, final float n2, final float n3) {
        if (this.expired) {
            this.sendPeriodicMessage();
            return false;
        }
        return super.useItemOnBlock(playerEntity, world, itemStack2, blockPos2, enumFacing2, n, n2, n3);
    }
    
    private void sendPeriodicMessage() {
        // Needs more than 100 timer steps, so after expiry the first reminder comes on the 101st
        // update. Resetting to 0 starts the next wait.
        if (this.messageTimer > 100) {
            this.player.sendMessage(new FormattedComponent(MapStorage.H_3(KeyedStringDecoder.decode(""))));
            this.messageTimer = 0;
        }
    }
}

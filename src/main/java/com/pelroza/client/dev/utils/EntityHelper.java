package com.pelroza.client.dev.utils;

import unnamed.BlockPos2;
import unnamed.BlockState;
import unnamed.ClientPlayerEntity;
import unnamed.Entity2;
import unnamed.GameClient;

public class EntityHelper {
    private static GameClient mc() {
        return GameClient.getInstance();
    }

    /** True when the block just under the player's feet is a liquid (the player stands on water or lava). */
    public static boolean isOnLiquid() {
        ClientPlayerEntity player = mc().player;
        if (player == null || mc().world == null) {
            return false;
        }
        BlockState state = mc().world.getBlockState(new BlockPos2(player.posX, player.posY - 0.01D, player.posZ));
        return state != null && state.getBlock() != null && state.getBlock().getMaterial().isLiquid();
    }

    /** True when the player is in water or lava. */
    public static boolean isInLiquid() {
        ClientPlayerEntity player = mc().player;
        return player != null && (player.isInWater() || player.isInLava());
    }

    /** True when the player runs into something sideways. */
    public static boolean isMovementBlocked() {
        ClientPlayerEntity player = mc().player;
        return player != null && player.isCollidedHorizontally;
    }

    /** True when the player moves slowly: using an item or sneaking. */
    public static boolean isSlowedDown() {
        ClientPlayerEntity player = mc().player;
        return player != null && (player.isUsingItem() || player.isSneaking());
    }

    /** The entity's position this frame, relative to the camera (for drawing in the world pass). */
    public static double[] getRenderPosition(Entity2 entity) {
        float partialTicks = mc().timer.renderPartialTicks;
        double x = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks - mc().getRenderManager().entityX;
        double y = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks - mc().getRenderManager().entityY;
        double z = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks - mc().getRenderManager().entityZ;
        return new double[] {x, y, z};
    }

    public static double[] getRenderPos(Entity2 entity) {
        return getRenderPosition(entity);
    }
}

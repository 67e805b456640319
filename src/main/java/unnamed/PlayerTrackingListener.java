/*
 * Relays a ServerWorld's events to players. Sounds and level events go to sendToNearbyPlayers on
 * server.an() with this world's dimension id. Block-break progress goes directly to nearby players
 * in this world. Entity additions and removals go to the world's getTeleporter(), and block
 * updates go to its chunk manager. Several callbacks have empty bodies.
 */
package unnamed;

import java.util.Iterator;

import net.minecraft.server.MinecraftServer;

public class PlayerTrackingListener implements RenderListener
{
    private MinecraftServer server;
    private ServerWorld world;

    public void playSound(String s, double d, double d1, double d2, float f, float f1)
    {
        // Hearing radius is 16 blocks at volume 1 or less and 16 × volume above that; volume 2.5
        // gives 40 blocks.
        server.an().sendToNearbyPlayers(d, d1, d2, f <= 1.0F ? 16D : (double)(16F * f), world.provider.getDimensionId(), new NamedSoundPacket(s, d, d1, d2, f, f1));
    }

    public void playSoundEffectAt(PlayerEntity entityplayermp, String s, double d, double d1, double d2, float f, float f1)
    {
        // Same radius rule as playSound, with the player also passed to sendToNearbyPlayers.
        server.an().sendToNearbyPlayers(entityplayermp, d, d1, d2, f <= 1.0F ? 16D : (double)(16F * f), world.provider.getDimensionId(), new NamedSoundPacket(s, d, d1, d2, f, f1));
    }

    public void playRecord(int i, boolean flag, double d, double d1, double d2, double d3, double d4, double d5, int... ai)
    {
    }

    public PlayerTrackingListener(MinecraftServer minecraftserver, ServerWorld worldserver)
    {
        server = minecraftserver;
        world = worldserver;
    }

    public void sendBlockBreakProgress(int i, BlockPos2 blockposition, int j)
    {
        Iterator iterator = server.an().players.iterator();

        do
        {
            if (!iterator.hasNext())
            {
                break;
            }

            ServerPlayer entityplayermp = (ServerPlayer)iterator.next();

            // Players that are null or in another world are skipped.
            if (entityplayermp == null || entityplayermp.world != world)
            {
                continue;
            }

            // The entity whose id is i, the one doing the breaking, is not sent its own animation.
            if (entityplayermp.getEntityId() != i)
            {
                double d = (double)blockposition.getX() - entityplayermp.posX;
                double d1 = (double)blockposition.getY() - entityplayermp.posY;
                double d2 = (double)blockposition.getZ() - entityplayermp.posZ;

                // only players within 32 blocks get the animation
                if (d * d + d1 * d1 + d2 * d2 < 1024D)
                {
                    entityplayermp.connection.sendPacket(new BlockBreakAnimationPacket(i, blockposition, j));
                }
            }
        }
        while (true);
    }

    public void onEntityAdded(Entity2 entity)
    {
        world.getTeleporter().placeInPortal(entity);
    }

    public void onEntityRemoved(Entity2 entity)
    {
        world.getTeleporter().removeFromPortal(entity);
    }

    public void playEvent(PlayerEntity entityplayer, int i, BlockPos2 blockposition, int j)
    {
        // Level events use a fixed 64-block radius, with the last packet argument false.
        server.an().sendToNearbyPlayers(entityplayer, blockposition.getX(), blockposition.getY(), blockposition.getZ(), 64D, world.provider.getDimensionId(), new BlockChangePacket2(i, blockposition, j, false));
    }

    public void broadcastBlockBreak(int i, BlockPos2 blockposition, int j)
    {
        // Goes to every player through sendToAll, with no distance or world filter and the last
        // packet argument true.
        server.an().sendToAll(new BlockChangePacket2(i, blockposition, j, true));
    }

    public void markBlockForUpdate(BlockPos2 blockposition)
    {
        world.getChunkManager().markBlockForUpdate(blockposition);
    }

    public void sendProgressUpdate(int i, int j, int k, int l, int i1, int j1)
    {
    }

    public void sendSignUpdate(String s, BlockPos2 blockposition)
    {
    }

    public void onBlockUpdate(BlockPos2 blockposition)
    {
    }
}

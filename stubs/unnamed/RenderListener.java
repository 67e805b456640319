// Stand-in for the host game's world listener: told of sounds, block changes, entities coming and going and break progress; each call does nothing unless a listener says otherwise.
package unnamed;

public interface RenderListener {
    default void markBlockForUpdate(BlockPos2 pos) {
    }

    default void onBlockUpdate(BlockPos2 pos) {
    }

    default void sendProgressUpdate(int x1, int y1, int z1, int x2, int y2, int z2) {
    }

    default void playSound(String sound, double x, double y, double z, float volume, float pitch) {
    }

    default void playSoundEffectAt(PlayerEntity except, String sound, double x, double y, double z, float volume, float pitch) {
    }

    default void playRecord(int particleId, boolean ignoreRange, double x, double y, double z, double xOffset, double yOffset, double zOffset, int... args) {
    }

    default void onEntityAdded(Entity2 entity) {
    }

    default void onEntityRemoved(Entity2 entity) {
    }

    default void sendSignUpdate(String record, BlockPos2 pos) {
    }

    default void playEvent(PlayerEntity player, int type, BlockPos2 pos, int data) {
    }

    default void broadcastBlockBreak(int id, BlockPos2 pos, int data) {
    }

    default void sendBlockBreakProgress(int breakerId, BlockPos2 pos, int progress) {
    }
}

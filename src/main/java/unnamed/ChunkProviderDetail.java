/*
 * Supplies a crash-report detail lazily: when called, it checks whether the client of the given
 * WorldClient2 has an integrated server and returns one of two decoded labels accordingly.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.audio.SoundList;

class ChunkProviderDetail implements Callable {
    final WorldClient2 world;

    public String getChunkProviderInfo() {
        return world.minecraft.getIntegratedServer() == null
                ? SoundList.H(CameraSmoother.decodeLabel(""))
                : StringDecoderA.unscrambleA(NibbleArray2.decodeString(""));
    }

    @Override
    public Object call() {
        return getChunkProviderInfo();
    }

    ChunkProviderDetail(WorldClient2 world) {
        this.world = world;
    }
}

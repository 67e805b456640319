/*
 * Wraps a resource stream to report leaks. At creation it records the stack trace together with
 * the resource location and source name. If the guard is finalized before close, that text is
 * logged as a warning through MultiResourceManager's logger.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import net.minecraft.world.gen.structure.StructureStart;

class UnclosedStreamGuard
extends InputStream {
    private boolean closed;
    private final InputStream wrapped;
    private final String creationTrace;

    @Override
    public int read() throws IOException {
        // Only single-byte read is forwarded, so bulk reads fall back to InputStream's default
        // loop over read().
        return this.wrapped.read();
    }

    @Override
    protected void finalize() {
        try {
            if (!this.closed) {
                // This runs only when the garbage collector finalizes the guard, so the warning
                // can appear long after the leak.
                MultiResourceManager.logger.warn(this.creationTrace);
            }
            super.finalize();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public UnclosedStreamGuard(InputStream inputStream, ResourceLocation2 resourceLocation, String sourceName) {
        this.wrapped = inputStream;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Capturing the stack costs one Exception per stream opened.
        new Exception().printStackTrace(new PrintStream(stream));
        this.creationTrace = ServerStatus.decryptXorAlt(StructureStart.e("")) + resourceLocation + StringDecoderD.decodeStringB(PathFinder2.unscrambleA("")) + sourceName + ServerStatus.decryptXorAlt(StructureStart.e("")) + stream.toString();
        this.closed = false;
    }

    @Override
    public void close() throws IOException {
        this.wrapped.close();
        // closed is set only after the wrapped close returns. If that close throws, the guard
        // still counts as open and will warn.
        this.closed = true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

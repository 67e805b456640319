/*
 * Reference-counted wrapper around one compiled GL shader, cached per ShaderType by name. load
 * returns the cached handle, or reads the source from the resource pack, compiles it and caches
 * the new handle. acquire attaches the shader to a program and counts the reference. release drops
 * one reference and, at zero, deletes the shader and removes the cache entry, so the next load
 * compiles it again. The class also holds two character XOR routines and an H that returns its
 * argument.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.nio.ByteBuffer;

import net.minecraft.pathfinding.PathEntity;
import net.minecraftforge.client.model.TRSRTransformation;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.lwjgl.BufferUtils;

public class ShaderHandle {
    private final ShaderType cache;
    private int handle;
    private final String name;
    private int refCount = 0;

    public String getName() {
        return name;
    }

    public void acquire(ShaderProgram program) {
        // load itself does not count a reference, so a handle is freed only by release calls
        // matching these acquire calls.
        refCount++;
        GlCompat.attachShader(program.getProgramId(), handle);
    }

    // XORs the characters from the end backwards, alternating between two keys
    public static String xorDecodeA(String encoded) {
        int unusedKey = 4 << 4 ^ 3 << 1;
        int length;
        char[] decoded = new char[length = encoded.length()];
        int secondKey = 4 << 4 ^ (2 ^ 5);
        int index = length - 1;
        int firstKey = 2;

        // For a three-character input, indices 2 and 0 use key 2 and index 1 uses secondKey, which
        // is 71. An empty input skips the loop and yields an empty string.
        while (index >= 0) {
            char decodedChar = (char) (encoded.charAt(index) ^ firstKey);
            decoded[index--] = decodedChar;
            if (index < 0) {
                break;
            }
            decodedChar = (char) (encoded.charAt(index) ^ secondKey);
            decoded[index--] = decodedChar;
        }

        return new String(decoded);
    }

    private ShaderHandle(ShaderType cache, int handle, String name) {
        this.cache = cache;
        this.handle = handle;
        this.name = name;
    }

    public void release(ShaderProgram program) {
        refCount--;
        if (refCount <= 0) {
            GlCompat.deleteShader(handle);
            cache.getLoaded().remove(name);
        }
    }

    /**
     * The stream is closed in the finally block whether or not reading succeeds, and any
     * IOException leaves unchecked.
     */
    protected static byte[] readAllBytes(BufferedInputStream stream) {
        try {
            try {
                return IOUtils.toByteArray(stream);
            } finally {
                stream.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // XORs the characters from the end backwards, alternating between two keys
    public static String xorDecodeB(String encoded) {
        int unusedKey = 4 << 3 ^ 4;
        int length;
        char[] decoded = new char[length = encoded.length()];
        int high = 2 ^ 5;
        int index = length - 1;
        int low = 2;

        while (index >= 0) {
            // This key works out to 7 << 4 ^ 2 << 1 = 116. For a four-character input, indices 3
            // and 1 use 116 and indices 2 and 0 use 4.
            char decodedChar = (char) (encoded.charAt(index) ^ (high << 4 ^ low << 1));
            decoded[index--] = decodedChar;
            if (index < 0) {
                break;
            }
            decodedChar = (char) (encoded.charAt(index) ^ 4);
            decoded[index--] = decodedChar;
        }

        return new String(decoded);
    }

    public static ShaderHandle load(ResourceManager pack, ShaderType type, String shaderName) {
        try {
            Object cached;
            // The lookup uses the type's own map, so the same name under different types is cached
            // separately.
            if ((cached = (ShaderHandle) type.getLoaded().get(shaderName)) == null) {
                ResourceLocation2 location = new ResourceLocation2(PathEntity.H(StringCipherB.decryptText("")) + shaderName + type.getExtension());
                byte[] source;
                ByteBuffer buffer;
                (buffer = BufferUtils.createByteBuffer((source = readAllBytes(new BufferedInputStream(pack.getResource(location).openStream()))).length)).put(source);
                buffer.position(0);
                int shaderId = GlCompat.createShader(type.getGlType());
                GlCompat.shaderSource(shaderId, buffer);
                GlCompat.compileShader(shaderId);
                // On a compile failure, the trimmed info log (up to 32768 characters) goes into a
                // ResourceException tagged with the resource path. Nothing is cached, so a later
                // load tries again.
                if (GlCompat.getObjectParameter(shaderId, GlCompat.compileStatus) == 0) {
                    String log = StringUtils.trim(GlCompat.getShaderInfoLog(shaderId, 32768));
                    ResourceException exception;
                    (exception = new ResourceException(TRSRTransformation.H(VillagePieces2.xorDecodeSwap("")) + type.getDisplayName() + PathEntity.H(StringCipherB.decryptText("")) + log)).addEntry(location.getPath());
                    throw exception;
                }

                cached = new ShaderHandle(type, shaderId, shaderName);
                // Only shaders that compiled successfully reach the cache.
                type.getLoaded().put(shaderName, cached);
            }

            return (ShaderHandle) cached;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static String H(String s) {
        return s;
    }
}

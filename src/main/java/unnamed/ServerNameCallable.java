/*
 * A Callable whose call returns getServerName. That is the profiler's current section when
 * profiling is enabled on the server's b field, otherwise a fixed decoded string. Two static
 * helpers decode strings character by character, walking from the last character backwards in
 * steps of two.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.nbt.NBTUtil;
import net.minecraft.server.MinecraftServer;

public class ServerNameCallable implements Callable
{
    final MinecraftServer server;
    
    @Override
    public Object call() {
        return this.getServerName();
    }
    
    public ServerNameCallable(final MinecraftServer server) {
        this.server = server;
    }
    
    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeStringReversed(final String s) {
        final int length = s.length();
        final char[] value = new char[length];
        // The last character and every second one before it use the first key, and the character
        // just before each uses the second. For length 5, indexes 4, 2 and 0 use the first key,
        // and 3 and 1 use the second.
        for (int i = length - 1; i >= 0; i -= 2) {
            value[i] = (char)(s.charAt(i) ^ (0x5 << 4 ^ (0x2 << 2 ^ 0x3)));
            // Stops before reading index -1 when the length is odd.
            if (i - 1 < 0) {
                break;
            }
            value[i - 1] = (char)(s.charAt(i - 1) ^ (0x5 << 4 ^ 0x3));
        }
        return new String(value);
    }
    
    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeStringForward(final String s) {
        final int length = s.length();
        final char[] value = new char[length];
        // Same walk as decodeStringReversed, only with a different pair of keys.
        for (int i = length - 1; i >= 0; i -= 2) {
            value[i] = (char)(s.charAt(i) ^ ((0x3 ^ 0x5) << 3 ^ 0x4));
            if (i - 1 < 0) {
                break;
            }
            value[i - 1] = (char)(s.charAt(i - 1) ^ ((0x3 ^ 0x5) << 4 ^ 0x5 << 1));
        }
        return new String(value);
    }
    
    public String getServerName() {
        // Checked on every call, so the result follows the profiling state at the moment it is
        // asked for.
        return this.server.b.profilingEnabled ? this.server.b.getCurrentSection() : NBTUtil.e(PieceRegistry2.scramble(""));
    }
}

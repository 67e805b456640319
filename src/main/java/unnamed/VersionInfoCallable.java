/*
 * A Callable whose call returns getVersionInfo. That text is built from e_4(), D() and the players
 * field of the object MinecraftServer.a(server) returns, joined by two decoded separator strings.
 * Two static helpers decode strings character by character from the last character backwards in
 * steps of two, each with its own pair of keys.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.resources.ResourcePackFileNotFoundException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;

public class VersionInfoCallable implements Callable
{
    final MinecraftServer server;
    
    public VersionInfoCallable(final MinecraftServer server) {
        this.server = server;
    }
    
    @Override
    public Object call() {
        return this.getVersionInfo();
    }
    
    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeStringReversed(final String s) {
        final int length = s.length();
        final char[] value = new char[length];
        // For length 3, indexes 2 and 0 take the first key and index 1 takes the second.
        for (int i = length - 1; i >= 0; i -= 2) {
            value[i] = (char)(s.charAt(i) ^ (0x5 << 3 ^ 0x5));
            // Stops before index -1 when the length is odd.
            if (i - 1 < 0) {
                break;
            }
            value[i - 1] = (char)(s.charAt(i - 1) ^ (0x5 << 4 ^ (0x3 << 2 ^ 0x3)));
        }
        return new String(value);
    }
    
    public String getVersionInfo() {
        // Each part is joined by string concatenation, so players appears as its toString form.
        // MinecraftServer.a(server) is called three times, once per part.
        return MinecraftServer.a(this.server).e_4() + ResourcePackFileNotFoundException.e(AbstractModelKey.xorDecodeOdd("")) + MinecraftServer.a(this.server).D() + BiomeSource.decodeXorFirst(DifficultyInstance.e("")) + MinecraftServer.a(this.server).players;
    }
    
    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeStringForward(final String s) {
        final int length = s.length();
        final char[] value = new char[length];
        // Same backwards walk as decodeStringReversed, using a different pair of keys.
        for (int i = length - 1; i >= 0; i -= 2) {
            value[i] = (char)(s.charAt(i) ^ (0x5 << 3 ^ 0x3));
            if (i - 1 < 0) {
                break;
            }
            value[i - 1] = (char)(s.charAt(i - 1) ^ (0x3 << 3 ^ 0x4));
        }
        return new String(value);
    }
}

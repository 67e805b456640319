/*
 * An immutable pairing of a ResourceType kind with a Component node. Pairs are compared by kind
 * identity and node equality. The class also holds two static string helpers that differ only in
 * their keys.
 */
package unnamed;

import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.player.PlayerCapabilities;

public class SlotPair {

    private final Component node;
    private final ResourceType kind;

    // XOR-decodes the string from the end, alternating between two keys.
    public static String xorDecodeEven(String input) {
        // Shift binds tighter than XOR, so this key is 80 ^ 2 = 82, and the second key below is 7
        // << 4 = 112.
        int n1 = 5 << 4 ^ 1 << 1;
        int length = input.length();
        char[] buffer = new char[length];
        int n2 = (2 ^ 5) << 4;
        int n = length - 1;
        // Example: for a length of 3, index 2 uses n1, index 1 uses n2 and index 0 uses n1 again.
        // An empty input skips the loop and returns an empty string.
        while (n >= 0) {
            buffer[n] = (char) (input.charAt(n--) ^ n1);
            if (n < 0) {
                break;
            }
            buffer[n] = (char) (input.charAt(n--) ^ n2);
        }
        return new String(buffer);
    }
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        SlotPair slotPair = (SlotPair) object;
        if (this.kind != slotPair.kind) {
            return false;
        }
        // A null node equals only another null node.
        return this.node != null ? this.node.equals(slotPair.node) : slotPair.node == null;
    }

    public SlotPair(ResourceType resourceType, Component component) {
        this.kind = resourceType;
        this.node = component;
    }

    public Component getNode() {
        return this.node;
    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, BoundsTracker.unscrambleA(PlayerCapabilities.H(""))).append((Object) this.kind).append(PlayerControllerMP.e(StringDecoderException.unscrambleCause(""))).append(this.node).append('\'').append('}').toString();
    }

    @Override
    public int hashCode() {
        // The kind must be non-null here, while a null node hashes as 0.
        int n = this.kind.hashCode();
        n = 31 * n + (this.node != null ? this.node.hashCode() : 0);
        return n;
    }

    // XOR-decodes the string from the end, alternating between two keys.
    public static String xorDecodeOdd(String input) {
        // By the same precedence this key is 96 ^ 15 = 111, and the second key below is 32 ^ 5 =
        // 37.
        int n1 = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        int length = input.length();
        char[] buffer = new char[length];
        int n2 = 4 << 3 ^ 5;
        int n = length - 1;
        while (n >= 0) {
            buffer[n] = (char) (input.charAt(n--) ^ n1);
            if (n < 0) {
                break;
            }
            buffer[n] = (char) (input.charAt(n--) ^ n2);
        }
        return new String(buffer);
    }

    public ResourceType getKind() {
        return this.kind;
    }
}

package unnamed;

public class PacketUtil {
    // XORs characters from the end, alternating between two fixed keys.
    public static String xorDecode(String encoded) {
        char[] data = encoded.toCharArray();
        for (int i = data.length - 1; i >= 0; i -= 2) {
            data[i] = (char) (data[i] ^ 0x50);
            if (i - 1 >= 0) {
                data[i - 1] = (char) (data[i - 1] ^ 0x03);
            }
        }
        return new String(data);
    }

    public static String xorDecodeAlt(String encoded) {
        char[] data = encoded.toCharArray();
        for (int i = data.length - 1; i >= 0; i -= 2) {
            data[i] = (char) (data[i] ^ 0x36);
            if (i - 1 >= 0) {
                data[i - 1] = (char) (data[i - 1] ^ 0x17);
            }
        }
        return new String(data);
    }

    // Hands the packet to the executor and aborts the current handling when not already on its thread.
    public static void sendWhenReady(Packet2 packet, ComponentVisitor componentVisitor, TaskExecutor executor) {
        if (!executor.isShutdown()) {
            executor.submit(new PacketSendTask(packet, componentVisitor));
            throw PacketThreadExit.INSTANCE;
        }
    }
}

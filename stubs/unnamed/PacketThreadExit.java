// Stand-in for the host game's signal that a packet was handed to the main thread: thrown to leave the network thread's handling.
package unnamed;

public final class PacketThreadExit extends RuntimeException {
    public static final PacketThreadExit INSTANCE = new PacketThreadExit();

    private PacketThreadExit() {
        this.setStackTrace(new StackTraceElement[0]);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}

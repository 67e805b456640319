/*
 * Contract that every packet implements: write serializes it, read deserializes it, and handle
 * dispatches it to a handler.
 */
package unnamed;

import java.io.IOException;

public interface Packet2 {
    void write(PacketBuffer buffer);

    void handle(ComponentVisitor handler);

    void read(PacketBuffer buffer) throws IOException;
}

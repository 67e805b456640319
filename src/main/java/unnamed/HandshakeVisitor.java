/*
 * Visitor that HandshakePacket casts to when dispatching.
 */
package unnamed;

public interface HandshakeVisitor extends ComponentVisitor {
    void accept(HandshakePacket packet);
}

/*
 * Visitor that PongPacket casts to when dispatching; it also declares a method for
 * StatusResponsePacket.
 */
package unnamed;

public interface PongVisitor extends ComponentVisitor {
    void accept(PongPacket packet);

    void accept(StatusResponsePacket packet);
}

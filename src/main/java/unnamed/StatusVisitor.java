/*
 * Visitor that StatusRequestPacket and PingPacket cast to when dispatching.
 */
package unnamed;

public interface StatusVisitor extends ComponentVisitor {
    void accept(StatusRequestPacket packet);

    void accept(PingPacket packet);
}

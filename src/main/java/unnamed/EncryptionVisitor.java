/*
 * Visitor that LoginStartPacket and EncryptionResponsePacket cast to when dispatching.
 */
package unnamed;

public interface EncryptionVisitor extends ComponentVisitor {

    void accept(LoginStartPacket packet);

    void accept(EncryptionResponsePacket packet);
}

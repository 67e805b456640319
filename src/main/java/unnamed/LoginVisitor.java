/*
 * Visitor that ItemStackPacket4, EncryptionRequestPacket, SetCompressionPacket and
 * LoginSuccessPacket cast to when dispatching.
 */
package unnamed;

public interface LoginVisitor extends ComponentVisitor {

    void accept(ItemStackPacket4 packet);

    void accept(EncryptionRequestPacket packet);

    void accept(SetCompressionPacket packet);

    void accept(LoginSuccessPacket packet);
}

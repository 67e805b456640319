/*
 * Carries a server id, a public key and a verify token for the login encryption step. write emits
 * the id string, then the key's encoded bytes, then the token, and read consumes them in the same
 * order, so the two must change together. Dispatch casts the visitor to LoginVisitor.
 */
package unnamed;

import java.security.PublicKey;

public class EncryptionRequestPacket implements Packet2 {

    public void accept(LoginVisitor handler) {
        handler.accept(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((LoginVisitor) handler);
    }

    private String serverId;
    private PublicKey publicKey;
    private byte[] verifyToken;

    public EncryptionRequestPacket() {
    }

    public EncryptionRequestPacket(String id, PublicKey publicKey, byte[] token) {
        this.serverId = id;
        this.publicKey = publicKey;
        this.verifyToken = token;
    }

    @Override
    public void read(PacketBuffer buf) {
        // Reading caps the id at 20 characters, so a longer id written by write would fail to read
        // back.
        this.serverId = buf.readString(20);
        // The key travels as its encoded byte form and is rebuilt by CryptoUtil.decodePublicKey,
        // the counterpart of getEncoded in write.
        this.publicKey = CryptoUtil.decodePublicKey(buf.readByteArray());
        this.verifyToken = buf.readByteArray();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(this.serverId);
        // publicKey must be set before writing, so the no-argument instance is only writable after
        // read.
        buf.writeByteArray(this.publicKey.getEncoded());
        buf.writeByteArray(this.verifyToken);
    }

    public String getServerId() {
        return serverId;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public byte[] getVerifyToken() {
        return verifyToken;
    }
}

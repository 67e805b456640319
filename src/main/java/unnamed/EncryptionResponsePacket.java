/*
 * Holds the shared secret and verify token in encrypted form for the login encryption step. The
 * sending side builds it from a secret key, the peer's public key and the token, and the receiving
 * side reads the two byte arrays and decrypts them with its private key. Dispatch casts the
 * visitor to EncryptionVisitor.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

public class EncryptionResponsePacket implements Packet2 {

    public void accept(EncryptionVisitor handler) {
        handler.accept(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((EncryptionVisitor) handler);
    }

    private byte[] sharedSecret;
    private byte[] verifyToken;

    /**
     * Empty arrays rather than null let write run on a fresh instance, emitting two zero-length
     * arrays.
     */
    public EncryptionResponsePacket() {
        this.sharedSecret = new byte[0];
        this.verifyToken = new byte[0];
    }

    public EncryptionResponsePacket(SecretKey secret, PublicKey publicKey, byte[] token) {
        this.sharedSecret = new byte[0];
        this.verifyToken = new byte[0];
        // Both values are encrypted with the same public key, so only the holder of the matching
        // private key can recover them through the decrypt methods below.
        this.sharedSecret = CryptoUtil.encrypt(publicKey, secret.getEncoded());
        this.verifyToken = CryptoUtil.encrypt(publicKey, token);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByteArray(this.sharedSecret);
        buf.writeByteArray(this.verifyToken);
    }

    public SecretKey decryptSharedSecret(PrivateKey key) {
        return CryptoUtil.decryptSecretKey(key, this.sharedSecret);
    }

    public byte[] decryptVerifyToken(PrivateKey key) {
        // With a null key the stored bytes are returned unchanged instead of decrypted.
        return key == null ? this.verifyToken : CryptoUtil.decrypt(key, this.verifyToken);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.sharedSecret = buf.readByteArray();
        this.verifyToken = buf.readByteArray();
    }
}

/*
 * Login start packet carrying a profile of which only the name is sent. Dispatch casts the visitor
 * to EncryptionVisitor.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class LoginStartPacket implements Packet2 {

    public void accept(EncryptionVisitor handler) {
        handler.accept(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((EncryptionVisitor) handler);
    }

    private GameProfile profile;

    public LoginStartPacket() {
    }

    public LoginStartPacket(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(this.profile.getName());
    }

    @Override
    public void read(PacketBuffer buf) {
        // Only the name is on the wire, capped at 16 characters, so the rebuilt profile always has
        // a null id.
        this.profile = new GameProfile(null, buf.readString(16));
    }

    public GameProfile getProfile() {
        return profile;
    }
}

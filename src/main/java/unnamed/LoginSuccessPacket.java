/*
 * Sends a profile as its id string and its name. Dispatch casts the visitor to LoginVisitor.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class LoginSuccessPacket implements Packet2 {

    public void accept(LoginVisitor handler) {
        handler.accept(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((LoginVisitor) handler);
    }

    private GameProfile profile;

    public LoginSuccessPacket() {
    }

    public LoginSuccessPacket(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void write(PacketBuffer buf) {
        UUID uuid = this.profile.getId();
        // A profile with no id is written as an empty string in place of the UUID text.
        buf.writeString(uuid == null ? "" : uuid.toString());
        buf.writeString(this.profile.getName());
    }

    @Override
    public void read(PacketBuffer buf) {
        // 36 is the length of the standard hyphenated UUID text (32 hex digits and four hyphens);
        // the name is capped at 16, and UUID.fromString throws IllegalArgumentException on text
        // that is not in UUID form.
        String uuidString = buf.readString(36);
        String name = buf.readString(16);
        UUID uuid = UUID.fromString(uuidString);
        this.profile = new GameProfile(uuid, name);
    }

    public GameProfile getProfile() {
        return profile;
    }
}

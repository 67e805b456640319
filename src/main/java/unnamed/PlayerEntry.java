/*
 * Pager entry for one player. It is built from a game profile, shows the profile name and draws
 * two layers of the player's texture. Selecting it sends a packet holding the profile's id.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class PlayerEntry implements PagerEntry {
    private final ResourceLocation2 texture;
    private final GameProfile profile;

    @Override
    public void onSelect(Pager pager) {
        // The packet only carries the profile's UUID; nothing in the pager changes here.
        GameClient.getInstance().getConnection().sendPacket(new UuidPacket(this.profile.getId()));
    }

    @Override
    public Component getLabel() {
        return new ConstantTextValue(this.profile.getName());
    }

    @Override
    public void draw(float partialTicks, int alpha) {
        GameClient.getInstance().getTextureManager().bindTexture(this.texture);
        // The alpha value, from 0 to 255, is scaled to the 0 to 1 range GL expects, so 255 draws
        // fully opaque.
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, (float)alpha / 255.0F);
        // Copies the 8x8 area at (8,8) of a 64x64 texture into a 12x12 square at (2,2). The next
        // call draws the area at (40,8) over it in the same place.
        GuiDrawUtils.drawScaledTextureRectEx(2, 2, 8.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
        GuiDrawUtils.drawScaledTextureRectEx(2, 2, 40.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public PlayerEntry(GameProfile profile) {
        this.profile = profile;
        this.texture = AbstractClientPlayer.getLocation(profile.getName());
        AbstractClientPlayer.getOrCreateTeam(this.texture, profile.getName());
    }
}

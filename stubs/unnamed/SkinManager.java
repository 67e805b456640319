// Stand-in for the host game's skin manager: downloads no skins, so no profile has textures.
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.HashMap;
import java.util.Map;

public class SkinManager {
    public void loadProfileTextures(GameProfile profile, ProfileTextureCallback callback, boolean requireSecure) {
    }

    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> loadSkinFromCache(GameProfile profile) {
        return new HashMap<>();
    }

    public ResourceLocation2 loadSkin(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        return null;
    }
}

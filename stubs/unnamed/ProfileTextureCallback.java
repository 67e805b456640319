// Stand-in for the host game's skin callback: told when a profile texture has been loaded.
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

public interface ProfileTextureCallback {
    void onTextureLoaded(MinecraftProfileTexture.Type type, ResourceLocation2 location, MinecraftProfileTexture profileTexture);
}

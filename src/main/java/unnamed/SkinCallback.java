/*
 * Receives loaded textures for one NetworkPlayerInfo2 and stores them back into it. A skin sets
 * the skin location and model name, with a fixed fallback when the metadata has no model. A cape
 * sets the cape location. Other texture types are ignored.
 */
package unnamed;

import com.pelroza.client.dev.ui.alt.Alt;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.optifine.FileDownloadThread;

class SkinCallback implements ProfileTextureCallback
{
    final NetworkPlayerInfo2 owner;

    SkinCallback(NetworkPlayerInfo2 info)
    {
        this.owner = info;
    }

    @Override
    public void onTextureLoaded(MinecraftProfileTexture.Type type, ResourceLocation2 location, MinecraftProfileTexture profileTexture)
    {
        switch (type)
        {
            case SKIN:
                this.owner.skinLocation = location;
                this.owner.skinModel = profileTexture.getMetadata(FileDownloadThread.e(Alt.xorDecodeReversed("")));

                if (this.owner.skinModel == null)
                {
                    this.owner.skinModel = UiScreen.decodeEvenXor(StateMapperBuilder.decodeKeyedThird(""));
                }

                break;
            case CAPE:
                this.owner.capeLocation = location;
        }
    }
}

package wellevia.client;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

public class DefaultTexture extends AbstractTexture
{
    @Override
    public void loadTexture(IResourceManager resourceManager)
    {
        int[] aint = ShadersTex.createAIntImage(1, -1);
        ShadersTex.setupTexture(this.getGlTextureId(), aint, 1, 1, false, false);
    }

    public DefaultTexture()
    {
        this.loadTexture((IResourceManager)null);
    }
}

/*
 * Builds a 1x1 texture from ShadersTex.createAIntImage(1, -1) and uploads it under its own GL id;
 * construction loads it at once.
 */
package wellevia.client;

import unnamed.GlTexture;
import unnamed.ResourceManager;

public class DefaultTexture extends GlTexture
{
    @Override
    public void load(ResourceManager resourceManager)
    {
        int[] aint = ShadersTex.createAIntImage(1, -1);
        ShadersTex.setupTexture(this.getGlId(), aint, 1, 1, false, false);
    }

    public DefaultTexture()
    {
        // load never reads its resource manager, so null is accepted here.
        this.load((ResourceManager)null);
    }
}

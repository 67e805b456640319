/*
 * On each handle call it reads pixels from one fixed location via PackUtil.loadPixels and installs
 * them as ColorMapLookup's color map. If an IOException occurs, the previous map stays.
 */
package unnamed;

import java.io.IOException;

import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.util.MouseFilter;

public class ResourcePackApplier
implements PackListener {
    /**
     * The location is built once, when the class loads.
     */
    private static final ResourceLocation2 PACK_LOCATION = new ResourceLocation2(WorldRenderer.H(MouseFilter.H("")));

    @Override
    public void handle(ResourceManager resourceManager) {
        try {
            // keeps the IOException handler valid for the undeclared throw below
            if (false) {
                throw (IOException) null;
            }
            ColorMapLookup.setColorMap(PackUtil.loadPixels(resourceManager, PACK_LOCATION));
        } catch (IOException e) {
            // empty catch block
        }
    }
}

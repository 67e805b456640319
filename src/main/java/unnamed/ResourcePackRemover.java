package unnamed;

import java.io.IOException;

public class ResourcePackRemover
implements PackListener {
    private static final ResourceLocation2 PACK_LOCATION = new ResourceLocation2(EffectSet.xorDecodeA(ResourceException.unscramble("")));

    @Override
    public void handle(ResourceManager resourceManager) {
        try {
            // keeps the IOException handler valid for the undeclared throw below
            if (false) {
                throw (IOException) null;
            }
            ColorMapHolder.setColorMap(PackUtil.loadPixels(resourceManager, PACK_LOCATION));
        } catch (IOException e) {
            // empty catch block
        }
    }
}

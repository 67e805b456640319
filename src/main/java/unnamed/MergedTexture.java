/*
 * Stacks image layers read from the resource pack, in list order, into one image and uploads it as
 * this texture. The result takes the size of the first non-null layer. Every later layer is drawn
 * at the origin over it, clipped to that size.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import net.minecraft.event.ClickEvent;
import net.minecraft.realms.RealmsMth;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MergedTexture extends GlTexture {
    private static final Logger logger = LogManager.getLogger();
    public final List paths;

    public MergedTexture(String... layerPaths) {
        paths = Lists.newArrayList(layerPaths);
    }

    @Override
    public void load(ResourceManager pack) {
        // Deleting first lets getGlId at the end create a fresh id. A failed read returns early
        // and leaves the texture without one.
        this.delete();
        BufferedImage result = null;

        try {
            for (Iterator iterator = this.paths.iterator(); iterator.hasNext(); ) {
                String path;
                if ((path = (String) iterator.next()) != null) {
                    BufferedImage layer = PackUtil.readImage(pack.getResource(new ResourceLocation2(path)).openStream());
                    // With an empty list or only null paths, result is still null when uploadImage
                    // is called.
                    if (result == null) {
                        result = new BufferedImage(layer.getWidth(), layer.getHeight(), 2);
                    }

                    result.getGraphics().drawImage(layer, 0, 0, null);
                }
            }
        } catch (IOException e) {
            logger.error(RealmsMth.e(ClickEvent.e("")), e);
            return;
        }

        PackUtil.uploadImage(this.getGlId(), result);
    }
}

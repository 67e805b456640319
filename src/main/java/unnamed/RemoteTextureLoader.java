/*
 * Loads a texture resource into this object's GL texture: the image is read from the resource
 * stream, two flags come from an optional metadata section, and PackUtil.uploadImage sends image
 * and flags to the GL id.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import lombok.SneakyThrows;

import net.minecraft.block.state.pattern.BlockPattern;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.ai.attributes.AttributeModifier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoteTextureLoader extends GlTexture {
   private static final Logger logger = LogManager.getLogger();
   protected final ResourceLocation2 location;

   public RemoteTextureLoader(ResourceLocation2 location) {
      this.location = location;
   }

   @Override
   @SneakyThrows
   public void load(ResourceManager resourceManager) {
      this.delete();
      InputStream stream = null;

      try {
         Resource resource = resourceManager.getResource(this.location);
         stream = resource.openStream();
         BufferedImage image = PackUtil.readImage(stream);
         FlaggedIntList metadata = null;

         boolean enabled = false;
         boolean locked = false;
         // Metadata is read only for a valid resource; a RuntimeException while reading it is
         // logged with the location, and the upload still runs with whatever flags were set.
         if (resource.isValid()) {
            try {
               metadata = (FlaggedIntList)resource.getData(BlockPattern.e(PlayerControllerMP.H("")));
               if (metadata != null) {
                  enabled = metadata.isEnabled();
                  locked = metadata.isLocked();
               }
            } catch (RuntimeException e) {
               logger.warn(AttributeModifier.H(VersionInfoCallable.decodeStringForward("")) + this.location, e);
            }
         }

         PackUtil.uploadImage(this.getGlId(), image, enabled, locked);
      } finally {
         if (stream != null) {
            stream.close();
         }

      }

   }
}

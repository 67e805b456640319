/*
 * Built-in pack that serves resources first from the classpath, under a fixed prefix followed by
 * the namespace and path, and then from a supplied map of location strings to files. It reports a
 * fixed set of two namespaces, and its metadata comes from a file in that map through
 * AbstractResourcePack.readMetadata.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public class DefaultResourcePack implements ResourcePackBase {
   public static final Set defaultDomains = ImmutableSet.of(ServerAddress2.decodeXorShiftB(FoodStats2.decodeRootPath("")), RailConnector.unscrambleEven(PackingNode.unscramble("")));
   private final Map fileMap;

   public Set getNamespaces() {
      return defaultDomains;
   }

   public InputStream openStream(ResourceLocation2 location) {
      InputStream stream = this.getResourceStream(location);
      if(stream != null) {
         return stream;
      } else {
         stream = this.getFileStream(location);
         if(stream != null) {
            return stream;
         } else {
            // Reached when neither the classpath nor the file map yields a stream; the checked
            // exception escapes without a throws clause.
            throw sneakyThrow(new FileNotFoundException(location.getPath()));
         }
      }
   }

   public BufferedImage getIcon() {
      return PackUtil.readImage(DefaultResourcePack.class.getResourceAsStream(ServerAddress2.decodeXorShiftB(PackingNode.unscramble("")) + (new ResourceLocation2(RailConnector.unscrambleEven(FoodStats2.decodeRootPath("")))).getPath()));
   }

   public boolean hasResource(ResourceLocation2 location) {
      // Map membership alone counts here, while getFileStream also requires the entry to be a
      // regular file.
      return this.getResourceStream(location) != null || this.fileMap.containsKey(location.toString());
   }

   public MetadataSection getResource(MetadataSerializer serializer, String section) {
      try {
         // A missing map entry makes FileInputStream throw NullPointerException, which the
         // RuntimeException branch turns into null like any parse failure.
         return AbstractResourcePack.readMetadata(serializer, new FileInputStream((File)this.fileMap.get(ServerAddress2.decodeXorShiftB(PackingNode.unscramble("")))), section);
      } catch (RuntimeException e) {
         return null;
      } catch (FileNotFoundException e) {
         return null;
      }
   }

   public DefaultResourcePack(Map fileMap) {
      this.fileMap = fileMap;
   }

   public InputStream getFileStream(ResourceLocation2 location) {
      try {
         File file = (File)this.fileMap.get(location.toString());
         // A missing entry, or one that is not a regular file, gives null so that openStream can
         // report the location as not found.
         return file != null && file.isFile()?new FileInputStream(file):null;
      } catch (FileNotFoundException e) {
         throw sneakyThrow(e);
      }
   }

   private InputStream getResourceStream(ResourceLocation2 location) {
      return DefaultResourcePack.class.getResourceAsStream(ServerAddress2.decodeXorShiftB(FoodStats2.decodeRootPath("")) + location.getNamespace() + RailConnector.unscrambleEven(PackingNode.unscramble("")) + location.getPath());
   }

   public String getName3() {
      return "";
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

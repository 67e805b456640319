/*
 * Resolves resources across an ordered list of packs, where packs added later take priority in
 * single lookups. Each resource can come with a metadata stream found at the same location with a
 * suffix appended to its path, and both streams go to a PackResource2 together with the shared
 * serializer. When debug logging is enabled, every stream opened here is wrapped in
 * UnclosedStreamGuard.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiResourceManager implements ResourceManager {
   private final MetadataSerializer metadataSerializer;
   static final Logger logger = LogManager.getLogger();
   protected final List resourcePacks = Lists.newArrayList();

   public Resource getResource(ResourceLocation2 location) {
      ResourcePackBase metadataPack = null;
      ResourceLocation2 metadataLocation = getMetadataLocation(location);

      // later packs take precedence
      for(int i = this.resourcePacks.size() - 1; i >= 0; --i) {
         ResourcePackBase pack = (ResourcePackBase)this.resourcePacks.get(i);
         // The metadata pack is the highest-priority pack seen so far, so it can sit above the
         // pack holding the resource: with packs A, B, C where C has only the metadata and B the
         // resource, the resource comes from B and the metadata from C.
         if(metadataPack == null && pack.hasResource(metadataLocation)) {
            metadataPack = pack;
         }

         if(pack.hasResource(location)) {
            InputStream metadataStream = null;
            if(metadataPack != null) {
               metadataStream = this.openPackStream(metadataLocation, metadataPack);
            }

            return new PackResource2(pack.getName3(), location, this.openPackStream(location, pack), metadataStream, this.metadataSerializer);
         }
      }

      // Reached when no pack has the resource, including when no packs were added.
      throw sneakyThrow(new FileNotFoundException(location.toString()));
   }

   static ResourceLocation2 getMetadataLocation(ResourceLocation2 location) {
      return new ResourceLocation2(location.getNamespace(), location.getPath() + PistonStructureHelper.decryptStringB(RealmsConnectThread.decodeSwapped("")));
   }

   protected InputStream openPackStream(ResourceLocation2 location, ResourcePackBase pack) {
      InputStream stream = pack.openStream(location);
      return logger.isDebugEnabled()?new UnclosedStreamGuard(stream, location, pack.getName3()):stream;
   }

   public MultiResourceManager(MetadataSerializer metadataSerializer) {
      this.metadataSerializer = metadataSerializer;
   }

   public Set getNamespaces() {
      return null;
   }

   public void addResourcePack(ResourcePackBase pack) {
      this.resourcePacks.add(pack);
   }

   public List listResources(ResourceLocation2 location) {
      List resources = Lists.newArrayList();
      ResourceLocation2 metadataLocation = getMetadataLocation(location);
      Iterator iterator = this.resourcePacks.iterator();

      while(iterator.hasNext()) {
         ResourcePackBase pack = (ResourcePackBase)iterator.next();
         if(pack.hasResource(location)) {
            // Unlike getResource, every pack is visited in the order added, and each result takes
            // metadata only from its own pack.
            InputStream metadataStream = pack.hasResource(metadataLocation)?this.openPackStream(metadataLocation, pack):null;
            resources.add(new PackResource2(pack.getName3(), location, this.openPackStream(location, pack), metadataStream, this.metadataSerializer));
         }
      }

      if(resources.isEmpty()) {
         // An empty result is reported as a missing resource rather than returned as an empty
         // list.
         throw sneakyThrow(new FileNotFoundException(location.toString()));
      } else {
         return resources;
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

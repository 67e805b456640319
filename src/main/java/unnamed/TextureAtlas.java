/*
 * Keeps texture objects by location and loads each through its own load method. A load that fails
 * with an IOException falls back to the shared missing texture. Holders that load through
 * registerTexture are ticked on every tick. handle reloads every stored texture using the atlas's
 * own resourceManager rather than the one passed in. bindTexture creates and loads a
 * RemoteTextureLoader for any location not yet stored.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.shader.ShaderLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureAtlas implements Tickable, PackListener {
   private ResourceManager resourceManager;
   private static final Logger logger = LogManager.getLogger();
   private final Map textures = Maps.newHashMap();
   private final List tickables = Lists.newArrayList();
   /**
    * Per-name counter for createUniqueLocation: the first call for a name gets 1, the next 2, and
    * so on.
    */
   private final Map loadCounts = Maps.newHashMap();

   public TextureAtlas(ResourceManager manager) {
      this.resourceManager = manager;
   }

   public ResourceLocation2 createUniqueLocation(String textureName, DynamicTexture texture) {
      Integer previousCount = (Integer)this.loadCounts.get(textureName);
      Integer loadCount = null;
      if(previousCount == null) {
         loadCount = Integer.valueOf(1);
      } else {
         loadCount = Integer.valueOf(previousCount.intValue() + 1);
      }

      this.loadCounts.put(textureName, loadCount);
      // The location is formatted from the name and its count, so repeated names get distinct
      // locations.
      ResourceLocation2 texLocation = new ResourceLocation2(String.format(TextWrapper.decodeTextA(JsonHelper.unscrambleAlt("")), new Object[]{textureName, loadCount}));
      this.loadTexture(texLocation, texture);
      return texLocation;
   }

   public boolean registerTexture(ResourceLocation2 location, TextureHolder holder) {
      // Only a successful load makes the holder tickable. On failure the map holds the missing
      // texture.
      if(this.loadTexture(location, holder)) {
         this.tickables.add(holder);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void tick() {
      Iterator itr = this.tickables.iterator();

      while(itr.hasNext()) {
         Tickable tickable = (Tickable)itr.next();
         tickable.tick();
      }

   }

   public void deleteTexture(ResourceLocation2 texLocation) {
      TextureObject texObj = this.getTexture(texLocation);
      // Frees only the GL texture; the map entry stays.
      if(texObj != null) {
         PackUtil.deleteTexture(texObj.getGlId());
      }

   }

   public boolean loadTexture(ResourceLocation2 texLocation, TextureObject texObj) {
      boolean loaded = true;

      try {
         texObj.load(this.resourceManager);
      } catch (IOException e) {
         logger.warn(Path2.unscrambleA(ShaderLoader.e("")) + texLocation, e);
         texObj = PackUtil.missingTexture;
         this.textures.put(texLocation, texObj);
         loaded = false;
      } catch (Throwable t) {
         CrashReport report = CrashReport.wrapThrowable(t, TextWrapper.decodeTextA(JsonHelper.unscrambleAlt("")));
         CrashReport2 section = report.addCategory(Path2.unscrambleA(ShaderLoader.e("")));
         section.addDetail(TextWrapper.decodeTextA(ShaderLoader.e("")), texLocation);
         section.addLazyDetail(Path2.unscrambleA(JsonHelper.unscrambleAlt("")), new TextureClassNameCallable(this, texObj));
         throw new WrappedException(report);
      }

      // After an IOException, texObj points at the missing texture, so this put stores the
      // fallback again.
      this.textures.put(texLocation, texObj);
      return loaded;
   }

   public TextureObject getTexture(ResourceLocation2 texLocation) {
      return (TextureObject)this.textures.get(texLocation);
   }

   /**
    * Returns the live map, not a copy.
    */
   public Map getBufferInfo() { return this.textures; }

   @Override
   public void handle(ResourceManager manager) {
      Iterator itr = this.textures.entrySet().iterator();

      while(itr.hasNext()) {
         Map.Entry entry = (Map.Entry)itr.next();
         // Putting an existing key only replaces its value, so the reload does not disturb the
         // iteration.
         this.loadTexture((ResourceLocation2)entry.getKey(), (TextureObject)entry.getValue());
      }

   }

   public void bindTexture(ResourceLocation2 texLocation) {
      TextureObject texObj = (TextureObject)this.textures.get(texLocation);
      if(texObj == null) {
         texObj = new RemoteTextureLoader(texLocation);
         this.loadTexture(texLocation, texObj);
      }

      PackUtil.bindTexture(texObj.getGlId());
   }
}

/*
 * Lazy crash-report detail: when called, it returns the fully qualified class name of the texture
 * it was created with.
 */
package unnamed;

import java.util.concurrent.Callable;

class TextureClassNameCallable implements Callable {
   final TextureAtlas owner;
   final TextureObject texture;

   TextureClassNameCallable(TextureAtlas owner, TextureObject texture) {
      this.owner = owner;
      this.texture = texture;
   }

   @Override
   public Object call() {
      return this.getTextureClassName();
   }

   public String getTextureClassName() {
      return this.texture.getClass().getName();
   }
}

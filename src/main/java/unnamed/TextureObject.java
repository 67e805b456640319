/*
 * Contract for a texture that loads itself, sets filtering and exposes its id.
 */
package unnamed;

import java.io.IOException;

public interface TextureObject {
   void release();

   void load(ResourceManager resourceManager) throws IOException;

   void setFilter(boolean blur, boolean mipmap);

   int getGlId();
}

/*
 * Overworld provider that keeps every base-class rule and overrides only its display name and save
 * folder.
 */
package unnamed;

import com.pelroza.client.dev.ui.values.ValueManager;

import net.minecraft.client.ClientBrandRetriever;

public class OverworldProvider extends DimensionProvider {
   @Override
   public String getDisplayName() {
      return ValueManager.decode(ClientBrandRetriever.e(""));
   }

   @Override
   public String getSaveFolder() {
      return "";
   }
}

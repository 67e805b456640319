/*
 * Command exception whose no-argument constructor takes its message from two chained helper
 * decodes; the other constructor forwards its arguments unchanged.
 */
package unnamed;

import net.minecraft.item.crafting.RecipesCrafting;

import wellevia.client.HFNoiseTexture;

public class NoiseTextureException extends CommandException2 {
   public NoiseTextureException() {
      this(HFNoiseTexture.H(RecipesCrafting.H("")));
   }

   public NoiseTextureException(String message, Object... args) {
      super(message, args);
   }
}

/*
 * Crash-report detail naming a render type; ParticleManager.updateParticle creates it with the
 * failing particle's render type. call returns describeLayer, which picks a label string for 0, 1
 * and 3. Any other value gets a label with the number appended, so 2 yields a label ending in "2".
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.village.MerchantRecipe;

class RenderLayerDescriptionCallable implements Callable
{
   final ParticleManager owner;
   final int layer;

   RenderLayerDescriptionCallable(ParticleManager manager,
         int layerIn)
   {
      this.owner = manager;
      this.layer = layerIn;
   }

   @Override
   public Object call()
   {
      return this.describeLayer();
   }

   public String describeLayer()
   {
      return this.layer == 0
            ? CommandException2.xorDecodeA(FormatException
                  .xorDecode(""))
            : (this.layer == 1
                  ? MerchantRecipe.H(
                        StructureBoundingBox2
                              .unscrambleValue(""))
                  : (this.layer == 3
                        ? CommandException2.xorDecodeA(
                              FormatException.xorDecode(""))
                        : MerchantRecipe.H(
                              StructureBoundingBox2.unscrambleValue(""))
                              + this.layer));
   }
}

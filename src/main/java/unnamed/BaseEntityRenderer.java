/*
 * Abstract base for block-entity renderers. Each subclass implements doRender, and the dispatcher
 * hands itself in through setDispatcher so the helpers can reach its texture manager, world and
 * font renderer. The dispatcher must be set before any helper is called, because each helper
 * dereferences it.
 */
package unnamed;

import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.realms.RealmsScrolledSelectionList;
import net.minecraft.world.WorldSettings;

public abstract class BaseEntityRenderer {

   protected EntityRenderDispatcher dispatcher;
   /**
    * Ten crack-overlay textures indexed by destroy stage, so a non-negative stage used as an index
    * must lie in 0 to 9.
    */
   protected static final ResourceLocation2[] DESTROY_STAGES = new ResourceLocation2[]{
           new ResourceLocation2(WorldSettings.H(PlayerControllerMP.H(""))), new ResourceLocation2(RealmsScrolledSelectionList.H(LookHelper.decodeText(""))), new ResourceLocation2(WorldSettings.H(PlayerControllerMP.H(""))), new ResourceLocation2(RealmsScrolledSelectionList.H(LookHelper.decodeText(""))), new ResourceLocation2(WorldSettings.H(PlayerControllerMP.H(""))), new ResourceLocation2(RealmsScrolledSelectionList.H(LookHelper.decodeText(""))), new ResourceLocation2(WorldSettings.H(PlayerControllerMP.H(""))), new ResourceLocation2(RealmsScrolledSelectionList.H(LookHelper.decodeText(""))), new ResourceLocation2(WorldSettings.H(PlayerControllerMP.H(""))), new ResourceLocation2(RealmsScrolledSelectionList.H(LookHelper.decodeText("")))};

   protected void bindTexture(ResourceLocation2 location) {
      TextureAtlas textureManager = this.dispatcher.textureManager;
      // The texture manager stays null until the dispatcher has been given one, so binding is
      // skipped rather than failing.
      if(textureManager != null) {
         textureManager.bindTexture(location);
      }

   }

   public void setDispatcher(EntityRenderDispatcher te) {
      this.dispatcher = te;
   }

   protected World getWorld() {
      return this.dispatcher.world;
   }

   public FontRenderer2 getFontRenderer() {
      return this.dispatcher.getFontRenderer();
   }

   /**
    * The chest, ender chest and sign subclasses treat a negative destroyStage as a normal draw and
    * a value of zero or more as a draw with the matching DESTROY_STAGES overlay.
    */
   public abstract void doRender(BlockEntity te, double x, double y, double z, float partialTicks, int destroyStage);
}

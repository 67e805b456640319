/*
 * Chooses the texture and size for EntityCat models. When canBreed is false, a fixed texture is
 * picked by getHorseType: values 0–4 map to the five locations, and any other value falls back to
 * the plain one. Otherwise a texture is built from the entity's markings and cached by its
 * description string. preRenderCallback shrinks type 1 to 0.87 and type 2 to 0.92 before the base
 * callback runs.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.realms.RealmsSimpleScrolledSelectionList;
import net.minecraft.server.management.UserListEntry;

public class RenderPlayerSkin extends LivingEntityRenderer {
   private static final ResourceLocation2 texturePlain = new ResourceLocation2(ExtendedBlockStorage2.decodeStringB(RealmsSimpleScrolledSelectionList.H("")));
   private static final ResourceLocation2 textureKind2 = new ResourceLocation2(ResourceException.unscrambleReversed(UserListEntry.H("")));
   private static final ResourceLocation2 textureKind1 = new ResourceLocation2(ExtendedBlockStorage2.decodeStringB(RealmsSimpleScrolledSelectionList.H("")));
   private static final ResourceLocation2 textureKind3 = new ResourceLocation2(ResourceException.unscrambleReversed(UserListEntry.H("")));
   private static final ResourceLocation2 textureKind4 = new ResourceLocation2(ExtendedBlockStorage2.decodeStringB(RealmsSimpleScrolledSelectionList.H("")));
   /**
    * Maps a description string to the location registered for it, so each set of markings is
    * uploaded once.
    */
   private static final Map skinCache = Maps.newHashMap();

   protected ResourceLocation2 getPlayerTexture(EntityCat entity) {
      if (!entity.canBreed()) {
         switch(entity.getHorseType()) {
         case 0:
         default:
            return texturePlain;
         case 1:
            return textureKind1;
         case 2:
            return textureKind2;
         case 3:
            return textureKind3;
         case 4:
            return textureKind4;
         }
      } else {
         return this.loadSkinTexture(entity);
      }
   }

   @Override
   protected void preRenderCallback(EntityLivingBase2 entitylivingbaseIn, float partialTickTime) {
      this.preRenderCallback((EntityCat)entitylivingbaseIn, partialTickTime);
   }

   protected void preRenderCallback(EntityCat entitylivingbaseIn, float partialTickTime) {
      float f = 1.0F;
      // Type 1 scales to 0.87 and type 2 to 0.92 on every axis; other types keep 1.0.
      int i = entitylivingbaseIn.getHorseType();
      float f1;
      float f2;
      if (i == 1) {
         f1 = f * 0.87F;
         f2 = f1;
      } else {
         if (i == 2) {
            f *= 0.92F;
         }
         f1 = f;
         f2 = f1;
      }

      GlStateManager2.scale(f1, f2, f2);
      // The scale is applied first, so the base callback's transforms happen inside it.
      super.preRenderCallback(entitylivingbaseIn, partialTickTime);
   }

   private ResourceLocation2 loadSkinTexture(EntityCat entity) {
      String s = entity.getDescription();
      // An invalid variant yields no texture.
      if (!entity.isValidVariant()) {
         return null;
      } else {
         ResourceLocation2 resourcelocation = (ResourceLocation2)skinCache.get(s);
         // On a miss, a MergedTexture is built from the markings and loaded under the description
         // as its name. Later entities with the same description reuse it.
         if (resourcelocation == null) {
            resourcelocation = new ResourceLocation2(s);
            GameClient.getInstance().getTextureManager().loadTexture(resourcelocation, new MergedTexture(entity.getMarkings()));
            skinCache.put(s, resourcelocation);
         }

         return resourcelocation;
      }
   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getPlayerTexture((EntityCat)entity);
   }

   public RenderPlayerSkin(EntityRenderDispatcher2 renderManagerIn, HorseModel modelBaseIn, float shadowSizeIn) {
      super(renderManagerIn, modelBaseIn, shadowSizeIn);
   }
}

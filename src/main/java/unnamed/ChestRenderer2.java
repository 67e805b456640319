/*
 * Renders single and double chests whose lids open by an eased, interpolated angle. renderChest
 * looks up neighbours, picks the small or large model and a texture (crack overlay, trapped,
 * seasonal or plain), and orients the model from block metadata. When a crack overlay is used it
 * also pushes the texture matrix, and every push is matched by a pop before returning. A chest
 * with a north or west neighbour draws nothing, so a double chest is rendered once.
 */
package unnamed;

import java.util.Calendar;

import net.minecraft.client.multiplayer.ServerAddress;
import net.minecraft.optifine.ClearWater;
import net.minecraft.util.MovingObjectPosition;

public class ChestRenderer2 extends BaseEntityRenderer {

   private ModelBed largeChestModel;
   private ModelBed smallChestModel = new ModelBed();
   /**
    * Set once in the constructor from the current date and never updated afterwards.
    */
   private boolean isChristmas;
   private static final ResourceLocation2 christmasDoubleTexture;
   private static final ResourceLocation2 christmasSingleTexture;
   private static final ResourceLocation2 doubleTexture;
   private static final ResourceLocation2 singleTexture;
   private static final ResourceLocation2 trappedDoubleTexture = new ResourceLocation2(ClearWater.e(Height.xorDecodeA("")));
   private static final ResourceLocation2 trappedSingleTexture;

   public ChestRenderer2() {
      this.largeChestModel = new ChestModel();
      Calendar calendar = Calendar.getInstance();
      // Calendar field 2 is MONTH, counted from 0, hence the +1. Field 5 is DAY_OF_MONTH.
      if(calendar.get(2) + 1 == 12 && calendar.get(5) >= 24 && calendar.get(5) <= 26) {
         this.isChristmas = true;
      }

   }

   @Override
   public void doRender(BlockEntity te, double x, double y, double z, float p, int g) {
      this.renderChest((Chest)te, x, y, z, p, g);
   }

   public void renderChest(Chest t, double x, double y, double z, float f, int fs) {
      int meta;
      Chest chest;
      // A chest with no world uses metadata 0 and skips the neighbour lookup.
      if(!t.hasWorld()) {
         meta = 0;
         chest = t;
      } else {
         Block3 block = t.getBlockType();
         meta = t.getBlockMetadata();
         // When the block is a RedstoneWireBlock and metadata is 0, its connections are updated
         // from the world and the metadata is read again.
         if(block instanceof RedstoneWireBlock && meta == 0) {
            ((RedstoneWireBlock)block).updateConnections(t.getWorld(), t.getPos(), t.getWorld().getBlockState(t.getPos()));
            meta = t.getBlockMetadata();
         }

         chest = t;
         chest.findNeighbors();
      }

      // Only the half with no north or west neighbour draws. If it has an east or south neighbour,
      // it draws the whole large model.
      if(chest.northChest == null && t.westChest == null) {
         ModelBed model;
         if(t.eastChest == null && t.southChest == null) {
            model = this.smallChestModel;
            if(fs >= 0) {
               this.bindTexture(DESTROY_STAGES[fs]);
               // 5890 is GL_TEXTURE: the overlay is tiled by scaling the texture matrix, then 5888
               // (GL_MODELVIEW) is restored. This push is popped at the end of the method.
               GlStateManager2.setMatrixMode(5890);
               GlStateManager2.pushMatrix();
               GlStateManager2.scale(4.0F, 4.0F, 1.0F);
               GlStateManager2.translate(0.0625F, 0.0625F, 0.0625F);
               GlStateManager2.setMatrixMode(5888);
            } else if(t.getChestType() == 1) {
               this.bindTexture(trappedSingleTexture);
            } else if(this.isChristmas) {
               this.bindTexture(christmasSingleTexture);
            } else {
               this.bindTexture(singleTexture);
            }
         } else {
             model = this.largeChestModel;
            if(fs >= 0) {
               this.bindTexture(DESTROY_STAGES[fs]);
               GlStateManager2.setMatrixMode(5890);
               GlStateManager2.pushMatrix();
               // The large model is twice as wide, so the overlay is scaled 8 across instead of 4.
               GlStateManager2.scale(8.0F, 4.0F, 1.0F);
               GlStateManager2.translate(0.0625F, 0.0625F, 0.0625F);
               GlStateManager2.setMatrixMode(5888);
            } else if(t.getChestType() == 1) {
               this.bindTexture(trappedDoubleTexture);
            } else if(this.isChristmas) {
               this.bindTexture(christmasDoubleTexture);
            } else {
               this.bindTexture(doubleTexture);
            }
         }

         GlStateManager2.pushMatrix();
         GlStateManager2.enableRescaleNormal();
         if(fs < 0) {
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
         }

         // Flips Y and Z into model orientation, then sets up rotation about the block centre by
         // translating 0.5 in and later back out.
         GlStateManager2.translate((float)x, (float)y + 1.0F, (float)z + 1.0F);
         GlStateManager2.scale(1.0F, -1.0F, -1.0F);
         GlStateManager2.translate(0.5F, 0.5F, 0.5F);
         int rotation = 0;
         // Metadata 2 to 5 select the facing. Any other value keeps rotation 0.
         if(meta == 2) {
            rotation = 180;
         }

         if(meta == 3) {
            rotation = 0;
         }

         if(meta == 4) {
            rotation = 90;
         }

         if(meta == 5) {
            rotation = -90;
         }

         // For double chests facing 2 or 5, the pivot is shifted one block so the large model
         // covers both halves after rotation.
         if(meta == 2 && t.eastChest != null) {
            GlStateManager2.translate(1.0F, 0.0F, 0.0F);
         }

         if(meta == 5 && t.southChest != null) {
            GlStateManager2.translate(0.0F, 0.0F, -1.0F);
         }

         GlStateManager2.rotate((float)rotation, 0.0F, 1.0F, 0.0F);
         GlStateManager2.translate(-0.5F, -0.5F, -0.5F);
         float lidAngle = t.prevLidAngle + (t.lidAngle - t.prevLidAngle) * f;
         float neighborAngle;
         // A double chest uses whichever half's lid is open wider, so both halves move together.
         if(t.northChest != null && (neighborAngle = t.northChest.prevLidAngle + (t.northChest.lidAngle - t.northChest.prevLidAngle) * f) > lidAngle) {
            lidAngle = neighborAngle;
         }

         if(t.westChest != null && (neighborAngle = t.westChest.prevLidAngle + (t.westChest.lidAngle - t.westChest.prevLidAngle) * f) > lidAngle) {
            lidAngle = neighborAngle;
         }

         // Eases the lid. For an interpolated 0.5, 1 - 0.5 is 0.5, cubed is 0.125, giving 0.875,
         // which becomes a rotation of about -1.374 radians. A value of 1 raises the lid by pi/2.
         lidAngle = 1.0F - lidAngle;
         lidAngle = 1.0F - lidAngle * lidAngle * lidAngle;
         model.lid.rotateX = -(lidAngle * 3.1415927F / 2.0F);
         model.renderModel();
         GlStateManager2.disableRescaleNormal();
         GlStateManager2.popMatrix();
         // Colour is reset to white so later draws are not tinted.
         GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
         if(fs >= 0) {
            GlStateManager2.setMatrixMode(5890);
            GlStateManager2.popMatrix();
            GlStateManager2.setMatrixMode(5888);
         }
      }

   }

   static {
      christmasDoubleTexture = new ResourceLocation2(MovingObjectPosition.H(ServerAddress.H_5("")));
      doubleTexture = new ResourceLocation2(ClearWater.e(Height.xorDecodeA("")));
      trappedSingleTexture = new ResourceLocation2(MovingObjectPosition.H(ServerAddress.H_5("")));
      christmasSingleTexture = new ResourceLocation2(ClearWater.e(Height.xorDecodeA("")));
      singleTexture = new ResourceLocation2(MovingObjectPosition.H(ServerAddress.H_5("")));
   }
}

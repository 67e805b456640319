/*
 * Draws the entity a spawner holds as a spinning miniature inside its block. doRender casts the
 * block entity to SyncedTile and passes it on. renderItemFrame centres the drawing on the block
 * inside a pushed matrix. renderItemInFrame then applies lift, spin, tilt and scale and hands the
 * entity to the render manager at the origin of that matrix.
 */
package unnamed;

public class MobSpawnerRenderer extends BaseEntityRenderer {

   public static void renderItemInFrame(SpawnerLogic t, double x, double y, double z, float zz) {
      Entity2 entity;
      if((entity = t.getSpawnedEntity(t.getWorld())) != null) {
         float scale = 0.4375F;
         GlStateManager2.translate(0.0F, 0.4F, 0.0F);
         // The spin interpolates between the previous and current rotation by the partial tick zz,
         // then multiplies by 10 for degrees. For example, previous 2, current 3 and zz 0.5 give
         // (2 + 0.5) * 10 = 25 degrees.
         GlStateManager2.rotate((float)(t.getPrevMobRotation() + (t.getMobRotation() - t.getPrevMobRotation()) * (double)zz) * 10.0F, 0.0F, 1.0F, 0.0F);
         GlStateManager2.rotate(-30.0F, 1.0F, 0.0F, 0.0F);
         GlStateManager2.translate(0.0F, -0.4F, 0.0F);
         GlStateManager2.scale(scale, scale, scale);
         entity.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
         // The entity is drawn at 0,0,0 because the matrix translation already places it; x, y, z
         // only set its stored location.
         GameClient.getInstance().getRenderManager().renderEntityAt(entity, 0.0D, 0.0D, 0.0D, 0.0F, zz);
      }

   }

   @Override
   public void doRender(BlockEntity te, double x, double y, double z, float p, int g) {
      this.renderItemFrame((SyncedTile)te, x, y, z, p, g);
   }

   public void renderItemFrame(SyncedTile t, double x, double y, double z, float zz, int fs) {
      // The push and pop keep the block translation and the transforms from renderItemInFrame from
      // leaking into later draws.
      GlStateManager2.pushMatrix();
      GlStateManager2.translate((float)x + 0.5F, (float)y, (float)z + 0.5F);
      renderItemInFrame(t.getSyncer(), x, y, z, zz);
      GlStateManager2.popMatrix();
   }
}

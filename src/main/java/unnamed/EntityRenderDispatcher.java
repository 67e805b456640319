/*
 * Singleton that maps block-entity classes to renderers and drives their drawing. The constructor
 * registers each renderer and hands it this dispatcher. cacheRenderInfo must run before rendering
 * to store the world, texture manager, font renderer and the camera's interpolated angles and
 * position. renderNearbyEntity culls by distance, sets the lightmap and draws relative to the
 * static render position. doRender turns any renderer failure into a crash report.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.pelroza.client.dev.utils.particle.Element;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.renderer.ChunkRenderContainer;
import net.minecraft.realms.RealmsMth;

public class EntityRenderDispatcher {

   public static EntityRenderDispatcher instance = new EntityRenderDispatcher(); //Is a singleton
   private FontRenderer2 fontRenderer;
   /**
    * Origin subtracted from block positions in renderNearbyEntity.
    */
   public static double renderPosX;
   public static double renderPosY;
   public static double renderPosZ;
   public TextureAtlas textureManager;
   public World world;
   public Entity2 cameraEntity;

   public float interpYaw;
   public float interpPitch;
   public double interpX;
   public double interpY;
   public double interpZ;

   /**
    * Keyed by class. Filled in the constructor and extended by lookups in getEntityRenderer.
    */
   private Map renderers = Maps.newHashMap();

   public BaseEntityRenderer getEntityRenderer(Class te) {
      BaseEntityRenderer renderer;
      // Walks up the superclass chain until it reaches a registered class or BlockEntity, storing
      // the result under the original class. A class with no registered ancestor yields null.
      if((renderer = (BaseEntityRenderer)this.renderers.get(te)) == null && te != BlockEntity.class) {
         renderer = this.getEntityRenderer(te.getSuperclass());
         this.renderers.put(te, renderer);
      }

      return renderer;
   }

   public void cacheRenderInfo(World x, TextureAtlas y, FontRenderer2 z, Entity2 wz, float zw) {
      // The world is replaced only when it has changed.
      if(this.world != x) {
         this.setWorld(x);
      }
      this.textureManager = y;
      this.cameraEntity = wz;
      this.fontRenderer = z;
      // Each camera value interpolates from previous toward current by the partial tick. At 0.5, a
      // yaw moving from 10 to 20 gives 15.
      this.interpYaw = wz.prevRotationYaw + (wz.rotationYaw - wz.prevRotationYaw) * zw;
      this.interpPitch = wz.prevRotationPitch + (wz.rotationPitch - wz.prevRotationPitch) * zw;
      this.interpX = wz.prevPosX + (wz.posX - wz.prevPosX) * (double) zw;
      this.interpY = wz.prevPosY + (wz.posY - wz.prevPosY) * (double) zw;
      this.interpZ = wz.prevPosZ + (wz.posZ - wz.prevPosZ) * (double) zw;
   }

   public boolean hasRenderer(BlockEntity te) {
      return this.getRenderer(te) != null;
   }

   public void setWorld(World world) {
      this.world = world;
   }

   public void doRender(BlockEntity te, double x, double y, double z, float mp, int g) {
      BaseEntityRenderer r = this.getRenderer(te);
      if(r != null) {
         // Any Throwable from a renderer, errors included, is wrapped in a crash report carrying
         // the entity's details and rethrown.
         try {
            r.doRender(te, x, y, z, mp, g);
         } catch (Throwable throwable) {
            CrashReport crashReport = CrashReport.wrapThrowable(throwable, ChunkData.xorDecodeA(Element.decryptStringAlt("")));
            CrashReport2 crashReportCategory = crashReport.addCategory(RealmsMth.e(ChunkRenderContainer.e("")));
            te.addInfoToCrashReport(crashReportCategory);
            throw new WrappedException(crashReport);
         }
      }

   }

   public void renderNearbyEntity(BlockEntity te, float zxcz, int m) {
      // Nothing is drawn beyond the entity's squared maximum distance, measured from the
      // interpolated camera position.
      if(te.getDistanceSqToCenter(this.interpX, this.interpY, this.interpZ) < te.getMaxRenderDistanceSquared()) {
         int light = this.world.getCombinedLight(te.getPos(), 0);
         // Combined light holds block light in the low 16 bits and sky light above them. For
         // example, 15728880 splits into 240 and 240, which become the second texture unit's
         // coordinates.
         int blockLight = light % 65536;
         int skyLight = light / 65536;
         GlCompat.multiTexCoord2f(GlCompat.textureUnit1, (float)blockLight / 1.0F, (float)skyLight / 1.0F);
         GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
         BlockPos2 pos = te.getPos();
         this.doRender(te, (double)pos.getX() - renderPosX, (double)pos.getY() - renderPosY, (double)pos.getZ() - renderPosZ, zxcz, m);
      }

   }

   /**
    * Draws with no crack overlay.
    */
   public void renderEntity(BlockEntity x, double y, double z, double t, float c) {
      this.doRender(x, y, z, t, c, -1);
   }

   private EntityRenderDispatcher() {
      this.renderers.put(Sign.class, new SignRenderer());
      this.renderers.put(SyncedTile.class, new MobSpawnerRenderer());
      this.renderers.put(PistonTileEntity.class, new BlockBreakingRenderer());
      this.renderers.put(Chest.class, new ChestRenderer2());
      this.renderers.put(LidAnimatedTile.class, new EnderChestRenderer());
      this.renderers.put(WanderingFloater.class, new EnchantingTableRenderer());
      this.renderers.put(EndPortalTileEntity.class, new EndPortalRenderer());
      this.renderers.put(TileEntityBeacon.class, new OrbitRingRenderer());
      this.renderers.put(SkullTileEntity.class, new SkullRenderer());
      this.renderers.put(TileEntityBanner.class, new BannerRenderer());
      Iterator iterator = this.renderers.values().iterator();

      while(iterator.hasNext()) {
         BaseEntityRenderer renderer = (BaseEntityRenderer)iterator.next();
         // Every renderer gets this dispatcher before use, because its helpers dereference it.
         renderer.setDispatcher(this);
      }

   }

   public FontRenderer2 getFontRenderer() {
      return this.fontRenderer;
   }

   public BaseEntityRenderer getRenderer(BlockEntity e) {
      // A null entity gives a null renderer, so hasRenderer returns false for it.
      return e == null?null:this.getEntityRenderer(e.getClass());
   }
}

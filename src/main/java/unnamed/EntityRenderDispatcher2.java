/*
 * Maps entity classes to renderers and drives per-entity drawing. The constructor fills a
 * class-to-renderer map. Lookups pick a player renderer by display name, or walk up the class
 * hierarchy and cache the result. cacheRenderInfo and setCameraPosition store the viewer pose and
 * the camera offset; the render methods subtract that offset from interpolated entity positions
 * before calling dispatchRender. dispatchRender draws the body, then the shadow and optionally a
 * hitbox, and turns failures into crash reports. The inventory-mode and hitbox flags set through
 * setters are read on every render.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.MapPopulator;
import net.minecraft.world.gen.ChunkProviderSettings;

public class EntityRenderDispatcher2 {

   /**
    * cameraX/Y/Z are set only by setCameraPosition. They are subtracted from world positions to
    * get the camera-relative coordinates renderers receive.
    */
   private double cameraY;
   private double cameraZ;
   public double entityY;
   /**
    * When game is null, dispatchRender returns true without drawing, and renderWithLighting does
    * nothing.
    */
   public TextureAtlas game;
   public float entityYaw;
   private boolean inventoryMode;
   private PlayerRenderer playerRenderer;
   private boolean shadowsEnabled;
   public World world;
   private FontRenderer2 cameraEntity;
   public PackConfig worldInfo;
   private double cameraX;
   /**
    * entityX/Y/Z hold the viewer position interpolated in cacheRenderInfo, and distanceSqToCamera
    * measures from it.
    */
   public double entityZ;
   public Entity2 entity;
   private boolean hitboxesEnabled;
   public Entity2 player;
   public float entityPitch;
   public double entityX;
   /**
    * Keyed by player display name; the constructor registers two names.
    */
   private Map skinRenderers;
   /**
    * Holds the constructor's registrations plus entries cached by getEntityRendererByClass for
    * classes found through a superclass.
    */
   private Map entityRenderers;


   public FontRenderer2 getCameraEntity() {
      return this.cameraEntity;
   }

   public EntityRenderer getEntityRenderer(Entity2 entity) {
      // A player whose display name has no entry in skinRenderers falls back to the default
      // playerRenderer. Players never reach the class map.
      if(entity instanceof AbstractClientPlayer) {
         String skinName = ((AbstractClientPlayer)entity).getDisplayNameString();
         PlayerRenderer renderer;
         if((renderer = (PlayerRenderer)this.skinRenderers.get(skinName)) != null) {
            return renderer;
         } else {
            return this.playerRenderer;
         }
      } else {
         return this.getEntityRendererByClass(entity.getClass());
      }
   }

   public void setShadowsEnabled(boolean enabled) {
      this.shadowsEnabled = enabled;
   }

   public EntityRenderer getEntityRendererByClass(Class entityClass) {
      EntityRenderer renderer;
      // On a miss, the superclass is resolved recursively and the answer is cached under the
      // original class, so the next lookup is a single get. For example, an unregistered subclass
      // of Wolf gets ArmoredMobRenderer. The walk stops at Entity2, whose registered renderer is
      // the fallback.
      if((renderer = (EntityRenderer)this.entityRenderers.get(entityClass)) == null && entityClass != Entity2.class) {
         renderer = this.getEntityRendererByClass(entityClass.getSuperclass());
         this.entityRenderers.put(entityClass, renderer);
      }

      return renderer;
   }

   public boolean isShadowsEnabled() {
      return this.shadowsEnabled;
   }

   // Decodes a string by XOR-ing its characters from the end with two alternating keys.
   public static String decodeText(String encoded) {
      int seed = 2 << 3 ^ 1;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = (2 ^ 5) << 4 ^ 2 << 1;
      // Walking from the end, the last character uses firstKey and the one before it uses
      // secondKey, alternating. Index 0 gets firstKey when the length is odd and secondKey when it
      // is even. An empty input returns an empty string.
      int index = length - 1;
      int firstKey = 3 << 3;
      while(index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         index--;
         if(index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }

   public void renderWithLighting(Entity2 entity, float partialTicks) {
      // This is linear interpolation between the previous and current tick. For example, prevPosX
      // 10, posX 12 and partialTicks 0.25 give 10.5.
      double x = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)partialTicks;
      double y = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)partialTicks;
      double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)partialTicks;
      EntityRenderer renderer;
      if((renderer = this.getEntityRenderer(entity)) != null && this.game != null) {
         int brightness = entity.getBrightnessForRender(partialTicks);
         // The brightness value packs two lightmap coordinates: the remainder mod 65536 and the
         // quotient. For example, 3*65536+5 gives blockLight 5 and skyLight 3.
         int blockLight = brightness % 65536;
         int skyLight = brightness / 65536;
         GlCompat.multiTexCoord2f(GlCompat.textureUnit1, (float)blockLight / 1.0F, (float)skyLight / 1.0F);
         GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
         // Only the renderer's name tag is drawn here, at camera-relative coordinates, without the
         // first-tick prev reset that renderEntityInterpolated performs.
         renderer.renderDefaultNameTag(entity, x - this.cameraX, y - this.cameraY, z - this.cameraZ);
      }
   }

   public boolean shouldRender(Entity2 entity, FrustumCheck camera, double camX, double camY, double camZ) {
      EntityRenderer renderer;
      // Entities without a renderer are never in view. Otherwise the frustum decision belongs to
      // the renderer.
      if((renderer = this.getEntityRenderer(entity)) != null && renderer.isInView(entity, camera, camX, camY, camZ)) {
         return true;
      }
      return false;
   }

   public void setWorld(World world) {
      this.world = world;
   }

   public void cacheRenderInfo(World world, FontRenderer2 cameraEntity, Entity2 viewer, Entity2 target, PackConfig settings, float partialTicks) {
      this.world = world;
      this.worldInfo = settings;
      this.entity = viewer;
      this.player = target;
      this.cameraEntity = cameraEntity;
      // A sleeping viewer that is not on a bed block keeps the yaw and pitch from the previous
      // call.
      if(viewer instanceof EntityLivingBase2 && ((EntityLivingBase2)viewer).isSleeping()) {
         BlockState state;
         // A sleeping viewer faces along the bed it lies in.
         if((state = world.getBlockState(new BlockPos2(viewer))).getBlock() == Blocks2.bed) {
            // The yaw is the bed's horizontal facing index times 90, plus 180. For example, index
            // 1 gives 270.
            this.entityYaw = ((EnumFacing2)state.getValue(DirectionalBlockBase.FACING)).getHorizontalIndex() * 90 + 180;
            this.entityPitch = 0.0F;
         }
      } else {
         this.entityYaw = viewer.prevRotationYaw + (viewer.rotationYaw - viewer.prevRotationYaw) * partialTicks;
         this.entityPitch = viewer.prevRotationPitch + (viewer.rotationPitch - viewer.prevRotationPitch) * partialTicks;
      }

      // This runs after both branches, so it flips either the bed yaw or the interpolated yaw.
      if(settings.thirdPersonView == 2) {
         this.entityYaw += 180.0F;
      }

      // The viewer position is interpolated in every case, including sleep.
      this.entityX = viewer.prevPosX + (viewer.posX - viewer.prevPosX) * (double)partialTicks;
      this.entityY = viewer.prevPosY + (viewer.posY - viewer.prevPosY) * (double)partialTicks;
      this.entityZ = viewer.prevPosZ + (viewer.posZ - viewer.prevPosZ) * (double)partialTicks;
   }

   public void setHitboxesEnabled(boolean enabled) {
      this.hitboxesEnabled = enabled;
   }

   public EntityRenderDispatcher2(TextureAtlas game, InventoryItemRenderer itemRenderer) {
      this.skinRenderers = Maps.newHashMap();
      this.entityRenderers = Maps.newHashMap();
      this.inventoryMode = false;
      // By default shadows are on, hitboxes are off and inventory mode is off.
      this.shadowsEnabled = true;
      this.hitboxesEnabled = false;
      this.game = game;
      this.entityRenderers.put(CaveSpider.class, new RenderCloud(this));
      this.entityRenderers.put(Spider.class, new WitherRenderer(this));
      this.entityRenderers.put(Chicken2.class, new SimpleRenderer(this, new HelmetModel(), 0.7F));
      this.entityRenderers.put(ColoredSheep.class, new TridentRenderer(this, new ModelPig(), 0.7F));
      this.entityRenderers.put(FireballShooter.class, new RenderGhast(this, new HorseModel(), 0.7F));
      this.entityRenderers.put(MushroomCow.class, new TexturedLivingRenderer(this, new HorseModel(), 0.7F));
      this.entityRenderers.put(Wolf.class, new ArmoredMobRenderer(this, new WolfModel(), 0.5F));
      this.entityRenderers.put(Chicken.class, new RenderBlaze(this, new ModelVillager2(), 0.3F));
      this.entityRenderers.put(Sheep.class, new VariantRenderer(this, new HorseModel(), 0.4F));
      this.entityRenderers.put(ChargingMob.class, new ArrowRenderer(this, new ModelVillager2(), 0.3F));
      this.entityRenderers.put(BlockBreakingMonster.class, new EnderDragonRenderer(this));
      this.entityRenderers.put(WanderingMob.class, new RotatedMobRenderer(this));
      this.entityRenderers.put(EntityMobOwner.class, new RenderCreeper(this));
      this.entityRenderers.put(Enderman.class, new ShakingMobRenderer(this));
      this.entityRenderers.put(PotionThrowingMob.class, new SpiderRenderer(this));
      this.entityRenderers.put(Skeleton.class, new ZombieRenderer(this));
      this.entityRenderers.put(WitchEntity.class, new EndermanRenderer(this));
      this.entityRenderers.put(Blaze2.class, new RenderSnowball(this));
      this.entityRenderers.put(AngerableMonster.class, new SkeletonRenderer(this));
      this.entityRenderers.put(EntityZombie.class, new PlayerModelRenderer(this));
      this.entityRenderers.put(Slime.class, new BlazeRenderer(this, new HeadwearModel(16), 0.25F));
      this.entityRenderers.put(MagmaCube.class, new SquidRenderer(this));
      this.entityRenderers.put(LargeMob.class, new RenderScaledEntity(this, new LargeMobModel(), 0.5F, 6.0F));
      this.entityRenderers.put(FireballShooter.class, new SlimeRenderer(this));
      this.entityRenderers.put(Squid.class, new SquidRenderer2(this, new BlazeModel(), 0.7F));
      this.entityRenderers.put(TradingVillager.class, new CreeperRenderer(this));
      this.entityRenderers.put(EntityIronGolem.class, new GuardianRenderer(this));
      this.entityRenderers.put(Bat.class, new RenderSquid(this));
      this.entityRenderers.put(Villager.class, new RenderLeash(this));
      this.entityRenderers.put(DragonEntity.class, new BeamEntityRenderer(this));
      this.entityRenderers.put(EndCrystal.class, new RenderFireball(this));
      this.entityRenderers.put(WitherBoss.class, new SlimeRenderer2(this));
      // This entry ends every superclass walk in getEntityRendererByClass, so every Entity2
      // subclass resolves to some renderer.
      this.entityRenderers.put(Entity2.class, new RenderEntityDebug(this));
      this.entityRenderers.put(Painting.class, new TileRenderer(this));
      this.entityRenderers.put(ItemFrame.class, new RenderItemFrame(this, itemRenderer));
      this.entityRenderers.put(LeashKnot.class, new BatRenderer(this));
      this.entityRenderers.put(ArrowEntity.class, new RenderFishingHook(this));
      this.entityRenderers.put(ThrownProjectileEntity.class, new ItemFrameRenderer(this, RegistryEntries.snowball, itemRenderer));
      this.entityRenderers.put(ThrownEnderpearl.class, new ItemFrameRenderer(this, RegistryEntries.enderPearl, itemRenderer));
      this.entityRenderers.put(EnderEyeEntity.class, new ItemFrameRenderer(this, RegistryEntries.eyeOfEnder, itemRenderer));
      this.entityRenderers.put(ThrownEgg.class, new ItemFrameRenderer(this, RegistryEntries.egg, itemRenderer));
      this.entityRenderers.put(ThrownPotion.class, new ItemFrameItemRenderer(this, itemRenderer));
      this.entityRenderers.put(ThrownExpBottle.class, new ItemFrameRenderer(this, RegistryEntries.expBottle, itemRenderer));
      this.entityRenderers.put(FireworkRocketEntity.class, new ItemFrameRenderer(this, RegistryEntries.firework, itemRenderer));
      this.entityRenderers.put(FireballEntity.class, new ItemSpriteRenderer(this, 2.0F));
      this.entityRenderers.put(ThrownItemEntity.class, new ItemSpriteRenderer(this, 0.5F));
      this.entityRenderers.put(ThrownBomb.class, new ItemEntityRenderer(this));
      this.entityRenderers.put(EntityFishHook.class, new RenderStackedItem(this, itemRenderer));
      this.entityRenderers.put(ExperienceOrbEntity.class, new ExperienceOrbRenderer(this));
      this.entityRenderers.put(BouncingExplosive.class, new FireRenderer(this));
      this.entityRenderers.put(FallingBlockEntity.class, new BlockBreakRenderer(this));
      this.entityRenderers.put(ArmorStandEntity.class, new RenderBoat(this));
      this.entityRenderers.put(TntMinecart.class, new ExperienceOrbRenderer2(this));
      this.entityRenderers.put(CommandBlockMinecart.class, new CommandBlockMinecartRenderer(this));
      this.entityRenderers.put(AbstractMinecart.class, new AbstractMinecartRenderer(this));
      this.entityRenderers.put(BoatEntity.class, new RenderArrow(this));
      this.entityRenderers.put(FishingHook.class, new FishingHookRenderer(this));
      this.entityRenderers.put(EntityCat.class, new RenderPlayerSkin(this, new HorseArmorModel(), 0.75F));
      this.entityRenderers.put(LightningBolt.class, new LightningRenderer(this));
      // The default player renderer is stored separately from the name-keyed map, so
      // getEntityRenderer can return it for names that are not registered.
      this.playerRenderer = new PlayerRenderer(this);
      this.skinRenderers.put(MapPopulator.H(ResourceLocation2.unscrambleReversed("")), this.playerRenderer);
      this.skinRenderers.put(ChunkProviderSettings.e(StatFileWriter.e("")), new PlayerRenderer(this, true));
   }

   public boolean renderEntityInterpolated(Entity2 entity, float partialTicks, boolean skipHitbox) {
      // On an entity's first tick, the previous position is set to the current one, so the
      // interpolation below gives posX for any partialTicks.
      if(entity.ticksExisted == 0) {
         entity.prevPosX = entity.posX;
         entity.prevPosY = entity.posY;
         entity.prevPosZ = entity.posZ;
      }

      double x = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)partialTicks;
      double y = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)partialTicks;
      double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)partialTicks;
      float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
      int brightness = entity.getBrightnessForRender(partialTicks);
      if(entity.isBurning()) {
         // A burning entity ignores its computed light and uses this fixed packed value, which is
         // split the same way below.
         brightness = 15728880;
      }

      int blockLight = brightness % 65536;
      int skyLight = brightness / 65536;
      GlCompat.multiTexCoord2f(GlCompat.textureUnit1, (float)blockLight / 1.0F, (float)skyLight / 1.0F);
      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
      // Unlike renderEntityAt, this path supplies interpolated, camera-relative coordinates and
      // sets up the lightmap first.
      return this.dispatchRender(entity, x - this.cameraX, y - this.cameraY, z - this.cameraZ, yaw, partialTicks, skipHitbox);
   }

   private void renderHitbox(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
      GlStateManager2.setDepthMask(false);
      GlStateManager2.disableTexture2D();
      GlStateManager2.disableLighting();
      GlStateManager2.disableCull();
      GlStateManager2.disableBlend();
      float halfWidth = entity.width / 2.0F;
      AxisAlignedBB2 box = entity.getBoundingBox();
      // The world-space box is shifted into render space. For example, minX 9.7, posX 10 and x 2
      // give 1.7.
      RenderGlobal.drawBox(new AxisAlignedBB2(box.minX - entity.posX + x, box.minY - entity.posY + y, box.minZ - entity.posZ + z, box.maxX - entity.posX + x, box.maxY - entity.posY + y, box.maxZ - entity.posZ + z), 16777215);
      if(entity instanceof EntityLivingBase2) {
         float eyeMargin = 0.01F;
         // For living entities, a slab as wide as entity.width is drawn at eye height. The literal
         // is 0.01F widened to double, so the slab spans eye height ±0.01.
         RenderGlobal.drawBox(new AxisAlignedBB2(x - (double)halfWidth, y + (double)entity.getEyeHeight() - 0.009999999776482582D, z - (double)halfWidth, x + (double)halfWidth, y + (double)entity.getEyeHeight() + 0.009999999776482582D, z + (double)halfWidth), 16711680);
      }

      SharedTessellator tessellator;
      BufferBuilder buffer = (tessellator = SharedTessellator.getInstance()).getBuffer();
      SpawnLocation look = entity.getLook(partialTicks);
      buffer.begin(3);
      buffer.setColorRgb(255);
      buffer.addVertex(x, y + (double)entity.getEyeHeight(), z);
      // A line two units long runs from the eye along the look vector.
      buffer.addVertex(x + look.x * 2.0D, y + (double)entity.getEyeHeight() + look.y * 2.0D, z + look.z * 2.0D);
      tessellator.flush();
      GlStateManager2.enableTexture2D();
      GlStateManager2.enableLighting();
      GlStateManager2.enableCull();
      GlStateManager2.disableBlend();
      GlStateManager2.setDepthMask(true);
   }

   public boolean renderEntityPartial(Entity2 entity, float partialTicks) {
      return this.renderEntityInterpolated(entity, partialTicks, false);
   }

   public void setInventoryMode(boolean inventoryMode) {
      this.inventoryMode = inventoryMode;
   }

   /**
    * This measures from the cached viewer position, not from cameraX/Y/Z. An offset of (3,4,0)
    * gives 25.
    */
   public double distanceSqToCamera(double x, double y, double z) {
      x -= this.entityX;
      y -= this.entityY;
      z -= this.entityZ;
      return x * x + y * y + z * z;
   }

   public void setEntityYaw(float yaw) {
      this.entityYaw = yaw;
   }

   public void setCameraPosition(double x, double y, double z) {
      this.cameraX = x;
      this.cameraY = y;
      this.cameraZ = z;
   }

   public boolean dispatchRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks,
                                 boolean skipHitbox) {
      EntityRenderer renderer = null;

      try {
         renderer = this.getEntityRenderer(entity);

         if (renderer != null && this.game != null) {
            try {
               // Renderer instances are shared, so the current inventory flag is pushed to
               // InventoryAware renderers before every draw.
               if(renderer instanceof InventoryAware) {
                  ((InventoryAware)renderer).setInventoryMode(this.inventoryMode);
               }

               renderer.renderEntity(entity, x, y, z, yaw, partialTicks);
            } catch (Throwable rendererError) {
               throw new WrappedException(CrashReport.wrapThrowable(rendererError,
                     ChunkProviderSettings.e(ResourceLocation2.unscrambleReversed(""))));
            }

            try {
               // Shadows are skipped in inventory mode.
               if(!this.inventoryMode) {
                  renderer.renderShadow(entity, x, y, z, yaw, partialTicks);
               }
            } catch (Throwable shadowError) {
               throw new WrappedException(CrashReport.wrapThrowable(shadowError,
                     MapPopulator.H(StatFileWriter.e(""))));
            }

            // The hitbox needs hitboxes enabled, entity.isOnLadder() false and skipHitbox false.
            if(this.hitboxesEnabled && !entity.isOnLadder() && !skipHitbox) {
               try {
                  this.renderHitbox(entity, x, y, z, yaw, partialTicks);
               } catch (Throwable hitboxError) {
                  throw new WrappedException(CrashReport.wrapThrowable(hitboxError,
                        ChunkProviderSettings.e(ResourceLocation2.unscrambleReversed(""))));
               }
            }

            // The method returns true when it drew or when game is null, and false only when no
            // renderer was found.
            return true;
         } else if(this.game == null) {
            return true;
         } else {
            return false;
         }
      } catch (Throwable renderingError) {
         CrashReport report = CrashReport.wrapThrowable(renderingError,
               MapPopulator.H(StatFileWriter.e("")));
         CrashReport2 entitySection = report.addCategory(ChunkProviderSettings.e(ResourceLocation2.unscrambleReversed("")));
         String rendererSectionKey = StatFileWriter.e("");
         // The entity fills its own crash section.
         entity.addEntityCrashInfo(entitySection);
         CrashReport2 rendererSection = report.addCategory(MapPopulator.H(rendererSectionKey));
         String ticksKey = ResourceLocation2.unscrambleReversed("");
         String yawKey = StatFileWriter.e("");
         rendererSection.addDetail(ChunkProviderSettings.e(ResourceLocation2.unscrambleReversed("")), renderer);
         rendererSection.addDetail("", CrashReport2.formatPosition(x, y, z));
         rendererSection.addDetail(MapPopulator.H(yawKey), Float.valueOf(yaw));
         rendererSection.addDetail(ChunkProviderSettings.e(ticksKey), Float.valueOf(partialTicks));
         throw new WrappedException(report);
      }
   }

   /**
    * The caller's coordinates are passed straight through, with no interpolation, camera offset or
    * lightmap setup.
    */
   public boolean renderEntityAt(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
      return this.dispatchRender(entity, x, y, z, yaw, partialTicks, false);
   }

   public boolean isHitboxesEnabled() {
      return this.hitboxesEnabled;
   }

   // Decodes a string by XOR-ing its characters from the end with two alternating keys.
   public static String unscrambleText(String encoded) {
      int seed = 4 << 4;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 5 << 4 ^ (3 ^ 5) << 1;
      int index = length - 1;
      // This uses the same alternating scheme as decodeText with different keys. Odd lengths end
      // on firstKey at index 0.
      int firstKey = 4 << 4 ^ 5 << 1;
      while(index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         index--;
         if(index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }

    public static String unscrambleString(String s) {
        // Returns its input unchanged.
        return s;
    }
}

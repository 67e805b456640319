/*
 * Holds particles in eight lists, one per render type 0–3 split into translucent and opaque, plus
 * a list of entity-bound emitters, and drives them through a tick pass and a draw pass. Particles
 * enter through spawnParticle, which looks up a ParticleFactory by numeric id, or through
 * addParticle and the block destroy and hit effects, which build BlockDustParticle instances
 * directly. updateParticles ticks every list and the emitters and drops the dead; renderParticles
 * draws render types 0–2 and renderLitParticles draws type 3. A failure while ticking or drawing
 * is rethrown as WrappedException carrying a CrashReport with particle and layer details, and
 * setWorld clears all state when the world changes.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.renderer.GLAllocation;

public class ParticleManager
{
   /**
    * Particle id, boxed to an Integer key, mapped to its ParticleFactory; filled by
    * registerFactories from the constructor and extended or overwritten through registerFactory.
    */
   private Map factories;
   /**
    * Texture bound for render types 0 and 2 in renderParticles; created once when the class loads.
    */
   private static final ResourceLocation2 particleTexture = new ResourceLocation2(MoveHelper2.decodeLabel(ModelElement.unscrambleB("")));
   // indexed by render type, then 0 for translucent and 1 for opaque particles
   private List[][] particleLayers = new List[4][];
   protected World world;
   /**
    * ParticleEmitter objects attached to entities; ticked and pruned by updateParticles and
    * emptied by setWorld.
    */
   private List pendingEffects;
   private TextureAtlas textureManager;
   /**
    * Source of the random spawn points in addBlockHitEffects.
    */
   private Random random;

   /**
    * Binds each EnumParticleTypes id to its factory. One factory class may serve several ids:
    * SuspendedParticleFactory is registered for SUSPENDED and SUSPENDED_ALT as separate instances.
    * If two constants ever share an id, the later line wins, because registerFactory overwrites.
    */
   private void registerFactories()
   {
      this.registerFactory(EnumParticleTypes.BUBBLE.getParticleId(),
            new BubbleFactory());
      this.registerFactory(EnumParticleTypes.BASE.getParticleId(),
            new BaseParticleFactory());
      this.registerFactory(EnumParticleTypes.SPLASH.getParticleId(),
            new SplashParticleFactory());
      this.registerFactory(EnumParticleTypes.EMBER.getParticleId(),
            new EmberParticleFactory());
      this.registerFactory(EnumParticleTypes.GRAVITY.getParticleId(),
            new GravityParticleFactory());
      this.registerFactory(EnumParticleTypes.DRIP_PARTICLE.getParticleId(),
            new DripParticleFactory());
      this.registerFactory(EnumParticleTypes.SUSPENDED.getParticleId(),
            new SuspendedParticleFactory());
      this.registerFactory(EnumParticleTypes.DRIP.getParticleId(),
            new DripFactory());
      this.registerFactory(EnumParticleTypes.TINTED_DRIP.getParticleId(),
            new TintedDripFactory());
      this.registerFactory(EnumParticleTypes.SHRINKING_SMOKE.getParticleId(),
            new ShrinkingSmokeParticleFactory());
      this.registerFactory(EnumParticleTypes.HEAVY.getParticleId(),
            new ParticleHeavyFactory());
      this.registerFactory(EnumParticleTypes.SPARK_2.getParticleId(),
            new SparkParticleFactory2());
      this.registerFactory(EnumParticleTypes.LONG_SPARK.getParticleId(),
            new LongSparkParticleFactory());
      this.registerFactory(EnumParticleTypes.COLORED_SPARK.getParticleId(),
            new ColoredSparkParticleFactory());
      this.registerFactory(EnumParticleTypes.SCALED_SPARK.getParticleId(),
            new ScaledSparkParticleFactory());
      this.registerFactory(EnumParticleTypes.RANDOM_TINT_SPARK.getParticleId(),
            new RandomTintSparkParticleFactory());
      this.registerFactory(EnumParticleTypes.REVERSE_PORTAL.getParticleId(),
            new ReversePortalFactory());
      this.registerFactory(EnumParticleTypes.PORTAL.getParticleId(),
            new PortalFactory());
      this.registerFactory(EnumParticleTypes.TRAIL.getParticleId(),
            new ParticleTrailFactory());
      this.registerFactory(EnumParticleTypes.FLOATING.getParticleId(),
            new FloatingParticleFactory());
      this.registerFactory(EnumParticleTypes.SUSPENDED_ALT.getParticleId(),
            new SuspendedParticleFactory());
      this.registerFactory(EnumParticleTypes.SPARKLE.getParticleId(),
            new SparkleParticleFactory());
      this.registerFactory(EnumParticleTypes.PORTAL_PARTICLE.getParticleId(),
            new PortalParticleFactory());
      this.registerFactory(EnumParticleTypes.SPARK.getParticleId(),
            new SparkFactory());
      this.registerFactory(EnumParticleTypes.FADING.getParticleId(),
            new FadingParticleFactory());
      this.registerFactory(EnumParticleTypes.SHRINK.getParticleId(),
            new ShrinkParticleFactory());
      this.registerFactory(EnumParticleTypes.FLASH.getParticleId(),
            new ParticleFlashFactory());
      this.registerFactory(EnumParticleTypes.SPARK_PARTICLE.getParticleId(),
            new SparkParticleFactory());
      this.registerFactory(EnumParticleTypes.TINTED.getParticleId(),
            new TintedParticleFactory());
      this.registerFactory(EnumParticleTypes.SLIMEBALL_CRACK.getParticleId(),
            new SlimeballCrackParticleFactory());
      this.registerFactory(EnumParticleTypes.SNOWFLAKE.getParticleId(),
            new SnowflakeParticleFactory());
      this.registerFactory(EnumParticleTypes.SNOWBALL_CRACK.getParticleId(),
            new SnowballCrackParticleFactory());
      this.registerFactory(EnumParticleTypes.PLAIN_TRAIL.getParticleId(),
            new ParticleTrailPlainFactory());
      this.registerFactory(EnumParticleTypes.CRACK.getParticleId(),
            new CrackParticleFactory());
      this.registerFactory(EnumParticleTypes.BLOCK_DUST.getParticleId(),
            new BlockDustParticleFactory());
      this.registerFactory(EnumParticleTypes.BLOCK_DUST_2.getParticleId(),
            new BlockDustParticleFactory2());
      this.registerFactory(EnumParticleTypes.BLOCK_BREAK.getParticleId(),
            new BlockBreakParticleFactory());
      this.registerFactory(EnumParticleTypes.SPAWNER.getParticleId(),
            new ParticleSpawnerFactory());
      this.registerFactory(EnumParticleTypes.ANIMATED.getParticleId(),
            new ParticleAnimatedFactory());
      this.registerFactory(EnumParticleTypes.GENERIC.getParticleId(),
            new GenericParticleFactory());
      this.registerFactory(EnumParticleTypes.ENTITY.getParticleId(),
            new EntityParticleFactory());
   }

   /**
    * Files the particle by render type and by its alpha at this moment; the render type must be
    * 0–3 or the array access throws. Each list is capped at 4000: when full, the oldest entry at
    * index 0 is dropped before the new one is appended, so the size stays at 4000.
    */
   public void addParticle(BaseParticle particleIn)
   {
      int i = particleIn.getRenderType();
      // Any alpha other than exactly 1.0F counts as translucent (index 0): 0.99F goes to list 0
      // and 1.0F to list 1. A later alpha change does not move the particle unless promoteParticle
      // or demoteParticle is called.
      int l = particleIn.getAlpha() != 1.0F ? 0 : 1;

      if (this.particleLayers[i][l].size() >= 4000)
      {
         // Removing index 0 of an ArrayList shifts every remaining element, so each insertion into
         // a full list costs a linear copy.
         this.particleLayers[i][l].remove(0);
      }

      this.particleLayers[i][l].add(particleIn);
   }

   /**
    * Order matters here: the factory map must exist before registerFactories runs, and all eight
    * lists before any particle can be added.
    */
   public ParticleManager(World worldIn, TextureAtlas rendererIn)
   {
      this.pendingEffects = Lists.newArrayList();
      this.random = new Random();
      this.factories = Maps.newHashMap();
      this.world = worldIn;
      this.textureManager = rendererIn;

      // Allocates the eight particle lists that addParticle, tickList and both render passes index
      // without null checks.
      for (int i = 0; i < 4; ++i)
      {
         this.particleLayers[i] = new List[2];

         for (int j = 0; j < 2; ++j)
         {
            this.particleLayers[i][j] = Lists.newArrayList();
         }
      }

      this.registerFactories();
   }

   /**
    * Fills a block with a 4×4×4 grid of dust, 64 particles in all, unless the block's material is
    * Material2.emptyBiome. Each particle starts at the centre of its grid cell, and its velocity
    * is its offset from the block centre, so the burst spreads outward.
    */
   public void addBlockDestroyEffects(BlockPos2 pos,
         BlockState state)
   {
      if (state.getBlock().getMaterial() != Material2.emptyBiome)
      {
         // Resolves the extended state once, so all 64 particles use the same state.
         state = state.getBlock().getExtendedState(state, this.world, pos);
         int i = 4;

         for (int j = 0; j < i; ++j)
         {
            for (int k = 0; k < i; ++k)
            {
               for (int l = 0; l < i; ++l)
               {
                  // Cell centre: for j = 0 the offset is 0.5/4 = 0.125, and for j = 3 it is 3.5/4
                  // = 0.875. The velocity term below subtracts 0.5, giving −0.375 and +0.375
                  // respectively.
                  double d0 = (double) pos.getX()
                        + ((double) j + 0.5D) / (double) i;
                  double d1 = (double) pos.getY()
                        + ((double) k + 0.5D) / (double) i;
                  double d2 = (double) pos.getZ()
                        + ((double) l + 0.5D) / (double) i;
                  this.addParticle(new BlockDustParticle(this.world, d0, d1, d2,
                        d0 - (double) pos.getX() - 0.5D,
                        d1 - (double) pos.getY() - 0.5D,
                        d2 - (double) pos.getZ() - 0.5D,
                        state).applyBiomeColor(pos));
               }
            }
         }
      }
   }

   /**
    * Moves the particle from the translucent list to the opaque list of whichever render type
    * holds it; if it is in no translucent list, nothing happens.
    */
   public void promoteParticle(BaseParticle particleIn)
   {
      this.moveParticle(particleIn, 0, 1);
   }

   /**
    * Ticks all four render types, including type 3, which only renderLitParticles draws, then
    * ticks the emitters. Dead emitters are gathered into a side list and removed after the loop,
    * because removing through the list while its iterator is live would throw
    * ConcurrentModificationException.
    */
   public void updateParticles()
   {
      for (int i = 0; i < 4; ++i)
      {
         this.updateLayer(i);
      }

      List list = Lists.newArrayList();
      Iterator iterator = this.pendingEffects.iterator();

      while (iterator.hasNext())
      {
         ParticleEmitter entityeffectfx = (ParticleEmitter) iterator.next();
         // An emitter that dies on this tick is removed in the same call.
         entityeffectfx.tick();

         if (entityeffectfx.dead)
         {
            list.add(entityeffectfx);
         }
      }

      this.pendingEffects.removeAll(list);
   }

   private void updateLayer(int layer)
   {
      for (int i = 0; i < 2; ++i)
      {
         this.tickList(this.particleLayers[layer][i]);
      }
   }

   /**
    * Draws only render type 3. It binds no texture, sets no blend or depth state, and calls
    * neither beginQuads nor flush itself; it writes into the shared tessellator buffer as it
    * stands.
    */
   public void renderLitParticles(Entity2 entityIn,
         float partialTicks)
   {
      float f = 0.017453292F;
      // 0.017453292 is π/180, converting the entity's yaw and pitch from degrees to radians for
      // the sin and cos lookups.
      float f1 = MathHelper2
            .sinTable(entityIn.rotationYaw * 0.017453292F);
      float f2 = MathHelper2
            .cosTable(entityIn.rotationYaw * 0.017453292F);
      // Combines yaw and pitch into the facing terms handed to each particle: f3 =
      // −cos(yaw)·cos(pitch), f4 = sin(yaw)·cos(pitch), f5 = sin(pitch).
      float f3 = -f2 * MathHelper2
            .cosTable(entityIn.rotationPitch * 0.017453292F);
      float f4 = f1 * MathHelper2
            .cosTable(entityIn.rotationPitch * 0.017453292F);
      float f5 = MathHelper2
            .sinTable(entityIn.rotationPitch * 0.017453292F);

      for (int j = 0; j < 2; ++j)
      {
         List list = this.particleLayers[3][j];

         if (!list.isEmpty())
         {
            BufferBuilder BufferBuilder = SharedTessellator.getInstance().getBuffer();

            for (int i = 0; i < list.size(); ++i)
            {
               BaseParticle entityfx = (BaseParticle) list.get(i);
               BufferBuilder
                     .setBrightness(entityfx.getBrightnessForRender(partialTicks));
               // Arguments go in the order sin yaw, sin pitch, cos yaw, f3, f4, filling the
               // rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ parameters of
               // renderParticle.
               entityfx.renderParticle(BufferBuilder, entityIn, partialTicks,
                     f1, f5, f2, f3, f4);
            }
         }
      }
   }

   /**
    * Draws render types 0–2 with one batch per non-empty list. Within each type the translucent
    * list is drawn before the opaque one, each with its own depth-mask setting, bound texture,
    * beginQuads and flush. Camera orientation comes from RenderCamera and camera position from the
    * viewing entity.
    */
   public void renderParticles(Entity2 entityIn,
         float partialTicks)
   {
      float f = RenderCamera.getSinPitch();
      float f1 = RenderCamera.getCosPitch();
      float f2 = RenderCamera.getLookX();
      float f3 = RenderCamera.getLookZ();
      float f4 = RenderCamera.getSinYaw();
      // The camera position is interpolated between the entity's last two ticks and stored in
      // BaseParticle's static fields before any particle is drawn. For example, prevPosX 10, posX
      // 12 and partialTicks 0.25 give 10.5.
      BaseParticle.cameraX = entityIn.prevPosX + (entityIn.posX - entityIn.prevPosX) * partialTicks;
      BaseParticle.cameraY = entityIn.prevPosY + (entityIn.posY - entityIn.prevPosY) * partialTicks;
      BaseParticle.cameraZ = entityIn.prevPosZ + (entityIn.posZ - entityIn.prevPosZ) * partialTicks;
      GlStateManager2.enableBlend();
      // 770 and 771 are the OpenGL source-alpha and one-minus-source-alpha blend factors, and 516
      // is the greater-than alpha test. With 0.003921569 (1/255) as the reference, only fragments
      // with alpha at or below about 1/255 are dropped.
      GlStateManager2.setBlendFunc(770, 771);
      GlStateManager2.setAlphaFunc(516, 0.003921569F);

      for (int i = 0; i < 3; ++i)
      {
         for (int j = 0; j < 2; ++j)
         {
            if (!this.particleLayers[i][j].isEmpty())
            {
               // Translucent lists (j = 0) draw with depth writes off so they do not hide
               // particles drawn after them; opaque lists write depth.
               switch (j)
               {
               case 0:
                  GlStateManager2.setDepthMask(false);
                  break;

               case 1:
                  GlStateManager2.setDepthMask(true);
               }

               // Render type 1 uses the block atlas texture; types 0 and 2 use particleTexture.
               switch (i)
               {
               case 1:
                  this.textureManager.bindTexture(UpdateKind.ATLAS_TEXTURE);
                  break;

               default:
                  this.textureManager.bindTexture(particleTexture);
               }

               GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
               SharedTessellator tessellator = SharedTessellator
                     .getInstance();
               BufferBuilder BufferBuilder = tessellator.getBuffer();
               BufferBuilder.beginQuads();

               for (int k = 0; k < this.particleLayers[i][j]
                     .size(); ++k)
               {
                  final BaseParticle entityfx = (BaseParticle) this.particleLayers[i][j].get(k);
                  BufferBuilder
                        .setBrightness(entityfx.getBrightnessForRender(partialTicks));

                  try
                  {
                     entityfx.renderParticle(BufferBuilder, entityIn,
                           partialTicks, f, f4, f1, f2, f3);
                  }
                  catch (Throwable throwable)
                  {
                     // A draw failure becomes a CrashReport with a category holding two details,
                     // the failing particle and the render type, each supplied as a Callable. It
                     // is then rethrown as WrappedException, which ends this render pass.
                     CrashReport crashreport = CrashReport
                           .wrapThrowable(throwable,
                                 GLAllocation.e(IterableUtils.decodeLow("")));
                     CrashReport2 crashreportcategory = crashreport
                           .addCategory(MoveHelper2.decodeLabel(ModelElement.unscrambleB("")));
                     final int i1 = i;
                     crashreportcategory
                           .addLazyDetail(GLAllocation.e(ModelElement.unscrambleB("")),
                                 new ParticleDescriptionCallable(this, entityfx));
                     crashreportcategory.addLazyDetail(MoveHelper2.decodeLabel(IterableUtils.decodeLow("")),
                           new RenderLayerDescriptionTask(this, i1));
                     throw new WrappedException(crashreport);
                  }
               }

               // Sends this list's quads before the next list changes depth mask or texture.
               tessellator.flush();
            }
         }
      }

      // Restores depth writes, turns blending off and sets the alpha test reference back to 0.1.
      GlStateManager2.setDepthMask(true);
      GlStateManager2.disableBlend();
      GlStateManager2.setAlphaFunc(516, 0.1F);
   }

   /**
    * Returns the total particle count across all eight lists as a decimal string, so 3 + 5
    * particles give "8". Emitters in pendingEffects are not counted.
    */
   public String getStatistics()
   {
      int i = 0;

      for (int j = 0; j < 4; ++j)
      {
         for (int k = 0; k < 2; ++k)
         {
            i += this.particleLayers[j][k].size();
         }
      }

      return "" + i;
   }

   /**
    * Ticks one particle. Any Throwable is wrapped in a CrashReport carrying the particle and its
    * render type as details and rethrown as WrappedException, so one failing particle ends the
    * whole update.
    */
   private void updateParticle(BaseParticle particle)
   {
      try
      {
         particle.tick();
      }
      catch (Throwable throwable)
      {
         CrashReport crashreport = CrashReport.wrapThrowable(throwable,
               MoveHelper2.decodeLabel(IterableUtils.decodeLow("")));
         CrashReport2 crashreportcategory = crashreport.addCategory(GLAllocation.e(ModelElement.unscrambleB("")));
         final int i = particle.getRenderType();
         crashreportcategory.addLazyDetail(MoveHelper2.decodeLabel(ModelElement.unscrambleB("")),
               new ParticleDescriptionTask(this, particle));
         crashreportcategory.addLazyDetail(GLAllocation.e(IterableUtils.decodeLow("")),
               new RenderLayerDescriptionCallable(this, i));
         throw new WrappedException(crashreport);
      }
   }

   /**
    * Spawns one small dust particle on the struck face of the block at posd; blocks whose render
    * type is −1 get none. A random point is taken inside the block's bounds, inset by f = 0.1 on
    * each side. The coordinate on the hit face's axis is then replaced by that face plane pushed
    * 0.1 outward.
    */
   public void addBlockHitEffects(BlockPos2 posd, EnumFacing2 hitParticle)
   {
      BlockState iblockstate = this.world.getBlockState(posd);
      Block3 block = iblockstate.getBlock();

      if (block.getRenderType() != -1)
      {
         int x = posd.getX();
         int y = posd.getY();
         int z = posd.getZ();
         float f = 0.1F;
         // For a full block (min 0, max 1) the span is 1 − 0.2 = 0.8, so d0 falls in [x + 0.1, x +
         // 0.9); hitting EAST then sets d0 to x + 1.1.
         double d0 = x + this.random.nextDouble()
               * (block.getMaxX() - block.getMinX() - (double) (f * 2.0F)) + (double) f
               + block.getMinX();
         double d1 = y + this.random.nextDouble()
               * (block.getMaxY() - block.getMinY() - (double) (f * 2.0F)) + (double) f
               + block.getMinY();
         double d2 = z + this.random.nextDouble()
               * (block.getMaxZ() - block.getMinZ() - (double) (f * 2.0F)) + (double) f
               + block.getMinZ();

         // A null facing matches none of these checks and leaves the random point inside the
         // block.
         if (hitParticle == EnumFacing2.DOWN)
         {
            d1 = (double) y + block.getMinY() - (double) f;
         }

         if (hitParticle == EnumFacing2.UP)
         {
            d1 = (double) y + block.getMaxY() + (double) f;
         }

         if (hitParticle == EnumFacing2.NORTH)
         {
            d2 = (double) z + block.getMinZ() - (double) f;
         }

         if (hitParticle == EnumFacing2.SOUTH)
         {
            d2 = (double) z + block.getMaxZ() + (double) f;
         }

         if (hitParticle == EnumFacing2.WEST)
         {
            d0 = (double) x + block.getMinX() - (double) f;
         }

         if (hitParticle == EnumFacing2.EAST)
         {
            d0 = (double) x + block.getMaxX() + (double) f;
         }

         this.addParticle(new BlockDustParticle(this.world, d0, d1, d2, 0.0D, 0.0D,
               0.0D, iblockstate).applyBiomeColor(posd).scaleVelocity(0.2F).scale(0.6F));
      }
   }

   /**
    * Ticks every particle in one list. Dead ones are removed only after the loop, so indices do
    * not shift while it runs.
    */
   private void tickList(List particles)
   {
      List list = Lists.newArrayList();

      for (int i = 0; i < particles.size(); ++i)
      {
         BaseParticle entityfx = (BaseParticle) particles.get(i);
         this.updateParticle(entityfx);

         // A particle that dies during this tick is removed in the same pass, before the next
         // draw.
         if (entityfx.dead)
         {
            list.add(entityfx);
         }
      }

      particles.removeAll(list);
   }

   /**
    * Looks up the factory by particleId (autoboxed to an Integer key), adds the new particle and
    * returns it. Returns null and adds nothing when no factory is registered for the id or the
    * factory returns null.
    */
   public BaseParticle spawnParticle(int particleId,
         double xCoord, double yCoord, double zCoord,
         double xOffset, double yOffset, double zOffset,
         int... parameters)
   {
      ParticleFactory iparticlefactory = (ParticleFactory) this.factories
            .get(particleId);

      if (iparticlefactory != null)
      {
         BaseParticle entityfx = iparticlefactory.createParticle(particleId,
               this.world, xCoord, yCoord, zCoord, xOffset, yOffset, zOffset,
               parameters);

         if (entityfx != null)
         {
            this.addParticle(entityfx);
            return entityfx;
         }
      }

      return null;
   }

   /**
    * Switching world discards every particle and emitter, since each was created with the old
    * world.
    */
   public void setWorld(World worldIn)
   {
      this.world = worldIn;

      for (int i = 0; i < 4; ++i)
      {
         for (int j = 0; j < 2; ++j)
         {
            this.particleLayers[i][j].clear();
         }
      }

      this.pendingEffects.clear();
   }

   /**
    * Searches all four render types. In each one whose fromIndex list contains the particle, the
    * first equal entry is removed and the particle is appended to the toIndex list, so it moves to
    * the end of that list's draw order.
    */
   private void moveParticle(BaseParticle particle, int fromIndex,
         int toIndex)
   {
      for (int i = 0; i < 4; ++i)
      {
         if (this.particleLayers[i][fromIndex].contains(particle))
         {
            this.particleLayers[i][fromIndex].remove(particle);
            this.particleLayers[i][toIndex].add(particle);
         }
      }
   }

   /**
    * A second registration for the same id replaces the first.
    */
   public void registerFactory(int particleId, ParticleFactory factory)
   {
      this.factories.put(particleId, factory);
   }

   /**
    * Emitters added here are ticked by updateParticles until their dead flag is set.
    */
   public void addEntityEffect(Entity2 entity,
         EnumParticleTypes particleType)
   {
      this.pendingEffects
            .add(new ParticleEmitter(this.world, entity, particleType));
   }

   public void demoteParticle(BaseParticle particleIn)
   {
      this.moveParticle(particleIn, 1, 0);
   }

   /**
    * Same effect as emitParticleAtEntity: both only queue an emitter through addEntityEffect.
    */
   public void spawnParticle(Entity2 entity, EnumParticleTypes particleType)
   {
      this.addEntityEffect(entity, particleType);
   }

   public void emitParticleAtEntity(Entity2 entity, EnumParticleTypes particleType)
   {
      this.addEntityEffect(entity, particleType);
   }
}

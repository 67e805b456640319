/*
 * Renders AbstractClientPlayer entities with a ModelPlayerArmor built from the smallArms flag. The
 * constructor also registers six layers, one after another. Overrides typed with generic entity
 * classes cast to AbstractClientPlayer and forward to player-typed overloads. setModelVisibilities
 * sets part visibility, sneaking and arm state, and it runs before each full-body draw and each
 * arm draw. Players who are alive and in bed get a shifted position and a bed rotation in place of
 * the default. Name labels within distance 10 gain a score line from the objective in scoreboard
 * slot 2.
 */
package unnamed;

import net.minecraft.network.ServerStatusResponse;

public class PlayerRenderer extends EntityRendererBase {
   /**
    * Passed to ModelPlayerArmor by the constructor.
    */
   private boolean smallArms;

   protected void renderEntityAt(AbstractClientPlayer player, double x, double y, double z) {
      // Only live players in bed are shifted, by rollOffset, prevCameraYaw and pitchOffset; every
      // other case uses the given position.
      if (player.isEntityAlive() && player.isInBed()) {
         super.renderEntityAt(player, x + (double)player.rollOffset, y + (double)player.prevCameraYaw, z + (double)player.pitchOffset);
      } else {
         super.renderEntityAt(player, x, y, z);
      }
   }

   protected void renderLivingLabel(AbstractClientPlayer player, double x, double y, double z, String label, float scale, double distanceSq) {
      // distanceSq below 100 means closer than 10 units; further away, only the normal label is
      // drawn.
      if (distanceSq < 100.0D) {
         Scoreboard scoreboard = player.getWorldScoreboard();
         ScoreCriteria objective;
         // With no objective in slot 2, no score line is drawn and y is left as it is.
         if ((objective = scoreboard.getObjectiveInSlot(2)) != null) {
            Score score = scoreboard.getOrCreateScore(player.getName(), objective);
            // The score value and the objective name, with a decoded separator between them.
            String scoreText = score.getScore() + SpawnDataException.xorDecodeHigh(ServerStatusResponse.H_6("")) + objective.getName();
            this.renderNameTag(player, scoreText, x, y, z, 64);
            // Lifts the following label above the score line by 1.15 font heights times scale;
            // with fontHeight 9 and scale 0.02, y rises by 0.207.
            y += (double)(this.getFontRenderer().fontHeight * 1.15F * scale);
         }
      }

      super.renderLivingLabel(player, x, y, z, label, scale, distanceSq);
   }

   @Override
   public ModelPlayerArmor getMainModel() {
      // Holds because both constructors hand a ModelPlayerArmor to super.
      return (ModelPlayerArmor)super.getMainModel();
   }

   @Override
   public void doRender(EntityLivingBase2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.doRender((AbstractClientPlayer)entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   public void doRenderEntity(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.doRender((AbstractClientPlayer)entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   protected void preRenderCallback(EntityLivingBase2 entity, float partialTicks) {
      this.preRenderCallback((AbstractClientPlayer)entity, partialTicks);
   }

   public void doRender(AbstractClientPlayer player, double x, double y, double z, float entityYaw, float partialTicks) {
      // Drawn when isAllowEdit() is false, or when this player is the render manager's entity.
      if (!player.isAllowEdit() || this.renderManager.entity == player) {
         // Sprinting players other than the ClientPlayerEntity are lowered by 0.125.
         if (player.isSprinting() && !(player instanceof ClientPlayerEntity)) {
            y -= 0.125D;
         }

         // Visibility and arm state must be set before super.doRender uses the model.
         this.setModelVisibilities(player);
         super.doRender(player, x, y, z, entityYaw, partialTicks);
      }
   }

   public PlayerRenderer(EntityRenderDispatcher2 renderManager, boolean smallArms) {
      super(renderManager, new ModelPlayerArmor(0.0F, smallArms), 0.5F);
      this.smallArms = smallArms;
      this.addLayer(new ArmorLayer(this));
      this.addLayer(new HeldItemLayer(this));
      this.addLayer(new StuckArrowLayer(this));
      this.addLayer(new WingLayer(this));
      this.addLayer(new HeadItemLayer(this));
      // This layer takes the model's head part rather than the renderer.
      this.addLayer(new ArmorHeadLayer(this.getMainModel().head));
   }

   @Override
   protected void rotateCorpse(EntityLivingBase2 entity, float ageInTicks, float rotationYaw, float partialTicks) {
      this.rotateCorpse((AbstractClientPlayer)entity, ageInTicks, rotationYaw, partialTicks);
   }

   /**
    * In bed: turn to the bed orientation, roll by getDeathMaxRotation, then turn a further 270
    * degrees about y; the super rotation is skipped.
    */
   protected void rotateCorpse(AbstractClientPlayer player, float ageInTicks, float rotationYaw, float partialTicks) {
      if (player.isEntityAlive() && player.isInBed()) {
         GlStateManager2.rotate(player.getBedOrientationDegrees(), 0.0F, 1.0F, 0.0F);
         GlStateManager2.rotate(this.getDeathMaxRotation((EntityLivingBase2)player), 0.0F, 0.0F, 1.0F);
         GlStateManager2.rotate(270.0F, 0.0F, 1.0F, 0.0F);
      } else {
         super.rotateCorpse(player, ageInTicks, rotationYaw, partialTicks);
      }

   }

   @Override
   protected void renderEntityAt(EntityLivingBase2 entity, double x, double y, double z) {
      this.renderEntityAt((AbstractClientPlayer)entity, x, y, z);
   }

   public void renderRightArm(AbstractClientPlayer player) {
      GlStateManager2.setColor3(1.0F, 1.0F, 1.0F);
      ModelPlayerArmor model = this.getMainModel();
      this.setModelVisibilities(player);
      // Must follow setModelVisibilities, which sets isSneaking from isSprinting.
      model.isSneaking = false;
      model.swingProgress = 0.0F;
      // All angles are zero, with the 1/16 unit scale, so the arm is posed neutrally before
      // renderArms.
      model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, player);
      model.renderArms();
   }

   @Override
   protected void renderLivingLabel(Entity2 entity, double x, double y, double z, String label, float scale, double distanceSq) {
      this.renderLivingLabel((AbstractClientPlayer)entity, x, y, z, label, scale, distanceSq);
   }

   public void renderLeftArm(AbstractClientPlayer player) {
      GlStateManager2.setColor3(1.0F, 1.0F, 1.0F);
      ModelPlayerArmor model = this.getMainModel();
      this.setModelVisibilities(player);
      model.swingProgress = 0.0F;
      model.isSneaking = false;
      // Same neutral pose as renderRightArm, but the draw goes through renderArmLayers.
      model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, player);
      model.renderArmLayers();
   }

   protected void preRenderCallback(AbstractClientPlayer player, float partialTicks) {
      // 0.9375 is 15/16.
      float scale = 0.9375F;
      GlStateManager2.scale(scale, scale, scale);
   }

   protected ResourceLocation2 getEntityTexture(AbstractClientPlayer player) {
      return player.getCapeLocation();
   }

   @Override
   public void translateForSneak() {
      // 0.1875 is 3/16.
      GlStateManager2.translate(0.0F, 0.1875F, 0.0F);
   }

   public PlayerRenderer(EntityRenderDispatcher2 renderManager) {
      // Defaults to the model built with smallArms false.
      this(renderManager, false);
   }

   private void setModelVisibilities(AbstractClientPlayer player) {
      ModelPlayerArmor model = this.getMainModel();
      // For spectators only mirroring, head and hat are set; other parts keep the flags from the
      // last call.
      if (player.isSpectator()) {
         model.setMirror(false);
         model.head.showModel = true;
         model.hat.showModel = true;
      } else {
         ItemStack2 currentItem = player.inventory.getCurrentItem();
         model.setMirror(true);
         // Each overlay part follows its matching SkinPart flag.
         model.hat.showModel = player.hasFlag(SkinPart.HAT);
         model.body2.showModel = player.hasFlag(SkinPart.BODY);
         model.rightLeg5.showModel = player.hasFlag(SkinPart.RIGHT_LEG);
         model.leftLeg5.showModel = player.hasFlag(SkinPart.LEFT_LEG);
         model.leftArm2.showModel = player.hasFlag(SkinPart.LEFT_ARM);
         model.leftSleeve.showModel = player.hasFlag(SkinPart.LEFT_SLEEVE);
         // Reset on every call so earlier state does not carry over.
         model.swingTicks = 0;
         model.armsRaised = false;
         model.isSneaking = player.isSprinting();
         // armState is 0 with an empty hand and 1 when holding an item. It becomes 3 while a
         // BLOCK-action item is in use, while a BOW in use keeps 1 and sets armsRaised.
         if (currentItem == null) {
            model.armState = 0;
         } else {
            model.armState = 1;
            if (player.getItemInUseDuration() > 0) {
               EnumAction action;
               if ((action = currentItem.getUseAction()) == EnumAction.BLOCK) {
                  model.armState = 3;
               } else if (action == EnumAction.BOW) {
                  model.armsRaised = true;
               }
            }
         }

      }
   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getEntityTexture((AbstractClientPlayer)entity);
   }
}

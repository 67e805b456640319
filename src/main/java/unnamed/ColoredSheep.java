/*
 * A shearable breedable mob whose fleece colour (low four bits) and sheared flag (bit 0x10) share
 * one byte in data watcher slot 16, which the accessors, NBT code and drops all read. Shears on an
 * unsheared adult drop 1 to 3 wool of that colour, and onLeashDetached clears the flag again.
 * eatTimer drives a 40-tick head animation, set by status 10 on clients and copied from the
 * eat-grass goal on the server. A child's colour comes from crafting the parents' two dyes in a
 * 2x1 grid, falling back to either parent's colour.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.pelroza.client.dev.ui.texture.Texture;

import java.util.Map;
import java.util.Random;

import net.minecraft.event.HoverEvent;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.JsonUtils;

public class ColoredSheep extends AbstractBreedable {
   /**
    * RGB fractions for each dye colour, filled once in the static block and returned by
    * getColorComponents, which gives null for a colour not in the map.
    */
   private static final Map DYE_COLORS = Maps.newEnumMap(DyeColor.class);
   /**
    * Head-animation counter: set to 40 by status 10 and counted down on clients, copied from the
    * eat-grass goal's timer on the server.
    */
   private int eatTimer;
   /**
    * 2x1 grid of two dye stacks whose damage values mixParentColors overwrites with the parents'
    * colours before a recipe lookup.
    */
   private final CraftingGrid foodInventory;
   private RaidBlockTask eatGrassGoal;

   static {
      DYE_COLORS.put(DyeColor.WHITE, new float[]{1.0F, 1.0F, 1.0F});
      DYE_COLORS.put(DyeColor.ORANGE, new float[]{0.85F, 0.5F, 0.2F});
      DYE_COLORS.put(DyeColor.MAGENTA, new float[]{0.7F, 0.3F, 0.85F});
      DYE_COLORS.put(DyeColor.LIGHT_BLUE, new float[]{0.4F, 0.6F, 0.85F});
      DYE_COLORS.put(DyeColor.YELLOW, new float[]{0.9F, 0.9F, 0.2F});
      DYE_COLORS.put(DyeColor.LIME, new float[]{0.5F, 0.8F, 0.1F});
      DYE_COLORS.put(DyeColor.PINK, new float[]{0.95F, 0.5F, 0.65F});
      DYE_COLORS.put(DyeColor.GRAY, new float[]{0.3F, 0.3F, 0.3F});
      DYE_COLORS.put(DyeColor.LIGHT_GRAY, new float[]{0.6F, 0.6F, 0.6F});
      DYE_COLORS.put(DyeColor.CYAN, new float[]{0.3F, 0.5F, 0.6F});
      DYE_COLORS.put(DyeColor.PURPLE, new float[]{0.5F, 0.25F, 0.7F});
      DYE_COLORS.put(DyeColor.BLUE, new float[]{0.2F, 0.3F, 0.7F});
      DYE_COLORS.put(DyeColor.BROWN, new float[]{0.4F, 0.3F, 0.2F});
      DYE_COLORS.put(DyeColor.GREEN, new float[]{0.4F, 0.5F, 0.2F});
      DYE_COLORS.put(DyeColor.RED, new float[]{0.6F, 0.2F, 0.2F});
      DYE_COLORS.put(DyeColor.BLACK, new float[]{0.1F, 0.1F, 0.1F});
   }

   @Override
   public boolean processInteract(PlayerEntity player) {
      ItemStack2 held;
      // Only an unsheared adult reacts to shears. Wool drops on the server only, while the shears
      // lose 1 durability and the sound plays on both sides.
      if((held = player.inventory.getCurrentItem()) != null && held.getItem() == RegistryEntries.SHEARS && !this.isSheared() && !this.isChild()) {
         if(!this.world.isRemote) {
            this.setSheared(true);
            // 1 to 3 wool blocks in the fleece colour, each nudged up by up to 0.05 and sideways
            // by up to ±0.1.
            int count = 1 + this.random.nextInt(3);

            for(int i = 0; i < count; ++i) {
               EntityFishHook drop = this.dropItemStack(new ItemStack2(Block2.getBlock(Registry.WOOL), 1, this.getFleeceColor().getMetadata()), 1.0F);
               drop.motionY += (double)(this.random.nextFloat() * 0.05F);
               drop.motionX += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.1F);
               drop.motionZ += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.1F);
            }
         }

         held.damageItem(1, player);
         this.playSound(PathNavigate.e(JsonUtils.H("")), 1.0F, 1.0F);
      }

      return super.processInteract(player);
   }

   public void setFleeceColor(DyeColor color) {
      // low four bits hold the colour, bit 0x10 the sheared flag
      byte flags = this.dataWatcher.getWatchableObjectByte(16);
      // Keep the upper four bits (240), which include the sheared flag, and replace the low four
      // with the colour; e.g. flags 0x13 with colour 5 become 0x15.
      this.dataWatcher.updateObject(16, Byte.valueOf((byte)(flags & 240 | color.getMetadata() & 15)));
   }

   @Override
   protected String getDeathSound() {
      return Texture.decodeText(HoverEvent.e(""));
   }

   @Override
   protected String getAmbientSound() {
      return Texture.decodeText(JsonUtils.H(""));
   }

   @Override
   protected void dropEquipment(boolean recentlyHit, int lootingLevel) {
      // Only an unsheared sheep drops one wool. Meat is 1 or 2 pieces plus 0 to lootingLevel,
      // cooked when burning.
      if(!this.isSheared()) {
         this.dropItemStack(new ItemStack2(Block2.getBlock(Registry.WOOL), 1, this.getFleeceColor().getMetadata()), 0.0F);
      }

      int meatCount = this.random.nextInt(2) + 1 + this.random.nextInt(1 + lootingLevel);

      for(int i = 0; i < meatCount; ++i) {
         if(this.isBurning()) {
            this.dropItem(RegistryEntries.COOKED_MUTTON, 1);
         } else {
            this.dropItem(RegistryEntries.MUTTON, 1);
         }
      }

   }

   @Override
   protected String getHurtSound() {
      return PathNavigate.e(HoverEvent.e(""));
   }

   public float getHeadRotation(float partialTicks) {
      // When eatTimer is 5 to 36, the pitch is 0.628 rad plus 0.22 times cosTable of the elapsed
      // fraction. At 1 to 4 or 37 to 40 it is held at 0.628. Otherwise it follows rotationPitch,
      // converted from degrees.
      return this.eatTimer > 4 && this.eatTimer <= 36?0.62831855F + 0.21991149F * MathHelper2.cosTable(((float)(this.eatTimer - 4) - partialTicks) / 32.0F * 28.7F):(this.eatTimer > 0?0.62831855F:this.rotationPitch / 57.295776F);
   }

   @Override
   public void onLivingUpdate() {
      if(this.world.isRemote) {
         // Clients count the timer down themselves; the server takes it from the goal in
         // updateAITasks.
         this.eatTimer = Math.max(0, this.eatTimer - 1);
      }

      super.onLivingUpdate();
   }

   private DyeColor mixParentColors(AbstractBreedable parent, AbstractBreedable mate) {
      // Both arguments must be ColoredSheep. A dye crafting result gives the child's colour; any
      // other result picks one parent's colour at even odds.
      int parentColor = ((ColoredSheep)parent).getFleeceColor().getIndex();
      int mateColor = ((ColoredSheep)mate).getFleeceColor().getIndex();
      this.foodInventory.getStackInSlot(0).setItemDamage(parentColor);
      this.foodInventory.getStackInSlot(1).setItemDamage(mateColor);
      ItemStack2 result = RecipeRegistry.getInstance().getCraftingResult(this.foodInventory, ((ColoredSheep)parent).world);
      int color;
      if(result != null && result.getItem() == RegistryEntries.DYE) {
         color = result.getItemDamage();
      } else {
         color = this.world.rand.nextBoolean()?parentColor:mateColor;
      }

      return DyeColor.getById(color);
   }

   @Override
   public void handleStatusUpdate(byte status) {
      // Status 10 starts the 40-tick eat animation.
      if(status == 10) {
         this.eatTimer = 40;
      } else {
         super.handleStatusUpdate(status);
      }

   }

   @Override
   protected Block2 getDropItem() {
      return Block2.getBlock(Registry.WOOL);
   }

   public ColoredSheep(World world) {
      super(world);
      // Both grid slots are filled with dye stacks below, so mixParentColors always finds stacks
      // to rewrite; goals run by priority, lower first.
      this.foodInventory = new CraftingGrid(new IgnorePlayerSelector(this), 2, 1);
      this.eatGrassGoal = new RaidBlockTask(this);
      this.setSize(0.9F, 1.3F);
      ((GroundPathNavigator)this.getNavigator()).setCanPassDoors(true);
      super.goalSelector.addTask(0, new RestOnSpotTask(this));
      super.goalSelector.addTask(1, new RandomStrollGoal(this, 1.25D));
      super.goalSelector.addTask(2, new BreedTask(this, 1.0D));
      super.goalSelector.addTask(3, new AiFollowTemptedTask(this, 1.1D, RegistryEntries.WHEAT, false));
      super.goalSelector.addTask(4, new AiFollowTarget(this, 1.1D));
      super.goalSelector.addTask(5, this.eatGrassGoal);
      super.goalSelector.addTask(6, new RandomWanderGoal(this, 1.0D));
      super.goalSelector.addTask(7, new NearestTargetGoal(this, PlayerEntity.class, 6.0F));
      super.goalSelector.addTask(8, new LookIdleGoal(this));
      this.foodInventory.insertAt(0, new ItemStack2(RegistryEntries.DYE, 1, 0));
      this.foodInventory.insertAt(1, new ItemStack2(RegistryEntries.DYE, 1, 0));
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      this.dataWatcher.addObject(16, new Byte((byte)0));
   }

   public void setSheared(boolean sheared) {
      byte flags = this.dataWatcher.getWatchableObjectByte(16);
      if(sheared) {
         // Set bit 16 (0x10), or clear it by masking with -17, leaving the colour bits untouched.
         this.dataWatcher.updateObject(16, Byte.valueOf((byte)(flags | 16)));
      } else {
         this.dataWatcher.updateObject(16, Byte.valueOf((byte)(flags & -17)));
      }

   }

   @Override
   public SpawnRecord onInitialSpawn(DaylightLevel difficulty, SpawnRecord spawnData) {
      spawnData = super.onInitialSpawn(difficulty, spawnData);
      // Each fresh spawn gets a colour from pickRandomColor.
      this.setFleeceColor(pickRandomColor(this.world.rand));
      return spawnData;
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(8.0D);
      this.getAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
   }

   public DyeColor getFleeceColor() {
      // The low four bits select the colour.
      return DyeColor.fromMetadata(this.dataWatcher.getWatchableObjectByte(16) & 15);
   }

   public static float[] getColorComponents(DyeColor color) {
      return (float[])DYE_COLORS.get(color);
   }

   @Override
   public ColoredSheep createChild(AgeableMob mate) {
      // The mate must be a ColoredSheep; the cast fails for any other type.
      ColoredSheep otherParent = (ColoredSheep)mate;
      ColoredSheep child = new ColoredSheep(this.world);
      child.setFleeceColor(this.mixParentColors(this, otherParent));
      return child;
   }

   @Override
   protected void updateAITasks() {
      // Mirror the eat-grass goal's timer so the head animation follows it.
      this.eatTimer = this.eatGrassGoal.getTimer();
      super.updateAITasks();
   }

   public float getEatProgress(float partialTicks) {
      // 0 when idle, 1 for timer values 4 to 36, with linear ramps at both ends; e.g. eatTimer 2
      // at partialTicks 0 gives 2 / 4 = 0.5, and eatTimer 38 gives -(38 - 40) / 4 = 0.5.
      return this.eatTimer <= 0?0.0F:(this.eatTimer >= 4 && this.eatTimer <= 36?1.0F:(this.eatTimer < 4?((float)this.eatTimer - partialTicks) / 4.0F:-((float)(this.eatTimer - 40) - partialTicks) / 4.0F));
   }

   public boolean isSheared() {
      return (this.dataWatcher.getWatchableObjectByte(16) & 16) != 0;
   }

   @Override
   public float getEyeHeight() {
      return 0.95F * super.height;
   }

   public static DyeColor pickRandomColor(Random random) {
      int roll = random.nextInt(100);
      // Rolls 0-4 give black, 5-9 gray, 10-14 light gray and 15-17 brown (5, 5, 5 and 3 percent).
      // The remaining 82 percent is white, except for a 1-in-500 chance of pink.
      return roll < 5?DyeColor.BLACK:(roll < 10?DyeColor.GRAY:(roll < 15?DyeColor.LIGHT_GRAY:(roll < 18?DyeColor.BROWN:(random.nextInt(500) == 0?DyeColor.PINK:DyeColor.WHITE))));
   }

   @Override
   public void onLeashDetached() {
      // Clears the sheared flag and adds 60 to a child's age.
      this.setSheared(false);
      if(this.isChild()) {
         this.addAgeUnforced(60);
      }

   }

   @Override
   protected void playStepSound(BlockPos2 pos, Block3 block) {
      this.playSound(Texture.decodeText(JsonUtils.H("")), 0.15F, 1.0F);
   }

   @Override
   public void readEntityFromNBT(CompoundTag tag) {
      String colorKey = HoverEvent.e("");
      String shearedKey = JsonUtils.H("");
      super.readEntityFromNBT(tag);
      // Both values go through setters that mask the shared byte, so neither setter overwrites the
      // bits of the other.
      this.setSheared(tag.getBoolean(PathNavigate.e(shearedKey)));
      this.setFleeceColor(DyeColor.fromMetadata(tag.getByte(Texture.decodeText(colorKey))));
   }

   @Override
   public void writeEntityToNBT(CompoundTag tag) {
      super.writeEntityToNBT(tag);
      tag.putBoolean(PathNavigate.e(HoverEvent.e("")), this.isSheared());
      // The colour is saved as its metadata byte, which readEntityFromNBT maps back with
      // fromMetadata.
      tag.putByte(Texture.decodeText(JsonUtils.H("")), (byte)this.getFleeceColor().getMetadata());
   }
}

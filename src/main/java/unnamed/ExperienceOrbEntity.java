/*
 * Experience orb that drifts, is drawn toward a nearby player and gives its value on contact.
 * onUpdate runs the physics: gravity, a lava bounce, a periodic nearest-player search within 8
 * blocks, attraction, friction, a ground bounce and despawn at age 6000. value is set at
 * construction, read by getValue and getTier, and saved with health and age through the NBT
 * methods. Damage lowers health until the orb dies.
 */
package unnamed;

import net.minecraft.client.model.TextureOffset;
import net.minecraft.optifine.CustomItems;
import net.minecraft.optifine.HttpResponse;
import net.minecraft.world.Teleporter;

public class ExperienceOrbEntity extends Entity2
{
  public int age;
  public int ticks;
  /**
   * Saved through a byte cast and read back masked with 0xFF, so only values 0 to 255 survive a
   * save.
   */
  private int health = 5;
  private int value;
  private PlayerEntity target;
  private int lastSearchTick;
  public int cooldown;

  @Override
  public void writeEntityToNBT(CompoundTag compound)
  {
    String s = Teleporter.H("");
    String s1 = CustomItems.e("");
    compound.putShort(HttpResponse.H(Teleporter.H("")), (byte)this.health);
    compound.putShort(TextureOffset.H(s1), (short)this.age);
    compound.putShort(HttpResponse.H(s), (short)this.value);
  }

  // Largest orb value tier that does not exceed the given amount.
  public static int roundToTier(int count)
  {
    return count >= 2477 ? 2477 : count >= 1237 ? 1237 : count >= 617 ? 617 : count >= 307 ? 307 : count >= 149 ? 149 : count >= 73 ? 73 : count >= 37 ? 37 : count >= 17 ? 17 : count >= 7 ? 7 : count >= 3 ? 3 : 1;
  }

  @Override
  public void readEntityFromNBT(CompoundTag compound)
  {
    String s = CustomItems.e("");
    String s1 = Teleporter.H("");
    this.health = (compound.getShort(HttpResponse.H(CustomItems.e(""))) & 0xFF);
    this.age = compound.getShort(TextureOffset.H(s1));
    this.value = compound.getShort(HttpResponse.H(s));
  }

  @Override
  public void onCollideWithPlayer(PlayerEntity entityIn) {
    if (this.world.isRemote)
    {
      return;
    }if ((this.cooldown == 0) && (entityIn.attackCooldownTicks == 0)) {
      entityIn.attackCooldownTicks = 2;
      this.world.playSoundAtEntity(entityIn, TextureOffset.H(Teleporter.H("")), 0.1F, 0.5F * ((this.rand.nextFloat() - this.rand.nextFloat()) * 0.7F + 1.8F));
      entityIn.onItemPickup(this, 1);
      entityIn.addExperience(this.value);
      setDead();
    }
  }

  public ExperienceOrbEntity(World worldIn, double posX, double posY, double posZ, int expValue) {
    super(worldIn);
    setSize(0.5F, 0.5F);
    setPosition(posX, posY, posZ);
    // Random yaw in [0, 360), horizontal motion of about -0.2 to 0.2 and upward motion of 0 to
    // 0.4.
    this.rotationYaw = ((float)(Math.random() * 360.0D));
    this.motionX = ((float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D) * 2.0F);
    this.motionY = ((float)(Math.random() * 0.2D) * 2.0F);
    this.motionZ = ((float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D) * 2.0F);
    this.value = expValue;
  }

  /**
   * Returns the index, 0 to 10, of the thresholds roundToTier uses: value 100 is at least 73 but
   * below 149, so its tier is 5, and roundToTier(100) gives 73.
   */
  public int getTier() {
    return this.value >= 2477 ? 10 : this.value >= 1237 ? 9 : this.value >= 617 ? 8 : this.value >= 307 ? 7 : this.value >= 149 ? 6 : this.value >= 73 ? 5 : this.value >= 37 ? 4 : this.value >= 17 ? 3 : this.value >= 7 ? 2 : this.value >= 3 ? 1 : 0;
  }

  @Override
  protected boolean isAIEnabled()
  {
    return false;
  }

  public int getValue() {
    return this.value;
  }

  @Override
  public boolean canSpawnHere()
  {
    return this.world.handleMaterialAcceleration(getBoundingBox(), Material2.water, this);
  }

  public ExperienceOrbEntity(World worldIn)
  {
    super(worldIn);
    setSize(0.25F, 0.25F);
  }

  @Override
  protected void entityInit()
  {
  }

  @Override
  public boolean attackEntityFrom(DamageSource source, float amount) {
    if (isInvulnerableTo(source)) {
      return false;
    }
    setBeenAttacked();
    // Fractional damage is truncated after the subtraction, so health 5 minus 2.5 leaves 2. The
    // method returns false even when health changes.
    this.health = ((int)(this.health - amount));
    if (this.health <= 0)
    {
      setDead();
    }
    return false;
  }

  @Override
  public void onUpdate()
  {
    super.onUpdate();

    if (this.cooldown > 0) {
      --this.cooldown;
    }
    this.prevPosX = this.posX;
    this.prevPosY = this.posY;
    this.prevPosZ = this.posZ;

    this.motionY -= 0.029999999329447746D;

    if (this.world.getBlockState(new BlockPos2(this)).getBlock().getMaterial() == Material2.lava)
    {
      String s = CustomItems.e("");
      this.motionY = 0.20000000298023224D;
      this.motionX = ((this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F);
      this.motionZ = ((this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F);
      playSound(TextureOffset.H(s), 0.4F, 2.0F + this.rand.nextFloat() * 0.4F);
    }

    pushOutOfBlocks(this.posX, (getBoundingBox().minY + getBoundingBox().maxY) / 2.0D, this.posZ);
    double d0 = 8.0D;

    // The threshold shifts by entity id mod 100. With id 100, the search repeats only after more
    // than 20 ticks; a remainder of 20 or more lets it pass every tick.
    if (this.lastSearchTick < this.ticks - 20 + getEntityId() % 100) {
      // The current target is kept unless it is more than 8 blocks away.
      if ((this.target == null) || (this.target.getDistanceSqToEntity(this) > d0 * d0)) {
        this.target = this.world.getClosestPlayer(this, d0);
      }
      this.lastSearchTick = this.ticks;
    }

    if ((this.target != null) && (this.target.isSpectator())) {
      this.target = null;
    }

    if (this.target != null) {
      // Offsets are divided by 8, so d4 is the distance over 8 and d5 is positive only within 8
      // blocks. At 4 blocks, d4 is 0.5, d5 is 0.25 after squaring, and 0.025 is added along the
      // unit direction.
      double d1 = (this.target.posX - this.posX) / d0;
      double d2 = (this.target.posY + this.target.getEyeHeight() - this.posY) / d0;
      double d3 = (this.target.posZ - this.posZ) / d0;
      double d4 = Math.sqrt(d1 * d1 + d2 * d2 + d3 * d3);
      double d5 = 1.0D - d4;

      if (d5 > 0.0D) {
        d5 *= d5;
        this.motionX += d1 / d4 * d5 * 0.1D;
        this.motionY += d2 / d4 * d5 * 0.1D;
        this.motionZ += d3 / d4 * d5 * 0.1D;
      }

    }

    moveEntity(this.motionX, this.motionY, this.motionZ);
    // Airborne horizontal damping is 0.98; on the ground it is also multiplied by the slipperiness
    // of the block below.
    float f = 0.98F;

    if (this.onGround)
    {
      f = this.world.getBlockState(new BlockPos2(MathHelper2.floorDoubleToInt(this.posX), MathHelper2.floorDoubleToInt(getBoundingBox().minY) - 1, MathHelper2.floorDoubleToInt(this.posZ))).getBlock().slipperiness * 0.98F;
    }

    this.motionX *= f;
    this.motionY *= 0.9800000190734863D;
    this.motionZ *= f;

    if (this.onGround)
    {
      // On the ground, vertical motion reverses and loses about 10%, giving a small bounce.
      this.motionY *= -0.8999999761581421D;
    }

    this.ticks += 1;
    this.age += 1;

    if (this.age >= 6000) {
      setDead();
    }
  }

  @Override
  public int getBrightnessForRender(float partialTicks)
  {
    float f = 0.5F;
    f = MathHelper2.clampFloat(f, 0.0F, 1.0F);
    int i = super.getBrightnessForRender(partialTicks);
    int j = i & 0xFF;
    int k = i >> 16 & 0xFF;
    // Adds 0.5 × 15 × 16 = 120 to the low light field, capped at 240, and keeps the high field
    // unchanged; a low field of 160 becomes 240.
    j += (int)(f * 15.0F * 16.0F);

    if (j > 240)
    {
      j = 240;
    }

    return j | k << 16;
  }

  @Override
  public boolean canBeCollidedWith()
  {
    return false;
  }

  @Override
  protected void dealDamage(int amount) {
    attackEntityFrom(DamageSource.generic, amount);
  }
}

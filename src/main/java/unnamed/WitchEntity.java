/*
 * A hostile mob that drinks potions for itself and throws them at targets. On the server each
 * living update either counts down a drink in progress, then applies the held potion's effects and
 * removes the speed modifier, or may start a drink chosen from its surroundings and health,
 * equipping the potion, arming the countdown and adding the modifier. The drinking flag lives in
 * data watcher slot 21, registered in entityInit, and onHit throws nothing while it is set. A
 * random status byte 15 is sent to the world and turned into particles by handleStatusUpdate.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

import net.minecraft.realms.RealmsSimpleScrolledSelectionList;
import net.minecraft.scoreboard.Team;

public class WitchEntity extends HostileMob implements HitListener
{
    /**
     * Added when a drink starts and removed when it ends.
     */
    private static final AttributeModifier2 speedModifier3;
    /**
     * Ticks left before the held potion takes effect, taken from the item's max use duration.
     */
    private int potionCooldown;
    private static final UUID SPEED_MODIFIER_UUID2;
    /**
     * Pool for dropEquipment2; stick appears twice, so it is picked with 2-in-8 odds.
     */
    private static final Block2[] potionTypes;
    
    @Override
    protected String getAmbientSound2() {
        return null;
    }
    
    @Override
    public void onLivingUpdate() {
        if (!this.world.isRemote) {
            if (this.isDrinkingPotion()) {
                // Post-decrement compares the old value, so a cooldown of 32 ends on the 33rd
                // tick, when the old value is 0.
                if (this.potionCooldown-- <= 0) {
                    this.setDrinkingPotion(false);
                    // The held item is read before the slot is cleared, so its effects can still
                    // be applied.
                    final ItemStack2 defaultItem = this.getDefaultItem();
                    this.setEquipment(0, null);
                    if (defaultItem != null && defaultItem.getItem() == RegistryEntries.potion) {
                        final List effects = RegistryEntries.potion.getEffects(defaultItem);
                        if (effects != null) {
                            for (final Object potionEffectState : effects) {
                                this.addPotionEffect(new PotionEffectState((PotionEffectState)potionEffectState));
                            }
                        }
                    }
                    this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).removeModifier(WitchEntity.speedModifier3);
                }
            }
            else {
                int potionDamage = -1;
                // Each branch draws a fresh float and is tried only if the earlier ones failed, so
                // only the first passing case picks the potion.
                if (this.rand.nextFloat() < 0.15f && this.isInsideOfMaterial(Material2.mushroomIsland) && !this.isPotionActive(Potion2.waterBreathing)) {
                    potionDamage = 8237;
                }
                else if (this.rand.nextFloat() < 0.15f && this.isBurning() && !this.isPotionActive(Potion2.jumpBoost)) {
                    potionDamage = 16307;
                }
                else if (this.rand.nextFloat() < 0.05f && this.getHealth() < this.getMaxHealth()) {
                    potionDamage = 16341;
                }
                else if (this.rand.nextFloat() < 0.25f && this.getAttackTarget() != null && !this.isPotionActive(Potion2.fireResistance) && this.getAttackTarget().getDistanceSqToEntity(this) > 121.0) {
                    potionDamage = 16274;
                }
                else if (this.rand.nextFloat() < 0.25f && this.getAttackTarget() != null && !this.isPotionActive(Potion2.fireResistance) && this.getAttackTarget().getDistanceSqToEntity(this) > 121.0) {
                    potionDamage = 16274;
                }
                // -1 means no branch chose a potion this tick.
                if (potionDamage > -1) {
                    this.setEquipment(0, new ItemStack2(RegistryEntries.potion, 1, potionDamage));
                    this.potionCooldown = this.getDefaultItem().getMaxItemUseDuration();
                    this.setDrinkingPotion(true);
                    final AttributeMap speedAttribute = this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED);
                    // Removed first so the apply call never meets a copy already attached.
                    speedAttribute.removeModifier(WitchEntity.speedModifier3);
                    speedAttribute.applyModifier(WitchEntity.speedModifier3);
                }
            }
            // About 7.5 in 10,000 ticks send status 15, which handleStatusUpdate turns into
            // particles.
            if (this.rand.nextFloat() < 7.5E-4f) {
                this.world.setEntityState(this, (byte)15);
            }
        }
        super.onLivingUpdate();
    }
    
    // Data watcher slot 21 holds the drinking flag
    public boolean isDrinkingPotion() {
        return this.getDataWatcher().getWatchableObjectByte(21) == 1;
    }
    
    @Override
    public void onHit(final EntityLivingBase2 target, final float strength) {
        // No potion is thrown while drinking.
        if (this.isDrinkingPotion()) {
            return;
        }
        final ThrownPotion thrownPotion = new ThrownPotion(this.world, this, 32732);
        final double targetEyeY = target.posY + target.getEyeHeight() - 1.100000023841858;
        // Subtracting -20 raises the pitch by 20.
        thrownPotion.rotationPitch -= -20.0f;
        // Adding the target's motion aims one tick ahead of it.
        final double dx = target.posX + target.motionX - this.posX;
        final double dy = targetEyeY - this.posY;
        final double dz = target.posZ + target.motionZ - this.posZ;
        final float distance;
        // The assignment sits in the first operand, so distance is always set before the later
        // branches read it; if none match, the potion keeps 32732 from its constructor.
        if ((distance = MathHelper2.sqrtToFloat(dx * dx + dz * dz)) >= 8.0f && !target.isPotionActive(Potion2.slowness)) {
            thrownPotion.setPotionDamage(32698);
        }
        else if (target.getHealth() >= 8.0f && !target.isPotionActive(Potion2.poisoning)) {
            thrownPotion.setPotionDamage(32660);
        }
        else if (distance <= 3.0f && !target.isPotionActive(Potion2.weakness) && this.rand.nextFloat() < 0.25f) {
            thrownPotion.setPotionDamage(32696);
        }
        // The aim is raised by a fifth of the horizontal distance, e.g. 10 blocks adds 2.0 to dy.
        thrownPotion.shoot(dx, dy + distance * 0.2f, dz, 0.75f, 8.0f);
        this.world.spawnEntity(thrownPotion);
    }
    
    @Override
    protected float modifyAppliedDamage(final DamageSource damageSource, float armorModifier) {
        // Self-caused damage is zeroed after the parent's reduction; magic damage is then cut to
        // 15%, e.g. 10 becomes 1.5.
        armorModifier = super.modifyAppliedDamage(damageSource, armorModifier);
        if (damageSource.getTrueSource() == this) {
            armorModifier = 0.0f;
        }
        if (damageSource.isMagic()) {
            armorModifier *= 0.15;
        }
        return armorModifier;
    }
    
    public void setDrinkingPotion(final boolean drinking) {
        this.getDataWatcher().updateObject(21, (byte)(byte)(drinking ? 1 : 0));
    }
    
    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(26.0);
        this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.25);
    }
    
    @Override
    protected void entityInit() {
        super.entityInit();
        // Registers slot 21 with 0 so the drinking flag reads false before setDrinkingPotion is
        // called.
        this.getDataWatcher().addObject(21, (Object)(byte)0);
    }
    
    @Override
    public void handleStatusUpdate(final byte status) {
        if (status == 15) {
            // The bound is redrawn on every pass from 10 to 44, so at least 10 particles always
            // spawn and the loop stops at the first index that reaches a fresh draw.
            for (int i = 0; i < this.rand.nextInt(35) + 10; ++i) {
                // Gaussian offsets with spread 0.13 scatter particles around the mob, half a block
                // above its bounding box bottom.
                this.world.spawnParticle(EnumParticleTypes.witchMagic, this.posX + this.rand.nextGaussian() * 0.12999999523162842, this.getBoundingBox().minY + 0.5 + this.rand.nextGaussian() * 0.12999999523162842, this.posZ + this.rand.nextGaussian() * 0.12999999523162842, 0.0, 0.0, 0.0, new int[0]);
            }
        }
        else {
            super.handleStatusUpdate(status);
        }
    }
    
    @Override
    public float getEyeHeight() {
        return 1.62f;
    }
    
    @Override
    protected void dropEquipment2(final boolean wasRecentlyHit, int looting) {
        final int recentlyHitFlag = wasRecentlyHit ? 1 : 0;
        // One to three rounds each pick an item from the pool and drop it 0 to 2 times plus up to
        // looting more, e.g. looting 2 allows up to 4.
        for (int dropCount = this.rand.nextInt(3) + 1, i = 0; i < dropCount; ++i) {
            int amount = this.rand.nextInt(3);
            final Block2 item = WitchEntity.potionTypes[this.rand.nextInt(WitchEntity.potionTypes.length)];
            if (looting > 0) {
                amount += this.rand.nextInt(looting + 1);
            }
            for (int j = 0; j < amount; ++j) {
                this.dropItem(item, 1);
            }
        }
    }
    
    @Override
    protected String getAmbientSound() {
        return null;
    }
    
    @Override
    protected String getHurtSound() {
        return null;
    }
    
    public WitchEntity(final World world) {
        super(world);
        this.setSize(0.6f, 1.95f);
        // The melee attack task from the parent class shares priority 2 with chasing and
        // wandering.
        this.goalSelector.addTask(1, new RestOnSpotTask(this));
        this.goalSelector.addTask(2, new ChaseTargetGoal(this, 1.0, 60, 10.0f));
        this.goalSelector.addTask(2, new RandomWanderGoal(this, 1.0));
        this.goalSelector.addTask(2, this.meleeAttack);
        this.goalSelector.addTask(3, new NearestTargetGoal(this, PlayerEntity.class, 8.0f));
        this.goalSelector.addTask(3, new LookIdleGoal(this));
        this.targetSelector.addTask(1, new AiCallForHelpTask(this, false));
        this.targetSelector.addTask(2, new NearestEntityTargetGoal(this, PlayerEntity.class, true));
    }
    
    static {
        SPEED_MODIFIER_UUID2 = UUID.fromString(ServerVersion.decryptXor(RealmsSimpleScrolledSelectionList.H("")));
        // Built after the UUID it uses, so the two assignments must keep this order.
        speedModifier3 = new AttributeModifier2(WitchEntity.SPEED_MODIFIER_UUID2, PackingNode.unscrambleXor(Team.e("")), -0.25, 0).setSaved(false);
        potionTypes = new Block2[] { RegistryEntries.glowstoneDust, RegistryEntries.sugar, RegistryEntries.redstone, RegistryEntries.spiderEye, RegistryEntries.glassBottle, RegistryEntries.gunpowder, RegistryEntries.stick, RegistryEntries.stick };
    }
}

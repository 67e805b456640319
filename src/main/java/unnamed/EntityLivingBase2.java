/*
 * Models a living entity: health kept in data watcher slot 6, attributes, potion effects, damage,
 * death, movement physics and body rotation. onEntityUpdate runs timers, suffocation, air, death
 * ticking and effect ticking. onUpdate adds the slot 9 countdown and equipment sync, then calls
 * updateMovement, which interpolates network positions, handles jumps and calls travel, and then
 * turns the body. Damage enters through attackEntityFrom, which applies hurt-resistance windows
 * and hands the rest to damageEntity. That method reduces it by armor, resistance, enchantments
 * and absorption before health. Most state changes, such as attribute updates and drops, happen
 * only while worldObj is not remote.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.pelroza.client.dev.ui.clickgui.UIItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.optifine.FileUploadThread;

public abstract class EntityLivingBase2 extends Entity2 {
    /**
     * These one-line methods are aliases for fuller methods below; removePotionEffectClient maps
     * to removeEffect, which skips the removal callback.
     */
    public void removePotionEffectClient(final int potionId) { this.removeEffect(potionId); }
    protected float applyArmorModifier(final DamageSource source, final float amount) { return this.applyArmorDamage(source, amount); }
    public void setAbsorption(final float amount) { this.setAbsorptionAmount(amount); }
    public void setAbsorption(final PotionEffectState effect) { this.addPotionEffect(effect); }
    public float getAbsorption() { return this.getAbsorptionAmount(); }
    public Collection<PotionEffectState> getActivePotionEffects() { return this.getActiveEffects(); }

    /**
     * The damage of the hit that opened the current hurt-resistance window; a later hit inside
     * that window deals only its excess over this value.
     */
    protected float lastDamage;
    /**
     * Set to 100 when a player or an interested Wolf causes damage, and counted down in
     * onEntityUpdate. While it is positive, death drops count as recently attacked and
     * attackingPlayer is kept.
     */
    protected int recentlyHitTimer;
    public float prevSwingProgress;
    protected double targetY;
    protected int comboCount;
    public boolean swinging;
    public int hurtTime;
    protected float moveUp;
    protected float renderYawOffset;
    protected double targetZ;
    protected float limbSwingAmount;
    public float headYaw;
    public float randomOffset;
    public float moveStrafing;
    /**
     * Counted down in updateMovement. A ground jump sets it to 10 and needs it back at 0, and it
     * resets to 0 whenever jumping is false.
     */
    private int attackCooldown;
    /**
     * The last equipment seen by onUpdate, one entry per slot 0 to 4, compared against
     * getEquipmentAt to detect changes.
     */
    private final ItemStack2[] equipment;
    private int lastAttackerTime;
    public float prevLimbStep;
    /**
     * Maps potion id to PotionEffectState. There is at most one effect per id, because
     * addPotionEffect merges into an existing entry.
     */
    private final Map activeEffects;
    /**
     * Set by every effect change; updatePotionParticles recomputes the watcher color on the server
     * and then clears it.
     */
    private boolean effectsDirty;
    public float airSpeed;
    protected float prevLimbSwingAmount;
    private final CombatTracker2 combatTracker;
    public float prevYaw;
    public float hurtDirection;
    protected double targetX;
    public float walkDistanceSmooth;
    public float prevSwingProgressAmt;
    protected PlayerEntity attackingPlayer;
    public int fireTimer;
    protected double interpYaw;
    public int swingTimer;
    protected float lastAbsorption;
    public float moveForward;
    private float movementSpeed;
    private int lastAttackedTick;
    /**
     * Ticks left to reach targetX/Y/Z and the interpolated yaw and pitch; updateMovement uses up
     * one per tick.
     */
    protected int interpSteps;
    private AbstractAttributeMap attributeMap;
    public float walkDistance;
    private EntityLivingBase2 lastAttacker;
    protected double interpPitch;
    private EntityLivingBase2 lastTarget;
    public float prevHeadYaw;
    public int idleTimer;
    public float swingProgress;
    public float randomSpeedFactor;
    protected boolean jumping;
    protected int killEffectId;
    protected boolean dead;
    /**
     * Never negative, because setAbsorptionAmount clamps it.
     */
    private float absorptionAmount;
    private static final AttributeModifier2 SPRINT_MODIFIER;
    /**
     * Identifies the sprint modifier so setSprinting can find it on the movement speed attribute.
     */
    private static final UUID SPRINT_MODIFIER_UUID = UUID.fromString(SlotPair.xorDecodeOdd(FileUploadThread.e("")));
    public float swingAmount;
    protected float prevRenderYawOffset;
    /**
     * The length of the hurt-resistance window in ticks, 20 by default. Hits landing while more
     * than half of it remains deal only extra damage.
     */
    public int maxHurtResistantTime;
    public int deathTime;
    public float yaw;

    @Override
    protected void kill() {
        // Deals a fixed 4 points of outOfWorld damage, a source that the resistance reduction in
        // applyPotionDamageCalculations skips.
        this.attackEntityFrom(DamageSource.outOfWorld, 4.0f);
    }

    /**
     * Records the tick as well, so onEntityUpdate can forget the target 100 ticks later.
     */
    public void setLastTarget(final EntityLivingBase2 target) {
        this.lastTarget = target;
        this.lastAttackedTick = this.ticksExisted;
    }

    public CreatureAttribute getCreatureAttribute() {
        return CreatureAttribute.UNDEFINED;
    }

    /**
     * Registers the three attributes this class reads. It must run before getMaxHealth,
     * markFleeing, knockBack or setSprinting query them.
     */
    protected void initAttributes() {
        this.getAttributeMap().registerAttribute(AttributeUtil.MAX_HEALTH);
        this.getAttributeMap().registerAttribute(AttributeUtil.KNOCKBACK_RESISTANCE);
        this.getAttributeMap().registerAttribute(AttributeUtil.MOVEMENT_SPEED);
    }

    @Override
    protected void entityInit() {
        // Watcher slots: 7 holds the potion particle color, 8 a byte flag for ambient particles,
        // and 9 the byte read by getFireLevel. Slot 6 holds health, which starts at 1.0 until the
        // constructor sets it to full health.
        this.dataWatcher.addObject(7, 0);
        this.dataWatcher.addObject(8, (byte)0);
        this.dataWatcher.addObject(9, (byte)0);
        this.dataWatcher.addObject(6, 1.0f);
    }

    /**
     * initAttributes must run before setHealth, because setHealth clamps to getMaxHealth, which
     * reads the MAX_HEALTH attribute registered there. randomSpeedFactor falls in [0.01, 0.02),
     * and the starting rotationYaw is a random value below 2π.
     */
    public EntityLivingBase2(final World worldIn) {
        super(worldIn);
        this.combatTracker = new CombatTracker2(this);
        this.activeEffects = Maps.newHashMap();
        this.equipment = new ItemStack2[5];
        this.maxHurtResistantTime = 20;
        this.airSpeed = 0.02f;
        this.effectsDirty = true;
        this.initAttributes();
        this.setHealth(this.getMaxHealth());
        this.preventEntitySpawning = true;
        this.randomSpeedFactor = (float)((Math.random() + 1.0) * 0.009999999776482582);
        this.setPosition(this.posX, this.posY, this.posZ);
        this.randomOffset = (float)Math.random() * 12398.0f;
        this.rotationYaw = (float)(Math.random() * 3.1415927410125732 * 2.0);
        this.yaw = this.rotationYaw;
        this.stepHeight = 0.6f;
    }

    @Override
    public float getRotationYawHead() {
        return this.yaw;
    }

    @Override
    public void setRotationYawHead(final float rotation) {
        this.yaw = rotation;
    }

    /**
     * A rider neither swings its limbs nor builds up fall distance while mounted.
     */
    @Override
    public void updateRidden() {
        super.updateRidden();
        this.prevLimbSwingAmount = this.limbSwingAmount;
        this.limbSwingAmount = 0.0f;
        this.fallDistance = 0.0f;
    }

    /**
     * Stores the target without moving; updateMovement moves toward it over steps ticks. The
     * teleport flag is ignored.
     */
    @Override
    public void setPositionAndRotation2(final double x, final double y, final double z, final float yaw, final float pitch, final int steps, final boolean teleport) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.interpYaw = yaw;
        this.interpPitch = pitch;
        this.interpSteps = steps;
    }

    /**
     * The potion's attribute modifiers are applied only on the server; the client just marks
     * effects dirty.
     */
    protected void onNewPotionEffect(final PotionEffectState effect) {
        this.effectsDirty = true;
        if (!this.worldObj.isRemote) {
            Potion2.potionTypes[effect.getPotionId()].applyAttributes(this, this.getAttributeMap(), effect.getAmplifier());
        }
    }

    protected void onPotionRemoved(final PotionEffectState effect) {
        this.effectsDirty = true;
        if (!this.worldObj.isRemote) {
            Potion2.potionTypes[effect.getPotionId()].removeAttributes(this, this.getAttributeMap(), effect.getAmplifier());
        }
    }

    /**
     * With notify, the potion's modifiers are removed and reapplied, so a changed amplifier takes
     * effect.
     */
    protected void updatePotionEffect(final PotionEffectState effect, final boolean notify) {
        this.effectsDirty = true;
        if (notify && !this.worldObj.isRemote) {
            Potion2.potionTypes[effect.getPotionId()].removeAttributes(this, this.getAttributeMap(), effect.getAmplifier());
            Potion2.potionTypes[effect.getPotionId()].applyAttributes(this, this.getAttributeMap(), effect.getAmplifier());
        }
    }

    protected void markEffectsDirty() {
        this.effectsDirty = true;
    }

    public boolean isUndead() {
        if (this.getCreatureAttribute() == CreatureAttribute.UNDEAD) {
            return true;
        }
        return false;
    }

    public AttributeMap getAttributeInstance(final Attribute attribute) {
        return this.getAttributeMap().getInstance(attribute);
    }

    public AttributeMap getAttribute(final Attribute attribute) { return this.getAttributeInstance(attribute); }

    public AttributeMap getEntityAttribute(final Attribute attribute) { return this.getAttributeInstance(attribute); }

    public AbstractAttributeMap getAttributes() { return this.getAttributeMap(); }

    /**
     * Created lazily on first use, so the constructor's call to initAttributes is what creates it.
     */
    public AbstractAttributeMap getAttributeMap() {
        if (this.attributeMap == null) {
            this.attributeMap = new ServersideAttributeMap();
        }
        return this.attributeMap;
    }

    public Collection getActiveEffects() {
        return this.activeEffects.values();
    }

    public boolean containsPotionId(final int id) {
        return this.activeEffects.containsKey(id);
    }

    public PotionEffectState getEffect(final Potion2 potion) {
        return (PotionEffectState)this.activeEffects.get(potion.id);
    }

    /**
     * Undead entities refuse regeneration and poison; every other pairing of creature and effect
     * is accepted.
     */
    public boolean canBeAffected(final PotionEffectState effect) {
        if (this.getCreatureAttribute() == CreatureAttribute.UNDEAD) {
            final int id = effect.getPotionId();
            if (id == Potion2.regeneration.id || id == Potion2.poison.id) {
                return false;
            }
        }
        return true;
    }

    /**
     * A second effect with the same id is combined into the stored one, and its attributes are
     * refreshed. A new id is stored as given, and its attributes are applied.
     */
    public void addPotionEffect(final PotionEffectState effect) {
        if (!this.canBeAffected(effect)) {
            return;
        }
        if (this.activeEffects.containsKey(effect.getPotionId())) {
            ((PotionEffectState)this.activeEffects.get(effect.getPotionId())).combine(effect);
            this.updatePotionEffect((PotionEffectState)this.activeEffects.get(effect.getPotionId()), true);
        }
        else {
            this.activeEffects.put(effect.getPotionId(), effect);
            this.onNewPotionEffect(effect);
        }
    }

    /**
     * On the client nothing is removed; the loop only iterates.
     */
    public void clearActivePotions() {
        final Iterator iterator = this.activeEffects.keySet().iterator();
        while (iterator.hasNext()) {
            final Integer key = (Integer)iterator.next();
            final PotionEffectState effect = (PotionEffectState)this.activeEffects.get(key);
            if (!this.worldObj.isRemote) {
                iterator.remove();
                this.onPotionRemoved(effect);
            }
        }
    }

    public boolean isOnTeam(final AbstractModelKey team) {
        if (this.getTeam() != null) {
            return this.getTeam().matches(team);
        }
        return false;
    }

    public AbstractModelKey getTeam() {
        return this.worldObj.getScoreboard().getTeam(this.getUniqueID().toString());
    }

    /**
     * Damages armor with the unreduced amount, then scales damage by (25 - armor) / 25, so armor
     * 10 turns 8 damage into 8 * 15 / 25 = 4.8. Unblockable sources pass through unchanged.
     */
    protected float applyArmorDamage(final DamageSource source, float amount) {
        if (!source.isUnblockable()) {
            final int i = 25 - this.getArmorValue();
            final float f = amount * i;
            this.damageArmor(amount);
            amount = f / 25.0f;
        }
        return amount;
    }

    public abstract ItemStack2 getCurrentArmor(final int p0);

    public abstract ItemStack2 getEquipmentAt(final int p0);

    @Override
    public abstract void setCurrentItemOrArmor(final int p0, final ItemStack2 p1);

    /**
     * Writes watcher slot 9, the same slot that getFireLevel reads; the value is truncated to a
     * byte.
     */
    public final void setArrowCount(final int amount) {
        this.dataWatcher.updateObject(9, (byte)amount);
    }

    public final int getFireLevel() {
        return this.dataWatcher.getWatchableObjectByte(9);
    }

    /**
     * Ticks every effect. On the server, an effect whose tick returns false is removed and its
     * attributes reverted, while on the client it stays in the map. An effect whose remaining
     * duration is a multiple of 600 is refreshed without touching attributes.
     */
    protected void updatePotionParticles() {
        final Iterator iterator = this.activeEffects.keySet().iterator();
        while (iterator.hasNext()) {
            final Integer key = (Integer)iterator.next();
            final PotionEffectState effect = (PotionEffectState)this.activeEffects.get(key);
            if (!effect.tickEffect(this)) {
                if (this.worldObj.isRemote) {
                    continue;
                }
                iterator.remove();
                this.onPotionRemoved(effect);
            }
            else if (effect.getDuration() % 600 == 0) {
                this.updatePotionEffect(effect, false);
            }
        }
        // Only the server recomputes watcher slots 7 and 8; the code below reads them on both
        // sides.
        if (this.effectsDirty) {
            if (!this.worldObj.isRemote) {
                this.updateEffectParticles();
            }
            this.effectsDirty = false;
        }
        final int i = this.dataWatcher.getWatchableObjectInt(7);
        final boolean flag1 = this.dataWatcher.getWatchableObjectByte(8) > 0;
        // A color of 0 means no particles. A visible entity spawns one with chance 1/2 per tick
        // and an invisible one with chance 1/15, and the ambient flag cuts that chance to a fifth.
        if (i > 0) {
            boolean flag2 = false;
            if (!this.isInvisible()) {
                flag2 = this.rand.nextBoolean();
            }
            else {
                flag2 = this.rand.nextInt(15) == 0;
            }
            if (flag1) {
                flag2 &= this.rand.nextInt(5) == 0;
            }
            if (flag2 && i > 0) {
                // Unpacks the red, green and blue bytes into the range 0 to 1: 0xFF8000 gives 1.0,
                // about 0.502 and 0.0, which go into the particle's three velocity arguments.
                final double d0 = (i >> 16 & 0xFF) / 255.0;
                final double d2 = (i >> 8 & 0xFF) / 255.0;
                final double d3 = (i >> 0 & 0xFF) / 255.0;
                this.worldObj.spawnParticle(flag1 ? EnumParticleTypes.AMBIENT_SPELL : EnumParticleTypes.SPELL, this.posX + (this.rand.nextDouble() - 0.5) * this.width, this.posY + this.rand.nextDouble() * this.height, this.posZ + (this.rand.nextDouble() - 0.5) * this.width, d0, d2, d3, new int[0]);
            }
        }
    }

    protected void resetPotionData() {
        this.dataWatcher.updateObject(8, (byte)0);
        this.dataWatcher.updateObject(7, 0);
    }

    /**
     * With no effects, the watcher slots reset and invisibility ends. Otherwise the color is the
     * EnchantmentColorUtil average, slot 8 follows allEnabled, and invisibility follows whether
     * the invisibility potion is present.
     */
    protected void updateEffectParticles() {
        if (this.activeEffects.isEmpty()) {
            this.resetPotionData();
            this.setInvisible(false);
        }
        else {
            final int i = EnchantmentColorUtil.getAverageColor(this.activeEffects.values());
            this.dataWatcher.updateObject(8, (byte)(EnchantmentColorUtil.allEnabled(this.activeEffects.values()) ? 1 : 0));
            this.dataWatcher.updateObject(7, i);
            this.setInvisible(this.containsPotionId(Potion2.invisibility.id));
        }
    }

    /**
     * Removes the entry only: onPotionRemoved is not called, so attributes stay applied and
     * effectsDirty is not set. removePotionEffect is the variant that does both.
     */
    public void removeEffect(final int potionId) {
        this.activeEffects.remove(potionId);
    }

    public void removePotionEffect(final int potionId) {
        final PotionEffectState potioneffect = (PotionEffectState)this.activeEffects.remove(potionId);
        if (potioneffect != null) {
            this.onPotionRemoved(potioneffect);
        }
    }

    /**
     * Runs every tick while health is at or below zero. Drops happen once, on the tick idleTimer
     * reaches exactly 20.
     */
    protected void onDeathUpdate() {
        ++this.idleTimer;
        if (this.idleTimer == 20) {
            if (!this.worldObj.isRemote && (this.recentlyHitTimer > 0 || this.alwaysDropsExperience()) && this.canDropItems() && this.worldObj.getGameRules().getBoolean(UIItem.e(FileUploadThread.e("")))) {
                // Experience is split into orbs sized by roundToTier until none is left, so an
                // amount of 0 spawns no orb.
                int i = this.getExperienceAmount(this.attackingPlayer);
                while (i > 0) {
                    final int j = ExperienceOrbEntity.roundToTier(i);
                    i -= j;
                    this.worldObj.spawnEntityInWorld(new ExperienceOrbEntity(this.worldObj, this.posX, this.posY, this.posZ, j));
                }
            }
            this.dropInventory();
            // Spawns 20 smoke puffs spread across twice the entity's width.
            for (int k = 0; k < 20; ++k) {
                final double d2 = this.rand.nextGaussian() * 0.02;
                final double d3 = this.rand.nextGaussian() * 0.02;
                final double d4 = this.rand.nextGaussian() * 0.02;
                this.worldObj.spawnParticle(EnumParticleTypes.SMOKE, this.posX + this.rand.nextFloat() * this.width * 2.0f - this.width, this.posY + this.rand.nextFloat() * this.height, this.posZ + this.rand.nextFloat() * this.width * 2.0f - this.width, d2, d3, d4, new int[0]);
            }
        }
    }

    protected int getExperienceAmount(final PlayerEntity player) {
        return 0;
    }

    protected boolean alwaysDropsExperience() {
        return false;
    }

    protected void dropLoot() {
    }

    protected void dropEquipment(final boolean attackedRecently, final int lootingModifier) {
    }

    @Override
    public SpawnLocation getLook(final float partialTicks) {
        // At partialTicks 1 the current angles are used directly; otherwise pitch and yaw are
        // blended from the previous tick, so 0.5 lands halfway.
        if (partialTicks == 1.0f) {
            return this.createVec(this.rotationPitch, this.yaw);
        }
        final float f = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * partialTicks;
        final float f2 = this.prevYaw + (this.yaw - this.prevYaw) * partialTicks;
        return this.createVec(f, f2);
    }

    @Override
    public SpawnLocation getLookVec() {
        return this.getLook(1.0f);
    }

    public int getLastAttackedTick() {
        return this.lastAttackedTick;
    }

    public int getLastAttackerTime() {
        return this.lastAttackerTime;
    }

    public EntityLivingBase2 getLastAttacker() {
        return this.lastAttacker;
    }

    public EntityLivingBase2 getLastTarget() {
        return this.lastTarget;
    }

    /**
     * A non-living attacker clears lastAttacker, but the tick is recorded anyway.
     */
    public void setLastAttacker(final Entity2 entityIn) {
        if (entityIn instanceof EntityLivingBase2) {
            this.lastAttacker = (EntityLivingBase2)entityIn;
        }
        else {
            this.lastAttacker = null;
        }
        this.lastAttackerTime = this.ticksExisted;
    }

    public CombatTracker2 getCombatTracker() {
        return this.combatTracker;
    }

    /**
     * Prefers the combat tracker's killer, then the player who last hit, then the living attacker
     * stored by setLastTarget; with none of these it returns null.
     */
    public EntityLivingBase2 getRevengeTarget() {
        if (this.combatTracker.getKiller() != null) {
            return this.combatTracker.getKiller();
        }
        if (this.attackingPlayer != null) {
            return this.attackingPlayer;
        }
        if (this.lastTarget != null) {
            return this.lastTarget;
        }
        return null;
    }

    public final float getMaxHealth() {
        return (float)this.getAttributeInstance(AttributeUtil.MAX_HEALTH).getTotalValue();
    }

    public final float getHealth() {
        return this.dataWatcher.getWatchableObjectFloat(6);
    }

    public void setAbsorptionAmount(final float amount) {
        float f = amount;
        if (f < 0.0f) {
            f = 0.0f;
        }
        this.absorptionAmount = f;
    }

    public float getAbsorptionAmount() {
        return this.absorptionAmount;
    }

    /**
     * Sums the durability field of every equipped ColoredItem; empty slots and other items add
     * nothing. applyArmorDamage uses this total as the armor value.
     */
    public int getArmorValue() {
        int i = 0;
        ItemStack2[] equipment;
        for (int length = (equipment = this.getEquipment()).length, j = 0; j < length; ++j) {
            final ItemStack2 itemstack = equipment[j];
            if (itemstack != null && itemstack.getItem() instanceof ColoredItem) {
                i += ((ColoredItem)itemstack.getItem()).durability;
            }
        }
        return i;
    }

    protected void damageArmor(final float damage) {
    }

    /**
     * Absolute damage skips both reductions. Resistance removes 5 of 25 parts per level, so
     * amplifier 0 leaves 20/25 and turns 10 into 8. Enchantment protection is capped at 20 and
     * leaves (25 - k)/25, so k = 20 cuts 8 to 1.6.
     */
    protected float applyPotionDamageCalculations(final DamageSource source, float damage) {
        if (source.isDamageAbsolute()) {
            return damage;
        }
        if (this.hasPotion(Potion2.resistance) && source != DamageSource.outOfWorld) {
            final int i = (this.getEffect(Potion2.resistance).getAmplifier() + 1) * 5;
            final int j = 25 - i;
            final float f = damage * j;
            damage = f / 25.0f;
        }
        // Zero or negative damage returns exactly 0 before the enchantment lookup.
        if (damage <= 0.0f) {
            return 0.0f;
        }
        int k = EnchantmentHelper.getEnchantmentModifierDamage(this.getEquipment(), source);
        if (k > 20) {
            k = 20;
        }
        if (k > 0 && k <= 20) {
            final int l = 25 - k;
            final float f2 = damage * l;
            damage = f2 / 25.0f;
        }
        return damage;
    }

    /**
     * Reduction runs through armor, then potions and enchantments, then absorption. For example, 6
     * damage against 4 absorption leaves 2 for health and 0 absorption.
     */
    protected void damageEntity(final DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return;
        }
        amount = this.applyArmorDamage(source, amount);
        amount = this.applyPotionDamageCalculations(source, amount);
        final float f = amount;
        // absorption soaks up damage before health does
        amount = Math.max(amount - this.getAbsorptionAmount(), 0.0f);
        this.setAbsorptionAmount(this.getAbsorptionAmount() - (f - amount));
        // A fully absorbed hit returns before health or the combat tracker are touched.
        if (amount == 0.0f) {
            return;
        }
        final float f1 = this.getHealth();
        this.setHealth(f1 - amount);
        this.getCombatTracker().trackDamage(source, f1, amount);
        this.setAbsorptionAmount(this.getAbsorptionAmount() - amount);
    }

    public float getMovementSpeed() {
        return this.movementSpeed;
    }

    /**
     * Physics run only where isServerSide is true; the walking-animation update at the end runs on
     * both sides.
     */
    public void travel(final float strafe, final float forward) {
        if (this.isServerSide()) {
            // In water, unless the entity is a flying player, base drag is 0.8 and acceleration
            // 0.02. The depth strider level, capped at 3 and halved off the ground, moves drag
            // toward 0.546 and acceleration toward getMovementSpeed by level / 3. Level 3 on the
            // ground therefore uses exactly those values.
            if (this.isInWater() && (!(this instanceof PlayerEntity) || !((PlayerEntity)this).abilities.flying)) {
                final double d0 = this.posY;
                float f = 0.8f;
                float f2 = 0.02f;
                float f3 = EnchantmentHelper.getDepthStriderModifier((Entity2)this);
                if (f3 > 3.0f) {
                    f3 = 3.0f;
                }
                if (!this.onGround) {
                    f3 *= 0.5f;
                }
                if (f3 > 0.0f) {
                    f += (0.54600006f - f) * f3 / 3.0f;
                    f2 += (this.getMovementSpeed() * 1.0f - f2) * f3 / 3.0f;
                }
                this.moveFlying(strafe, forward, f2);
                this.moveEntity(this.motionX, this.motionY, this.motionZ);
                this.motionX *= f;
                this.motionY *= 0.800000011920929;
                this.motionZ *= f;
                // After drag, a fixed 0.02 pulls the entity down each tick.
                this.motionY -= 0.02;
                // When blocked horizontally and isOffsetPositionInLiquid holds for the motion
                // raised by 0.6 relative to the starting height, the entity hops with 0.3 upward
                // motion.
                if (this.isCollidedHorizontally && this.isOffsetPositionInLiquid(this.motionX, this.motionY + 0.6000000238418579 - this.posY + d0, this.motionZ)) {
                    this.motionY = 0.30000001192092896;
                }
            }
            else if (this.isInLava() && (!(this instanceof PlayerEntity) || !((PlayerEntity)this).abilities.flying)) {
                // Lava applies a flat drag of 0.5 on every axis, with the same downward pull and
                // hop as water.
                final double d2 = this.posY;
                this.moveFlying(strafe, forward, 0.02f);
                this.moveEntity(this.motionX, this.motionY, this.motionZ);
                this.motionX *= 0.5;
                this.motionY *= 0.5;
                this.motionZ *= 0.5;
                this.motionY -= 0.02;
                if (this.isCollidedHorizontally && this.isOffsetPositionInLiquid(this.motionX, this.motionY + 0.6000000238418579 - this.posY + d2, this.motionZ)) {
                    this.motionY = 0.30000001192092896;
                }
            }
            else {
                // Friction is the slipperiness of the block below times 0.91 on the ground, and
                // 0.91 in the air.
                float f4 = 0.91f;
                if (this.onGround) {
                    f4 = this.worldObj.getBlockState(new BlockPos2(MathHelper2.floorDoubleToInt(this.posX), MathHelper2.floorDoubleToInt(this.getEntityBoundingBox().minY) - 1, MathHelper2.floorDoubleToInt(this.posZ))).getBlock().slipperiness * 0.91f;
                }
                // The constant 0.16277136 is close to 0.546 cubed, so on a block with slipperiness
                // 0.6 (friction 0.546) the factor is about 1.0 and acceleration is almost exactly
                // getMovementSpeed. Slipperier blocks give less acceleration. Airborne entities
                // use airSpeed instead.
                final float f5 = 0.16277136f / (f4 * f4 * f4);
                final float f6;
                if (this.onGround) {
                    f6 = this.getMovementSpeed() * f5;
                }
                else {
                    f6 = this.airSpeed;
                }
                this.moveFlying(strafe, forward, f6);
                f4 = 0.91f;
                if (this.onGround) {
                    f4 = this.worldObj.getBlockState(new BlockPos2(MathHelper2.floorDoubleToInt(this.posX), MathHelper2.floorDoubleToInt(this.getEntityBoundingBox().minY) - 1, MathHelper2.floorDoubleToInt(this.posZ))).getBlock().slipperiness * 0.91f;
                }
                // On a ladder, horizontal speed is clamped to 0.15 each way, fall distance is
                // cleared and descent is capped at 0.15 per tick; sneaking players stop descending
                // altogether.
                if (this.isOnLadder()) {
                    final float f7 = 0.15f;
                    this.motionX = MathHelper2.clampDouble(this.motionX, -f7, f7);
                    this.motionZ = MathHelper2.clampDouble(this.motionZ, -f7, f7);
                    this.fallDistance = 0.0f;
                    if (this.motionY < -0.15) {
                        this.motionY = -0.15;
                    }
                    final boolean flag = this.isSneaking() && this instanceof PlayerEntity;
                    if (flag && this.motionY < 0.0) {
                        this.motionY = 0.0;
                    }
                }
                this.moveEntity(this.motionX, this.motionY, this.motionZ);
                // Pushing into a wall while on a ladder climbs at 0.2.
                if (this.isCollidedHorizontally && this.isOnLadder()) {
                    this.motionY = 0.2;
                }
                // On the client, above an unloaded chunk, the entity sinks at 0.1 while above y 0
                // and holds still at or below it, instead of falling under gravity.
                if (this.worldObj.isRemote && (!this.worldObj.isBlockLoaded(new BlockPos2((int)this.posX, 0, (int)this.posZ)) || !this.worldObj.getChunkFromBlockCoords(new BlockPos2((int)this.posX, 0, (int)this.posZ)).isLoaded())) {
                    if (this.posY > 0.0) {
                        this.motionY = -0.1;
                    }
                    else {
                        this.motionY = 0.0;
                    }
                }
                else {
                    // Normal gravity is 0.08, followed by vertical drag of 0.98 and horizontal
                    // friction.
                    this.motionY -= 0.08;
                }
                this.motionY *= 0.9800000190734863;
                this.motionX *= f4;
                this.motionZ *= f4;
            }
        }
        // For the walk animation, this tick's horizontal distance times 4, capped at 1, is eased
        // in by 40% and accumulated, so a step of 0.1 moves toward 0.4.
        this.prevLimbStep = this.walkDistanceSmooth;
        final double d3 = this.posX - this.prevPosX;
        final double d4 = this.posZ - this.prevPosZ;
        float f8 = MathHelper2.sqrtToFloat(d3 * d3 + d4 * d4) * 4.0f;
        if (f8 > 1.0f) {
            f8 = 1.0f;
        }
        this.walkDistanceSmooth += (f8 - this.walkDistanceSmooth) * 0.4f;
        this.walkDistance += this.walkDistanceSmooth;
    }

    public boolean isPlayerSleeping() {
        return false;
    }

    @Override
    public void writeEntityToNBT(final CompoundTag tagCompound) {
        // Health is saved twice, as a float and as a short rounded up, so 7.5 is stored both as
        // 7.5 and as 8.
        final String d = TextScrambler.unscrambleCauseStub("");
        final String s = FileUploadThread.e("");
        final String s2 = TextScrambler.unscrambleCauseStub("");
        final String s3 = FileUploadThread.e("");
        final String s4 = TextScrambler.unscrambleCauseStub("");
        tagCompound.putFloat(SlotPair.xorDecodeOdd(FileUploadThread.e("")), this.getHealth());
        tagCompound.putShort(UIItem.e(s4), (short)(int)Math.ceil(this.getHealth()));
        tagCompound.putShort(SlotPair.xorDecodeOdd(s3), (short)this.deathTime);
        tagCompound.putInt(UIItem.e(s2), this.lastAttackedTick);
        tagCompound.putShort(SlotPair.xorDecodeOdd(s), (short)this.idleTimer);
        tagCompound.putFloat(UIItem.e(d), this.getAbsorptionAmount());
        ItemStack2[] equipment2;
        // Equipment modifiers are passed to addAttributes before the attribute list is saved and
        // to removeAttributes right after it, so they bracket the save.
        for (int length = (equipment2 = this.getEquipment()).length, i = 0; i < length; ++i) {
            final ItemStack2 itemstack = equipment2[i];
            if (itemstack != null) {
                this.attributeMap.addAttributes(itemstack.getAttributeModifiers());
            }
        }
        tagCompound.putList(SlotPair.xorDecodeOdd(TextScrambler.unscrambleCauseStub("")), AttributeUtil.saveAttributes(this.getAttributeMap()));
        ItemStack2[] equipment3;
        for (int length2 = (equipment3 = this.getEquipment()).length, j = 0; j < length2; ++j) {
            final ItemStack2 itemstack2 = equipment3[j];
            if (itemstack2 != null) {
                this.attributeMap.removeAttributes(itemstack2.getAttributeModifiers());
            }
        }
        // The effect list is written only when effects exist, and readEntityFromNBT handles its
        // absence.
        if (!this.activeEffects.isEmpty()) {
            final ListTag nbttaglist = new ListTag();
            for (final Object value : this.activeEffects.values()) {
                final PotionEffectState potioneffect = (PotionEffectState)value;
                nbttaglist.add(potioneffect.writeToNBT(new CompoundTag()));
            }
            tagCompound.putList(UIItem.e(FileUploadThread.e("")), nbttaglist);
        }
    }

    @Override
    public void readEntityFromNBT(final CompoundTag tagCompound) {
        final String s3 = FileUploadThread.e("");
        this.setAbsorptionAmount(tagCompound.getFloat(SlotPair.xorDecodeOdd(TextScrambler.unscrambleCauseStub(""))));
        // The attribute list (tag type 9, elements type 10) is loaded only into a non-null,
        // non-remote world. It is loaded before health, because setHealth clamps to getMaxHealth
        // and so needs the loaded maximum.
        if (tagCompound.hasTagOfType(UIItem.e(s3), 9) && this.worldObj != null && !this.worldObj.isRemote) {
            AttributeUtil.loadAttributes(this.getAttributeMap(), tagCompound.getList(SlotPair.xorDecodeOdd(FileUploadThread.e("")), 10));
        }
        if (tagCompound.hasTagOfType(UIItem.e(TextScrambler.unscrambleCauseStub("")), 9)) {
            final ListTag blah = tagCompound.getList(SlotPair.xorDecodeOdd(FileUploadThread.e("")), 10);
            for (int i2 = 0; i2 < blah.size(); ++i2) {
                final PotionEffectState potioneffect = PotionEffectState.readFromNBT(blah.getCompound(i2));
                // Entries that readFromNBT returns as null are skipped. Loaded effects go straight
                // into the map, without onNewPotionEffect.
                if (potioneffect != null) {
                    this.activeEffects.put(potioneffect.getPotionId(), potioneffect);
                }
            }
        }
        // Type 99 accepts any numeric tag under the float key. Otherwise the other key is checked
        // by exact type, 5 for float and 2 for short, and a missing tag means full health; any
        // other type leaves health unchanged.
        if (tagCompound.hasTagOfType(UIItem.e(TextScrambler.unscrambleCauseStub("")), 99)) {
            this.setHealth(tagCompound.getFloat(SlotPair.xorDecodeOdd(FileUploadThread.e(""))));
        }
        else {
            final Tag nbtbase = tagCompound.get(UIItem.e(TextScrambler.unscrambleCauseStub("")));
            if (nbtbase == null) {
                this.setHealth(this.getMaxHealth());
            }
            else if (nbtbase.getTagId() == 5) {
                this.setHealth(((FloatTag)nbtbase).asFloat());
            }
            else if (nbtbase.getTagId() == 2) {
                this.setHealth(((ShortTag)nbtbase).asShort());
            }
        }
        this.deathTime = tagCompound.getShort(SlotPair.xorDecodeOdd(FileUploadThread.e("")));
        final String s4 = TextScrambler.unscrambleCauseStub("");
        this.idleTimer = tagCompound.getShort(UIItem.e(FileUploadThread.e("")));
        this.lastAttackedTick = tagCompound.getInt(SlotPair.xorDecodeOdd(s4));
    }

    @Override
    public boolean isEntityAlive() {
        // Alive means not flagged dead and with health above zero.
        if (!this.isDead && this.getHealth() > 0.0f) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canBeCollided() {
        if (!this.isDead) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canBePushed() {
        if (!this.isDead) {
            return true;
        }
        return false;
    }

    protected void jumpInWater() {
        this.motionY += 0.03999999910593033;
    }

    protected void jumpInLava() {
        this.motionY += 0.03999999910593033;
    }

    protected void onLivingUpdateStep2Stub() {
    }

    public void setMovementSpeed(final float speed) {
        this.movementSpeed = speed;
    }

    /**
     * Only records entityIn as last attacker and returns false.
     */
    public boolean attackEntityAsMob(final Entity2 entityIn) {
        this.setLastAttacker(entityIn);
        return false;
    }

    /**
     * Knockback resistance r leaves shouldFlee true with probability 1 - r, so a resistance of 1
     * or more never sets it.
     */
    @Override
    protected void markFleeing() {
        this.shouldFlee = (this.rand.nextDouble() >= this.getAttributeInstance(AttributeUtil.KNOCKBACK_RESISTANCE).getTotalValue());
    }

    public void updateMovement() {
        if (this.attackCooldown > 0) {
            --this.attackCooldown;
        }
        if (this.interpSteps > 0) {
            // Each tick covers 1/interpSteps of the remaining distance, so 3 steps toward a point
            // 3 blocks away move 1 block per tick and arrive exactly on the third. Yaw takes the
            // shorter way round through wrapDegrees.
            final double d0 = this.posX + (this.targetX - this.posX) / this.interpSteps;
            final double d1 = this.posY + (this.targetY - this.posY) / this.interpSteps;
            final double d2 = this.posZ + (this.targetZ - this.posZ) / this.interpSteps;
            final double d3 = MathHelper2.wrapDegrees(this.interpYaw - this.rotationYaw);
            this.rotationYaw = (float)(this.rotationYaw + d3 / this.interpSteps);
            this.rotationPitch = (float)(this.rotationPitch + (this.interpPitch - this.rotationPitch) / this.interpSteps);
            --this.interpSteps;
            this.setPosition(d0, d1, d2);
            this.setRotation(this.rotationYaw, this.rotationPitch);
        }
        else if (!this.isServerSide()) {
            this.motionX *= 0.98;
            this.motionY *= 0.98;
            this.motionZ *= 0.98;
        }
        // Speeds below 0.005 snap to zero so that drift ends.
        if (Math.abs(this.motionX) < 0.005) {
            this.motionX = 0.0;
        }
        if (Math.abs(this.motionY) < 0.005) {
            this.motionY = 0.0;
        }
        if (Math.abs(this.motionZ) < 0.005) {
            this.motionZ = 0.0;
        }
        this.worldObj.profiler.beginSection("");
        // isEntityAlive2 is true at zero health or below, and then all movement input is cleared;
        // otherwise the server runs onLivingUpdateStep2Stub.
        if (this.isEntityAlive2()) {
            this.jumping = false;
            this.moveStrafing = 0.0f;
            this.moveForward = 0.0f;
            this.moveUp = 0.0f;
        }
        else if (this.isServerSide()) {
            this.worldObj.profiler.beginSection(SlotPair.xorDecodeOdd(TextScrambler.unscrambleCauseStub("")));
            this.onLivingUpdateStep2Stub();
            this.worldObj.profiler.endSection();
        }
        this.worldObj.profiler.endSection();
        this.worldObj.profiler.beginSection(UIItem.e(FileUploadThread.e("")));
        // Holding jump in water or lava adds 0.04 every tick. A ground jump needs attackCooldown
        // at 0 and then blocks the next one for 10 ticks.
        if (this.jumping) {
            if (this.isInWater()) {
                this.jumpInWater();
            }
            else if (this.isInLava()) {
                this.jumpInLava();
            }
            else if (this.onGround && this.attackCooldown == 0) {
                this.jump();
                this.attackCooldown = 10;
            }
        }
        else {
            this.attackCooldown = 0;
        }
        this.worldObj.profiler.endSection();
        this.worldObj.profiler.beginSection(SlotPair.xorDecodeOdd(TextScrambler.unscrambleCauseStub("")));
        // Inputs decay before travel uses them.
        this.moveStrafing *= 0.98f;
        this.moveForward *= 0.98f;
        this.moveUp *= 0.9f;
        this.travel(this.moveStrafing, this.moveForward);
        this.worldObj.profiler.endSection();
        this.worldObj.profiler.beginSection(UIItem.e(FileUploadThread.e("")));
        // Entity pushing happens only on the server.
        if (!this.worldObj.isRemote) {
            this.collideWithEntities();
        }
        this.worldObj.profiler.endSection();
    }

    protected void collideWithEntities() {
        // Candidates overlap the bounding box widened by 0.2 on x and z; only those whose
        // canBePushed is true get applyEntityCollision.
        final List list = this.worldObj.getEntitiesInAABBexcluding(this, this.getEntityBoundingBox().expand(0.20000000298023224, 0.0, 0.20000000298023224));
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); ++i) {
                final Entity2 entity = (Entity2)list.get(i);
                if (entity.canBePushed()) {
                    this.collideWithEntity(entity);
                }
            }
        }
    }

    protected void collideWithEntity(final Entity2 entityIn) {
        entityIn.applyEntityCollision(this);
    }

    /**
     * Dismounting, a null argument while riding, first moves the entity beside its mount on the
     * server and then unlinks both sides; every other case goes to the superclass.
     */
    @Override
    public void mountEntity(final Entity2 entityIn) {
        if (this.ridingEntity != null && entityIn == null) {
            if (!this.worldObj.isRemote) {
                this.moveNearEntity(this.ridingEntity);
            }
            if (this.ridingEntity != null) {
                this.ridingEntity.riddenByEntity = null;
            }
            this.ridingEntity = null;
        }
        else {
            super.mountEntity(entityIn);
        }
    }

    /**
     * A swing restarts when none is running, when the running one has reached half its duration,
     * or when the timer is negative. Setting the timer to -1 makes the next updateSwingProgress
     * start from 0. On a ServerWorld, trackers get status 0.
     */
    public void swingItem() {
        if (!this.swinging || this.swingTimer >= this.getAttackDuration() / 2 || this.swingTimer < 0) {
            this.swingTimer = -1;
            this.swinging = true;
            if (this.worldObj instanceof ServerWorld) {
                ((ServerWorld)this.worldObj).getTeleporter().sendToTracking(this, new EntityStatusPacket(this, 0));
            }
        }
    }

    public void setJumping(final boolean jumping) {
        this.jumping = jumping;
    }

    /**
     * For a fish hook, arrow or experience orb that is not dead, sends trackers a packet pairing
     * that entity's id with this one's. Nothing is sent from a remote world.
     */
    public void onEntityKilled(final Entity2 entityIn, final int amount) {
        if (!entityIn.isDead && !this.worldObj.isRemote) {
            final EntityTracker entitytracker = ((ServerWorld)this.worldObj).getTeleporter();
            if (entityIn instanceof EntityFishHook) {
                entitytracker.sendToTracking(entityIn, new IntPairPacket(entityIn.getEntityId(), this.getEntityId()));
            }
            if (entityIn instanceof ArrowEntity) {
                entitytracker.sendToTracking(entityIn, new IntPairPacket(entityIn.getEntityId(), this.getEntityId()));
            }
            if (entityIn instanceof ExperienceOrbEntity) {
                entitytracker.sendToTracking(entityIn, new IntPairPacket(entityIn.getEntityId(), this.getEntityId()));
            }
        }
    }

    public Random getRandom() {
        return this.rand;
    }

    public boolean hasPotion(final Potion2 potionId) {
        return this.activeEffects.containsKey(potionId.id);
    }

    /**
     * True when the block at the entity's feet is a ladder or trapdoor, except for spectator
     * players.
     */
    public boolean isOnLadder() {
        final int i = MathHelper2.floorDoubleToInt(this.posX);
        final int j = MathHelper2.floorDoubleToInt(this.getEntityBoundingBox().minY);
        final int k = MathHelper2.floorDoubleToInt(this.posZ);
        final Block3 l = this.worldObj.getBlockState(new BlockPos2(i, j, k)).getBlock();
        if ((l != Blocks2.ladder && l != Blocks2.trapdoor) || (this instanceof PlayerEntity && ((PlayerEntity)this).isSpectator())) {
            return false;
        }
        return true;
    }

    /**
     * Entities at zero health are not healed, and setHealth caps the result at the maximum.
     */
    public void heal(final float amount) {
        final float f = this.getHealth();
        if (f > 0.0f) {
            this.setHealth(f + amount);
        }
    }

    /**
     * Ray traces from this entity's eye height to the other's eye height; no block hit counts as
     * visible.
     */
    public boolean canSeeEntity(final Entity2 entityIn) {
        return this.worldObj.rayTraceBlocks(new SpawnLocation(this.posX, this.posY + this.getEyeHeight(), this.posZ), new SpawnLocation(entityIn.posX, entityIn.posY + entityIn.getEyeHeight(), entityIn.posZ)) == null;
    }

    public boolean canBreatheUnderwater() {
        return false;
    }

    public boolean isServerSide() {
        if (!this.worldObj.isRemote) {
            return true;
        }
        return false;
    }

    /**
     * True only at health zero or below; updateMovement clears input in that case.
     */
    protected boolean isEntityAlive2() {
        if (this.getHealth() <= 0.0f) {
            return true;
        }
        return false;
    }

    public void onTick() {
    }

    /**
     * Sets the 10-tick hurt flash with no direction, as a fresh hit does, without dealing damage.
     */
    @Override
    public void resetHurtTimers() {
        this.hurtTime = 10;
        this.deathTime = 10;
        this.hurtDirection = 0.0f;
    }

    /**
     * Status 2 matches what attackEntityFrom sends on a fresh hit: flash timers, hurt sound and a
     * zero-damage attackEntityFrom. Status 3 plays the death sound, zeroes health and runs
     * onDeath. Other ids go to the superclass.
     */
    @Override
    public void handleStatusUpdate(final byte id) {
        if (id == 2) {
            this.walkDistanceSmooth = 1.5f;
            this.hurtResistantTime = this.maxHurtResistantTime;
            this.hurtTime = 10;
            this.deathTime = 10;
            this.hurtDirection = 0.0f;
            final String s = this.getHurtSound();
            if (s != null) {
                this.playSound(this.getHurtSound(), this.getSoundVolume(), (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2f + 1.0f);
            }
            this.attackEntityFrom(DamageSource.generic, 0.0f);
            return;
        }
        if (id == 3) {
            final String s = this.getDeathSound();
            if (s != null) {
                this.playSound(this.getDeathSound(), this.getSoundVolume(), (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2f + 1.0f);
            }
            this.setHealth(0.0f);
            this.onDeath(DamageSource.generic);
            return;
        }
        super.handleStatusUpdate(id);
    }

    /**
     * Returns false without effect for an invulnerable source, on the client, at zero health, or
     * for fire damage while fire resistance is active.
     */
    @Override
    public boolean attackEntityFrom(final DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        if (this.worldObj.isRemote) {
            return false;
        }
        this.comboCount = 0;
        if (this.getHealth() <= 0.0f) {
            return false;
        }
        if (source.isFireDamage() && this.hasPotion(Potion2.fireResistance)) {
            return false;
        }
        // Anvil and fallDamage sources hitting an entity with something in slot 4 damage that item
        // by 4 to 6 times the amount and reduce the hit by a quarter.
        if ((source == DamageSource.anvil || source == DamageSource.fallDamage) && this.getEquipmentAt(4) != null) {
            this.getEquipmentAt(4).onPlayerUse((int)(amount * 4.0f + this.rand.nextFloat() * amount * 2.0f), this);
            amount *= 0.75f;
        }
        this.walkDistanceSmooth = 1.5f;
        boolean flag = true;
        // While more than half the resistance window remains, only a stronger hit counts, and only
        // by its excess: lastDamage 4 and a new hit of 6 deal 2. Such hits skip the status
        // broadcast, knockback and sounds.
        if (this.hurtResistantTime > this.maxHurtResistantTime / 2.0f) {
            if (amount <= this.lastDamage) {
                return false;
            }
            this.damageEntity(source, amount - this.lastDamage);
            this.lastDamage = amount;
            flag = false;
        }
        else {
            // A fresh hit opens a full window and sets a 10-tick hurt flash.
            this.lastDamage = amount;
            this.hurtResistantTime = this.maxHurtResistantTime;
            this.damageEntity(source, amount);
            this.hurtTime = (this.deathTime = 10);
        }
        this.hurtDirection = 0.0f;
        final Entity2 entity = source.getTrueSource();
        if (entity != null) {
            if (entity instanceof EntityLivingBase2) {
                this.setLastTarget((EntityLivingBase2)entity);
            }
            // Damage from a player marks the entity as recently hit for 100 ticks. An interested
            // Wolf does the same but clears attackingPlayer.
            if (entity instanceof PlayerEntity) {
                this.recentlyHitTimer = 100;
                this.attackingPlayer = (PlayerEntity)entity;
            }
            else if (entity instanceof Wolf) {
                final Wolf entitywolf = (Wolf)entity;
                if (entitywolf.isInterested()) {
                    this.recentlyHitTimer = 100;
                    this.attackingPlayer = null;
                }
            }
        }
        if (flag) {
            this.worldObj.setEntityState(this, (byte)2);
            if (source != DamageSource.drowning) {
                this.markFleeing();
            }
            if (entity != null) {
                double d0 = entity.posX - this.posX;
                double d2;
                // While the attacker is almost exactly on top, the direction is re-rolled as a
                // tiny random offset, because knockBack divides by its length.
                for (d2 = entity.posZ - this.posZ; d0 * d0 + d2 * d2 < 1.0E-4; d0 = (Math.random() - Math.random()) * 0.01, d2 = (Math.random() - Math.random()) * 0.01) {}
                this.hurtDirection = (float)(Math.atan2(d2, d0) * 180.0 / 3.1415927410125732 - this.rotationYaw);
                this.knockBack(entity, amount, d0, d2);
            }
            else {
                // Without an attacker, the hurt direction is 0 or 180 at random.
                this.hurtDirection = (int)(Math.random() * 2.0) * 180;
            }
        }
        if (this.getHealth() <= 0.0f) {
            final String s = this.getDeathSound();
            if (flag && s != null) {
                this.playSound(s, this.getSoundVolume(), this.getSoundPitch());
            }
            this.onDeath(source);
        }
        else {
            final String s2 = this.getHurtSound();
            if (flag && s2 != null) {
                this.playSound(s2, this.getSoundVolume(), this.getSoundPitch());
            }
        }
        return true;
    }

    @Override
    public void onKillCommand() {
        // Float.MAX_VALUE through outOfWorld gets past resistance, and setHealth clamps the result
        // to 0.
        this.attackEntityFrom(DamageSource.outOfWorld, Float.MAX_VALUE);
    }

    protected float getSoundVolume() {
        return 1.0f;
    }

    /**
     * Pitch varies by up to 0.2 either way around 1.0, or around 1.5 for children.
     */
    protected float getSoundPitch() {
        if (this.isChild()) {
            return (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2f + 1.5f;
        }
        return (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2f + 1.0f;
    }

    protected String getHurtSound() {
        return UIItem.e(FileUploadThread.e(""));
    }

    protected String getDeathSound() {
        return SlotPair.xorDecodeOdd(TextScrambler.unscrambleCauseStub(""));
    }

    /**
     * Respiration level j keeps air unchanged with chance j / (j + 1), so level 3 keeps it three
     * times in four; otherwise air drops by one.
     */
    protected int getHurtAmount(final int air) {
        final int j = EnchantmentHelper.getRespirationModifier((Entity2)this);
        if (j > 0 && this.rand.nextInt(j + 1) > 0) {
            return air;
        }
        return air - 1;
    }

    /**
     * Jumps start at 0.42 upward, plus 0.1 per jump boost level. Sprinting adds 0.2 horizontally
     * along the yaw, converted from degrees to radians.
     */
    protected void jump() {
        this.motionY = this.getJumpHeight();
        if (this.hasPotion(Potion2.jump)) {
            this.motionY += (this.getEffect(Potion2.jump).getAmplifier() + 1) * 0.1f;
        }
        if (this.isSprinting()) {
            final float f = this.rotationYaw * 0.017453292f;
            this.motionX -= MathHelper2.cosTable(f) * 0.2f;
            this.motionZ += MathHelper2.sinTable(f) * 0.2f;
        }
        this.isAirBorne = true;
    }

    protected float getJumpHeight() {
        return 0.42f;
    }

    /**
     * Resisted entirely with probability equal to knockback resistance. Otherwise motion is halved
     * and pushed 0.4 away from the attacker along the normalized direction and 0.4 up, with upward
     * speed capped at 0.4; amount is not used.
     */
    public void knockBack(final Entity2 attacker, final float amount, final double xRatio, final double zRatio) {
        if (this.rand.nextDouble() < this.getAttributeInstance(AttributeUtil.KNOCKBACK_RESISTANCE).getTotalValue()) {
            return;
        }
        this.isAirBorne = true;
        final float f1 = MathHelper2.sqrtToFloat(xRatio * xRatio + zRatio * zRatio);
        final float f2 = 0.4f;
        this.motionX /= 2.0;
        this.motionY /= 2.0;
        this.motionZ /= 2.0;
        this.motionX -= xRatio / f1 * f2;
        this.motionY += f2;
        this.motionZ -= zRatio / f1 * f2;
        if (this.motionY > 0.4000000059604645) {
            this.motionY = 0.4000000059604645;
        }
    }

    protected void dropFewItems(final boolean attackedRecently, final int lootingModifier) {
    }

    /**
     * The revenge target gets onKillEntity only when killEffectId is non-negative. The true source
     * gets onKillEntityLiving either way.
     */
    public void onDeath(final DamageSource source) {
        final Entity2 entity = source.getTrueSource();
        final EntityLivingBase2 entitylivingbase = this.getRevengeTarget();
        if (this.killEffectId >= 0 && entitylivingbase != null) {
            entitylivingbase.onKillEntity(this, this.killEffectId);
        }
        if (entity != null) {
            entity.onKillEntityLiving(this);
        }
        this.dead = true;
        this.getCombatTracker().endCombatIfExpired();
        if (!this.worldObj.isRemote) {
            int i = 0;
            if (entity instanceof PlayerEntity) {
                i = EnchantmentHelper.getLootingModifier((EntityLivingBase2)entity);
            }
            if (this.canDropItems() && this.worldObj.getGameRules().getBoolean(UIItem.e(TextScrambler.unscrambleCauseStub("")))) {
                final boolean flag = this.recentlyHitTimer > 0;
                this.dropFewItems(flag, i);
                final boolean flag2 = this.recentlyHitTimer > 0;
                this.dropEquipment(flag2, i);
                // Rare loot needs a recent hit and a roll under 2.5% plus 1% per looting level, so
                // looting 2 gives 4.5%.
                if (this.recentlyHitTimer > 0 && this.rand.nextFloat() < 0.025f + i * 0.01f) {
                    this.dropLoot();
                }
            }
        }
        this.worldObj.setEntityState(this, (byte)3);
    }

    protected boolean canDropItems() {
        if (!this.isChild()) {
            return true;
        }
        return false;
    }

    /**
     * Checks neighbor columns at x offsets -1 to 1 and z offsets -1 and 0, skipping the center,
     * where the box raised one block is free. A solid block at the current level moves the entity
     * there at once. A solid or Material2.mushroomIsland block one lower only records the spot.
     * Otherwise the entity lands on the last recorded spot, or on top of entityIn.
     */
    public void moveNearEntity(final Entity2 entityIn) {
        double d0 = entityIn.posX;
        double d2 = entityIn.getEntityBoundingBox().minY + entityIn.height;
        double d3 = entityIn.posZ;
        final int j = 1;
        for (int i1 = -j; i1 <= j; ++i1) {
            for (int j2 = -j; j2 < j; ++j2) {
                if (i1 != 0 || j2 != 0) {
                    final int k1 = (int)(this.posX + i1);
                    final int k2 = (int)(this.posZ + j2);
                    final AxisAlignedBB2 axisalignedbb = this.getEntityBoundingBox().offset(i1, 1.0, j2);
                    if (this.worldObj.getCollidingBoxes(axisalignedbb).isEmpty()) {
                        if (World.isSolidSpace(this.worldObj, new BlockPos2(k1, (int)this.posY, k2))) {
                            this.setPositionAndUpdate(this.posX + i1, this.posY + 1.0, this.posZ + j2);
                            return;
                        }
                        if (World.isSolidSpace(this.worldObj, new BlockPos2(k1, (int)this.posY - 1, k2)) || this.worldObj.getBlockState(new BlockPos2(k1, (int)this.posY - 1, k2)).getBlock().getMaterial() == Material2.mushroomIsland) {
                            d0 = this.posX + i1;
                            d2 = this.posY + 1.0;
                            d3 = this.posZ + j2;
                        }
                    }
                }
            }
        }
        this.setPositionAndUpdate(d0, d2, d3);
    }

    @Override
    public abstract ItemStack2[] getEquipment();

    public void heldItemChanged() {
    }

    public abstract ItemStack2 getDefaultItem();

    public void spawnItemParticles(final ItemStack2 stack) {
        // Spawns five item-crack particles 0.6 ahead of the eyes, with position offsets and small
        // velocities rotated by pitch and yaw, so they follow the facing.
        this.playSound(SlotPair.xorDecodeOdd(TextScrambler.unscrambleCauseStub("")), 0.8f, 0.8f + this.worldObj.rand.nextFloat() * 0.4f);
        for (int i = 0; i < 5; ++i) {
            SpawnLocation vec3 = new SpawnLocation((this.rand.nextFloat() - 0.5) * 0.1, Math.random() * 0.1 + 0.1, 0.0);
            vec3 = vec3.rotatePitch(-this.rotationPitch * 3.1415927f / 180.0f);
            vec3 = vec3.rotateYaw(-this.rotationYaw * 3.1415927f / 180.0f);
            final double d0 = -this.rand.nextFloat() * 0.6 - 0.3;
            SpawnLocation vec4 = new SpawnLocation((this.rand.nextFloat() - 0.5) * 0.3, d0, 0.6);
            vec4 = vec4.rotatePitch(-this.rotationPitch * 3.1415927f / 180.0f);
            vec4 = vec4.rotateYaw(-this.rotationYaw * 3.1415927f / 180.0f);
            vec4 = vec4.add(this.posX, this.posY + this.getEyeHeight(), this.posZ);
            this.worldObj.spawnParticle(EnumParticleTypes.ITEM_CRACK, vec4.x, vec4.y, vec4.z, vec3.x, vec3.y + 0.05, vec3.z, new int[] { Block2.getIdFor(stack.getItem()) });
        }
    }

    @Override
    public boolean getAlwaysRenderNameTagForRender() {
        return false;
    }

    /**
     * On the server, landing on a non-air block after more than 3 blocks of fall spawns dust. With
     * f = ceil(distance - 3) and d = 0.2 + f / 15, capped at 2.5, there are 150 * d particles, so
     * an 8-block fall gives f 5, d about 0.53 and 80 particles.
     */
    @Override
    protected void updateFallState(final double offsetY, final boolean onGroundIn, final Block3 block, final BlockPos2 pos) {
        if (!this.isInWater()) {
            this.handleWaterMovement();
        }
        if (!this.worldObj.isRemote && this.fallDistance > 3.0f && onGroundIn) {
            final BlockState state = this.worldObj.getBlockState(pos);
            final Block3 landed = state.getBlock();
            final float f = MathHelper2.ceilFloatToInt(this.fallDistance - 3.0f);
            if (landed.getMaterial() != Material2.air) {
                double d = Math.min(0.2f + f / 15.0f, 10.0f);
                if (d > 2.5) {
                    d = 2.5;
                }
                ((ServerWorld)this.worldObj).spawnParticle(EnumParticleTypes.BLOCK_DUST, this.posX, this.posY, this.posZ, (int)(150.0 * d), 0.0, 0.0, 0.0, 0.15000000596046448, Block3.getStateId(state));
            }
        }
        super.updateFallState(offsetY, onGroundIn, block, pos);
    }

    @Override
    public void fall(final float distance, final float damageMultiplier) {
        super.fall(distance, damageMultiplier);
        final PotionEffectState effect = this.getEffect(Potion2.jump);
        // Damage is ceil((distance - 3 - jump boost level) * multiplier), so a 6-block fall with
        // amplifier 0 deals 2.
        final int i = MathHelper2.ceilFloatToInt((distance - 3.0f - (effect != null ? effect.getAmplifier() + 1 : 0.0f)) * damageMultiplier);
        if (i > 0) {
            this.playSound(this.getSoundForDamage(i), 1.0f, 1.0f);
            this.attackEntityFrom(DamageSource.fall, i);
            final int x = MathHelper2.floorDoubleToInt(this.posX);
            final int y = MathHelper2.floorDoubleToInt(this.posY - 0.20000000298023224);
            final int z = MathHelper2.floorDoubleToInt(this.posZ);
            final Block3 block = this.worldObj.getBlockState(new BlockPos2(x, y, z)).getBlock();
            if (block.getMaterial() != Material2.air) {
                final TextLabel sound = block.soundType;
                this.playSound(sound.getStepSound(), sound.getVolume() * 0.5f, sound.getFrequency() * 0.75f);
            }
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (!this.worldObj.isRemote) {
            // Each level of slot 9 lasts 20 * (30 - level) ticks before dropping by one, so level
            // 5 lasts 500 ticks and level 29 only 20.
            final int i = this.getFireLevel();
            if (i > 0) {
                if (this.fireTimer <= 0) {
                    this.fireTimer = 20 * (30 - i);
                }
                --this.fireTimer;
                if (this.fireTimer <= 0) {
                    this.setArrowCount(i - 1);
                }
            }
            // sync changed equipment slots to trackers and swap their attribute modifiers
            for (int j = 0; j < 5; ++j) {
                final ItemStack2 previous = this.equipment[j];
                final ItemStack2 current = this.getEquipmentAt(j);
                if (!ItemStack2.areItemStacksEqual(current, previous)) {
                    ((ServerWorld)this.worldObj).getTeleporter().sendToTracking(this, new EntityEquipmentPacket(this.getEntityId(), j, current));
                    if (previous != null) {
                        this.attributeMap.addAttributes(previous.getAttributeModifiers());
                    }
                    if (current != null) {
                        this.attributeMap.removeAttributes(current.getAttributeModifiers());
                    }
                    this.equipment[j] = current == null ? null : current.copy();
                }
            }
            // The combat tracker is checked for expiry once every 20 ticks.
            if (this.ticksExisted % 20 == 0) {
                this.getCombatTracker().endCombatIfExpired();
            }
        }
        this.updateMovement();
        final double d0 = this.posX - this.prevPosX;
        final double d1 = this.posZ - this.prevPosZ;
        final float f = (float)(d0 * d0 + d1 * d1);
        float f1 = this.headYaw;
        float f2 = 0.0f;
        this.prevLimbSwingAmount = this.limbSwingAmount;
        float f3 = 0.0f;
        // Only movement above 0.05 blocks per tick, 0.0025 when squared, points the body along the
        // travel direction; a running swing faces rotationYaw instead.
        if (f > 0.0025000002f) {
            f3 = 1.0f;
            f2 = (float)Math.sqrt(f) * 3.0f;
            f1 = (float)Math.atan2(d1, d0) * 180.0f / 3.1415927f - 90.0f;
        }
        if (this.swingProgress > 0.0f) {
            f1 = this.rotationYaw;
        }
        if (!this.onGround) {
            f3 = 0.0f;
        }
        // The limb swing is eased 30% toward 1 while moving on the ground, and toward 0 otherwise.
        this.limbSwingAmount += (f3 - this.limbSwingAmount) * 0.3f;
        this.worldObj.profiler.beginSection(SlotPair.xorDecodeOdd(FileUploadThread.e("")));
        f2 = this.turnBody(f1, f2);
        this.worldObj.profiler.endSection();
        this.worldObj.profiler.beginSection(UIItem.e(TextScrambler.unscrambleCauseStub("")));
        // The previous angles are shifted by whole turns so that each lies within 180 degrees of
        // its current value. Interpolating from 179 to -179 then covers 2 degrees, not 358.
        while (this.rotationYaw - this.prevRotationYaw < -180.0f) {
            this.prevRotationYaw -= 360.0f;
        }
        while (this.rotationYaw - this.prevRotationYaw >= 180.0f) {
            this.prevRotationYaw += 360.0f;
        }
        while (this.headYaw - this.prevHeadYaw < -180.0f) {
            this.prevHeadYaw -= 360.0f;
        }
        while (this.headYaw - this.prevHeadYaw >= 180.0f) {
            this.prevHeadYaw += 360.0f;
        }
        while (this.rotationPitch - this.prevRotationPitch < -180.0f) {
            this.prevRotationPitch -= 360.0f;
        }
        while (this.rotationPitch - this.prevRotationPitch >= 180.0f) {
            this.prevRotationPitch += 360.0f;
        }
        while (this.yaw - this.prevYaw < -180.0f) {
            this.prevYaw -= 360.0f;
        }
        while (this.yaw - this.prevYaw >= 180.0f) {
            this.prevYaw += 360.0f;
        }
        this.worldObj.profiler.endSection();
        this.renderYawOffset += f2;
    }

    /**
     * headYaw moves 30% of the way toward the target and is then kept within 75 degrees of
     * rotationYaw. Beyond 50 degrees, where f squared exceeds 2500, it is pulled a further fifth
     * of the gap toward rotationYaw.
     */
    protected float turnBody(float yawTarget, float amount) {
        yawTarget = MathHelper2.wrapDegreesFloat(yawTarget - this.headYaw);
        this.headYaw += yawTarget * 0.3f;
        float f = MathHelper2.wrapDegreesFloat(this.rotationYaw - this.headYaw);
        // facing away from the movement direction reverses the returned amount
        final boolean flag = f < -90.0f || f >= 90.0f;
        if (f < -75.0f) {
            f = -75.0f;
        }
        if (f >= 75.0f) {
            f = 75.0f;
        }
        this.headYaw = this.rotationYaw - f;
        if (f * f > 2500.0f) {
            this.headYaw += f * 0.2f;
        }
        if (flag) {
            amount *= -1.0f;
        }
        return amount;
    }

    public int getComboCount() {
        return this.comboCount;
    }

    @Override
    public void onEntityUpdate() {
        // Captured before the superclass update, so getSwingProgress can blend from the last
        // tick's value.
        this.prevSwingProgressAmt = this.swingProgress;
        super.onEntityUpdate();
        this.worldObj.profiler.beginSection(UIItem.e(TextScrambler.unscrambleCauseStub("")));
        final boolean flag = this instanceof PlayerEntity;
        if (this.isEntityAlive()) {
            if (this.isInsideOpaqueBlock()) {
                this.attackEntityFrom(DamageSource.inWall, 1.0f);
            }
            else if (flag && !this.worldObj.getWorldBorder().contains(this.getEntityBoundingBox())) {
                // A player outside the border is hurt once the distance plus the damage buffer
                // turns negative. A d0 of -3 at 0.2 per block gives floor(0.6), which is raised to
                // the minimum of 1.
                final double d0 = this.worldObj.getWorldBorder().getDistanceToBorder(this) + this.worldObj.getWorldBorder().getDamageBuffer();
                if (d0 < 0.0) {
                    this.attackEntityFrom(DamageSource.inWall, Math.max(1, MathHelper2.floorDoubleToInt(-d0 * this.worldObj.getWorldBorder().getDamagePerBlock())));
                }
            }
        }
        if (this.isInAir() || this.worldObj.isRemote) {
            this.extinguish();
        }
        final boolean flag2 = flag && ((PlayerEntity)this).abilities.invulnerable;
        // Inside Material2.mushroomIsland without breathing help, air falls through getHurtAmount.
        // On reaching -20 it resets to 0 and deals 2 drowning damage, so without respiration the
        // damage repeats every 20 ticks. Outside, air returns to 300.
        if (this.isEntityAlive() && this.isInsideBlock(Material2.mushroomIsland)) {
            if (!this.canBreatheUnderwater() && !this.containsPotionId(Potion2.waterBreathing.id) && !flag2) {
                this.setAir(this.getHurtAmount(this.getNewAir()));
                if (this.getNewAir() == -20) {
                    this.setAir(0);
                    for (int i = 0; i < 8; ++i) {
                        final float f2 = this.rand.nextFloat() - this.rand.nextFloat();
                        final float f3 = this.rand.nextFloat() - this.rand.nextFloat();
                        final float f4 = this.rand.nextFloat() - this.rand.nextFloat();
                        this.worldObj.spawnParticle(EnumParticleTypes.DAMAGE_INDICATOR, this.posX + f2, this.posY + f3, this.posZ + f4, this.motionX, this.motionY, this.motionZ, new int[0]);
                    }
                    this.attackEntityFrom(DamageSource.drowning, 2.0f);
                }
            }
            // On the server, when isRidingPlayer holds and the mount is living, the entity
            // dismounts.
            if (!this.worldObj.isRemote && this.isRidingPlayer() && this.ridingEntity instanceof EntityLivingBase2) {
                this.mountEntity(null);
            }
        }
        else {
            this.setAir(300);
        }
        if (this.isEntityAlive() && this.isInWater2()) {
            this.extinguish();
        }
        this.prevSwingProgress = this.swingAmount;
        if (this.deathTime > 0) {
            --this.deathTime;
        }
        // ServerPlayer entities do not count down hurtResistantTime here.
        if (this.hurtResistantTime > 0 && !(this instanceof ServerPlayer)) {
            --this.hurtResistantTime;
        }
        if (this.getHealth() <= 0.0f) {
            this.onDeathUpdate();
        }
        if (this.recentlyHitTimer > 0) {
            --this.recentlyHitTimer;
        }
        else {
            // Once the recent-hit timer has run out, the attacking player is forgotten.
            this.attackingPlayer = null;
        }
        if (this.lastAttacker != null && !this.lastAttacker.isEntityAlive()) {
            this.lastAttacker = null;
        }
        if (this.lastTarget != null) {
            if (!this.lastTarget.isEntityAlive()) {
                this.setLastTarget(null);
            }
            else if (this.ticksExisted - this.lastAttackedTick > 100) {
                this.setLastTarget(null);
            }
        }
        this.updatePotionParticles();
        // Previous values are stored last, after every change this tick, for interpolation such as
        // in getLook.
        this.prevRenderYawOffset = this.renderYawOffset;
        this.prevHeadYaw = this.headYaw;
        this.prevYaw = this.yaw;
        this.prevRotationYaw = this.rotationYaw;
        this.prevRotationPitch = this.rotationPitch;
        this.worldObj.profiler.endSection();
    }

    public boolean isChild() {
        return false;
    }

    /**
     * Haste shortens the default 6 ticks by one per level, and mining fatigue lengthens them by
     * two per level. Haste amplifier 0 gives 5, and fatigue amplifier 0 gives 8; haste wins when
     * both are present.
     */
    private int getAttackDuration() {
        if (this.hasPotion(Potion2.haste)) {
            return 6 - (1 + this.getEffect(Potion2.haste).getAmplifier()) * 1;
        }
        if (this.hasPotion(Potion2.miningFatigue)) {
            return 6 + (1 + this.getEffect(Potion2.miningFatigue).getAmplifier()) * 2;
        }
        return 6;
    }

    /**
     * swingProgress is swingTimer divided by the duration, so 3 of 6 gives 0.5; reaching the
     * duration ends the swing at 0.
     */
    protected void updateSwingProgress() {
        final int i = this.getAttackDuration();
        if (this.swinging) {
            ++this.swingTimer;
            if (this.swingTimer >= i) {
                this.swingTimer = 0;
                this.swinging = false;
            }
        }
        else {
            this.swingTimer = 0;
        }
        this.swingProgress = (float)this.swingTimer / i;
    }

    /**
     * When the swing has wrapped back to 0 since the last tick, the difference is negative; adding
     * 1 keeps the blend moving forward.
     */
    public float getSwingProgress(final float delta) {
        float f = this.swingProgress - this.prevSwingProgressAmt;
        if (f < 0.0f) {
            ++f;
        }
        return this.prevSwingProgressAmt + f * delta;
    }

    public boolean isOnSameTeam(final EntityLivingBase2 other) {
        return this.isOnTeam(other.getTeam());
    }

    /**
     * Removing any present modifier first keeps at most one sprint modifier, which is added back
     * only while sprinting.
     */
    @Override
    public void setSprinting(final boolean sprinting) {
        super.setSprinting(sprinting);
        final AttributeMap iattributeinstance = this.getAttributeInstance(AttributeUtil.MOVEMENT_SPEED);
        if (iattributeinstance.getModifier(EntityLivingBase2.SPRINT_MODIFIER_UUID) != null) {
            iattributeinstance.removeModifier(EntityLivingBase2.SPRINT_MODIFIER);
        }
        if (sprinting) {
            iattributeinstance.addModifier(EntityLivingBase2.SPRINT_MODIFIER);
        }
    }

    /**
     * Falls dealing more than 4 damage use the first sound, smaller ones the second.
     */
    protected String getSoundForDamage(final int distance) {
        return (distance > 4) ? UIItem.e(TextScrambler.unscrambleCauseStub("")) : SlotPair.xorDecodeOdd(FileUploadThread.e(""));
    }

    /**
     * Clamped to [0, getMaxHealth], so negative health reads back as 0.
     */
    public void setHealth(final float health) {
        this.dataWatcher.updateObject(6, MathHelper2.clampFloat(health, 0.0f, this.getMaxHealth()));
    }

    static {
        // The sprint modifier has amount 0.3 with operation 2 and is not saved with the
        // attributes.
        SPRINT_MODIFIER = new AttributeModifier2(EntityLivingBase2.SPRINT_MODIFIER_UUID, UIItem.e(TextScrambler.unscrambleCauseStub("")), 0.30000001192092896, 2).setSaved(false);
    }
}

/*
 * Describes one kind of damage as a type string plus a set of flags and a damage scale. Shared
 * instances are built once during class initialisation. The factory methods wrap an attacking
 * entity in EntityDamageSource or EntityDamageSourceIndirect. Each setter returns this, so flags
 * are chained onto a new instance before it is handed out. Entity lookups such as getEntity,
 * getSourceOfDamage, getSourceEntity and isCreativeDamage all go through getTrueSource, which
 * returns null here and is overridden by the subclasses. getDeathMessage builds a translation key
 * by appending damageType to a fixed prefix.
 */
package unnamed;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.util.MouseHelper;

public class DamageSource
{
    /**
     * These aliases only delegate to the canonical methods, so an override of getTrueSource,
     * getSourceEntity, isMagic or isCreativeDamage in a subclass also changes what the alias
     * returns.
     */
    public Entity2 getEntity() { return this.getTrueSource(); }
    public Entity2 getSourceOfDamage() { return this.getSourceEntity(); }
    public boolean isMagicDamage() { return this.isMagic(); }
    public boolean canHarmInCreative() { return this.isCreativeDamage(); }
    public static DamageSource causeMobDamage(EntityLivingBase2 entity) { return causeLiving(entity); }
    public static DamageSource mobAttack(EntityLivingBase2 entity) { return causeLiving(entity); }
    public static DamageSource causePlayerDamage(PlayerEntity player) { return causePlayer(player); }
    public static DamageSource playerAttack(PlayerEntity player) { return causePlayer(player); }
    public static DamageSource causeThornsDamage(Entity2 source) { return causeThornsMagic(source); }
    public static DamageSource causeIndirectMagicDamage(Entity2 source, Entity2 indirectSource) { return causeIndirectMagic(source, indirectSource); }
    public static DamageSource indirect(Entity2 source, Entity2 indirectSource) { return causeIndirect(source, indirectSource); }
    public static DamageSource setExplosionSource(Explosion2 explosion) { return causeExplosion(explosion); }
    /**
     * Static initialisers run in textual order, so this field is set before the static block below
     * and before the constants at the end of the class.
     */
    public static DamageSource generic = new DamageSource(MouseHelper.e(TextDecoder.decode(""))).setFireDamage();
    public static DamageSource fallDamage;
    public static DamageSource onFire;
    public static DamageSource drowning;
    public static DamageSource lava;
    public static DamageSource outOfWorld;
    public static DamageSource fireSource;
    public static DamageSource starve;
    public static DamageSource bypassesInvulnerability;
    public static DamageSource thornsSource;
    public static DamageSource starvation;
    public static DamageSource wither;
    public static DamageSource anvil;
    public static DamageSource inWall;
    public static DamageSource cactus;

    public String damageType;
    /**
     * Every source starts at 0.3; setExplosion and setDamageAbsolute drop it to 0, and no method
     * in the class raises it again.
     */
    private float damageScale = 0.3F;
    private boolean damageAbsolute;
    /**
     * Set by setBypassesArmor2 and read by isUnblockable, separately from bypassesArmor.
     */
    private boolean unblockable;
    /**
     * Set by setBypassesArmor and read by isBypassingArmor.
     */
    private boolean bypassesArmor;
    private boolean fireDamage;
    private boolean projectile;
    private boolean difficultyScaled;
    private boolean magic;
    private boolean explosion;

    /**
     * The flags chained here fix each shared instance's behaviour for the life of the class,
     * because every caller gets the same object.
     */
    static
    {
        fallDamage = new DamageSource(BaseAttributeMap.H_3(XmlSerializationWriter.unscramble("")));
        onFire = new DamageSource(MouseHelper.e(TextDecoder.decode(""))).setDamageAbsolute().setFireDamage();
        drowning = new DamageSource(BaseAttributeMap.H_3(XmlSerializationWriter.unscramble(""))).setFireDamage();
        lava = new DamageSource(MouseHelper.e(TextDecoder.decode(""))).setDamageAbsolute();
        outOfWorld = new DamageSource(BaseAttributeMap.H_3(XmlSerializationWriter.unscramble(""))).setDamageAbsolute();
        fireSource = new DamageSource(MouseHelper.e(TextDecoder.decode(""))).setDamageAbsolute().setExplosion();
        starve = new DamageSource(BaseAttributeMap.H_3(XmlSerializationWriter.unscramble("")));
        bypassesInvulnerability = new DamageSource(MouseHelper.e(TextDecoder.decode(""))).setDamageAbsolute();
        thornsSource = new DamageSource(BaseAttributeMap.H_3(XmlSerializationWriter.unscramble(""))).setDamageAbsolute().setDifficultyScaled();
        starvation = new DamageSource(MouseHelper.e(TextDecoder.decode(""))).setDamageAbsolute();
        wither = new DamageSource(BaseAttributeMap.H_3(XmlSerializationWriter.unscramble(""))).setDamageAbsolute().setMagic();
        anvil = new DamageSource(MouseHelper.e(TextDecoder.decode(""))).setDamageAbsolute();
        inWall = new DamageSource(BaseAttributeMap.H_3(XmlSerializationWriter.unscramble("")));
        cactus = new DamageSource(MouseHelper.e(TextDecoder.decode("")));
    }

    /**
     * Protected, so outside code gets instances only through the static fields, the factories or a
     * subclass; every flag starts false.
     */
    protected DamageSource(String damageType)
    {
        this.damageType = damageType;
    }

    public boolean isBypassingArmor()
    {
        return this.bypassesArmor;
    }

    public boolean isExplosion()
    {
        return this.explosion;
    }

    public boolean isDamageAbsolute()
    {
        return this.damageAbsolute;
    }

    public static DamageSource causeExplosion(Explosion2 explosion)
    {
        // A null explosion, or one with no exploder, falls to the plain branch with no entity
        // attached; both branches mark the source as projectile and armor-bypassing.
        return explosion != null && explosion.getExploder() != null ? (new EntityDamageSource(BaseAttributeMap.H_3(XmlSerializationWriter.unscramble("")), explosion.getExploder())).setProjectile().setBypassesArmor() : (new DamageSource(MouseHelper.e(TextDecoder.decode("")))).setProjectile().setBypassesArmor();
    }

    public static DamageSource causeIndirect(Entity2 source, Entity2 indirectSource)
    {
        // Sets only the unblockable flag, not bypassesArmor.
        return (new EntityDamageSourceIndirect(MouseHelper.e(XmlSerializationWriter.unscramble("")), source, indirectSource)).setBypassesArmor2();
    }

    /**
     * Without an indirect source the projectile itself is used as both entities.
     */
    public static DamageSource causeProjectile(ProjectileBase projectile, Entity2 indirectSource)
    {
        // When indirectSource is null the projectile is passed as both entities, so getTrueSource
        // still returns a non-null entity.
        return indirectSource == null ? (new EntityDamageSourceIndirect(MouseHelper.e(TextDecoder.decode("")), projectile, projectile)).setFireDamage().setBypassesArmor2() : (new EntityDamageSourceIndirect(BaseAttributeMap.H_3(XmlSerializationWriter.unscramble("")), projectile, indirectSource)).setFireDamage().setBypassesArmor2();
    }

    public static DamageSource causePlayer(PlayerEntity player)
    {
        return new EntityDamageSource(BaseAttributeMap.H_3(XmlSerializationWriter.unscramble("")), player);
    }

    public static DamageSource causeArrow(ArrowEntity arrow, Entity2 indirectSource)
    {
        // indirectSource is passed through even when null; the indirect death message then falls
        // back to the arrow's own name.
        return (new EntityDamageSourceIndirect(MouseHelper.e(TextDecoder.decode("")), arrow, indirectSource)).setBypassesArmor2();
    }

    public static DamageSource causeIndirectMagic(Entity2 source, Entity2 indirectSource)
    {
        // Setting the absolute flag also sets damageScale to 0, so every indirect-magic source
        // reports a scale of 0.
        return (new EntityDamageSourceIndirect(BaseAttributeMap.H_3(TextDecoder.decode("")), source, indirectSource)).setDamageAbsolute().setMagic();
    }

    public static DamageSource causeThornsMagic(Entity2 source)
    {
        // setThorns returns EntityDamageSource, which lets setMagic chain on; the result is typed
        // back to DamageSource.
        return (new EntityDamageSource(BaseAttributeMap.H_3(XmlSerializationWriter.unscramble("")), source)).setThorns().setMagic();
    }

    public static DamageSource causeLiving(EntityLivingBase2 entity)
    {
        return new EntityDamageSource(MouseHelper.e(XmlSerializationWriter.unscramble("")), entity);
    }

    /**
     * Returns the type name used to build the death message key.
     */
    public String getDamageType()
    {
        return this.damageType;
    }

    public Entity2 getTrueSource()
    {
        // The base class carries no entity, so isCreativeDamage is false for plain sources.
        return null;
    }

    /**
     * Returns the message to be displayed on the entity's death, using the attacker variant of the key when
     * the entity has a revenge target and that key has a translation.
     */
    public Component getDeathMessage(EntityLivingBase2 entity)
    {
        // The attacker comes from the dying entity's revenge target, not from this source, so a
        // plain source can still name an attacker.
        EntityLivingBase2 attacker = entity.getRevengeTarget();
        String key = MouseHelper.e(XmlSerializationWriter.unscramble("")) + this.damageType;
        String attackerKey = key + BaseAttributeMap.H_3(TextDecoder.decode(""));

        // If the attacker key has no translation, the plain key with one argument is used even
        // when an attacker exists.
        return attacker != null && Translations.hasTranslation(attackerKey) ? new FormattedComponent(attackerKey, new Object[] {entity.getDisplayName(), attacker.getDisplayName()}) : new FormattedComponent(key, new Object[] {entity.getDisplayName()});
    }

    public boolean isDifficultyScaled()
    {
        return this.difficultyScaled;
    }

    public boolean isProjectile()
    {
        return this.projectile;
    }

    protected DamageSource setExplosion()
    {
        this.explosion = true;
        // Like setDamageAbsolute, this zeroes the scale, so a source with either flag reports 0.
        this.damageScale = 0.0F;
        return this;
    }

    public DamageSource setProjectile()
    {
        this.projectile = true;
        return this;
    }

    protected DamageSource setDifficultyScaled()
    {
        this.difficultyScaled = true;
        return this;
    }

    protected DamageSource setDamageAbsolute()
    {
        this.damageAbsolute = true;
        this.damageScale = 0.0F;
        return this;
    }

    protected DamageSource setFireDamage()
    {
        this.fireDamage = true;
        return this;
    }

    public DamageSource setBypassesArmor()
    {
        this.bypassesArmor = true;
        return this;
    }

    public DamageSource setBypassesArmor2()
    {
        this.unblockable = true;
        return this;
    }

    public DamageSource setMagic()
    {
        this.magic = true;
        return this;
    }

    public boolean isMagic()
    {
        return this.magic;
    }

    /**
     * True when the true source is a player in creative mode.
     */
    public boolean isCreativeDamage()
    {
        Entity2 source = this.getTrueSource();
        // A null true source fails the instanceof test, so the result is false rather than an
        // exception.
        return source instanceof PlayerEntity && ((PlayerEntity)source).abilities.creativeMode;
    }

    public float getDamageScale()
    {
        // Returns 0.3 unless setExplosion or setDamageAbsolute ran on this instance, then 0.
        return this.damageScale;
    }

    public boolean isUnblockable()
    {
        return this.unblockable;
    }

    public boolean isFireDamage()
    {
        return this.fireDamage;
    }

    public Entity2 getSourceEntity()
    {
        return this.getTrueSource();
    }

    /**
     * These run after the static block because they come later in the text, so they copy the built
     * instances; moved above the block, they would be null.
     */
    public static final DamageSource OUT_OF_WORLD = outOfWorld;
    public static final DamageSource fall = fallDamage;
}

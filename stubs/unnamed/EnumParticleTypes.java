// Stand-in for the host game's particle types: an id each, and the count of extra numbers a packet carries.
package unnamed;

/**
 * Particle types whose id is their declaration position and whose argument count is how many extra
 * ints go with them; getParticleById gives null outside 0 to 78, and the four lower-case fields
 * alias existing constants.
 */
public enum EnumParticleTypes {
    ANIMATED(0),
    BASE(0),
    BLOCK_BREAK(0),
    BLOCK_CRACK(1),
    BLOCK_DUST(1),
    BLOCK_DUST_2(1),
    BUBBLE(0),
    COLORED_SPARK(0),
    CRACK(2),
    CRIT(0),
    CRIT_MAGIC(0),
    DEFAULT(0),
    DRIP(0),
    DRIP_LEAF(0),
    DRIP_PARTICLE(0),
    EMBER(0),
    ENTITY(0),
    EXPLOSION_HUGE(0),
    EXPLOSION_LARGE(0),
    EXPLOSION_NORMAL(0),
    FADING(0),
    FLAME(0),
    FLASH(0),
    FLOATING(0),
    GENERIC(0),
    GRAVITY(0),
    HEART(0),
    HEAVY(0),
    LONG_SPARK(0),
    MAGIC_CRIT(0),
    MOB_APPEARANCE(0),
    NOTE(0),
    PLAIN_TRAIL(0),
    PORTAL(0),
    PORTAL_PARTICLE(0),
    RANDOM_TINT_SPARK(0),
    REDSTONE(0),
    REVERSE_PORTAL(0),
    SCALED_SPARK(0),
    SHRINK(0),
    SHRINKING_SMOKE(0),
    SLIMEBALL_CRACK(0),
    SMOKE(0),
    SMOKE_NORMAL(0),
    SNOWBALL(0),
    SNOWBALL_CRACK(0),
    SNOWFLAKE(0),
    SNOW_SHOVEL(0),
    SPARK(0),
    SPARKLE(0),
    SPARK_2(0),
    SPARK_PARTICLE(0),
    SPAWNER(0),
    SPAWN_BURST(0),
    SPELL_MOB(0),
    SPLASH(0),
    SPORE(0),
    SUSPENDED(0),
    SUSPENDED_ALT(0),
    TINTED(0),
    TINTED_DRIP(0),
    TRAIL(0),
    VILLAGER_HAPPY(0),
    WATER_BUBBLE(0),
    WATER_SPLASH(0),
    AMBIENT_SPELL(0),
    ANGRY_VILLAGER(0),
    DAMAGE_INDICATOR(0),
    DRIP_WATER(0),
    ENCHANTMENT_TABLE(0),
    GROWTH(0),
    HAPPY_VILLAGER(0),
    ITEM_CRACK(2),
    NEGATIVE(0),
    POSITIVE(0),
    SLIME(0),
    SPELL(0),
    SPELL_WITCH(0),
    WAKE(0);

    private final int argumentCount;

    EnumParticleTypes(int argumentCount) {
        this.argumentCount = argumentCount;
    }

    public int getParticleId() {
        return this.ordinal();
    }

    public int getParticleID() {
        return this.ordinal();
    }

    public int getArgumentCount() {
        return this.argumentCount;
    }

    public static EnumParticleTypes getParticleById(int id) {
        EnumParticleTypes[] types = values();
        return id >= 0 && id < types.length ? types[id] : null;
    }

    public static final EnumParticleTypes blockDust = BLOCK_DUST;
    public static final EnumParticleTypes waterWake = WAKE;
    public static final EnumParticleTypes shearPuff = EXPLOSION_LARGE;
    public static final EnumParticleTypes witchMagic = SPELL_WITCH;
}

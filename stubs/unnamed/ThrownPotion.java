// Stand-in for the host game's thrown potion: its potion as state; no flight.
package unnamed;

public class ThrownPotion extends Entity2 implements Shootable {
    private int potionDamage;
    private ItemStack2 potion;
    private EntityLivingBase2 thrower;

    public ThrownPotion(World world) {
        super(world);
    }

    public ThrownPotion(World world, EntityLivingBase2 thrower, ItemStack2 potion) {
        super(world);
        this.thrower = thrower;
        this.potion = potion;
    }

    public ThrownPotion(World world, EntityLivingBase2 thrower, int potionDamage) {
        super(world);
        this.thrower = thrower;
        this.potionDamage = potionDamage;
    }

    public ThrownPotion(World world, double x, double y, double z, ItemStack2 potion) {
        super(world);
        this.setPosition(x, y, z);
        this.potion = potion;
    }

    public ThrownPotion(World world, double x, double y, double z, int potionDamage) {
        super(world);
        this.setPosition(x, y, z);
        this.potionDamage = potionDamage;
    }

    /**
     * Gives 0 for a potion built from an ItemStack2, because this stub never reads that stack; the
     * host game returns the stack's damage.
     */
    public int getPotionDamage() {
        return this.potionDamage;
    }

    public void setPotionDamage(int potionDamage) {
        this.potionDamage = potionDamage;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
    }
}

// Stand-in for the host game's dropped item lying in the world: the stack, its age, owner and pick-up delay as state.
package unnamed;

public class EntityFishHook extends Entity2 {
    public float hoverStart;
    private ItemStack2 item;
    private int age;
    private int pickupDelay;
    private String owner;
    private String thrower;
    private boolean noDespawn;

    public EntityFishHook(World world, double x, double y, double z, ItemStack2 stack) {
        super(world);
        this.setPosition(x, y, z);
        this.item = stack;
    }

    public EntityFishHook(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    public EntityFishHook(World world) {
        super(world);
    }

    public ItemStack2 getItemStack() {
        return this.item;
    }

    public void setItem(ItemStack2 stack) {
        this.item = stack;
    }

    public ItemStack2 getItemData() {
        return this.item;
    }

    public int getAge() {
        return this.age;
    }

    /**
     * Nothing here counts pickupDelay down, unlike the host game's per-tick countdown, so after
     * setDefaultPickupDelay this stays false until the delay is set to 0.
     */
    public boolean canPickUp() {
        return this.pickupDelay == 0;
    }

    public void setPickupDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public void setDefaultPickupDelay() {
        this.pickupDelay = 10;
    }

    public void setNoPickupDelay() {
        this.pickupDelay = 0;
    }

    public void setCreativeDespawnTime() {
    }

    public void setNoDespawn() {
        this.noDespawn = true;
    }

    public void setupSpawn() {
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getThrower() {
        return this.thrower;
    }

    public void setThrower(String thrower) {
        this.thrower = thrower;
    }
}

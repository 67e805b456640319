// Stand-in for the host game's kinds of minecart.
package unnamed;

public enum EntityMinecartType {
    RIDEABLE,
    CHEST,
    FURNACE,
    TNT,
    SPAWNER,
    HOPPER,
    COMMAND_BLOCK;

    public static final EntityMinecartType rideable = RIDEABLE;

    public static EntityMinecartType byId(int id) {
        return id >= 0 && id < values().length ? values()[id] : RIDEABLE;
    }

    public int getNetworkId() {
        return ordinal();
    }

    public String getName() {
        return name();
    }
}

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
}

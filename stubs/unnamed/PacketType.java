// Stand-in for the host game's entity action packet kind: sneaking, sprinting, leaving a bed, a riding jump, opening the inventory.
package unnamed;

public enum PacketType {
    START_SNEAKING, STOP_SNEAKING, STOP_SLEEPING, START_SPRINTING, STOP_SPRINTING, RIDING_JUMP, OPEN_INVENTORY, ATTACK;
}

// Stand-in for the host game's kinds of thing a traced ray can hit.
package unnamed;

public enum Side {
    MISS,
    BLOCK,
    ENTITY,
    TOP
}

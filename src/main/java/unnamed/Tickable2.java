/*
 * Interface for objects advanced by calling tick, which takes no arguments and returns nothing.
 */
package unnamed;

public interface Tickable2
{
    void tick();
}

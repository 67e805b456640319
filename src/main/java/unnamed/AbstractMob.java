/*
 * Abstract Entity2 subclass that only passes the world to Entity2 and adds no state.
 */
package unnamed;

public abstract class AbstractMob extends Entity2 {
    public AbstractMob(World world) {
        super(world);
    }
}

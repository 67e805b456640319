/*
 * Naming contract; getDisplayName forwards to createNbt, and hasCustomName to isEmpty.
 */
package unnamed;

public interface Nameable {

    Component createNbt();

    boolean isEmpty();

    String getName();

    default Component getDisplayName() { return this.createNbt(); }

    default boolean hasCustomName() { return this.isEmpty(); }
}

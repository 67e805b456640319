// Stand-in for the host game's located-thing interface: something that is in a world.
package unnamed;

public interface Locatable {
	World getWorld();
}

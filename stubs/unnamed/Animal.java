// Stand-in for the host game's mark of a creature that counts as an animal.
package unnamed;

public interface Animal {
}

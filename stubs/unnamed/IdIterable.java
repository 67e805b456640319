// Stand-in for the host game's registry that can be walked in id order (its id maps implement it).
package unnamed;

public interface IdIterable extends Iterable {
}

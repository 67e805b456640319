// Stand-in for the host game's bed item.
package unnamed;

public class BedItem extends Block2 {
}

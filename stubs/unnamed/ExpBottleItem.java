// Stand-in for the host game's bottle of experience item.
package unnamed;

public class ExpBottleItem extends Block2 {
}

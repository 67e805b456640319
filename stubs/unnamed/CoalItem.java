// Stand-in for the host game's coal item (coal and charcoal in one item).
package unnamed;

public class CoalItem extends Block2 {
    public CoalItem() {
        this.setHasSubtypes(true);
    }
}

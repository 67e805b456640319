/*
 * The interface every slot in the pager implements: whether it can be activated, what selecting it
 * does, how to draw its icon and what label it shows.
 */
package unnamed;

public interface PagerEntry {
    boolean isEnabled();

    void onSelect(Pager pager);

    void draw(float partialTicks, int alpha);

    Component getLabel();
}

/*
 * Callback that the pager calls from updateListener so the owner can react to a change.
 */
package unnamed;

public interface PagerListener {
    void onPagerChanged(Pager pager);
}

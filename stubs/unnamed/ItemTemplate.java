// Stand-in for the host game's digging packet action: block breaking steps, dropping items, releasing a used item.
package unnamed;

public enum ItemTemplate {
    START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, DROP_ALL_ITEMS, DROP_ITEM, RELEASE_USE_ITEM;
}

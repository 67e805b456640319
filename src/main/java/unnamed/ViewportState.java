/*
 * Cached viewport rectangle, all zero until setViewport stores the first differing values.
 */
package unnamed;

class ViewportState {
	public int x = 0;
	public int y = 0;
	public int width = 0;
	public int height = 0;
}

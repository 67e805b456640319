/*
 * Callback that TextureAtlas invokes on each registered tickable every tick.
 */
package unnamed;

public interface Tickable {
   void tick();
}

/*
 * A three-coordinate point that can also report the world it belongs to.
 */
package unnamed;

public interface AttachedPoint extends Vec3d {
   World getWorld();
}

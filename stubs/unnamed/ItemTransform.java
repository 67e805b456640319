// Stand-in for the host game's item model transform: translation, rotation and scale; DEFAULT changes nothing.
package unnamed;

import javax.vecmath.Vector3f;

public class ItemTransform {
    public static final ItemTransform DEFAULT = new ItemTransform(new Vector3f(), new Vector3f(), new Vector3f(1.0F, 1.0F, 1.0F));
    public final Vector3f rotation;
    public final Vector3f translation;
    public final Vector3f scale;

    public ItemTransform(Vector3f rotation, Vector3f translation, Vector3f scale) {
        this.rotation = rotation;
        this.translation = translation;
        this.scale = scale;
    }
}

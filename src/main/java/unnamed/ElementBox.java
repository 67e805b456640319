/*
 * Holds a box's from and to corners and a scale vector. The constructor copies each one, so later
 * changes to the caller's vectors don't reach the box.
 */
package unnamed;

import javax.vecmath.Vector3f;

public class ElementBox {
    public final Vector3f from;

    public final Vector3f to;

    public final Vector3f scale;

    public ElementBox(Vector3f from, Vector3f to, Vector3f scale)
    {
        this.from = new Vector3f(from);
        this.to = new Vector3f(to);
        this.scale = new Vector3f(scale);
    }

    public static final ElementBox EMPTY = new ElementBox(new Vector3f(), new Vector3f(), new Vector3f(1.0F, 1.0F, 1.0F));
}

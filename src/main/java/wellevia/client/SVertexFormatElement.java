/*
 * A vertex element that always passes usage PADDING and first argument 0 to its parent, and keeps
 * its own index in a separate package-private field.
 */
package wellevia.client;

import unnamed.AnimationFrame2;
import unnamed.ElementType;
import unnamed.ElementUsage;

public class SVertexFormatElement extends AnimationFrame2 {
    int index;

    public SVertexFormatElement(int index, ElementType type, int count) {
        super(0, type, ElementUsage.PADDING, count);
        this.index = index;
    }
}

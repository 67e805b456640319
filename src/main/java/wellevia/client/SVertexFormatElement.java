package wellevia.client;

import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class SVertexFormatElement extends VertexFormatElement {
    int index;

    public SVertexFormatElement(int index, VertexFormatElement.EnumType type, int count) {
        super(0, type, VertexFormatElement.EnumUseage.k, count);
        this.index = index;
    }
}

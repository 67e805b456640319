package wellevia.client;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class SVertexFormat {
    public static final VertexFormat DEFAULT_FORMAT = createDefaultFormat();

    public static final int ENTRY_SIZE_8 = 8;
    public static final int ENTRY_SIZE_10 = 10;
    public static final int ENTRY_SIZE_12 = 12;
    public static final int ENTRY_SIZE_14 = 14;

    public SVertexFormat() {
    }

    public static VertexFormat createDefaultFormat() {
        VertexFormat format = new VertexFormat();
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.i, 3));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.f, VertexFormatElement.EnumUseage.k, 4));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.f, 2));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.k, 2));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.H, VertexFormatElement.EnumUseage.G, 3));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.H, VertexFormatElement.EnumUseage.k, 1));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.k, 2));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.k, 4));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.k, 4));
        return format;
    }

    public static void addDefaultElements(VertexFormat format) {
        format.H_3();
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.i, 3));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.f, VertexFormatElement.EnumUseage.h, 4));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.f, 2));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.k, 2));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.H, VertexFormatElement.EnumUseage.G, 3));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.H, VertexFormatElement.EnumUseage.k, 1));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.k, 2));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.k, 4));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.k, 4));
    }

    public static VertexFormat createShadowFormat() {
        VertexFormat format = new VertexFormat();
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.i, 3));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.f, VertexFormatElement.EnumUseage.h, 4));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.f, 2));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.k, 2));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.H, VertexFormatElement.EnumUseage.G, 3));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.H, VertexFormatElement.EnumUseage.k, 1));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.k, 2));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.k, 4));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.k, 4));
        return format;
    }

    public static VertexFormat createLightmapFormat() {
        VertexFormat format = new VertexFormat();
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.i, 3));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.f, VertexFormatElement.EnumUseage.h, 4));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.f, 2));
        format.H(new VertexFormatElement(1, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.f, 2));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.H, VertexFormatElement.EnumUseage.G, 3));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.H, VertexFormatElement.EnumUseage.k, 1));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.m, VertexFormatElement.EnumUseage.k, 2));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.k, 4));
        format.H(new VertexFormatElement(0, VertexFormatElement.EnumType.L, VertexFormatElement.EnumUseage.k, 4));
        return format;
    }
}

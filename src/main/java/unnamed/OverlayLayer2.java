/*
 * Factory methods build sprite layers from fixed presets. Every constructor path leaves loaded
 * false and frame 0, and copies the other arguments into inherited BaseSprite fields.
 */
package unnamed;

public class OverlayLayer2 extends BaseSprite {
    /**
     * Watch the argument order: scale is fixed at 0.25 and the caller's value goes into speed.
     */
    public static OverlayLayer2 ofScale(ResourceLocation2 texture, float scale) {
        return new OverlayLayer2(texture, 0.25f, scale, false, 0, RenderMode.NONE, 0.0f, 0.0f, 0.0f);
    }

    private OverlayLayer2(ResourceLocation2 texture, float scale, float alpha, boolean animated, int frame, RenderMode animType,
                         float u, float v, float depth) {
        super(texture);
        this.scale = scale;
        this.speed = alpha;
        this.u = u;
        this.v = v;
        this.depth = depth;
        this.loaded = animated;
        this.frame = frame;
        this.animationType = animType;
    }

    public static OverlayLayer2 of(ResourceLocation2 texture) {
        return new OverlayLayer2(texture, 1.0f, 1.0f, false, 0, RenderMode.NONE, 0.0f, 0.0f, 0.0f);
    }

    /**
     * The three colour arguments are stored in u, v and depth, with mode POSITIONED and scale 4.
     */
    public static OverlayLayer2 ofTinted(ResourceLocation2 texture, float red, float green, float blue) {
        return new OverlayLayer2(texture, 4.0f, 1.0f, false, 0, RenderMode.POSITIONED, red, green, blue);
    }

    public OverlayLayer2(ResourceLocation2 texture, float scale, float alpha, float red, float green, float blue) {
        this(texture, scale, alpha, false, 0, RenderMode.POSITIONED, red, green, blue);
    }

}

package unnamed;

public interface EffectParams {
    int getMaxCount();

    boolean isVisible();

    float getWidth();

    float getHeight();

    RenderMode getBlendMode();

    float getAlpha();

    float getScale();

    ResourceLocation2 getTexture();

    float getDepth();
}

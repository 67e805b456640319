/*
 * Runs one full-screen shader pass, in which a ShaderProgram built from the resource manager and a
 * name reads the source RenderTarget and draws into the target RenderTarget. Callers register
 * extra sampler entries with addEntry and set the projection before calling render. render pushes
 * the source, every entry, the projection, both sizes, the time and the display size as uniforms,
 * draws one quad over the whole target and then unbinds what it bound. finish releases the shader
 * once the layer is no longer drawn.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.vecmath.Matrix4f;

import net.minecraft.client.renderer.chunk.ChunkCompileTaskGenerator;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.WeightedRandom;

public class UiLayer {
    public final RenderTarget sourceTexture;
    public final RenderTarget targetTexture;
    /**
     * Null until setProjection is called; UiScreen sets it from its resize, and render hands the
     * stored value to the shader as it is.
     */
    private Matrix4f projection;
    private final ShaderProgram context;
    /**
     * These four lists are indexed together, so entry i is keys[i] with values[i] and the offsets
     * at i. Only addEntry appends to them, and it appends to all four, so their sizes stay equal.
     */
    private final List keys = Lists.newArrayList();
    private final List values = Lists.newArrayList();
    private final List xOffsets = Lists.newArrayList();
    private final List yOffsets = Lists.newArrayList();

    public UiLayer(ResourceManager resourcePack, String name, RenderTarget source, RenderTarget target) {
        this.context = new ShaderProgram(resourcePack, name);
        this.sourceTexture = source;
        this.targetTexture = target;
    }

    public void setProjection(Matrix4f matrix) {
        this.projection = matrix;
    }

    /**
     * The value is either a RenderTarget or an Integer texture id (see UiScreen.parseLayer), and
     * the offsets are boxed so the lists can hold them.
     */
    public void addEntry(String key, Object value, int xOffset, int yOffset) {
        this.keys.add(this.keys.size(), key);
        this.values.add(this.values.size(), value);
        this.xOffsets.add(this.xOffsets.size(), Integer.valueOf(xOffset));
        this.yOffsets.add(this.yOffsets.size(), Integer.valueOf(yOffset));
    }

    /**
     * The order of steps matters: GL state is reset and the source framebuffer released before the
     * shader samples it, uniforms are set before bind, and everything bound is unbound at the end
     * so later drawing does not inherit it.
     */
    public void render(float partialTicks) {
        this.resetGlState();
        this.sourceTexture.unbindFramebuffer();
        // The viewport and the quad both use the target's texture size, so the pass covers the
        // whole target whatever the source size is.
        float width = (float)this.targetTexture.textureWidth;
        float height = (float)this.targetTexture.textureHeight;
        GlStateManager2.setViewport(0, 0, (int)width, (int)height);
        this.context.setUniform(I18n.e(ShaderHandle.H("")), this.sourceTexture);

        for(int i = 0; i < this.values.size(); ++i) {
            this.context.setUniform((String)this.keys.get(i), this.values.get(i));
            // Each entry also gets a companion uniform that holds its two offsets, named by a
            // helper-supplied prefix followed by the index; for example, entry 2 uses the prefix
            // plus "2".
            this.context.findUniform(new StringBuilder().insert(0, WeightedRandom.e(ChunkCompileTaskGenerator.e(""))).append(i).toString()).setInts2(((Integer)this.xOffsets.get(i)).intValue(), ((Integer)this.yOffsets.get(i)).intValue());
        }

        this.context.findUniform(I18n.e(ShaderHandle.H(""))).setMatrix(this.projection);
        this.context.findUniform(WeightedRandom.e(ChunkCompileTaskGenerator.e(""))).setInts2(this.sourceTexture.textureWidth, this.sourceTexture.textureHeight);
        this.context.findUniform(I18n.e(ShaderHandle.H(""))).set2f(width, height);
        this.context.findUniform(WeightedRandom.e(ChunkCompileTaskGenerator.e(""))).set1f(partialTicks);
        GameClient client = GameClient.getInstance();
        this.context.findUniform(I18n.e(ShaderHandle.H(""))).set2f(client.displayWidth, client.displayHeight);
        this.context.bind();
        this.targetTexture.clear();
        this.targetTexture.bindFramebuffer(false);
        // Depth writes stay off while the quad is drawn and are restored right after flush.
        GlStateManager2.setDepthMask(false);
        GlStateManager2.setColorMask(true, true, true, true);
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder builder = tessellator.getBuffer();
        builder.beginQuads();
        // A value of -1 sets every colour bit, which gives white.
        builder.setColorRgb(-1);
        // The corners run (0,h), (w,h), (w,0), (0,0) and cover the target; with UiScreen's
        // projection, pixel (0,0) lands at the top-left of clip space.
        builder.addVertex(0.0D, (double)height, 500.0D);
        builder.addVertex((double)width, (double)height, 500.0D);
        builder.addVertex((double)width, 0.0D, 500.0D);
        builder.addVertex(0.0D, 0.0D, 500.0D);
        tessellator.flush();
        GlStateManager2.setDepthMask(true);
        GlStateManager2.setColorMask(true, true, true, true);
        this.context.unbind();
        this.targetTexture.unbindFramebuffer();
        this.sourceTexture.unbindTexture();
        // Entry values that are RenderTargets are unbound after the draw, while Integer texture
        // ids are skipped.
        Iterator iterator = this.values.iterator();

        while(iterator.hasNext()) {
            Object object;
            if(!((object = iterator.next()) instanceof RenderTarget)) {
                continue;
            }

            ((RenderTarget)object).unbindTexture();
        }

    }

    public void finish() {
        this.context.release();
    }

    /**
     * Puts fixed-function GL state into a known baseline: white colour, no blending, depth test,
     * alpha test, fog, lighting or colour material, 2D texturing on and texture 0 bound.
     */
    private void resetGlState() {
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager2.disableBlend();
        GlStateManager2.disableDepthTest();
        GlStateManager2.disableAlphaTest();
        GlStateManager2.disableFog();
        GlStateManager2.disableLighting();
        GlStateManager2.disableColorMaterial();
        GlStateManager2.enableTexture2D();
        GlStateManager2.bindTexture(0);
    }

    public ShaderProgram getContext() {
        return this.context;
    }

    // XORs characters with two alternating keys, walking from the last character backwards
    public static String decodeEvenXorB(String encoded) {
        int spareKey = 2 << 3 ^ (3 ^ 5);
        int length = encoded.length();
        char[] chars = new char[length];
        int alternateKey = 5 << 4 ^ (2 ^ 5);
        int index = length - 1;
        int lastKey = 5 << 4 ^ (2 << 2 ^ 1);

        // Index length-1 always gets lastKey and the keys then alternate downward. For length 3,
        // indexes 2 and 0 use lastKey and index 1 uses alternateKey, so the key a given index gets
        // depends on whether the length is odd or even.
        while (index >= 0) {
            chars[index] = (char) (encoded.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            // This step is skipped when the break above fires, which happens once the index just
            // written was 0.
            chars[index] = (char) (encoded.charAt(index) ^ alternateKey);
            index--;
        }

        return new String(chars);
    }

    // XORs characters with two alternating keys, walking from the last character backwards
    public static String decodeOddXorB(String encoded) {
        int spareKey = 5 << 4 ^ 3;
        int length = encoded.length();
        char[] chars = new char[length];
        int alternateKey = 5 << 4 ^ (2 << 2 ^ 3);
        int index = length - 1;
        int lastKey = 5 << 4 ^ 1 << 1;

        // The walk is the same as in decodeEvenXorB, only with its own key values.
        while (index >= 0) {
            chars[index] = (char) (encoded.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (encoded.charAt(index) ^ alternateKey);
            index--;
        }

        return new String(chars);
    }
}

/*
 * Keeps a static cache in front of fixed-function OpenGL calls: each setter compares its arguments
 * with a field of a state holder and calls GL11 or GlCompat only when they differ, storing the new
 * values first. The holders are built once in the static block and shared by every caller. The
 * caches see only changes made through this class, so a setting changed by direct GL11 calls or by
 * popAttrib is missed and a later setter may skip its GL call. Matrix, clear, list and query
 * methods pass straight through. The methods at the end only forward to earlier ones.
 */
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class GlStateManager2
{
    /**
     * Each holder is created once in the static block and then mutated in place; none of these
     * fields is reassigned elsewhere in this class.
     */
    private static AlphaState alphaState;
    private static BlendState blendState;
    private static DepthState depthState;
    private static FogState fogState;
    private static CullState cullState;
    private static PolygonOffsetState polygonOffsetState;
    private static LogicOpState colorLogicState;
    private static TexGenState texGenState;
    private static ClearState clearState;
    private static StencilState stencilState;
    private static GlCapability normalizeState;
    private static GlCapability rescaleNormalState;
    private static ColorMaterialState colorMaterialState;
    private static ColorMaskState colorMaskState;
    private static ColorState colorState;
    private static GlCapability lightingState;
    /**
     * One capability per light, indexed by light number 0 to 7; any other index makes enableLight
     * or disableLight throw ArrayIndexOutOfBoundsException.
     */
    private static GlCapability[] lightStates;
    /**
     * One entry per texture unit, indexed by activeTextureUnit, so the 2D flag and bound texture
     * name are tracked separately for each unit.
     */
    private static Texture2DState[] textureStates;
    /**
     * Zero-based unit index, not a GL enum; activeTexture stores its argument minus
     * GlCompat.textureUnit0.
     */
    private static int activeTextureUnit;
    private static ViewportState viewportState;
    private static int shadeModel;

    static
    {
        GlStateManager2.alphaState = new AlphaState();
        GlStateManager2.blendState = new BlendState();
        GlStateManager2.depthState = new DepthState();
        GlStateManager2.fogState = new FogState();
        GlStateManager2.cullState = new CullState();
        GlStateManager2.polygonOffsetState = new PolygonOffsetState();
        GlStateManager2.colorLogicState = new LogicOpState();
        GlStateManager2.texGenState = new TexGenState();
        GlStateManager2.clearState = new ClearState();
        GlStateManager2.stencilState = new StencilState();
        // Each capability built here starts with its cached flag false, so the first enable
        // reaches GL and a first disable does not.
        GlStateManager2.normalizeState = new GlCapability(2977);
        GlStateManager2.rescaleNormalState = new GlCapability(32826);
        GlStateManager2.colorMaterialState = new ColorMaterialState();
        GlStateManager2.colorMaskState = new ColorMaskState();
        GlStateManager2.colorState = new ColorState();
        GlStateManager2.lightingState = new GlCapability(2896);
        // Both arrays hold 8 entries and the loops below fill every slot; an unfilled slot would
        // make enableLight or enableTex2D fail on null.
        GlStateManager2.lightStates = new GlCapability[8];
        GlStateManager2.textureStates = new Texture2DState[8];
        GlStateManager2.activeTextureUnit = 0;
        GlStateManager2.viewportState = new ViewportState();
        GlStateManager2.shadeModel = 7425;
        // Light i gets capability 16384 + i, so light 0 uses 16384 and light 7 uses 16391.
        for (int i = 0; i < 8; ++i) {
            GlStateManager2.lightStates[i] = new GlCapability(16384 + i);
        }
        for (int i = 0; i < 8; ++i) {
            GlStateManager2.textureStates[i] = new Texture2DState();
        }
    }

    // GL_ENABLE_BIT | GL_LIGHTING_BIT
    public static void pushAllAttribs() {
        GL11.glPushAttrib(8256);
    }

    public static void popAttrib() {
        // Restores GL state from the attribute stack without touching any cache field, so
        // afterwards a cached value may no longer match GL until it is set again to a different
        // value.
        GL11.glPopAttrib();
    }

    public static void disableAlphaTest() {
        GlStateManager2.alphaState.alphaTest.disable();
    }

    public static void enableAlphaTest() {
        GlStateManager2.alphaState.alphaTest.enable();
    }

    public static void enableLighting() {
        GlStateManager2.lightingState.enable();
    }

    public static void disableLighting() {
        GlStateManager2.lightingState.disable();
    }

    public static void enableLight(final int light) {
        // The argument is an array index from 0 to 7, not a GL light enum.
        GlStateManager2.lightStates[light].enable();
    }

    public static void disableLight(final int light) {
        GlStateManager2.lightStates[light].disable();
    }

    public static void enableColorMaterial() {
        GlStateManager2.colorMaterialState.colorMaterial.enable();
    }

    public static void disableColorMaterial() {
        GlStateManager2.colorMaterialState.colorMaterial.disable();
    }

    /**
     * Face and mode are compared and sent together; a change to either one issues one
     * glColorMaterial call with both.
     */
    public static void setColorMaterial(final int face, final int mode) {
        if (face != GlStateManager2.colorMaterialState.face || mode != GlStateManager2.colorMaterialState.mode) {
            GlStateManager2.colorMaterialState.face = face;
            GlStateManager2.colorMaterialState.mode = mode;
            GL11.glColorMaterial(face, mode);
        }
    }

    public static void disableDepthTest() {
        GlStateManager2.depthState.depthTest.disable();
    }

    public static void enableDepthTest() {
        GlStateManager2.depthState.depthTest.enable();
    }

    /**
     * The mask starts true in DepthState, so depthMask(true) before any depthMask(false) makes no
     * GL call.
     */
    public static void depthMask(final boolean mask) {
        if (mask != GlStateManager2.depthState.mask) {
            GlStateManager2.depthState.mask = mask;
            GL11.glDepthMask(mask);
        }
    }

    public static void depthFunc(final int func) {
        if (func != GlStateManager2.depthState.func) {
            GlStateManager2.depthState.func = func;
            GL11.glDepthFunc(func);
        }
    }

    public static void enableFog() {
        GlStateManager2.fogState.fog.enable();
    }

    public static void disableFog() {
        GlStateManager2.fogState.fog.disable();
    }

    public static void setFogMode(final int mode) {
        if (mode != GlStateManager2.fogState.mode) {
            GlStateManager2.fogState.mode = mode;
            GL11.glFogi(2917, mode);
        }
    }

    /**
     * Float comparison is exact, so a value differing only in its last bit still reaches GL; NaN
     * never equals itself and is always sent.
     */
    public static void setFogDensity(final float density) {
        if (density != GlStateManager2.fogState.density) {
            GlStateManager2.fogState.density = density;
            GL11.glFogf(2914, density);
        }
    }

    public static void setFogStart(final float start) {
        if (start != GlStateManager2.fogState.start) {
            GlStateManager2.fogState.start = start;
            GL11.glFogf(2915, start);
        }
    }

    public static void setFogEnd(final float end) {
        if (end != GlStateManager2.fogState.end) {
            GlStateManager2.fogState.end = end;
            GL11.glFogf(2916, end);
        }
    }

    /**
     * No caching; the current matrix mode is not tracked, so every call goes to GL.
     */
    public static void matrixMode(final int mode) {
        GL11.glMatrixMode(mode);
    }

    public static void loadIdentity() {
        GL11.glLoadIdentity();
    }

    public static void enableCull() {
        GlStateManager2.cullState.cullState.enable();
    }

    public static void disableCull() {
        GlStateManager2.cullState.cullState.disable();
    }

    /**
     * Only the face is cached here; turning culling on or off is a separate step through
     * enableCull and disableCull.
     */
    public static void setCullFace(final int face) {
        if (face != GlStateManager2.cullState.face) {
            GlStateManager2.cullState.face = face;
            GL11.glCullFace(face);
        }
    }

    public static void enablePolygonOffsetFill() {
        GlStateManager2.polygonOffsetState.fillEnable.enable();
    }

    public static void disablePolygonOffsetFill() {
        GlStateManager2.polygonOffsetState.fillEnable.disable();
    }

    /**
     * Factor and units start at 0, so setPolygonOffset(0, 0) as a first call makes no GL call; a
     * change in either value resends both.
     */
    public static void setPolygonOffset(final float factor, final float units) {
        if (factor != GlStateManager2.polygonOffsetState.factor || units != GlStateManager2.polygonOffsetState.units) {
            GlStateManager2.polygonOffsetState.factor = factor;
            GlStateManager2.polygonOffsetState.units = units;
            GL11.glPolygonOffset(factor, units);
        }
    }

    public static void enableColorLogicOp() {
        GlStateManager2.colorLogicState.colorLogicOpState.enable();
    }

    public static void disableColorLogicOp() {
        GlStateManager2.colorLogicState.colorLogicOpState.disable();
    }

    public static void logicOp(final int opcode) {
        if (opcode != GlStateManager2.colorLogicState.opcode) {
            GlStateManager2.colorLogicState.opcode = opcode;
            GL11.glLogicOp(opcode);
        }
    }

    public static void enableTexGenCoord(final TexCoord coord) {
        getTexGenCoord(coord).textureGenState.enable();
    }

    public static void disableTexGenCoord(final TexCoord coord) {
        getTexGenCoord(coord).textureGenState.disable();
    }

    /**
     * The mode cache starts at -1, so the first call for each coordinate always reaches glTexGeni.
     */
    public static void texGenMode(final TexCoord coord, final int mode) {
        final TexGenCoord texgencoord = getTexGenCoord(coord);
        if (mode != texgencoord.mode) {
            texgencoord.mode = mode;
            GL11.glTexGeni(texgencoord.coord, 9472, mode);
        }
    }

    /**
     * Maps the enum constant to its holder; any constant not listed falls to the default branch
     * and gets the S holder, and a null coord throws NullPointerException at the switch.
     */
    private static TexGenCoord getTexGenCoord(final TexCoord coord) {
        switch (coord) {
            case S: {
                return GlStateManager2.texGenState.sCoord;
            }
            default: {
                return GlStateManager2.texGenState.sCoord;
            }
            case T: {
                return GlStateManager2.texGenState.tCoord;
            }
            case R: {
                return GlStateManager2.texGenState.rCoord;
            }
            case Q: {
                return GlStateManager2.texGenState.qCoord;
            }
        }
    }

    /**
     * Not cached; only the coordinate's GL value is taken from the holder and params go straight
     * to GL.
     */
    public static void texGen(final TexCoord coord, final int pname, final FloatBuffer params) {
        GL11.glTexGen(getTexGenCoord(coord).coord, pname, params);
    }

    /**
     * Clear depth starts at 1.0 in ClearState, so setClearDepth(1.0) before any other value is
     * skipped.
     */
    public static void setClearDepth(final double depth) {
        if (depth != GlStateManager2.clearState.clearDepth) {
            GlStateManager2.clearState.clearDepth = depth;
            GL11.glClearDepth(depth);
        }
    }

    /**
     * All four channels are compared and a change to any one resends all four; the cache starts at
     * 0,0,0,0, so setClearColor(0, 0, 0, 0) as a first call is skipped.
     */
    public static void setClearColor(final float red, final float green, final float blue, final float alpha) {
        if (red != GlStateManager2.clearState.clearColor.red || green != GlStateManager2.clearState.clearColor.green || blue != GlStateManager2.clearState.clearColor.blue || alpha != GlStateManager2.clearState.clearColor.alpha) {
            GlStateManager2.clearState.clearColor.red = red;
            GlStateManager2.clearState.clearColor.green = green;
            GlStateManager2.clearState.clearColor.blue = blue;
            GlStateManager2.clearState.clearColor.alpha = alpha;
            GL11.glClearColor(red, green, blue, alpha);
        }
    }

    /**
     * Not cached; the mask goes to glClear as given.
     */
    public static void clear(final int mask) {
        GL11.glClear(mask);
    }

    /**
     * Same pattern as setClearColor: the four flags start true, so colorMask(true, true, true,
     * true) as a first call makes no GL call.
     */
    public static void colorMask(final boolean red, final boolean green, final boolean blue, final boolean alpha) {
        if (red != GlStateManager2.colorMaskState.red || green != GlStateManager2.colorMaskState.green || blue != GlStateManager2.colorMaskState.blue || alpha != GlStateManager2.colorMaskState.alpha) {
            GlStateManager2.colorMaskState.red = red;
            GlStateManager2.colorMaskState.green = green;
            GlStateManager2.colorMaskState.blue = blue;
            GlStateManager2.colorMaskState.alpha = alpha;
            GL11.glColorMask(red, green, blue, alpha);
        }
    }

    public static void enableBlend() {
        GlStateManager2.blendState.blend.enable();
    }

    public static void disableBlend() {
        GlStateManager2.blendState.blend.disable();
    }

    /**
     * Updates only the RGB pair in the cache; the alpha pair keeps its last values, so a later
     * tryBlendFuncSeparate compares its alpha arguments with whatever was stored before.
     */
    public static void blendFunc(final int srcRgb, final int dstRgb) {
        if (srcRgb != GlStateManager2.blendState.srcRgb || dstRgb != GlStateManager2.blendState.dstRgb) {
            GlStateManager2.blendState.srcRgb = srcRgb;
            GlStateManager2.blendState.dstRgb = dstRgb;
            GL11.glBlendFunc(srcRgb, dstRgb);
        }
    }

    /**
     * With the cache at ONE, ZERO, ONE, ZERO, a call with the same RGB pair but a different alpha
     * pair still stores and resends all four through GlCompat.blendFuncSeparate.
     */
    public static void tryBlendFuncSeparate(final int srcRgb, final int dstRgb, final int srcAlpha, final int dstAlpha) {
        if (srcRgb != GlStateManager2.blendState.srcRgb || dstRgb != GlStateManager2.blendState.dstRgb || srcAlpha != GlStateManager2.blendState.srcAlpha || dstAlpha != GlStateManager2.blendState.dstAlpha) {
            GlStateManager2.blendState.srcRgb = srcRgb;
            GlStateManager2.blendState.dstRgb = dstRgb;
            GlStateManager2.blendState.srcAlpha = srcAlpha;
            GlStateManager2.blendState.dstAlpha = dstAlpha;
            GlCompat.blendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
        }
    }

    /**
     * Acts on the unit chosen by the last activeTexture call, as stored in activeTextureUnit.
     */
    public static void enableTex2D() {
        GlStateManager2.textureStates[GlStateManager2.activeTextureUnit].texture2DState.enable();
    }

    public static void disableTex2D() {
        GlStateManager2.textureStates[GlStateManager2.activeTextureUnit].texture2DState.disable();
    }

    /**
     * Not cached; the new name is recorded in a Texture2DState only when bindTexture is called
     * with it.
     */
    public static int generateTexture() {
        return GL11.glGenTextures();
    }

    /**
     * Every unit holding the deleted name is reset to -1, so a later bindTexture on that unit
     * reaches GL even if the same number is handed out again.
     */
    public static void deleteTexture(final int texture) {
        GL11.glDeleteTextures(texture);
        for (final Texture2DState texture2DState : GlStateManager2.textureStates) {
            if (texture2DState.textureName == texture) {
                texture2DState.textureName = -1;
            }
        }
    }

    /**
     * Compares with the current unit's cached name, which starts at 0, so binding 0 on an
     * untouched unit makes no GL call; a name reset to -1 by deleteTexture forces the next bind
     * through.
     */
    public static void bindTexture(final int texture) {
        if (texture != GlStateManager2.textureStates[GlStateManager2.activeTextureUnit].textureName) {
            GlStateManager2.textureStates[GlStateManager2.activeTextureUnit].textureName = texture;
            GL11.glBindTexture(3553, texture);
        }
    }

    /**
     * Passing GlCompat.textureUnit0 + 2 stores 2, so enableTex2D and bindTexture then use
     * textureStates[2]; a result outside 0 to 7 makes those calls throw
     * ArrayIndexOutOfBoundsException.
     */
    public static void activeTexture(final int texture) {
        if (GlStateManager2.activeTextureUnit != texture - GlCompat.textureUnit0) {
            GlStateManager2.activeTextureUnit = texture - GlCompat.textureUnit0;
            GlCompat.activeTexture(texture);
        }
    }

    /**
     * The transform methods from here to multMatrix pass straight to GL11 and keep no cached
     * state.
     */
    public static void ortho(final double left, final double right, final double bottom, final double top, final double zNear, final double zFar) {
        GL11.glOrtho(left, right, bottom, top, zNear, zFar);
    }

    public static void rotate(final float angle, final float x, final float y, final float z) {
        GL11.glRotatef(angle, x, y, z);
    }

    public static void scale(final float scaleX, final float scaleY, final float scaleZ) {
        GL11.glScalef(scaleX, scaleY, scaleZ);
    }

    public static void scale(final double scaleX, final double scaleY, final double scaleZ) {
        GL11.glScaled(scaleX, scaleY, scaleZ);
    }

    public static void translate(final float x, final float y, final float z) {
        GL11.glTranslatef(x, y, z);
    }

    public static void translate(final double x, final double y, final double z) {
        GL11.glTranslated(x, y, z);
    }

    public static void multMatrix(final FloatBuffer buf) {
        GL11.glMultMatrix(buf);
    }

    /**
     * Reads from GL directly into params; no cached value is consulted or updated.
     */
    public static void getFloat(final int pname, final FloatBuffer params) {
        GL11.glGetFloat(pname, params);
    }

    /**
     * Compared channel by channel with colorState, which starts at 1,1,1,1, so setColor4(1, 1, 1,
     * 1) as a first call sends nothing.
     */
    public static void setColor4(final float red, final float green, final float blue, final float alpha) {
        if (red != GlStateManager2.colorState.red || green != GlStateManager2.colorState.green || blue != GlStateManager2.colorState.blue || alpha != GlStateManager2.colorState.alpha) {
            GlStateManager2.colorState.red = red;
            GlStateManager2.colorState.green = green;
            GlStateManager2.colorState.blue = blue;
            GlStateManager2.colorState.alpha = alpha;
            GL11.glColor4f(red, green, blue, alpha);
        }
    }

    /**
     * Alpha is fixed at 1, so this shares the setColor4 cache and is skipped on the same terms.
     */
    public static void setColor3(final float red, final float green, final float blue) {
        setColor4(red, green, blue, 1.0f);
    }

    /**
     * Sets every cached channel to -1 without any GL call, so the next setColor4 with ordinary
     * values always reaches glColor4f; the GL current color itself is left as it was.
     */
    public static void clearColor() {
        final float red = -1.0f;
        GlStateManager2.colorState.alpha = red;
        GlStateManager2.colorState.blue = red;
        GlStateManager2.colorState.green = red;
        GlStateManager2.colorState.red = red;
    }

    /**
     * The ref cache starts at -1 in AlphaState, so any other ref passes the check even when func
     * is unchanged, and both values are then sent.
     */
    public static void setAlphaFunc(final int func, final float ref) {
        if (func != GlStateManager2.alphaState.func || ref != GlStateManager2.alphaState.ref) {
            GlStateManager2.alphaState.func = func;
            GlStateManager2.alphaState.ref = ref;
            GL11.glAlphaFunc(func, ref);
        }
    }

    public static void enableRescaleNormal() {
        GlStateManager2.rescaleNormalState.enable();
    }

    public static void disableRescaleNormal() {
        GlStateManager2.rescaleNormalState.disable();
    }

    public static void enableNormalize() {
        GlStateManager2.normalizeState.enable();
    }

    public static void disableNormalize() {
        GlStateManager2.normalizeState.disable();
    }

    /**
     * The cache starts at the value set in the static block; only a different mode reaches
     * glShadeModel.
     */
    public static void setShadeModel(final int mode) {
        if (mode != GlStateManager2.shadeModel) {
            GlStateManager2.shadeModel = mode;
            GL11.glShadeModel(mode);
        }
    }

    /**
     * Not cached; any state a display list changes in GL is not reflected in the caches here.
     */
    public static void callList(final int list) {
        GL11.glCallList(list);
    }

    public static void pushMatrix() {
        GL11.glPushMatrix();
    }

    public static void popMatrix() {
        GL11.glPopMatrix();
    }

    /**
     * The cache starts at 0,0,0,0, so setViewport(0, 0, 0, 0) as a first call is skipped; a change
     * in any one of the four values resends all four.
     */
    public static void setViewport(final int x, final int y, final int width, final int height) {
        if (x != GlStateManager2.viewportState.x || y != GlStateManager2.viewportState.y || width != GlStateManager2.viewportState.width || height != GlStateManager2.viewportState.height) {
            GlStateManager2.viewportState.x = x;
            GlStateManager2.viewportState.y = y;
            GlStateManager2.viewportState.width = width;
            GlStateManager2.viewportState.height = height;
            GL11.glViewport(x, y, width, height);
        }
    }

    /**
     * This and every method below only forward to a method above, so they share its cache and skip
     * rules.
     */
    public static void cullFace(final int face) {
        setCullFace(face);
    }

    public static void setDepthMask(final boolean mask) {
        depthMask(mask);
    }

    public static void setDepthFunc(final int func) {
        depthFunc(func);
    }

    public static void setMatrixMode(final int mode) {
        matrixMode(mode);
    }

    public static void setLogicOp(final int opcode) {
        logicOp(opcode);
    }

    public static void setColorMask(final boolean red, final boolean green, final boolean blue, final boolean alpha) {
        colorMask(red, green, blue, alpha);
    }

    public static void setBlendFunc(final int srcRgb, final int dstRgb) {
        blendFunc(srcRgb, dstRgb);
    }

    public static void setBlendFuncSeparate(final int srcRgb, final int dstRgb, final int srcAlpha, final int dstAlpha) {
        tryBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
    }

    public static void enableTexture2D() {
        enableTex2D();
    }

    public static void disableTexture2D() {
        disableTex2D();
    }

    public static void setActiveTextureUnit(final int texture) {
        activeTexture(texture);
    }

    public static void setOrtho(final double left, final double right, final double bottom, final double top, final double zNear, final double zFar) {
        ortho(left, right, bottom, top, zNear, zFar);
    }

    /**
     * The double parameters select the double overload of translate.
     */
    public static void translateDouble(final double x, final double y, final double z) {
        translate(x, y, z);
    }

    /**
     * Forwards to clearColor, which only invalidates the cached current color and leaves the clear
     * color untouched.
     */
    public static void resetCurrentColor() {
        clearColor();
    }

    public static void setTexGenMode(final TexCoord coord, final int mode) {
        texGenMode(coord, mode);
    }

    public static void setTexGen(final TexCoord coord, final int pname, final FloatBuffer params) {
        texGen(coord, pname, params);
    }

    public static void enableTexGen(final TexCoord coord) {
        enableTexGenCoord(coord);
    }

    public static void disableTexGen(final TexCoord coord) {
        disableTexGenCoord(coord);
    }
}

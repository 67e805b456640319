/*
 * Routes OpenGL calls for multitexturing, blending, framebuffer objects, shaders and vertex
 * buffers to either core GL or an ARB/EXT extension, chosen once from the current context's
 * capabilities. initCapabilities must run first, while a GL context is current. It sets the
 * private selector flags and framebufferBackend, the public enum and support fields, and appends
 * to a capability log string. Every other method reads that shared static state on each call and
 * forwards its arguments to the matching LWJGL entry point. Framebuffer wrappers do nothing, or
 * return -1, when framebuffer support was not detected.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import net.minecraft.optifine.HttpResponse;
import net.minecraft.optifine.Json;

import org.lwjgl.opengl.ARBFramebufferObject;
import org.lwjgl.opengl.ARBMultitexture;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.ARBVertexBufferObject;
import org.lwjgl.opengl.ARBVertexShader;
import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.EXTBlendFuncSeparate;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;

public class GlCompat {
    /**
     * Set by initCapabilities when the lowercased GL_VENDOR string contains a decoded token; false
     * until then.
     */
    public static boolean vendorWorkaround;
    /**
     * Grows by string concatenation in initCapabilities, so calling that method twice appends a
     * second copy of every entry rather than replacing the first.
     */
    private static String capabilityLog = "";
    /**
     * This and the other public int enum fields stay 0 until initCapabilities assigns them, so
     * code that reads them earlier passes 0 to GL.
     */
    public static int primaryColor;
    public static int src1Rgb;
    public static int textureUnit1;
    public static int operand2Rgb;
    public static int textureUnit0;
    // 0 = GL30, 1 = ARB_framebuffer_object, 2 = EXT_framebuffer_object
    private static int framebufferBackend;
    public static int framebufferTarget;
    public static int staticDrawUsage;
    public static int framebufferIncompleteReadBuffer;
    /**
     * True only when GL 1.4 is missing but EXT_blend_func_separate is present, which selects the
     * EXT entry point in blendFuncSeparate.
     */
    public static boolean blendSeparateExt;
    public static int depthAttachment;
    public static int operand0Alpha;
    public static int combineAlphaMode;
    public static int framebufferIncompleteDrawBuffer;
    public static int operand2Alpha;
    public static int framebufferIncompleteMissingAttachment;
    public static int linkStatus;
    public static int src2Alpha;
    public static int src1Alpha;
    public static int operand1Rgb;
    public static int operand1Alpha;
    public static int colorAttachment0;
    public static int renderbufferTarget;
    /**
     * False before initCapabilities runs, so every shader wrapper uses the GL20 entry points until
     * the capabilities are known; set true only when shaders come from the ARB extensions on a
     * pre-2.1 context.
     */
    private static boolean usesArbShaders;
    public static int textureUnit2;
    public static int vertexShaderType;
    public static int constantColor;
    /**
     * True when GL 1.4 or EXT_blend_func_separate is present; when false, blendFuncSeparate falls
     * back to a plain glBlendFunc.
     */
    private static boolean blendFuncSeparateSupported;
    /**
     * Requires both framebuffer and shader support, so it is false on any context that lacks
     * either one.
     */
    public static boolean shaderPipelineReady;
    public static int combineRgbMode;
    public static int arrayBufferTarget;
    public static int interpolate;
    /**
     * True only on a context below GL 1.3 that has ARB_multitexture; otherwise the multitexture
     * wrappers call GL13.
     */
    private static boolean multitextureArb;
    public static int src0Rgb;
    public static int src0Alpha;
    /**
     * Gates all ten framebuffer and renderbuffer wrappers, which return immediately (or return -1)
     * when it is false.
     */
    public static boolean framebufferSupported;
    public static int framebufferIncompleteAttachment;
    private static boolean combineArb;
    public static int framebufferCompleteStatus;
    public static int previous;
    public static int operand0Rgb;
    /**
     * True only below GL 1.5 with ARB_vertex_buffer_object, choosing the ARB buffer entry points
     * over GL15.
     */
    private static boolean vboArb;
    public static int src2Rgb;
    public static int compileStatus;
    /**
     * Copy of the context's GL 2.1 flag; the same flag decides between the GL20 and ARB shader
     * paths.
     */
    public static boolean openGl21;
    /**
     * True on GL 1.5 or with the ARB buffer extension; the buffer wrappers themselves do not check
     * it, so callers test it or isFastPathAvailable first.
     */
    public static boolean vboSupported;
    private static boolean shaderSupported;
    public static int fragmentShaderType;
    public static int combine;

    /**
     * Shader wrappers like this one dispatch only on usesArbShaders and do not check whether
     * shaders are supported at all, so callers check isShaderPipelineReady or the shader flags
     * before using them.
     */
    public static int getUniformLocation(int programId, CharSequence name) {
        if (usesArbShaders) {
            return ARBShaderObjects.glGetUniformLocationARB(programId, name);
        } else {
            return GL20.glGetUniformLocation(programId, name);
        }
    }

    /**
     * Framebuffer-family wrappers first bail out when no framebuffer path was detected, then
     * switch on the backend chosen in initCapabilities.
     */
    public static void deleteRenderbuffer(int renderbufferId) {
        if (!framebufferSupported) return;

        // There is no default case; a backend value outside 0 to 2 makes the call silently do
        // nothing.
        switch (framebufferBackend) {
            case 0:
                GL30.glDeleteRenderbuffers(renderbufferId);
                return;
            case 1:
                ARBFramebufferObject.glDeleteRenderbuffers(renderbufferId);
                return;
            case 2:
                EXTFramebufferObject.glDeleteRenderbuffersEXT(renderbufferId);
        }
    }

    public static int createProgram() {
        if (usesArbShaders) {
            return ARBShaderObjects.glCreateProgramObjectARB();
        } else {
            return GL20.glCreateProgram();
        }
    }

    /**
     * Selects ARB_multitexture only for pre-1.3 contexts; texture unit ids come from textureUnit0
     * to textureUnit2, which are consecutive, so unit N is textureUnit0 + N.
     */
    public static void setClientActiveTexture(int texture) {
        if (multitextureArb) {
            ARBMultitexture.glClientActiveTextureARB(texture);
        } else {
            GL13.glClientActiveTexture(texture);
        }
    }

    public static int genBuffer() {
        if (vboArb) {
            return ARBVertexBufferObject.glGenBuffersARB();
        } else {
            return GL15.glGenBuffers();
        }
    }

    public static void deleteBuffer(int buffer) {
        if (vboArb) {
            ARBVertexBufferObject.glDeleteBuffersARB(buffer);
        } else {
            GL15.glDeleteBuffers(buffer);
        }
    }

    /**
     * Returns -1 when framebuffers are unsupported; -1 never equals framebufferCompleteStatus
     * (36053), so a completeness check against that field fails rather than passing by accident.
     */
    public static int checkFramebufferStatus(int target) {
        if (!framebufferSupported) return -1;

        switch (framebufferBackend) {
            case 0:
                return GL30.glCheckFramebufferStatus(target);
            case 1:
                return ARBFramebufferObject.glCheckFramebufferStatus(target);
            case 2:
                return EXTFramebufferObject.glCheckFramebufferStatusEXT(target);
        }

        // Reached only if the backend is outside 0 to 2, giving the same -1 as the unsupported
        // case.
        return -1;
    }

    public static void shaderSource(int shaderId, ByteBuffer source) {
        if (usesArbShaders) {
            ARBShaderObjects.glShaderSourceARB(shaderId, source);
        } else {
            GL20.glShaderSource(shaderId, source);
        }
    }

    public static int createShader(int shaderType) {
        if (usesArbShaders) {
            return ARBShaderObjects.glCreateShaderObjectARB(shaderType);
        } else {
            return GL20.glCreateShader(shaderType);
        }
    }

    public static void uniform4(int location, IntBuffer values) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniform4ARB(location, values);
        } else {
            GL20.glUniform4(location, values);
        }
    }

    /**
     * Combines detected buffer support with the user setting fastPathEnabled; both must be true,
     * so disabling the setting turns the fast path off even on a GL 1.5 context.
     */
    public static boolean isFastPathAvailable() {
        return vboSupported && GameClient.getInstance().gameSettings.fastPathEnabled;
    }

    public static void uniformMatrix2(int location, boolean transpose, FloatBuffer matrix) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniformMatrix2ARB(location, transpose, matrix);
        } else {
            GL20.glUniformMatrix2(location, transpose, matrix);
        }
    }

    /**
     * The usage argument is usually staticDrawUsage, which keeps the same value under both the ARB
     * and GL15 paths.
     */
    public static void bufferData(int target, ByteBuffer data, int usage) {
        if (vboArb) {
            ARBVertexBufferObject.glBufferDataARB(target, data, usage);
        } else {
            GL15.glBufferData(target, data, usage);
        }
    }

    public static void framebufferTexture2D(int target, int attachment, int textureTarget, int texture, int level) {
        if (!framebufferSupported) return;

        switch (framebufferBackend) {
            case 0:
                GL30.glFramebufferTexture2D(target, attachment, textureTarget, texture, level);
                return;
            case 1:
                ARBFramebufferObject.glFramebufferTexture2D(target, attachment, textureTarget, texture, level);
                return;
            case 2:
                EXTFramebufferObject.glFramebufferTexture2DEXT(target, attachment, textureTarget, texture, level);
        }
    }

    public static void multiTexCoord2f(int texture, float s, float t) {
        if (multitextureArb) {
            ARBMultitexture.glMultiTexCoord2fARB(texture, s, t);
        } else {
            GL13.glMultiTexCoord2f(texture, s, t);
        }
    }

    public static void uniform4(int location, FloatBuffer values) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniform4ARB(location, values);
        } else {
            GL20.glUniform4(location, values);
        }
    }

    public static String getCapabilityLog() {
        return capabilityLog;
    }

    public static void attachShader(int programId, int shaderId) {
        if (usesArbShaders) {
            ARBShaderObjects.glAttachObjectARB(programId, shaderId);
        } else {
            GL20.glAttachShader(programId, shaderId);
        }
    }

    /**
     * Unlike the framebufferSupported field, this also honours the framebufferEnabled game
     * setting, so it can be false on hardware that supports framebuffers.
     */
    public static boolean isFramebufferSupported() {
        return framebufferSupported && GameClient.getInstance().gameSettings.framebufferEnabled;
    }

    public static void bindBuffer(int target, int buffer) {
        if (vboArb) {
            ARBVertexBufferObject.glBindBufferARB(target, buffer);
        } else {
            GL15.glBindBuffer(target, buffer);
        }
    }

    public static void framebufferRenderbuffer(int framebuffer, int attachment, int renderbufferTarget, int renderbuffer) {
        if (!framebufferSupported) return;

        switch (framebufferBackend) {
            case 0:
                GL30.glFramebufferRenderbuffer(framebuffer, attachment, renderbufferTarget, renderbuffer);
                return;
            case 1:
                ARBFramebufferObject.glFramebufferRenderbuffer(framebuffer, attachment, renderbufferTarget, renderbuffer);
                return;
            case 2:
                EXTFramebufferObject.glFramebufferRenderbufferEXT(framebuffer, attachment, renderbufferTarget, renderbuffer);
        }
    }

    public static void linkProgram(int programId) {
        if (usesArbShaders) {
            ARBShaderObjects.glLinkProgramARB(programId);
        } else {
            GL20.glLinkProgram(programId);
        }
    }

    /**
     * The ARB path uses one query for any object, while the core path reads the id as a shader
     * object through glGetShaderi; program parameters go through getProgrami instead.
     */
    public static int getObjectParameter(int programId, int pname) {
        if (usesArbShaders) {
            return ARBShaderObjects.glGetObjectParameteriARB(programId, pname);
        } else {
            return GL20.glGetShaderi(programId, pname);
        }
    }

    public static void uniform3(int location, IntBuffer values) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniform3ARB(location, values);
        } else {
            GL20.glUniform3(location, values);
        }
    }

    public static void renderbufferStorage(int target, int internalFormat, int width, int height) {
        if (!framebufferSupported) return;

        switch (framebufferBackend) {
            case 0:
                GL30.glRenderbufferStorage(target, internalFormat, width, height);
                return;
            case 1:
                ARBFramebufferObject.glRenderbufferStorage(target, internalFormat, width, height);
                return;
            case 2:
                EXTFramebufferObject.glRenderbufferStorageEXT(target, internalFormat, width, height);
        }
    }

    public static void compileShader(int shaderId) {
        if (usesArbShaders) {
            ARBShaderObjects.glCompileShaderARB(shaderId);
        } else {
            GL20.glCompileShader(shaderId);
        }
    }

    /**
     * Returns -1 instead of a renderbuffer name when framebuffers are unsupported or the backend
     * is unknown, so callers can tell no object was created.
     */
    public static int genRenderbuffer() {
        if (!framebufferSupported) return -1;

        switch (framebufferBackend) {
            case 0:
                return GL30.glGenRenderbuffers();
            case 1:
                return ARBFramebufferObject.glGenRenderbuffers();
            case 2:
                return EXTFramebufferObject.glGenRenderbuffersEXT();
        }

        return -1;
    }

    /**
     * Example: with blendFuncSeparateSupported false, a call with factors for RGB and different
     * ones for alpha becomes glBlendFunc with the RGB pair only, so alpha is blended with the RGB
     * factors.
     */
    public static void blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        if (blendFuncSeparateSupported) {
            if (blendSeparateExt) {
                EXTBlendFuncSeparate.glBlendFuncSeparateEXT(srcRgb, dstRgb, srcAlpha, dstAlpha);
            } else {
                GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
            }
        } else {
            GL11.glBlendFunc(srcRgb, dstRgb);
        }
    }

    public static void uniform2(int location, FloatBuffer values) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniform2ARB(location, values);
        } else {
            GL20.glUniform2(location, values);
        }
    }

    /**
     * Must run once with a current GL context before any wrapper is used; it reads the capability
     * set, picks a path per feature, assigns the enum fields and records each decision in
     * capabilityLog.
     */
    public static void initCapabilities() {
        ContextCapabilities capabilities = GLContext.getCapabilities();
        // Core GL 1.3 takes precedence: the ARB flags are set only when 1.3 is absent, so a 1.3
        // context with the extension still uses GL13.
        multitextureArb = !capabilities.OpenGL13 && capabilities.GL_ARB_multitexture;
        combineArb = !capabilities.OpenGL13 && capabilities.GL_ARB_texture_env_combine;

        // Both branches assign the same three unit values; the branch only changes which log entry
        // is appended.
        if (multitextureArb) {
            capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D(""));
            textureUnit0 = 33984;
            textureUnit1 = 33985;
            textureUnit2 = 33986;
        } else {
            capabilityLog += ModelBase2.decodeXor(Json.H(""));
            textureUnit0 = 33984;
            textureUnit1 = 33985;
            textureUnit2 = 33986;
        }

        // The combine constants are identical in both branches, so combineArb affects only the log
        // text, not any field value.
        if (combineArb) {
            capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D(""));
            combine = 34160;
            interpolate = 34165;
            primaryColor = 34167;
            constantColor = 34166;
            previous = 34168;
            combineRgbMode = 34161;
            src0Rgb = 34176;
            src1Rgb = 34177;
            src2Rgb = 34178;
            operand0Rgb = 34192;
            operand1Rgb = 34193;
            operand2Rgb = 34194;
            combineAlphaMode = 34162;
            src0Alpha = 34184;
            src1Alpha = 34185;
            src2Alpha = 34186;
            operand0Alpha = 34200;
            operand1Alpha = 34201;
            operand2Alpha = 34202;
        } else {
            capabilityLog += ModelBase2.decodeXor(Json.H(""));
            combine = 34160;
            interpolate = 34165;
            primaryColor = 34167;
            constantColor = 34166;
            previous = 34168;
            combineRgbMode = 34161;
            src0Rgb = 34176;
            src1Rgb = 34177;
            src2Rgb = 34178;
            operand0Rgb = 34192;
            operand1Rgb = 34193;
            operand2Rgb = 34194;
            combineAlphaMode = 34162;
            src0Alpha = 34184;
            src1Alpha = 34185;
            src2Alpha = 34186;
            operand0Alpha = 34200;
            operand1Alpha = 34201;
            operand2Alpha = 34202;
        }

        // Example: a context without GL 1.4 but with the EXT extension gives blendSeparateExt true
        // and blendFuncSeparateSupported true; with GL 1.4 the first is false and the core call is
        // used.
        blendSeparateExt = !capabilities.OpenGL14 && capabilities.GL_EXT_blend_func_separate;
        blendFuncSeparateSupported = capabilities.OpenGL14 || capabilities.GL_EXT_blend_func_separate;
        // Framebuffer support also requires separate blending, so a GL 3.0-capable report is still
        // rejected if neither GL 1.4 nor the EXT blend extension is present.
        framebufferSupported = blendFuncSeparateSupported && (capabilities.GL_ARB_framebuffer_object || capabilities.GL_EXT_framebuffer_object || capabilities.OpenGL30);

        // Because framebufferSupported implies one of the three framebuffer capabilities, exactly
        // one inner branch runs and framebufferBackend is always assigned on this path.
        if (framebufferSupported) {
            capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D(""));

            // Priority is GL 3.0, then ARB_framebuffer_object, then EXT_framebuffer_object; a
            // context reporting all three uses the core path with backend 0.
            if (capabilities.OpenGL30) {
                capabilityLog += ModelBase2.decodeXor(Json.H(""));
                framebufferBackend = 0;
                // The target, attachment and status values are the same in all three backends, so
                // callers can use these fields unchanged whichever backend is active.
                framebufferTarget = 36160;
                renderbufferTarget = 36161;
                colorAttachment0 = 36064;
                depthAttachment = 36096;
                framebufferCompleteStatus = 36053;
                framebufferIncompleteAttachment = 36054;
                framebufferIncompleteMissingAttachment = 36055;
                framebufferIncompleteDrawBuffer = 36059;
                framebufferIncompleteReadBuffer = 36060;
            } else if (capabilities.GL_ARB_framebuffer_object) {
                capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D(""));
                framebufferBackend = 1;
                framebufferTarget = 36160;
                renderbufferTarget = 36161;
                colorAttachment0 = 36064;
                depthAttachment = 36096;
                framebufferCompleteStatus = 36053;
                framebufferIncompleteMissingAttachment = 36055;
                framebufferIncompleteAttachment = 36054;
                framebufferIncompleteDrawBuffer = 36059;
                framebufferIncompleteReadBuffer = 36060;
            } else if (capabilities.GL_EXT_framebuffer_object) {
                capabilityLog += ModelBase2.decodeXor(Json.H(""));
                framebufferBackend = 2;
                framebufferTarget = 36160;
                renderbufferTarget = 36161;
                colorAttachment0 = 36064;
                depthAttachment = 36096;
                framebufferCompleteStatus = 36053;
                framebufferIncompleteMissingAttachment = 36055;
                framebufferIncompleteAttachment = 36054;
                framebufferIncompleteDrawBuffer = 36059;
                framebufferIncompleteReadBuffer = 36060;
            }
        } else {
            // When framebuffers are unavailable, each capability adds its own log entry, with an
            // extra fragment only for the ones the context lacks, so the log shows which
            // requirements failed.
            capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D(""));
            capabilityLog += ModelBase2.decodeXor(Json.H("")) + (capabilities.OpenGL14 ? "" : ResourcePackEntry.xorTextA(HttpResponse.D("")))
            + ModelBase2.decodeXor(Json.H(""));
            capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D("")) + (capabilities.GL_EXT_blend_func_separate ? "" : ModelBase2.decodeXor(Json.H("")))
            + ResourcePackEntry.xorTextA(HttpResponse.D(""));
            capabilityLog += ModelBase2.decodeXor(Json.H("")) + (capabilities.OpenGL30 ? "" : ResourcePackEntry.xorTextA(HttpResponse.D("")))
            + ModelBase2.decodeXor(Json.H(""));
            capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D("")) + (capabilities.GL_ARB_framebuffer_object ? "" : ModelBase2.decodeXor(Json.H("")))
            + ResourcePackEntry.xorTextA(HttpResponse.D(""));
            capabilityLog += ModelBase2.decodeXor(Json.H("")) + (capabilities.GL_EXT_framebuffer_object ? "" : ResourcePackEntry.xorTextA(HttpResponse.D("")))
            + ModelBase2.decodeXor(Json.H(""));
        }

        openGl21 = capabilities.OpenGL21;
        // Since && binds tighter than ||, this reads as GL 2.1 or all three ARB shader extensions
        // together; a context with only two of the three ARB extensions gets no shader support.
        shaderSupported = openGl21 || capabilities.GL_ARB_vertex_shader && capabilities.GL_ARB_fragment_shader && capabilities.GL_ARB_shader_objects;
        // The middle fragment is appended only when shaders are unsupported, so the same line logs
        // either outcome.
        capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D("")) + (shaderSupported ? "" : ModelBase2.decodeXor(Json.H(""))) + ResourcePackEntry.xorTextA(HttpResponse.D(""));

        // GL 2.1 picks the core shader path; otherwise, since shaderSupported held, all three ARB
        // extensions are present and usesArbShaders is set true.
        if (shaderSupported) {
            if (capabilities.OpenGL21) {
                capabilityLog += ModelBase2.decodeXor(Json.H(""));
                usesArbShaders = false;
                // The status and shader type constants match on both paths, so callers compare
                // compile and link results against the same fields either way.
                linkStatus = 35714;
                compileStatus = 35713;
                vertexShaderType = 35633;
                fragmentShaderType = 35632;
            } else {
                capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D(""));
                usesArbShaders = true;
                linkStatus = 35714;
                compileStatus = 35713;
                vertexShaderType = 35633;
                fragmentShaderType = 35632;
            }
        } else {
            // As with framebuffers, each missing shader capability adds its own log entry, listing
            // GL 2.1 and the three ARB extensions separately.
            capabilityLog += ModelBase2.decodeXor(Json.H("")) + (capabilities.OpenGL21 ? "" : ResourcePackEntry.xorTextA(HttpResponse.D("")))
            + ModelBase2.decodeXor(Json.H(""));
            capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D("")) + (capabilities.GL_ARB_shader_objects ? "" : ModelBase2.decodeXor(Json.H("")))
            + ResourcePackEntry.xorTextA(HttpResponse.D(""));
            capabilityLog += ModelBase2.decodeXor(Json.H("")) + (capabilities.GL_ARB_vertex_shader ? "" : ResourcePackEntry.xorTextA(HttpResponse.D("")))
            + ModelBase2.decodeXor(Json.H(""));
            capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D("")) + (capabilities.GL_ARB_fragment_shader ? "" : ModelBase2.decodeXor(Json.H("")))
            + ResourcePackEntry.xorTextA(HttpResponse.D(""));
        }

        // Computed after both framebuffer and shader detection, so it must stay below both
        // sections.
        shaderPipelineReady = framebufferSupported && shaderSupported;
        // The vendor string is lowercased before the substring test, making the comparison
        // case-insensitive.
        vendorWorkaround = GL11.glGetString(GL11.GL_VENDOR).toLowerCase().contains(ModelBase2.decodeXor(Json.H("")));

        // Same precedence rule as the other features: the ARB buffer path is used only when core
        // GL 1.5 is missing.
        vboArb = !capabilities.OpenGL15 && capabilities.GL_ARB_vertex_buffer_object;
        vboSupported = capabilities.OpenGL15 || vboArb;
        capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D("")) + (vboSupported ? "" : ModelBase2.decodeXor(Json.H(""))) + ResourcePackEntry.xorTextA(HttpResponse.D(""));

        // Buffer enum fields are assigned only when buffer support exists, so on an unsupported
        // context they stay 0.
        if (vboSupported) {
            if (vboArb) {
                capabilityLog += ModelBase2.decodeXor(Json.H(""));
                staticDrawUsage = 35044;
                arrayBufferTarget = 34962;
            } else {
                capabilityLog += ResourcePackEntry.xorTextA(HttpResponse.D(""));
                staticDrawUsage = 35044;
                arrayBufferTarget = 34962;
            }
        }
    }

    public static void deleteFramebuffer(int framebuffer) {
        if (!framebufferSupported) return;

        switch (framebufferBackend) {
            case 0:
                GL30.glDeleteFramebuffers(framebuffer);
                return;
            case 1:
                ARBFramebufferObject.glDeleteFramebuffers(framebuffer);
                return;
            case 2:
                EXTFramebufferObject.glDeleteFramebuffersEXT(framebuffer);
        }
    }

    /**
     * Returns the field as computed by initCapabilities, without consulting any game setting.
     */
    public static boolean isShaderPipelineReady() {
        return shaderPipelineReady;
    }

    public static void activeTexture(int texture) {
        if (multitextureArb) {
            ARBMultitexture.glActiveTextureARB(texture);
        } else {
            GL13.glActiveTexture(texture);
        }
    }

    /**
     * Returns -1 when no framebuffer path exists; bindFramebuffer and deleteFramebuffer would then
     * ignore that id because they return early on the same flag.
     */
    public static int genFramebuffer() {
        if (!framebufferSupported) return -1;

        switch (framebufferBackend) {
            case 0:
                return GL30.glGenFramebuffers();
            case 1:
                return ARBFramebufferObject.glGenFramebuffers();
            case 2:
                return EXTFramebufferObject.glGenFramebuffersEXT();
        }

        return -1;
    }

    public static void useProgram(int programId) {
        if (usesArbShaders) {
            ARBShaderObjects.glUseProgramObjectARB(programId);
        } else {
            GL20.glUseProgram(programId);
        }
    }

    public static void uniform1(int location, IntBuffer values) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniform1ARB(location, values);
        } else {
            GL20.glUniform1(location, values);
        }
    }

    /**
     * On the ARB path programs and shaders share one parameter query, so this and
     * getObjectParameter issue the same call there.
     */
    public static int getProgrami(int programId, int pname) {
        if (usesArbShaders) {
            return ARBShaderObjects.glGetObjectParameteriARB(programId, pname);
        } else {
            return GL20.glGetProgrami(programId, pname);
        }
    }

    /**
     * The ARB path reads the log with the same call as getShaderInfoLog; only the core path
     * distinguishes program logs from shader logs.
     */
    public static String getProgramInfoLog(int programId, int length) {
        if (usesArbShaders) {
            return ARBShaderObjects.glGetInfoLogARB(programId, length);
        } else {
            return GL20.glGetProgramInfoLog(programId, length);
        }
    }

    public static void bindRenderbuffer(int target, int renderbuffer) {
        if (!framebufferSupported) return;

        switch (framebufferBackend) {
            case 0:
                GL30.glBindRenderbuffer(target, renderbuffer);
                return;
            case 1:
                ARBFramebufferObject.glBindRenderbuffer(target, renderbuffer);
                return;
            case 2:
                EXTFramebufferObject.glBindRenderbufferEXT(target, renderbuffer);
        }
    }

    public static void uniform3(int location, FloatBuffer values) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniform3ARB(location, values);
        } else {
            GL20.glUniform3(location, values);
        }
    }

    /**
     * Under ARB, programs and shaders are both deleted with glDeleteObjectARB, the same call
     * deleteShader uses.
     */
    public static void deleteProgram(int programId) {
        if (usesArbShaders) {
            ARBShaderObjects.glDeleteObjectARB(programId);
        } else {
            GL20.glDeleteProgram(programId);
        }
    }

    public static void uniform1(int location, FloatBuffer values) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniform1ARB(location, values);
        } else {
            GL20.glUniform1(location, values);
        }
    }

    public static void uniform1i(int location, int value) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniform1iARB(location, value);
        } else {
            GL20.glUniform1i(location, value);
        }
    }

    public static void uniform2(int location, IntBuffer values) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniform2ARB(location, values);
        } else {
            GL20.glUniform2(location, values);
        }
    }

    public static String getShaderInfoLog(int shaderId, int length) {
        if (usesArbShaders) {
            return ARBShaderObjects.glGetInfoLogARB(shaderId, length);
        } else {
            return GL20.glGetShaderInfoLog(shaderId, length);
        }
    }

    /**
     * Attribute lookup comes from the ARB vertex shader extension rather than the shader objects
     * one, which is why shader support requires both extensions.
     */
    public static int getAttribLocation(int programId, CharSequence name) {
        if (usesArbShaders) {
            return ARBVertexShader.glGetAttribLocationARB(programId, name);
        } else {
            return GL20.glGetAttribLocation(programId, name);
        }
    }

    public static void deleteShader(int shaderId) {
        if (usesArbShaders) {
            ARBShaderObjects.glDeleteObjectARB(shaderId);
        } else {
            GL20.glDeleteShader(shaderId);
        }
    }

    /**
     * Like the other framebuffer wrappers, binding is skipped entirely when support is absent, so
     * rendering continues into whatever framebuffer is already bound.
     */
    public static void bindFramebuffer(int target, int framebuffer) {
        if (!framebufferSupported) return;

        switch (framebufferBackend) {
            case 0:
                GL30.glBindFramebuffer(target, framebuffer);
                return;
            case 1:
                ARBFramebufferObject.glBindFramebuffer(target, framebuffer);
                return;
            case 2:
                EXTFramebufferObject.glBindFramebufferEXT(target, framebuffer);
        }
    }

    public static void uniformMatrix3(int location, boolean transpose, FloatBuffer matrix) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniformMatrix3ARB(location, transpose, matrix);
        } else {
            GL20.glUniformMatrix3(location, transpose, matrix);
        }
    }

    /**
     * Matrix uploads pass the transpose flag through unchanged to the selected entry point; the
     * buffer must hold 16 floats per matrix.
     */
    public static void uniformMatrix4(int location, boolean transpose, FloatBuffer matrix) {
        if (usesArbShaders) {
            ARBShaderObjects.glUniformMatrix4ARB(location, transpose, matrix);
        } else {
            GL20.glUniformMatrix4(location, transpose, matrix);
        }
    }
}

/*
 * Holds one shader uniform's value in a direct buffer and uploads it to its GL location on apply.
 * kind picks both the buffer and the upload call: 0–3 are int vectors of one to four components,
 * 4–7 are float vectors, and 8–10 are matrices of size 2, 3 and 4. Setters write into the buffer
 * and mark both this value and its owning program dirty. location stays -1 until setLocation is
 * called.
 */
package unnamed;

import com.pelroza.client.dev.utils.particle.ParticleGenerator;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.vecmath.Matrix4f;

import net.minecraft.stats.StatFileWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;

public class UniformValue {
    private final String name;
    private final int count;
    private final ShaderProgram owner;
    private boolean dirty;
    private final int kind;
    private final FloatBuffer floatBuffer;
    private final IntBuffer intBuffer;
    private static final Logger logger = LogManager.getLogger();
    private int location;

    /**
     * Also notifies the owning program, when there is one, that this uniform changed.
     */
    private void markDirty() {
        dirty = true;
        if (owner != null) {
            owner.markDirty();
        }
    }

    /**
     * Exact matches map to 0 or 4, a matching prefix maps to 8, 9 or 10 depending on the suffix,
     * and anything else maps to -1. parseKind never yields 1–3 or 5–7, so those kinds come only
     * from callers passing them straight to the constructor.
     */
    public static int parseKind(String typeName) {
        int result = -1;
        if (typeName.equals(SmoothFilter.decodeReversed(StatFileWriter.e("")))) {
            int parsed = 0;
            return 0;
        } else if (typeName.equals(ParticleGenerator.decryptString(StringCipherB.decryptText("")))) {
            int parsed = 4;
            return 4;
        } else {
            if (typeName.startsWith(SmoothFilter.decodeReversed(StatFileWriter.e("")))) {
                if (typeName.endsWith(ParticleGenerator.decryptString(StringCipherB.decryptText("")))) {
                    int parsed = 8;
                    return 8;
                }

                if (typeName.endsWith(SmoothFilter.decodeReversed(StatFileWriter.e("")))) {
                    int parsed = 9;
                    return 9;
                }

                if (typeName.endsWith(ParticleGenerator.decryptString(StringCipherB.decryptText("")))) {
                    result = 10;
                }
            }

            return result;
        }
    }

    /**
     * apply reaches this only for kinds 4–7, which is where the float buffer exists.
     */
    private void flushFloats() {
        switch (kind) {
            case 4:
                GlCompat.uniform1(location, floatBuffer);
                return;
            case 5:
                GlCompat.uniform2(location, floatBuffer);
                break;
            case 6:
                GlCompat.uniform3(location, floatBuffer);
                break;
            case 7:
                GlCompat.uniform4(location, floatBuffer);
                break;
            default:
                logger.warn(ParticleGenerator.decryptString(StatFileWriter.e("")) + count + SmoothFilter.decodeReversed(StringCipherB.decryptText("")) + ParticleGenerator.decryptString(StatFileWriter.e("")));
        }
    }

    public void set3f(float x, float y, float z) {
        floatBuffer.position(0);
        floatBuffer.put(0, x);
        floatBuffer.put(1, y);
        floatBuffer.put(2, z);
        markDirty();
    }

    /**
     * Every matrix upload passes true for the boolean flag; setMatrix16 fills the buffer row by
     * row, m00 to m03 first.
     */
    private void flushBoolFloats() {
        switch (kind) {
            case 8:
                GlCompat.uniformMatrix2(location, true, floatBuffer);
                return;
            case 9:
                GlCompat.uniformMatrix3(location, true, floatBuffer);
                break;
            case 10:
                GlCompat.uniformMatrix4(location, true, floatBuffer);
        }

    }

    /**
     * Writes only as many components as the kind has: kind 4 sets x, kind 5 sets x and y, and
     * kinds 7 and up set all four. Like every float setter, it needs kind 4 or more, because kinds
     * 0–3 leave floatBuffer null.
     */
    public void set4f(float x, float y, float z, float w) {
        floatBuffer.position(0);
        if (kind >= 4) {
            floatBuffer.put(0, x);
        }

        if (kind >= 5) {
            floatBuffer.put(1, y);
        }

        if (kind >= 6) {
            floatBuffer.put(2, z);
        }

        if (kind >= 7) {
            floatBuffer.put(3, w);
        }

        markDirty();
    }

    public String getName() {
        return name;
    }

    public void set2f(float x, float y) {
        floatBuffer.position(0);
        floatBuffer.put(0, x);
        floatBuffer.put(1, y);
        markDirty();
    }

    private void flushInts() {
        switch (kind) {
            case 0:
                GlCompat.uniform1(location, intBuffer);
                return;
            case 1:
                GlCompat.uniform2(location, intBuffer);
                break;
            case 2:
                GlCompat.uniform3(location, intBuffer);
                break;
            case 3:
                GlCompat.uniform4(location, intBuffer);
                break;
            default:
                logger.warn(SmoothFilter.decodeReversed(StringCipherB.decryptText("")) + count + ParticleGenerator.decryptString(StatFileWriter.e("")) + SmoothFilter.decodeReversed(StringCipherB.decryptText("")));
        }

    }

    /**
     * Absolute puts do not move the position, so setting it to 0 beforehand is what keeps the
     * whole buffer readable from the first value.
     */
    public void set1f(float value) {
        floatBuffer.position(0);
        floatBuffer.put(0, value);
        markDirty();
    }

    /**
     * Needs at least count values: fewer only log a warning and keep the old contents, and more
     * than the buffer's capacity make put throw. The position is reset after the relative put so
     * the upload starts at index 0.
     */
    public void setArray(float[] values) {
        if (values.length < count) {
            logger.warn(SmoothFilter.decodeReversed(StatFileWriter.e("")) + count + ParticleGenerator.decryptString(StringCipherB.decryptText("")) + values.length + SmoothFilter.decodeReversed(StatFileWriter.e("")));
        } else {
            floatBuffer.position(0);
            floatBuffer.put(values);
            floatBuffer.position(0);
            markDirty();
        }
    }

    /**
     * Unlike the indexed setters, this uses relative puts and flip, which leaves position 0 and
     * limit 4, so the buffer needs room for four floats.
     */
    public void setVec4(float x, float y, float z, float w) {
        floatBuffer.position(0);
        floatBuffer.put(x);
        floatBuffer.put(y);
        floatBuffer.put(z);
        floatBuffer.put(w);
        floatBuffer.flip();
        markDirty();
    }

    public void setLocation(int newLocation) {
        location = newLocation;
    }

    /**
     * Dispatches by range: kind -1 from a failed parseKind falls into flushInts, whose default
     * case logs a warning, and kinds above 10 log a warning here.
     */
    public void apply() {
        if (!dirty) {
            // values are uploaded whether or not they changed
        }
        dirty = false;
        if (kind <= 3) {
            flushInts();
        } else if (kind <= 7) {
            flushFloats();
        } else if (kind <= 10) {
            flushBoolFloats();
        } else {
            logger.warn(ParticleGenerator.decryptString(StringCipherB.decryptText("")) + kind + SmoothFilter.decodeReversed(StatFileWriter.e("")) + ParticleGenerator.decryptString(StringCipherB.decryptText("")));
        }
    }

    /**
     * Kinds up to 3, including -1, get an int buffer of valueCount entries and no float buffer;
     * higher kinds get the reverse. Marking dirty here notifies the owner as soon as the uniform
     * is built.
     */
    public UniformValue(String uniformName, int uniformKind, int valueCount, ShaderProgram program) {
        name = uniformName;
        count = valueCount;
        kind = uniformKind;
        owner = program;
        if (uniformKind <= 3) {
            intBuffer = BufferUtils.createIntBuffer(valueCount);
            floatBuffer = null;
        } else {
            intBuffer = null;
            floatBuffer = BufferUtils.createFloatBuffer(valueCount);
        }

        location = -1;
        markDirty();
    }

    public void setMatrix16(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
        floatBuffer.position(0);
        floatBuffer.put(0, m00);
        floatBuffer.put(1, m01);
        floatBuffer.put(2, m02);
        floatBuffer.put(3, m03);
        floatBuffer.put(4, m10);
        floatBuffer.put(5, m11);
        floatBuffer.put(6, m12);
        floatBuffer.put(7, m13);
        floatBuffer.put(8, m20);
        floatBuffer.put(9, m21);
        floatBuffer.put(10, m22);
        floatBuffer.put(11, m23);
        floatBuffer.put(12, m30);
        floatBuffer.put(13, m31);
        floatBuffer.put(14, m32);
        floatBuffer.put(15, m33);
        markDirty();
    }

    /**
     * Copies the 16 fields in row order through setMatrix16, so the float buffer needs at least 16
     * entries.
     */
    public void setMatrix(Matrix4f matrix) {
        setMatrix16(matrix.m00, matrix.m01, matrix.m02, matrix.m03, matrix.m10, matrix.m11, matrix.m12, matrix.m13, matrix.m20, matrix.m21, matrix.m22, matrix.m23, matrix.m30, matrix.m31, matrix.m32, matrix.m33);
    }

    /**
     * Int counterpart of set4f: kind 0 writes x only, kind 3 writes all four, and kinds above 3
     * have no int buffer.
     */
    public void setInts4(int x, int y, int z, int w) {
        intBuffer.position(0);
        if (kind >= 0) {
            intBuffer.put(0, x);
        }

        if (kind >= 1) {
            intBuffer.put(1, y);
        }

        if (kind >= 2) {
            intBuffer.put(2, z);
        }

        if (kind >= 3) {
            intBuffer.put(3, w);
        }

        markDirty();
    }

    /**
     * z and w are passed as 0 and are stored only for kinds 2 and 3.
     */
    public void setInts2(int x, int y) {
        this.setInts4(x, y, 0, 0);
    }
}

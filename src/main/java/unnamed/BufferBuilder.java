/*
 * Builds interleaved vertex data in a ByteBuffer that is viewed both as ints and as floats. The
 * per-vertex layout is kept in an AnimationFrames object, which grows as setters ask for UV,
 * lightmap, color or normal elements. Setters only stage values in fields, and addVertex then
 * writes the staged values into each position, UV, color and normal element, so setters must run
 * before the vertex they belong to. begin resets the layout to position only and finishBuffer sets
 * the buffer limit to the bytes written. sortAndCopy and restoreState reorder or reload the ints
 * through BufferSnapshot, and several methods patch the four newest vertices in place.
 */
package unnamed;

import wellevia.client.SVertexBuilder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Iterator;
import java.util.PriorityQueue;

import net.minecraft.optifine.CrashReporter;
import net.minecraft.optifine.TextureAnimation;

import org.apache.logging.log4j.LogManager;

public class BufferBuilder {
    private double offsetZ;
    private IntBuffer intBuffer;
    private FloatBuffer floatBuffer;
    private AnimationFrames state;
    private double texU;
    private double texV;
    private double offsetX;
    private int lightmap;
    /**
     * Set by finish() and cleared by begin(); while it is set, setColorInt keeps the previous rgba
     * and setVertexColor writes -1, which has every bit set.
     */
    private boolean finished;
    private double offsetY;
    private int rgba;
    /**
     * Buffer size counted in ints, so the ByteBuffer holds capacity * 4 bytes.
     */
    private int capacity;
    /**
     * Int index where the next vertex starts, which is also the number of ints written since
     * begin.
     */
    private int vertexIndex;
    private int color;
    private boolean building;
    private int byteCount;
    private ByteBuffer buffer;
    private int mode;
    /**
     * Vertices written since begin; methods that patch the four newest vertices count back from
     * this value.
     */
    private int vertexCount;
    public SVertexBuilder sVertexBuilder;

    public AnimationFrames getState() {
        return this.state;
    }

    /**
     * Red, green and blue come from bits 16-23, 8-15 and 0-7 of color, alpha comes from its own
     * argument, and the top byte of color is ignored.
     */
    public void setColorAlpha(int color, int alpha) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        this.setColorInt(r, g, b, alpha);
    }

    /**
     * Gives each of the four newest vertices (offsets 1 to 4 back from the newest) an opaque color
     * built from the three factors.
     */
    public void putVertexColors(float r, float g, float b) {
        for (int i = 0; i < 4; ++i) {
            this.setBrightnessVertex(r, g, b, i + 1);
        }
    }

    public void setTexture(double u, double v) {
        // A two-float UV element with index 0 is added only when the layout has neither UV index 0
        // nor UV index 1; the values are only staged, and the next addVertex writes them.
        if (!this.state.hasIndex(0) && !this.state.hasIndex(1)) {
            AnimationFrame2 tmpFrame = new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.UV, 2);
            this.state.addFrame(tmpFrame);
        }
        this.texU = u;
        this.texV = v;
    }

    public void setNormal(float x, float y, float z) {
        if (!this.state.hasStartFrame()) {
            AnimationFrame2 tmpFrameNormal = new AnimationFrame2(0, ElementType.BYTE, ElementUsage.NORMAL, 3);
            this.state.addFrame(tmpFrameNormal);
            AnimationFrame2 tmpFramePadding = new AnimationFrame2(0, ElementType.UNSIGNED_BYTE, ElementUsage.PADDING, 1);
            this.state.addFrame(tmpFramePadding);
        }
        // Each component is scaled by 127 and cut to a signed byte, and x, y and z fill bytes 0, 1
        // and 2 in that order; for example x = -1 gives -127, which is stored as 0x81.
        this.color = ((byte) ((int) (x * 127.0F))) & 0xFF | (((byte) ((int) (y * 127.0F)) & 0xFF) << 8) | (((byte) ((int) (z * 127.0F)) & 0xFF) << 16);
    }

    public int finishBuffer() {
        // Calling this without a preceding begin throws, so begin must come first.
        if (!this.building) {
            throw new IllegalStateException(ChunkArray.decodeXorB(CrashReporter.e("")));
        } else {
            this.building = false;

            // With no vertices the limit is left unchanged; otherwise it becomes the written
            // bytes, for example 4 vertices of 7 ints give vertexIndex 28 and a limit of 112.
            if (this.vertexCount > 0) {
                this.buffer.position(0);
                this.buffer.limit(this.vertexIndex * 4);
            }

            this.byteCount = this.vertexIndex * 4;
            return this.byteCount;
        }
    }

    public void setVertexColor(float r, float g, float b, int color) {
        // The parameter named color is a vertex offset counted back from the newest vertex, not a
        // color.
        int i = this.getBufferIndex(color);
        int j = this.intBuffer.get(i);
        int newColor;
        if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
            // Scales the red, green and blue bytes of the stored color by the factors and keeps
            // the alpha byte, which is selected by the mask -16777216 (0xFF000000).
            int k = (int) (((j >> 16) & 0xFF) * b);
            int l = (int) (((j >> 8) & 0xFF) * g);
            int i1 = (int) ((j & 0xFF) * r);
            newColor = j & -16777216;
            newColor |= k << 16;
            newColor |= l << 8;
            newColor |= i1;
        } else {
            int j1 = (int) (((this.rgba >> 24) & 0xFF) * r);
            int k1 = (int) (((this.rgba >> 16) & 0xFF) * g);
            int l1 = (int) (((this.rgba >> 8) & 0xFF) * b);
            newColor = j & 0xFF;
            newColor |= j1 << 24;
            newColor |= k1 << 16;
            newColor |= l1 << 8;
        }

        // After finish() the factors are ignored and the vertex gets -1.
        if (this.finished) {
            newColor = -1;
        }

        this.intBuffer.put(i, newColor);
    }

    /**
     * Reorders the buffer in blocks of getTotalTime() ints, ordered by QuadDistanceComparator
     * against the given point plus the builder's offset. The reordered ints are written back from
     * index 0 and returned together with both counters and a copy of the layout.
     */
    public BufferSnapshot sortAndCopy(float x, float y, float z) {
        int[] quadIndices = new int[this.vertexIndex];
        PriorityQueue queue = new PriorityQueue(this.vertexIndex, new QuadDistanceComparator(this.floatBuffer, (float) (x + this.offsetX), (float) (y + this.offsetY), (float) (z + this.offsetZ), this.state.getTotalTime() / 4));
        int l1 = this.state.getTotalTime();

        // Each queued integer is the int index where one block starts.
        for (int i1 = 0; i1 < this.vertexIndex; i1 += l1) {
            queue.add(i1);
        }

        int offset = 0;

        while (!queue.isEmpty()) {
            int quad = ((Integer) queue.remove());

            for (int col = 0; col < l1; ++col) {
                quadIndices[offset + col] = this.intBuffer.get(quad + col);
            }

            offset += l1;
        }

        // clear resets position and limit, so the reordered array overwrites the start of the
        // buffer; the array itself is handed to the snapshot.
        this.intBuffer.clear();
        this.intBuffer.put(quadIndices);
        return new BufferSnapshot(this, quadIndices, this.vertexIndex, this.vertexCount, new AnimationFrames(this.state));
    }

    public void setState(AnimationFrames states) {
        // Stores a new AnimationFrames built from the argument rather than the argument itself.
        this.state = new AnimationFrames(states);
    }

    /**
     * initialCapacity is counted in ints, so the byte buffer gets four bytes per int; both views
     * share the buffer's memory, so a write through one view shows in the other.
     */
    public BufferBuilder(int initialCapacity) {
        this.capacity = initialCapacity;
        this.buffer = BufferUtil.createByteBuffer(initialCapacity * 4);
        this.intBuffer = this.buffer.asIntBuffer();
        this.floatBuffer = this.buffer.asFloatBuffer();
        this.state = new AnimationFrames();
        AnimationFrame2 tmpFrame = new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.POSITION, 3);
        this.state.addFrame(tmpFrame);
    }

    public void setColor(int r, int g, int b) {
        this.setColorInt(r, g, b, 255);
    }

    public void addVertex(double x, double y, double z) {
        // Grows by 2 MiB (524288 ints) once vertexIndex comes within getTotalTime() of capacity.
        if (this.vertexIndex >= this.capacity - state.getTotalTime()) {
            grow(1024 * 1024 * 2);
        }

        Iterator iterator = this.state.getFrames().iterator();

        while (iterator.hasNext()) {
            AnimationFrame2 frame = (AnimationFrame2) iterator.next();
            // Converts the element's byte offset within the vertex to an int offset; for example
            // byte offset 12 becomes int 3.
            int k = frame.getOffset() >> 2;
            int l = this.vertexIndex + k;

            switch (frame.getType()) {
                default:
                    break;
                case UV:
                    // UV index 0 holds the staged texture coordinates as two floats, and any other
                    // UV index gets the packed lightmap int.
                    if (frame.getIndex() == 0) {
                        this.intBuffer.put(l, Float.floatToRawIntBits((float) texU));
                        this.intBuffer.put(l + 1, Float.floatToRawIntBits((float) texV));
                    } else {
                        this.intBuffer.put(l, lightmap);
                    }

                    break;
                case COLOR:
                    this.intBuffer.put(l, rgba);
                    break;
                case NORMAL:
                    this.intBuffer.put(l, color);
                    break;
                case POSITION:
                    this.intBuffer.put(l, Float.floatToRawIntBits((float) (x + offsetX)));
                    this.intBuffer.put(l + 1, Float.floatToRawIntBits((float) (y + offsetY)));
                    this.intBuffer.put(l + 2, Float.floatToRawIntBits((float) (z + offsetZ)));
            }
        }

        // getTotalTime() acts as the vertex size in bytes, so the index advances by a quarter of
        // it; for example 28 bytes give 7 ints.
        this.vertexIndex += this.state.getTotalTime() >> 2;
        this.vertexCount++;
    }

    public void setOffset(double x, double y, double z) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }

    public void setBrightness(int brightness) {
        // Adding UV index 0 first when it is missing places the texture element ahead of the
        // lightmap element in the element list.
        if (!this.state.hasIndex(1)) {
            if (!this.state.hasIndex(0)) {
                AnimationFrame2 frame = new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.UV, 2);
                this.state.addFrame(frame);
            }

            AnimationFrame2 frame1 = new AnimationFrame2(1, ElementType.SHORT, ElementUsage.UV, 2);
            this.state.addFrame(frame1);
        }

        this.lightmap = brightness;
    }

    public void setColorFloat(float red, float green, float blue) {
        this.setColor((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F));
    }

    public void setNormalCompressed(float x, float y, float z) {
        // Packs the normal the same way as setNormal, but writes it straight into the four newest
        // vertices at int offset state.getStartFrame() / 4 and adds no layout element.
        byte b = (byte) ((int) (x * 127.0F));
        byte b1 = (byte) ((int) (y * 127.0F));
        byte b2 = (byte) ((int) (z * 127.0F));
        int l = this.state.getTotalTime() >> 2;
        // This is the start of the fourth-newest vertex plus the element offset; with fewer than
        // four vertices it is negative, and IntBuffer.put then throws IndexOutOfBoundsException.
        int i1 = (this.vertexCount - 4) * l + this.state.getStartFrame() / 4;
        this.color = b & 255 | ((b1 & 255) << 8) | ((b2 & 255) << 16);
        this.intBuffer.put(i1, this.color);
        this.intBuffer.put(i1 + l, this.color);
        this.intBuffer.put(i1 + l * 2, this.color);
        this.intBuffer.put(i1 + l * 3, this.color);
    }

    public void begin(int mode) {
        // A second begin before finishBuffer throws; otherwise reset drops the earlier vertices
        // and the layout falls back to position only.
        if (this.building) {
            throw new IllegalStateException(ChunkArray.decodeXorB(SpawnConfig.xorDecodeLow("")));
        } else {
            this.building = true;
            this.reset();
            this.mode = mode;
            this.finished = false;
        }
    }

    /**
     * Walks the string from the last character to the first, XOR-ing the characters with n5 and n3
     * in turn; the output has the same length as the input.
     */
    public static String decodeXor(String encoded) {
        final int n = (3 ^ 5) << 4 ^ 3 << 1;
        final int length = encoded.length();
        final char[] array = new char[length];
        final int n3 = (2 ^ 5) << 3 ^ 3;
        int i = length - 1;
        final int n5 = (2 ^ 5) << 4 ^ 3;
        while (i >= 0) {
            int n6 = i--;
            array[n6] = (char) (encoded.charAt(n6) ^ n5);
            if (i >= 0) {
                final int n7 = i--;
                array[n7] = (char) (encoded.charAt(n7) ^ n3);
            }
        }
        return new String(array);
    }

    public int getMode() {
        return this.mode;
    }

    public void beginQuads() {
        this.begin(7);
    }

    public void setColorBytes(byte r, byte g, byte b) {
        // Masking with 255 maps signed bytes to 0..255, so (byte) -1 becomes 255.
        this.setColor(r & 255, g & 255, b & 255);
    }

    public void setColor4f(float r, float g, float b, float a) {
        this.setColorInt((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
    }

    private int getBufferIndex(int vertexOffset) {
        // Int index of the element that lies state.getEndFrame() bytes into the vertex
        // vertexOffset back from the newest; with vertexCount 4, offset 1 is vertex 3 and offset 4
        // is vertex 0.
        return ((this.vertexCount - vertexOffset) * this.state.getTotalTime() + this.state.getEndFrame()) / 4;
    }

    public void setColorInt(int r, int g, int b, int a) {
        // After finish() the call is ignored and rgba keeps its last value.
        if (!this.finished) {
            if (r > 255) {
                r = 255;
            }

            if (g > 255) {
                g = 255;
            }

            if (b > 255) {
                b = 255;
            }

            if (a > 255) {
                a = 255;
            }

            if (r < 0) {
                r = 0;
            }

            if (g < 0) {
                g = 0;
            }

            if (b < 0) {
                b = 0;
            }

            if (a < 0) {
                a = 0;
            }

            // The first color call adds a COLOR element of four unsigned bytes when
            // state.hasEndFrame() is false.
            if (!this.state.hasEndFrame()) {
                AnimationFrame2 frame = new AnimationFrame2(0, ElementType.UNSIGNED_BYTE, ElementUsage.COLOR, 4);
                this.state.addFrame(frame);
            }

            // The packing follows the native byte order; on little endian red takes the low byte,
            // so red 255 with alpha 255 gives 0xFF0000FF.
            if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
                this.rgba = a << 24 | b << 16 | g << 8 | r;
            } else {
                this.rgba = r << 24 | g << 16 | b << 8 | a;
            }
        }
    }

    public static String decodeXorAlt(String encoded) {
        final int n = (2 ^ 5) << 4 ^ (2 ^ 5);
        final int length = encoded.length();
        final char[] array = new char[length];
        final int n3 = 4 << 3 ^ 1;
        int i = length - 1;
        final int n5 = (3 ^ 5) << 4;
        while (i >= 0) {
            int n6 = i--;
            array[n6] = (char) (encoded.charAt(n6) ^ n5);
            if (i >= 0) {
                final int n7 = i--;
                array[n7] = (char) (encoded.charAt(n7) ^ n3);
            }
        }
        return new String(array);
    }

    /**
     * Reloads the ints from position 0 and restores the counters: the snapshot's getVertexCount()
     * carries vertexIndex and getQuadCount() carries vertexCount, matching how sortAndCopy built
     * the snapshot.
     */
    public void restoreState(BufferSnapshot state) {
        this.intBuffer.clear();
        this.intBuffer.put(state.getData());
        this.vertexIndex = state.getVertexCount();
        this.vertexCount = state.getQuadCount();
        this.state = new AnimationFrames(state.getState());
    }

    public void putLightmap(int a, int b, int c, int d) {
        // Int index of the element state.getFrameIndex(1) points to in the fourth-newest vertex;
        // values a to d go to the four newest vertices, oldest first.
        int i = (this.vertexCount - 4) * (this.state.getTotalTime() / 4) + this.state.getFrameIndex(1) / 4;
        int j = this.state.getTotalTime() >> 2;
        this.intBuffer.put(i, a);
        this.intBuffer.put(i + j, b);
        this.intBuffer.put(i + j * 2, c);
        this.intBuffer.put(i + j * 3, d);
    }

    public ByteBuffer getBuffer() {
        return this.buffer;
    }

    private void grow(int increment) {
        LogManager.getLogger().warn(TextureAnimation.e(CrashReporter.e("")) + this.capacity * 4 + ChunkArray.decodeXorB(SpawnConfig.xorDecodeLow("")) + (this.capacity * 4 + increment) + TextureAnimation.e(CrashReporter.e("")));
        // increment is counted in bytes and capacity in ints, so 2 MiB adds 524288 ints.
        this.capacity += increment / 4;
        ByteBuffer bytebuffer = BufferUtil.createByteBuffer(this.capacity * 4);
        this.intBuffer.position(0);
        // Copies the old ints, from index 0 up to the int view's limit, into the new buffer.
        bytebuffer.asIntBuffer().put(this.intBuffer);
        this.buffer = bytebuffer;
        // Both views are rebuilt because the old ones still point at the old buffer.
        this.intBuffer = this.buffer.asIntBuffer();
        this.floatBuffer = this.buffer.asFloatBuffer();
    }

    public void finish() {
        this.finished = true;
    }

    private void putRgba(int index, int red, int green, int blue, int alpha) {
        if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
            this.intBuffer.put(index, alpha << 24 | blue << 16 | green << 8 | red);
        } else {
            this.intBuffer.put(index, red << 24 | green << 16 | blue << 8 | alpha);
        }
    }

    public void reset() {
        // Only the counters and the layout are reset; old bytes stay in the buffer until later
        // vertices overwrite them.
        this.vertexCount = 0;
        this.vertexIndex = 0;
        this.state.clear();
        AnimationFrame2 tmpFrame = new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.POSITION, 3);
        this.state.addFrame(tmpFrame);
    }

    public void addVertexWithUv(double x, double y, double z, double u, double v) {
        this.setTexture(u, v);
        this.addVertex(x, y, z);
    }

    /**
     * Adds the given point plus the builder's offset to the first three ints of each of the four
     * newest vertices, so it relies on the position element starting each vertex.
     */
    public void addOffsetVertex(double x, double y, double z) {
        if (this.vertexIndex >= this.capacity - this.state.getTotalTime()) {
            grow(1024 * 1024 * 2);
        }

        int i = this.state.getTotalTime() / 4;
        int offset = (this.vertexCount - 4) * i;

        // index starts at the fourth-newest vertex and steps by one vertex size in ints on each
        // pass.
        for (int j = 0, index = offset + j * i; j < 4; index += i) {
            this.intBuffer.put(index, Float.floatToRawIntBits((float) (x + this.offsetX) + Float.intBitsToFloat(this.intBuffer.get(index))));
            this.intBuffer.put(index + 1, Float.floatToRawIntBits((float) (y + this.offsetY) + Float.intBitsToFloat(this.intBuffer.get(index + 1))));
            this.intBuffer.put(index + 2, Float.floatToRawIntBits((float) (z + this.offsetZ) + Float.intBitsToFloat(this.intBuffer.get(index + 2))));
            ++j;
        }
    }

    private void putColorAt(int color, int vertexOffset) {
        int i = this.getBufferIndex(vertexOffset);
        // Reads color as alpha, red, green and blue from the high byte down; for example
        // 0x80FF0000 is alpha 128 and red 255.
        int j = (color >> 16) & 0xFF;
        int k = (color >> 8) & 0xFF;
        int l = color & 0xFF;
        int i1 = (color >> 24) & 0xFF;
        this.putRgba(i, j, k, l, i1);
    }

    /**
     * Returns the bytes recorded by the last finishBuffer; vertices added after that call are not
     * counted.
     */
    public int getSize() {
        return this.byteCount;
    }

    public void setLightmapAll(int lightmap) {
        // Writes the same packed color to vertex offsets 1, 2, 3 and 4, which are the four newest
        // vertices.
        for (int i = 0, index = i; i < 4; index = i) {
            this.putColorAt(lightmap, index + 1);
            ++i;
        }
    }

    public int getVertexCount() {
        return this.vertexCount;
    }

    public void setColorRgb(int rgb) {
        int r = (rgb >> 16) & 255;
        int g = (rgb >> 8) & 255;
        int b = rgb & 255;
        this.setColor(r, g, b);
    }

    public void setBrightnessVertex(float a, float b, float c, int vertexOffset) {
        int i = this.getBufferIndex(vertexOffset);
        // Each factor times 255 is passed to MathHelper2.clampInt with bounds 0 and 255, and alpha
        // is fixed at 255.
        int j = MathHelper2.clampInt((int) (a * 255), 0, 255);
        int k = MathHelper2.clampInt((int) (b * 255), 0, 255);
        int l = MathHelper2.clampInt((int) (c * 255), 0, 255);
        this.putRgba(i, j, k, l, 255);
    }

    public void putVertices(int[] data) {
        // Appends raw vertex ints at vertexIndex; the vertex count grows by data.length divided by
        // the vertex size in ints, so 28 ints at 7 per vertex add 4 vertices.
        int i = this.state.getTotalTime() / 4;
        this.vertexCount += data.length / i;
        this.intBuffer.position(this.vertexIndex);
        this.intBuffer.put(data);
        this.vertexIndex += data.length;
    }

    public static String decodeXorD(String s) {
        return s;
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        this.addVertexWithUv(x, y, z, u, v);
    }

    public void putPosition(double x, double y, double z) {
        this.addOffsetVertex(x, y, z);
    }

    public IntBuffer getIntBuffer() {
        return this.intBuffer;
    }

    public FloatBuffer getFloatBuffer() {
        return this.floatBuffer;
    }

    public int getVertexIndex() {
        return this.vertexIndex;
    }

    public void putColorAt(float red, float green, float blue, int vertexOffset) {
        int index = this.getBufferIndex(vertexOffset);
        // The stored color is unpacked by native byte order, red, green and blue are multiplied by
        // the factors, and alpha is written back unchanged.
        int color = this.intBuffer.get(index);
        int r;
        int g;
        int b;
        int a;
        if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
            r = color & 255;
            g = color >> 8 & 255;
            b = color >> 16 & 255;
            a = color >>> 24;
        } else {
            r = color >>> 24;
            g = color >> 16 & 255;
            b = color >> 8 & 255;
            a = color & 255;
        }
        this.putRgba(index, (int) ((float) r * red), (int) ((float) g * green), (int) ((float) b * blue), a);
    }
}

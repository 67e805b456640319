/*
 * Adds per-quad normals, tangents and mid texture coordinates, plus a 64-bit value from a small
 * stack, to a BufferBuilder's vertex data. attach gives each renderer its own builder, and
 * pushBlockKey with the pop methods bracket the block being rendered. setupFormat caches the
 * layout in int units, and writeStackedVertex, flushQuadVertex and calcNormals run
 * calcNormalsAndTangents on finished quads. drawWithAttribs then binds three extra attributes for
 * the 56-byte layout: ints 8–9 mid UV, 10–11 tangent, 12–13 stacked value.
 */
package wellevia.client;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import unnamed.AnimationFrames;
import unnamed.Block3;
import unnamed.SpawnQuery;
import unnamed.BlockPos2;
import unnamed.BlockState;
import unnamed.BufferBuilder;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public class SVertexBuilder {
	/**
	 * Vertex stride in ints; setupFormat sets it, and the value 14 gates the per-vertex writes.
	 */
	int intsPerVertex;
	int midTexOffset;
	boolean hasTexture;
	boolean hasNormal;
	int normalOffset;
	boolean normalEnabled;
	int textureOffset;
	boolean active;
	/**
	 * Slot 0 stays 0 as the base, so readers see 0 when nothing is pushed. With 10 slots, a tenth
	 * nested push indexes 10 and throws ArrayIndexOutOfBoundsException.
	 */
	long[] stack;
	int stackTop;

	public SVertexBuilder() {
		super();
		this.stack = new long[10];
		this.stackTop = 0;
		this.stack[this.stackTop] = 0L;
	}

	public void push(long entityData) {
		++this.stackTop;
		this.stack[this.stackTop] = entityData;
	}

	/**
	 * Each pop must match an earlier push; otherwise stackTop drops below 0 and the next
	 * stack[stackTop] read throws.
	 */
	public void pop() {
		this.stack[this.stackTop] = 0L;
		--this.stackTop;
	}

	// Undoes the XOR mask of an obfuscated string, alternating two keys from the last character backwards
	public static String decode(String encoded) {
		int spareKey = (2 ^ 5) << 4 ^ 2 << 1;
		int length = encoded.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ 3;
		int firstKey = (3 ^ 5) << 4 ^ 2 << 1;

		int position;
		// Same backward alternation as SMath.decode: the last character takes firstKey, the one
		// before it secondKey, down to index 0.
		for (position = length - 1; position >= 0; position = position - 1) {
			chars[position] = (char) (encoded.charAt(position) ^ firstKey);
			--position;
			if (position < 0) {
				break;
			}

			chars[position] = (char) (encoded.charAt(position) ^ secondKey);
		}

		return new String(chars);
	}

	// Undoes the XOR mask of an obfuscated string, alternating two keys from the last character backwards
	public static String decodeSecondary(String encoded) {
		int spareKey = 5 << 4 ^ (3 ^ 5) << 1;
		int length = encoded.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 3;
		int firstKey = 3 << 3 ^ 5;

		int position;
		for (position = length - 1; position >= 0; position = position - 1) {
			chars[position] = (char) (encoded.charAt(position) ^ firstKey);
			--position;
			if (position < 0) {
				break;
			}

			chars[position] = (char) (encoded.charAt(position) ^ secondKey);
		}

		return new String(chars);
	}

	/**
	 * Must run before push, pop, setupFormat or the quad methods, which all dereference
	 * renderer.sVertexBuilder; a new builder starts with an empty stack.
	 */
	public static void attach(BufferBuilder renderer) {
		renderer.sVertexBuilder = new SVertexBuilder();
	}

	// Packs block id (bits 0-15), render type (bits 16-31) and metadata (bits 32-47) as the current entity data
	public static void pushBlockKey(BlockState state, BlockPos2 pos, SpawnQuery world, BufferBuilder renderer) {
		Block3 block = state.getBlock();
		int blockId = Block3.getIdFromBlock(block);
		int renderType = block.getRenderType();
		int metadata = block.getMetaFromState(state);
		// For block id 1, render type 3 and metadata 2: lowBits = 3<<16 | 1 = 196609 and highBits
		// = 2<<32 = 8589934592, so 8590131201 is pushed. writeStackedVertex later stores 196609 in
		// int 12 and 2 in int 13.
		long lowBits = (renderType & '\uffff') << 16 | blockId & '\uffff';
		long highBits = (long) (metadata & '\uffff') << 32;
		renderer.sVertexBuilder.push(highBits + lowBits);
	}

	public static void popBlockKey(BufferBuilder renderer) {
		renderer.sVertexBuilder.pop();
	}

	public static boolean popBlockKeyAndReturn(boolean value, BufferBuilder renderer) {
		renderer.sVertexBuilder.pop();
		return value;
	}

	public static void ensureFormat(BufferBuilder renderer) {
		// A count of 0 means no vertex of the batch is written yet, so the layout is read once per
		// batch.
		if (renderer.getVertexCount() == 0) {
			setupFormat(renderer);
		}
	}

	public static void setupFormat(BufferBuilder renderer) {
		SVertexBuilder builder = renderer.sVertexBuilder;
		AnimationFrames format = renderer.getState();
		// getTotalTime is the byte stride (drawWithAttribs passes it to glVertexAttribPointer);
		// dividing by 4 gives ints per vertex, so 56 bytes give 14.
		builder.intsPerVertex = format.getTotalTime() / 4;
		builder.hasNormal = format.hasStartFrame();
		builder.normalEnabled = builder.hasNormal;
		builder.hasTexture = format.hasIndex(0);
		// Byte offsets become int indices; a missing element leaves offset 0.
		builder.normalOffset = builder.hasNormal ? format.getStartFrame() / 4 : 0;
		builder.textureOffset = builder.hasTexture ? format.getFrameIndex(0) / 4 : 0;
		builder.midTexOffset = 8;
	}

	// Writes the current entity data into ints 12 and 13 of every 14-int vertex
	public static void fillIntArray(BufferBuilder renderer, int[] data) {
		if (renderer.getVertexCount() == 0) {
			setupFormat(renderer);
		}

		SVertexBuilder builder = renderer.sVertexBuilder;
		if (builder.intsPerVertex == 14) {
			long entityData = builder.stack[builder.stackTop];

			// Steps one 14-int vertex at a time, and index + 1 < length keeps both writes in
			// range. For 56 ints it writes at 12, 26, 40 and 54 and stops at 68.
			for (int index = 12; index + 1 < data.length; index = index + 14) {
				data[index] = (int) entityData;
				data[index + 1] = (int) (entityData >> 32);
			}
		}
	}

	public static void writeStackedVertex(BufferBuilder renderer) {
		SVertexBuilder builder = renderer.sVertexBuilder;
		if (builder.intsPerVertex == 14) {
			// With renderer.getMode() equal to GL_QUADS (7) and renderer.getVertexCount() a multiple of 4, the four
			// vertices ending at renderer.getVertexIndex() are processed; they start 4 × 14 = 56 ints earlier.
			if (renderer.getMode() == 7 && renderer.getVertexCount() % 4 == 0) {
				builder.calcNormalsAndTangents(renderer, renderer.getVertexIndex() - 4 * builder.intsPerVertex);
			}

			long entityData = builder.stack[builder.stackTop];
			// renderer.getVertexIndex() - 14 + 12 addresses ints 12 and 13 of the vertex ending at renderer.getVertexIndex(),
			// the same slots fillIntArray uses.
			int index = renderer.getVertexIndex() - 14 + 6 * 2;
			// Absolute puts leave the IntBuffer's position unchanged.
			renderer.getIntBuffer().put(index, (int) entityData);
			renderer.getIntBuffer().put(index + 1, (int) (entityData >> 32));
		}
	}

	public static void flushQuadVertex(BufferBuilder renderer) {
		SVertexBuilder builder = renderer.sVertexBuilder;
		if (builder.intsPerVertex == 14) {
			// Same quad trigger as writeStackedVertex, but the stacked-value ints are not written.
			if (renderer.getMode() == 7 && renderer.getVertexCount() % 4 == 0) {
				builder.calcNormalsAndTangents(renderer, renderer.getVertexIndex() - 4 * builder.intsPerVertex);
			}
		}
	}

	public static void calcNormals(BufferBuilder renderer) {
		// Gated on a normal element, quads mode and whole quads rather than on the 14-int stride.
		if (renderer.getState().hasStartFrame() && renderer.getMode() == 7 && renderer.getVertexCount() % 4 == 0) {
			SVertexBuilder builder = renderer.sVertexBuilder;
			// Runs unconditionally so the offsets match the renderer's current format whatever its
			// vertex count.
			setupFormat(renderer);
			int totalInts = renderer.getVertexCount() * builder.intsPerVertex;
			// Steps 4 vertices at a time. With 14 ints per vertex and renderer.getVertexCount() of 8, quads start
			// at 0 and 56.
			for (int quadStart = 0; quadStart < totalInts; quadStart = quadStart + builder.intsPerVertex * 4) {
				builder.calcNormalsAndTangents(renderer, quadStart);
			}
		}
	}

	public static void drawWithAttribs(int mode, int first, int count, BufferBuilder renderer) {
		if (count != 0) {
			int stride = renderer.getState().getTotalTime();
			if (stride == 56) {
				ByteBuffer buffer = renderer.getBuffer();
				// Byte offsets 32, 40 and 48 are ints 8, 10 and 12: two GL_FLOAT (5126) mid UV
				// values, four GL_SHORT (5122) tangent values and three GL_SHORT values from the
				// stacked ints. Each pointer call takes the buffer at its current position, so
				// each position is set just before its call and reset to 0 afterwards.
				buffer.position(0 + 8 * 4);
				GL20.glVertexAttribPointer(Shaders.midTexCoordAttrib, 2, 5126, false, stride, buffer);
				buffer.position(0 + 8 * 5);
				GL20.glVertexAttribPointer(Shaders.tangentAttrib, 4, 5122, false, stride, buffer);
				buffer.position(0 + 8 * 6);
				GL20.glVertexAttribPointer(Shaders.entityAttrib, 3, 5122, false, stride, buffer);
				buffer.position(0);
				// Enabled only around this draw and disabled right after, so later draws with
				// other formats don't read these arrays.
				GL20.glEnableVertexAttribArray(Shaders.midTexCoordAttrib);
				GL20.glEnableVertexAttribArray(Shaders.tangentAttrib);
				GL20.glEnableVertexAttribArray(Shaders.entityAttrib);
				GL11.glDrawArrays(mode, first, count);
				GL20.glDisableVertexAttribArray(Shaders.midTexCoordAttrib);
				GL20.glDisableVertexAttribArray(Shaders.tangentAttrib);
				GL20.glDisableVertexAttribArray(Shaders.entityAttrib);
			} else {
				GL11.glDrawArrays(mode, first, count);
			}

		}
	}

	public static void setVertexFormat(BufferBuilder renderer) {
		renderer.setState(SVertexFormat.DEFAULT_FORMAT);
	}

	public void calcNormalsAndTangents(BufferBuilder renderer, int quadStart) {
		FloatBuffer floatBuffer = renderer.getFloatBuffer();
		IntBuffer intBuffer = renderer.getIntBuffer();
		int rawIndex = renderer.getVertexIndex();
		// quadStart is the int index of the quad's first vertex; positions come from ints 0–2 and
		// UVs from textureOffset, using the offsets last set by setupFormat.
		float x0 = floatBuffer.get(quadStart + 0 * this.intsPerVertex);
		float y0 = floatBuffer.get(quadStart + 0 * this.intsPerVertex + 1);
		float z0 = floatBuffer.get(quadStart + 0 * this.intsPerVertex + 2);
		float u0 = floatBuffer.get(quadStart + 0 * this.intsPerVertex + this.textureOffset);
		float v0 = floatBuffer.get(quadStart + 0 * this.intsPerVertex + this.textureOffset + 1);
		float x1 = floatBuffer.get(quadStart + 1 * this.intsPerVertex);
		float y1 = floatBuffer.get(quadStart + 1 * this.intsPerVertex + 1);
		float z1 = floatBuffer.get(quadStart + 1 * this.intsPerVertex + 2);
		float u1 = floatBuffer.get(quadStart + 1 * this.intsPerVertex + this.textureOffset);
		float v1 = floatBuffer.get(quadStart + 1 * this.intsPerVertex + this.textureOffset + 1);
		float x2 = floatBuffer.get(quadStart + 2 * this.intsPerVertex);
		float y2 = floatBuffer.get(quadStart + 2 * this.intsPerVertex + 1);
		float z2 = floatBuffer.get(quadStart + 2 * this.intsPerVertex + 2);
		float u2 = floatBuffer.get(quadStart + 2 * this.intsPerVertex + this.textureOffset);
		float v2 = floatBuffer.get(quadStart + 2 * this.intsPerVertex + this.textureOffset + 1);
		float x3 = floatBuffer.get(quadStart + 3 * this.intsPerVertex);
		float y3 = floatBuffer.get(quadStart + 3 * this.intsPerVertex + 1);
		float z3 = floatBuffer.get(quadStart + 3 * this.intsPerVertex + 2);
		float u3 = floatBuffer.get(quadStart + 3 * this.intsPerVertex + this.textureOffset);
		float v3 = floatBuffer.get(quadStart + 3 * this.intsPerVertex + this.textureOffset + 1);

		// Face normal from the cross product of the two diagonals
		float diagonal1X = x2 - x0;
		float diagonal1Y = y2 - y0;
		float diagonal1Z = z2 - z0;
		float diagonal2X = x3 - x1;
		float diagonal2Y = y3 - y1;
		float diagonal2Z = z3 - z1;
		float normalX = diagonal1Y * diagonal2Z - diagonal2Y * diagonal1Z;
		float normalY = diagonal1Z * diagonal2X - diagonal2Z * diagonal1X;
		float normalZ = diagonal1X * diagonal2Y - diagonal2X * diagonal1Y;
		float normalLengthSq = normalX * normalX + normalY * normalY + normalZ * normalZ;
		// A degenerate quad gives a zero cross product; scale 1 keeps the normal at (0,0,0)
		// instead of dividing by zero.
		float normalScale = normalLengthSq != 0.0 ? (float) (1.0 / Math.sqrt(normalLengthSq)) : 1.0F;
		float unitNormalX = normalX * normalScale;
		float unitNormalY = normalY * normalScale;
		float unitNormalZ = normalZ * normalScale;

		// Tangent and bitangent from the first triangle's edges and texture deltas
		float edge1X = x1 - x0;
		float edge1Y = y1 - y0;
		float edge1Z = z1 - z0;
		float deltaU1 = u1 - u0;
		float deltaV1 = v1 - v0;
		float edge2X = x2 - x0;
		float edge2Y = y2 - y0;
		float edge2Z = z2 - z0;
		float deltaU2 = u2 - u0;
		float deltaV2 = v2 - v0;
		float uvDeterminant = deltaU1 * deltaV2 - deltaU2 * deltaV1;
		// Zero when the first triangle's UV deltas are parallel; the unscaled tangent and
		// bitangent are then kept.
		float uvScale = uvDeterminant != 0.0F ? 1.0F / uvDeterminant : 1.0F;
		float tangentX = (deltaV2 * edge1X - deltaV1 * edge2X) * uvScale;
		float tangentY = (deltaV2 * edge1Y - deltaV1 * edge2Y) * uvScale;
		float tangentZ = (deltaV2 * edge1Z - deltaV1 * edge2Z) * uvScale;
		float bitangentX = (deltaU1 * edge2X - deltaU2 * edge1X) * uvScale;
		float bitangentY = (deltaU1 * edge2Y - deltaU2 * edge1Y) * uvScale;
		float bitangentZ = (deltaU1 * edge2Z - deltaU2 * edge1Z) * uvScale;
		float tangentLengthSq = tangentX * tangentX + tangentY * tangentY + tangentZ * tangentZ;
		float tangentScale = tangentLengthSq != 0.0 ? (float) (1.0 / Math.sqrt(tangentLengthSq)) : 1.0F;
		float unitTangentX = tangentX * tangentScale;
		float unitTangentY = tangentY * tangentScale;
		float unitTangentZ = tangentZ * tangentScale;
		float bitangentLengthSq = bitangentX * bitangentX + bitangentY * bitangentY + bitangentZ * bitangentZ;
		// The bitangent is normalized only inside the test below, whose bracketed factors are
		// tangent × normal (nz·ty − ny·tz first); a negative dot product gives −1.
		float bitangentScale = bitangentLengthSq != 0.0 ? (float) (1.0 / Math.sqrt(bitangentLengthSq)) : 1.0F;
		// Handedness: sign of the bitangent against normal x tangent
		float handedness = bitangentX * bitangentScale * (unitNormalZ * unitTangentY - unitNormalY * unitTangentZ)
				+ bitangentY * bitangentScale * (unitNormalX * unitTangentZ - unitNormalZ * unitTangentX)
				+ bitangentZ * bitangentScale * (unitNormalY * unitTangentX - unitNormalX * unitTangentY) < 0.0F ? -1.0F : 1.0F;

		// Each component is scaled to ±127, truncated toward zero and masked to a two's-complement
		// byte: X bits 0–7, Y 8–15, Z 16–23, top byte 0. Normal (0,1,0) packs to 127<<8 = 32512
		// and (0,−1,0) to 129<<8 = 33024.
		int packedNormal = (((int) (unitNormalZ * 127.0F) & 0xff) << 16) + (((int) (unitNormalY * 127.0F) & 0xff) << 8)
				+ ((int) (unitNormalX * 127.0F) & 0xff);
		intBuffer.put(quadStart + 0 * this.intsPerVertex + this.normalOffset, packedNormal);
		intBuffer.put(quadStart + 1 * this.intsPerVertex + this.normalOffset, packedNormal);
		intBuffer.put(quadStart + 2 * this.intsPerVertex + this.normalOffset, packedNormal);
		intBuffer.put(quadStart + 3 * this.intsPerVertex + this.normalOffset, packedNormal);

		// Two signed 16-bit values per int, masked so + acts as OR: tangent (1,0,0) with
		// handedness 1 gives 32767 and 32767<<16 = 2147418112.
		int packedTangentXY = ((int) (unitTangentX * 32767.0F) & 0xffff) + (((int) (unitTangentY * 32767.0F) & 0xffff) << 16);
		int packedTangentZW = ((int) (unitTangentZ * 32767.0F) & 0xffff) + (((int) (handedness * 32767.0F) & 0xffff) << 16);
		// Ints 10 and 11 of each vertex, which drawWithAttribs reads as four shorts at byte 40.
		intBuffer.put(quadStart + 0 * this.intsPerVertex + 10, packedTangentXY);
		intBuffer.put(quadStart + 0 * this.intsPerVertex + 10 + 1, packedTangentZW);
		intBuffer.put(quadStart + 1 * this.intsPerVertex + 10, packedTangentXY);
		intBuffer.put(quadStart + 1 * this.intsPerVertex + 10 + 1, packedTangentZW);
		intBuffer.put(quadStart + 2 * this.intsPerVertex + 10, packedTangentXY);
		intBuffer.put(quadStart + 2 * this.intsPerVertex + 10 + 1, packedTangentZW);
		intBuffer.put(quadStart + 3 * this.intsPerVertex + 10, packedTangentXY);
		intBuffer.put(quadStart + 3 * this.intsPerVertex + 10 + 1, packedTangentZW);

		// Mid texture coordinate of the quad, stored at int offset 8 of each vertex
		float midU = (u0 + u1 + u2 + u3) / 4.0F;
		float midV = (v0 + v1 + v2 + v3) / 4.0F;
		floatBuffer.put(quadStart + 0 * this.intsPerVertex + 8, midU);
		floatBuffer.put(quadStart + 0 * this.intsPerVertex + 8 + 1, midV);
		floatBuffer.put(quadStart + 1 * this.intsPerVertex + 8, midU);
		floatBuffer.put(quadStart + 1 * this.intsPerVertex + 8 + 1, midV);
		floatBuffer.put(quadStart + 2 * this.intsPerVertex + 8, midU);
		floatBuffer.put(quadStart + 2 * this.intsPerVertex + 8 + 1, midV);
		floatBuffer.put(quadStart + 3 * this.intsPerVertex + 8, midU);
		floatBuffer.put(quadStart + 3 * this.intsPerVertex + 8 + 1, midV);
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}

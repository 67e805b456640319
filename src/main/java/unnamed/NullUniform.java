/*
 * A uniform whose setters all do nothing, so code can write to a uniform a program lacks without
 * checking for null; ShaderProgram.findUniform hands out one shared instance. The constructor
 * gives UniformValue a fixed name, kind 4, count 1 and a null program.
 */
package unnamed;

import javax.vecmath.Matrix4f;

import net.minecraft.optifine.PlayerConfigurationParser;

public class NullUniform extends UniformValue {
	@Override
	public void setArray(float[] array) {
	}

	@Override
	public void set3f(float f, float g, float h) {
	}

	@Override
	public void set1f(float f) {
	}

	@Override
	public void setMatrix(Matrix4f matrix) {
	}

	@Override
	public void setInts4(int i, int j, int k, int l) {
	}

	public NullUniform() {
		super(RailConnector.unscrambleEven(PlayerConfigurationParser.H_4("")), 4, 1, null);
	}

	@Override
	public void set4f(float f, float g, float h, float i) {
	}

	@Override
	public void set2f(float f, float g) {
	}

	@Override
	public void setVec4(float f, float g, float h, float i) {
	}

	@Override
	public void setMatrix16(float f, float g, float h, float i, float j, float k, float l, float m, float n, float o, float p, float q, float r, float s, float t, float u) {
	}
}

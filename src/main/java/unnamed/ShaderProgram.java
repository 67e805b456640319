/*
 * Builds a shader program from a JSON resource named after it, listing vertex and fragment shader
 * names, samplers, attribute names, uniform definitions and blend settings. The constructor parses
 * each section and loads both shaders. It then takes an id from ProgramRegistry's active count,
 * attaches itself, and looks up GL locations. bind makes the program current, applies the blend
 * state and cull setting, binds a texture for each sampler that has a value, and uploads every
 * uniform. unbind clears the program and those texture units, and static fields remember the last
 * program id so repeated binds can skip useProgram.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.optifine.HttpPipelineConnection;
import net.minecraft.optifine.RangeListInt;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ShaderProgram {
	/**
	 * A shared instance used to represent a uniform that does not exist.
	 */
	private final static NullUniform DUMMY_UNIFORM = new NullUniform();

	private static final Logger LOGGER = LogManager.getLogger();

	private static ShaderProgram currentProgram = null;

	/**
	 * Id of the last program bound here, or -1 after unbind; bind compares against it to avoid a
	 * redundant useProgram call.
	 */
	private static int lastProgramId = -1;

	/**
	 * Set at startup and again whenever a program is unbound.
	 */
	private static boolean stateReset = true;
	
	/**
	 * Set by markDirty, setUniform and the constructor; cleared at the start of bind.
	 */
	private boolean dirty;
	/**
	 * Maps a sampler name to the object bind uses for it (RenderTarget, TextureObject or an
	 * Integer texture id); a missing or null entry makes bind skip that sampler.
	 */
	private final Map uniformValues = Maps.newHashMap();
	/**
	 * GL locations of the samplers that resolveLocations found.
	 */
	private final List samplerIndices;
	private final List uniformIndices;
	private final List samplerNames;
	private final int programId;
	private final String name;
	/**
	 * Attribute names from the JSON and the locations found for them; both stay null when that
	 * section is absent.
	 */
	private final List uniformLocations;
	private final List uniformNames;

	/**
	 * uniforms holds every parsed uniform and is applied on each bind; uniformMap holds only those
	 * that received a location, for name lookups.
	 */
	private final List uniforms;
	private final Map uniformMap;

	private final boolean usesBlend;
	private final BlendState2 blendState;
	private final ShaderHandle vertexShader;
	private final ShaderHandle fragmentShader;
	
	/**
	 * Reads a name, kind and count, then a values array that must have exactly count entries or a
	 * single entry. A single entry is copied into the remaining slots, so count 3 with [0.5] fills
	 * slots 0 to 2 with 0.5. For kinds below 8 with a count from 2 to 4, count minus 1 is added to
	 * the kind, so kind 4 with count 3 becomes 6.
	 */
	private void parseUniform(JsonElement element) {
		try {
			JsonObject jsonObject = JsonHelper.asJsonObject(element, RangeListInt.e(HttpPipelineConnection.H("")));
			String uniformName = JsonHelper.requireString(jsonObject, ResourceLocation.H_3(CompressionRecipes.decodeStringAlt("")));
			int type = UniformValue.parseKind(JsonHelper.requireString(jsonObject, ""));
			int count = JsonHelper.requireInt(jsonObject, RangeListInt.e(HttpPipelineConnection.H("")));
			// At least 16 slots, so the four-value setters and the array setter can read past
			// count without going out of bounds.
			float[] floatBuffer = new float[Math.max(count, 16)];
			JsonArray jsonArray = JsonHelper.requireJsonArray(jsonObject, ResourceLocation.H_3(CompressionRecipes.decodeStringAlt("")));

			if (jsonArray.size() != count && jsonArray.size() > 1) {
				throw new ResourceException(RangeListInt.e(HttpPipelineConnection.H("")) + count + ResourceLocation.H_3(CompressionRecipes.decodeStringAlt("")) + jsonArray.size() + RangeListInt.e(HttpPipelineConnection.H("")));
			}

			int index = 0;
			Iterator iterator = jsonArray.iterator();

			while (iterator.hasNext()) {
				JsonElement jsonElement = (JsonElement) iterator.next();

				try {
					floatBuffer[index] = JsonHelper.asFloat(jsonElement, ResourceLocation.H_3(CompressionRecipes.decodeStringAlt("")));
				} catch (Exception e) {
					ResourceException exception = ResourceException.wrap(e);
					exception.addDetail(RangeListInt.e(HttpPipelineConnection.H("")) + index + ResourceLocation.H_3(CompressionRecipes.decodeStringAlt("")));
					throw exception;
				}

				++index;
			}

			if (count > 1 && jsonArray.size() == 1) {
				while (index < count) {
					floatBuffer[index] = floatBuffer[0];
					++index;
				}
			}

			int offset = count > 1 && count <= 4 && type < 8 ? count - 1 : 0;
			UniformValue shaderUniform = new UniformValue(uniformName, type + offset, count, this);

			// The kind before the offset decides the setter: 0 to 3 send the first four slots as
			// ints, 4 to 7 send them as floats, and higher kinds pass the whole buffer.
			if (type <= 3) {
				shaderUniform.setInts4((int) floatBuffer[0], (int) floatBuffer[1], (int) floatBuffer[2], (int) floatBuffer[3]);
			} else if (type <= 7) {
				shaderUniform.set4f(floatBuffer[0], floatBuffer[1], floatBuffer[2], floatBuffer[3]);
			} else {
				shaderUniform.setArray(floatBuffer);
			}

			this.uniforms.add(shaderUniform);
		} catch (Throwable thrown) {
			// sneakyThrow never returns; the throw keyword only marks this path as ending, and the
			// caught throwable propagates unchanged.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Returns null for names that were never parsed or had no location, where findUniform returns
	 * the shared no-op uniform instead.
	 */
	public UniformValue getUniform(String name) {
		return this.uniformMap.containsKey(name) ? (UniformValue) this.uniformMap.get(name) : null;
	}

public void markDirty() {
		this.dirty = true;
	}

public void release() {
		ProgramRegistry.getInstance().detach(this);
	}

	/**
	 * Every sampler's name is recorded in order; only entries lacking the optional string key get
	 * an explicit null in uniformValues. Either way bind skips the sampler until setUniform stores
	 * a non-null value for it.
	 */
	private void parseSampler(JsonElement e) {
		JsonObject jsonObject = JsonHelper.asJsonObject(e, ResourceLocation.H_3(HttpPipelineConnection.H("")));
		String s = JsonHelper.requireString(jsonObject, RangeListInt.e(CompressionRecipes.decodeStringAlt("")));

		if (!JsonHelper.hasString(jsonObject, ResourceLocation.H_3(HttpPipelineConnection.H("")))) {
			this.uniformValues.put(s, null);
			this.samplerNames.add(s);
		} else {
			this.samplerNames.add(s);
		}
	}

	/**
	 * @return the shader program's id
	 */
	public int getProgramId() {
		return programId;
	}

	/**
	 * The steps run in a fixed order: samplers and uniforms are parsed before resolveLocations,
	 * and all location lookups run after attach, using the id taken just before it.
	 */
	public ShaderProgram(ResourceManager resources, String name) {
		try {
			samplerNames = Lists.newArrayList();
			samplerIndices = Lists.newArrayList();
			uniforms = Lists.newArrayList();
			uniformIndices = Lists.newArrayList();
			uniformMap = Maps.newHashMap();

			JsonParser jsonParser = new JsonParser();
			ResourceLocation2 resourceLocation = new ResourceLocation2(RangeListInt.e(CompressionRecipes.decodeStringAlt("")) + name + ResourceLocation.H_3(HttpPipelineConnection.H("")));
			this.name = name;
			InputStream inputStream = null;

			try {
				inputStream = resources.getResource(resourceLocation).openStream();
				JsonObject jsonObject = jsonParser.parse(IOUtils.toString(inputStream, Charsets.UTF_8)).getAsJsonObject();
				String vertexName = JsonHelper.requireString(jsonObject, RangeListInt.e(CompressionRecipes.decodeStringAlt("")));
				String fragmentName = JsonHelper.requireString(jsonObject, ResourceLocation.H_3(HttpPipelineConnection.H("")));
				JsonArray samplerArray = JsonHelper.getJsonArray(jsonObject, RangeListInt.e(CompressionRecipes.decodeStringAlt("")), (JsonArray) null);

				if (samplerArray != null) {
					int index = 0;
					Iterator iterator = samplerArray.iterator();

					while (iterator.hasNext()) {
						JsonElement jsonElement = (JsonElement) iterator.next();

						try {
							parseSampler(jsonElement);
						} catch (Exception e) {
							ResourceException exception = ResourceException.wrap(e);
							exception.addDetail(ResourceLocation.H_3(HttpPipelineConnection.H("")) + index + RangeListInt.e(CompressionRecipes.decodeStringAlt("")));
							throw exception;
						}

						++index;
					}
				}

				// This variable is reused first for the attribute-name section and then for the
				// uniform section, and samplerCount numbers the entries in each for error details.
				JsonArray samplerArray1 = JsonHelper.getJsonArray(jsonObject, ResourceLocation.H_3(HttpPipelineConnection.H("")), (JsonArray) null);
				int samplerCount;
				Iterator iterator;

				if (samplerArray1 != null) {
					samplerCount = 0;
					uniformLocations = Lists.newArrayListWithCapacity(samplerArray1.size());
					uniformNames = Lists.newArrayListWithCapacity(samplerArray1.size());
					iterator = samplerArray1.iterator();

					while (iterator.hasNext()) {
						JsonElement jsonElement = (JsonElement) iterator.next();

						try {
							uniformNames.add(JsonHelper.asString(jsonElement, RangeListInt.e(CompressionRecipes.decodeStringAlt(""))));
						} catch (Exception e) {
							ResourceException exception = ResourceException.wrap(e);
							exception.addDetail(ResourceLocation.H_3(HttpPipelineConnection.H("")) + samplerCount + RangeListInt.e(CompressionRecipes.decodeStringAlt("")));
							throw exception;
						}

						++samplerCount;
					}
				} else {
					uniformLocations = null;
					uniformNames = null;
				}

				samplerArray1 = JsonHelper.getJsonArray(jsonObject, ResourceLocation.H_3(HttpPipelineConnection.H("")), (JsonArray) null);

				if (samplerArray1 != null) {
					samplerCount = 0;
					iterator = samplerArray1.iterator();

					while (iterator.hasNext()) {
						JsonElement jsonElement = (JsonElement) iterator.next();

						try {
							parseUniform(jsonElement);
						} catch (Exception e) {
							ResourceException exception = ResourceException.wrap(e);
							exception.addDetail(RangeListInt.e(CompressionRecipes.decodeStringAlt("")) + samplerCount + ResourceLocation.H_3(HttpPipelineConnection.H("")));
							throw exception;
						}

						++samplerCount;
					}
				}

				JsonObject blendObject = JsonHelper.getJsonObject(jsonObject, RangeListInt.e(HttpPipelineConnection.H("")), (JsonObject) null);
				this.blendState = BlendState2.fromJson(blendObject);
				this.usesBlend = JsonHelper.getBoolean(jsonObject, ResourceLocation.H_3(CompressionRecipes.decodeStringAlt("")), true);
				vertexShader = ShaderHandle.load(resources, ShaderType.VERTEX, vertexName);
				fragmentShader = ShaderHandle.load(resources, ShaderType.FRAGMENT, fragmentName);
				// The id is the registry's active count read before this program is attached.
				programId = ProgramRegistry.getInstance().getActiveCount();
				ProgramRegistry.getInstance().attach(this);
				resolveLocations();

				if (uniformNames != null) {
					iterator = uniformNames.iterator();

					while (iterator.hasNext()) {
						String uniformName = (String) iterator.next();
						// Attribute locations are stored exactly as returned, without the -1
						// filtering applied to samplers and uniforms.
						int uniformLocation = GlCompat.getAttribLocation(programId, uniformName);
						uniformLocations.add(Integer.valueOf(uniformLocation));
					}
				}
			} catch (Exception e) {
				// Any failure is rethrown with the resource path added, and finally closes the
				// stream on both paths.
				ResourceException re = ResourceException.wrap(e);
				re.addEntry(resourceLocation.getPath());
				throw re;
			} finally {
				IOUtils.closeQuietly(inputStream);
			}

			markDirty();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * @return the vertex shader bound to this program
	 */
	public ShaderHandle getVertexShader() {
		return vertexShader;
	}

	/**
	 * Stores the object bind will use for the sampler of that name; non-null objects of other
	 * types activate the texture unit but bind nothing.
	 */
	public void setUniform(String name, Object value) {
		if (this.uniformValues.containsKey(name)) {
			this.uniformValues.remove(name);
		}
		this.uniformValues.put(name, value);
		markDirty();
	}

	private void resolveLocations() {
		int index = 0;
		int skipCount = 0;
		while (index < this.samplerNames.size()) {
			String fieldName = (String) this.samplerNames.get(index);
			int fieldLocation = GlCompat.getUniformLocation(programId, fieldName);
			// A sampler without a location is logged and removed from uniformValues and
			// samplerNames; each one found appends its location to samplerIndices.
			if (fieldLocation == -1) {
				LOGGER.warn(RangeListInt.e(CompressionRecipes.decodeStringAlt("")) + name + ResourceLocation.H_3(HttpPipelineConnection.H("")) + fieldName + RangeListInt.e(CompressionRecipes.decodeStringAlt("")));
				uniformValues.remove(fieldName);
				samplerNames.remove(skipCount);
				--skipCount;
			} else {
				samplerIndices.add(Integer.valueOf(fieldLocation));
			}
			++index;
			++skipCount;
		}

		Iterator<UniformValue> iterator = uniforms.iterator();

		while (iterator.hasNext()) {
			UniformValue uniform = iterator.next();
			String uniformName = uniform.getName();
			int uniformLocation = GlCompat.getUniformLocation(programId, uniformName);

			// A uniform without a location is logged but stays in uniforms, so bind still applies
			// it. It gets no setLocation call and is left out of uniformMap.
			if (uniformLocation == -1) {
				LOGGER.warn(ResourceLocation.H_3(HttpPipelineConnection.H("")) + uniformName + RangeListInt.e(CompressionRecipes.decodeStringAlt("")) + ResourceLocation.H_3(HttpPipelineConnection.H("")));
			} else {
				uniformIndices.add(uniformLocation);
				uniform.setLocation(uniformLocation);
				uniformMap.put(uniformName, uniform);
			}
		}
	}

	/**
	 * Resets the static tracking so the next bind always calls useProgram, then binds texture 0 on
	 * unit textureUnit0 + i for each sampler i that has a value.
	 */
	public void unbind() {
		GlCompat.useProgram(0);

		lastProgramId = -1;
		currentProgram = null;
		stateReset = true;

int index = 0;

		while (index < this.samplerIndices.size()) {
			if (this.uniformValues.get(this.samplerNames.get(index)) != null) {
				GlStateManager2.setActiveTextureUnit(GlCompat.textureUnit0 + index);
				GlStateManager2.bindTexture(0);
			}

			++index;
		}
	}

	public void bind() {
		dirty = false;
		currentProgram = this;
		// BlendState2.apply itself skips GL calls when this state equals the one it last recorded.
		blendState.apply();

		if (programId != lastProgramId) {
			GlCompat.useProgram(programId);
			lastProgramId = programId;
		}

		// usesBlend, which defaults to true when the JSON key is absent, switches face culling on
		// or off here.
		if (usesBlend) {
			GlStateManager2.enableCull();
		} else {
			GlStateManager2.disableCull();
		}

		int index = 0;
		Iterator<UniformValue> iterator;
		UniformValue shaderUniform;

		// The sampler at position i uses texture unit textureUnit0 + i, and its sampler uniform is
		// set to i. The location is looked up again on every bind rather than read from
		// samplerIndices.
		while (index < this.samplerIndices.size()) {
			if (this.uniformValues.get(this.samplerNames.get(index)) != null) {
				GlStateManager2.setActiveTextureUnit(GlCompat.textureUnit0 + index);

				GlStateManager2.enableTexture2D();
				Object obj = this.uniformValues.get(this.samplerNames.get(index));
				// Stays -1 when the object is of an unrecognised type; the unit has already been
				// activated and texturing enabled, but no texture is bound.
				int textureId = -1;

				if (obj instanceof RenderTarget) {
					textureId = ((RenderTarget) obj).textureId;
				} else if (obj instanceof TextureObject) {
					textureId = ((TextureObject) obj).getGlId();
				} else if (obj instanceof Integer) {
					textureId = ((Integer) obj).intValue();
				}

				if (textureId != -1) {
					GlStateManager2.bindTexture(textureId);
					GlCompat.uniform1i(GlCompat.getUniformLocation(programId, (CharSequence) this.samplerNames.get(index)), index);
				}
			}
			++index;
		}
		iterator = this.uniforms.iterator();

		// Every parsed uniform is applied, including those that got no location.
		while (iterator.hasNext()) {
			shaderUniform = iterator.next();
			shaderUniform.apply();
		}
	}

	/**
	 * Never returns null; unknown names get the shared DUMMY_UNIFORM, whose setters do nothing.
	 */
	public UniformValue findUniform(String name) {
		if (uniformMap.containsKey(name)) {
			return (UniformValue) uniformMap.get(name);
		}

		return DUMMY_UNIFORM;
	}

	/**
	 * @return the fragment shader bound to this program
	 */
	public ShaderHandle getFragmentShader() {
		return fragmentShader;
	}

	/**
	 * Rethrows any throwable, checked or not, without declaring it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as an unchecked type where this is called, so callers need no throws
		// clause; the unchecked cast leaves the thrown object unchanged.
		throw (T) thrown;
	}

}

/*
 * Loads a post-processing chain from a JSON resource and runs it. Named off-screen RenderTargets
 * are created first, then UiLayer passes that each read one target and write another, with
 * optional extra sampler entries and constant float uniforms. The root target given to the
 * constructor is never stored in the map, but it can be found through one reserved name.
 * advanceTime accumulates a wrapping time and renders every layer in the order loaded. resize
 * recomputes the shared orthographic projection, pushes it to each layer and resizes the textures
 * created at screen size, and dispose deletes the named targets and releases the layer shaders.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.vecmath.Matrix4f;

import net.minecraft.optifine.Blender;
import net.minecraft.util.MouseFilter;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;

public class UiScreen {
    private RenderTarget rootTexture;
    /**
     * Holds the named targets from the JSON; the root target is never put here.
     */
    private final Map textures = Maps.newHashMap();
    private final List layers = Lists.newArrayList();
    /**
     * Holds the targets whose size equalled the screen size when they were created; only these
     * follow resize.
     */
    private final List resizableTextures = Lists.newArrayList();
    private Matrix4f projection;
    private int width;
    private int height;
    /**
     * After advanceTime this total is at most 20, and lastTime keeps the previous raw argument so
     * that a wrap-around can be detected.
     */
    private float time;
    private float lastTime;
    private ResourceManager resources;
    private String sourcePath;

    /**
     * Width and height are taken from the root before load because parseTexture and addTexture
     * size their default textures from them.
     */
    public UiScreen(TextureAtlas textureManager, ResourceManager resourcePack, RenderTarget rootTarget, ResourceLocation2 location) {
        this.resources = resourcePack;
        this.rootTexture = rootTarget;
        this.time = 0.0F;
        this.lastTime = 0.0F;
        this.width = rootTarget.width;
        this.height = rootTarget.height;
        this.sourcePath = location.toString();
        this.updateProjection();
        this.load(textureManager, location);
    }

    /**
     * The textures section is parsed before the layers section because parseLayer resolves source,
     * target and entry names through findTexture, which only sees textures already added. A
     * failure inside an element is wrapped with its index, the outer catch then adds the resource
     * path, and the stream is closed in every case.
     */
    public void load(TextureAtlas textureManager, ResourceLocation2 location) {
        try {
            JsonParser parser = new JsonParser();
            InputStream stream = null;

            try {
                Resource resource = this.resources.getResource(location);
                stream = resource.openStream();
                JsonObject object = parser.parse(IOUtils.toString(stream, Charsets.UTF_8)).getAsJsonObject();
                JsonArray array;
                int i;
                if(JsonHelper.hasJsonArray(object, Blender.H(Frustum.H("")))) {
                    array = object.getAsJsonArray(MouseFilter.e(Menu.e("")));
                    i = 0;

                    // i counts elements so that the error detail names the failing position; for
                    // example, a failure in the third texture reports i = 2.
                    for(Iterator iterator = array.iterator(); iterator.hasNext(); ++i) {
                        JsonElement element = (JsonElement)iterator.next();

                        try {
                            this.parseTexture(element);
                        } catch (Exception e) {
                            ResourceException exception = ResourceException.wrap(e);
                            exception.addDetail(Blender.H(Frustum.H("")) + i + MouseFilter.e(Menu.e("")));
                            throw exception;
                        }
                    }
                }

                if(JsonHelper.hasJsonArray(object, Blender.H(Frustum.H("")))) {
                    array = object.getAsJsonArray(MouseFilter.e(Menu.e("")));
                    i = 0;

                    for(Iterator iterator = array.iterator(); iterator.hasNext(); ++i) {
                        JsonElement element = (JsonElement)iterator.next();

                        try {
                            this.parseLayer(textureManager, element);
                        } catch (Exception e) {
                            ResourceException exception = ResourceException.wrap(e);
                            exception.addDetail(new StringBuilder().insert(0, Blender.H(Frustum.H(""))).append(i).append(MouseFilter.e(Menu.e(""))).toString());
                            throw exception;
                        }
                    }
                }
            } catch (Exception e) {
                ResourceException exception = ResourceException.wrap(e);
                exception.addEntry(location.getPath());
                throw exception;
            } finally {
                IOUtils.closeQuietly(stream);
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions pass out of this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Only the named targets are deleted, and the root target is left alone. Layers are released
     * and then cleared, but the texture map keeps its entries.
     */
    public void dispose() {
        Iterator iterator = this.textures.values().iterator();

        while (iterator.hasNext()) {
            RenderTarget target = (RenderTarget)iterator.next();
            target.delete();
        }

        iterator = this.layers.iterator();

        while (iterator.hasNext()) {
            UiLayer layer = (UiLayer)iterator.next();
            layer.finish();
        }

        this.layers.clear();
    }

    /**
     * Registering under an existing name replaces the map entry. The clear colour is transparent
     * black, so clearing the target leaves all components at zero.
     */
    public void addTexture(String name, int texWidth, int texHeight) {
        RenderTarget target = new RenderTarget(texWidth, texHeight, true);
        target.setClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        this.textures.put(name, target);
        // Only an exact match with the current screen size is tracked for resize; on an 800x600
        // screen, for example, a 400x300 texture keeps its size.
        if(texWidth == this.width && texHeight == this.height) {
            this.resizableTextures.add(target);
        }

    }

    /**
     * A bare string makes a screen-sized target of that name. An object must give a name and may
     * give a width and height, which default to the current screen size. Only the object form
     * rejects a name that is already in the map.
     */
    private void parseTexture(JsonElement element) {
        try {
            if(JsonHelper.isStringPrimitive(element)) {
                this.addTexture(element.getAsString(), this.width, this.height);
            } else {
                JsonObject object = JsonHelper.asJsonObject(element, MouseFilter.e(Menu.e("")));
                String name = JsonHelper.requireString(object, Blender.H(Frustum.H("")));
                int texWidth = JsonHelper.getInt(object, MouseFilter.e(Menu.e("")), this.width);
                int texHeight = JsonHelper.getInt(object, Blender.H(Frustum.H("")), this.height);
                if(this.textures.containsKey(name)) {
                    throw new ResourceException(new StringBuilder().insert(0, name).append(MouseFilter.e(Menu.e(""))).toString());
                } else {
                    this.addTexture(name, texWidth, texHeight);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Layers run in the order they are added, and applyFloats relies on the newest layer being
     * last in the list.
     */
    public UiLayer addLayer(String name, RenderTarget source, RenderTarget target) {
        UiLayer layer = new UiLayer(this.resources, name, source, target);
        this.layers.add(this.layers.size(), layer);
        return layer;
    }

    /**
     * Width and height are reread from the root target's texture size rather than from the
     * arguments, which go only to the screen-sized textures. The root target therefore needs its
     * new size before this call, so that the projection matches it.
     */
    public void resize(int newWidth, int newHeight) {
        this.width = this.rootTexture.textureWidth;
        this.height = this.rootTexture.textureHeight;
        this.updateProjection();
        Iterator iterator = this.layers.iterator();

        while (iterator.hasNext()) {
            UiLayer layer = (UiLayer)iterator.next();
            layer.setProjection(this.projection);
        }

        iterator = this.resizableTextures.iterator();

        while (iterator.hasNext()) {
            RenderTarget target = (RenderTarget)iterator.next();
            target.resize(newWidth, newHeight);
        }

    }

    /**
     * Builds an orthographic mapping from pixel space to clip space, with x' = 2x/w - 1 and y' = 1
     * - 2y/h. With w = 800, pixel x 0 goes to -1 and 800 goes to 1, while y 0 goes to the top (1).
     * It uses the root's texture size directly.
     */
    private void updateProjection() {
        this.projection = new Matrix4f();
        this.projection.setIdentity();
        this.projection.m00 = 2.0F / (float)this.rootTexture.textureWidth;
        this.projection.m11 = 2.0F / (float)(-this.rootTexture.textureHeight);
        this.projection.m22 = -0.0020001999F;
        this.projection.m33 = 1.0F;
        this.projection.m03 = -1.0F;
        this.projection.m13 = 1.0F;
        this.projection.m23 = -1.0001999F;
    }

    /**
     * Sets constant uniform values on the shader of the most recently added layer, so it must run
     * after addLayer for that layer. The named uniform must already exist, or a ResourceException
     * is thrown.
     */
    private void applyFloats(JsonElement element) {
        try {
            JsonObject object = JsonHelper.asJsonObject(element, Blender.H(Menu.e("")));
            String name;
            UniformValue uniform = ((UiLayer)this.layers.get(this.layers.size() - 1)).getContext().getUniform(name = JsonHelper.requireString(object, MouseFilter.e(Frustum.H(""))));
            if(uniform == null) {
                throw new ResourceException(new StringBuilder().insert(0, Blender.H(Menu.e(""))).append(name).append(MouseFilter.e(Frustum.H(""))).toString());
            } else {
                // Up to four floats fit. A fifth value throws inside the try and is reported with
                // index 4. count picks the setter, so [0.5, 1.0] calls set2f, and an empty array
                // sets nothing.
                float[] values = new float[4];
                int count = 0;

                for (Iterator iterator = JsonHelper.requireJsonArray(object, Blender.H(Menu.e(""))).iterator(); iterator.hasNext(); ) {
                    JsonElement value = (JsonElement) iterator.next();

                    try {
                        values[count] = JsonHelper.asFloat(value, MouseFilter.e(Frustum.H("")));
                        ++count;
                    } catch (Exception e) {
                        ResourceException exception = ResourceException.wrap(e);
                        exception.addDetail(Blender.H(Menu.e("")) + count + MouseFilter.e(Frustum.H("")));
                        throw exception;
                    }
                }

                switch(count) {
                    case 1:
                        uniform.set1f(values[0]);
                        break;
                    case 2:
                        uniform.set2f(values[0], values[1]);
                        break;
                    case 3:
                        uniform.set3f(values[0], values[1], values[2]);
                        break;
                    case 4:
                        uniform.setVec4(values[0], values[1], values[2], values[3]);
                }

            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the layer's shader name and the names of its source and target, and resolves both
     * (root included) before creating the layer. It then adds the optional sampler entries and the
     * optional constant uniforms, in that order.
     */
    private void parseLayer(TextureAtlas textureManager, JsonElement element) {
        try {
            JsonObject object = JsonHelper.asJsonObject(element, MouseFilter.e(Menu.e("")));
            String layerName = JsonHelper.requireString(object, Blender.H(Frustum.H("")));
            String firstKey = JsonHelper.requireString(object, MouseFilter.e(Menu.e("")));
            String secondKey = JsonHelper.requireString(object, Blender.H(Frustum.H("")));
            RenderTarget firstTarget = this.findTexture(firstKey);
            RenderTarget secondTarget = this.findTexture(secondKey);
            if(firstTarget == null) {
                throw new ResourceException(new StringBuilder().insert(0, MouseFilter.e(Menu.e(""))).append(firstKey).append(Blender.H(Frustum.H(""))).toString());
            } else if(secondTarget == null) {
                throw new ResourceException(new StringBuilder().insert(0, MouseFilter.e(Menu.e(""))).append(secondKey).append(Blender.H(Frustum.H(""))).toString());
            } else {
                UiLayer layer = this.addLayer(layerName, firstTarget, secondTarget);

                JsonArray array;
                int k;
                Iterator iterator;
                JsonElement element1;
                // This array is optional. Each element maps a key either to a named target or,
                // when no target has that name, to a texture resource loaded through the texture
                // manager.
                if((array = JsonHelper.getJsonArray(object, MouseFilter.e(Menu.e("")), null)) != null) {
                    k = 0;

                    for(iterator = array.iterator(); iterator.hasNext(); ++k) {
                        element1 = (JsonElement)iterator.next();

                        try {
                            JsonObject object1 = JsonHelper.asJsonObject(element1, Blender.H(Frustum.H("")));
                            String entryKey = JsonHelper.requireString(object1, MouseFilter.e(Menu.e("")));
                            String textureName;
                            RenderTarget target;
                            if((target = this.findTexture((textureName = JsonHelper.requireString(object1, "")))) == null) {
                                // The location is built from a helper prefix, the name and an
                                // empty suffix; getResource is called only to check that the
                                // resource exists before binding.
                                ResourceLocation2 location = new ResourceLocation2(new StringBuilder().insert(0, Blender.H(Frustum.H(""))).append(textureName).append("").toString());

                                try {
                                    // getResource declares no checked exception; this keeps the handler below legal
                                    if (false) {
                                        throw (FileNotFoundException) null;
                                    }
                                    this.resources.getResource(location);
                                } catch (FileNotFoundException e) {
                                    throw new ResourceException(new StringBuilder().insert(0, MouseFilter.e(Menu.e(""))).append(textureName).append(Blender.H(Frustum.H(""))).toString());
                                }

                                // bindTexture leaves this texture bound, so the glTexParameteri
                                // calls below change its filtering.
                                textureManager.bindTexture(location);
                                TextureObject texture = textureManager.getTexture(location);
                                int xOffset = JsonHelper.requireInt(object1, MouseFilter.e(Menu.e("")));
                                int yOffset = JsonHelper.requireInt(object1, Blender.H(Frustum.H("")));
                                UiLayer targetLayer;
                                String key;
                                // The flag picks GL_LINEAR (9729) or GL_NEAREST (9728) for both
                                // minification (10241) and magnification (10240) on GL_TEXTURE_2D
                                // (3553).
                                if(JsonHelper.requireBoolean(object1, MouseFilter.e(Menu.e("")))) {
                                    GL11.glTexParameteri(3553, 10241, 9729);
                                    GL11.glTexParameteri(3553, 10240, 9729);
                                    targetLayer = layer;
                                    key = entryKey;
                                } else {
                                    GL11.glTexParameteri(3553, 10241, 9728);
                                    GL11.glTexParameteri(3553, 10240, 9728);
                                    targetLayer = layer;
                                    key = entryKey;
                                }
                                // A loaded texture goes in as its GL id, with the offsets read
                                // from the JSON.
                                targetLayer.addEntry(key, Integer.valueOf(texture.getGlId()), xOffset, yOffset);
                            } else {
                                // A named target is stored as itself, with its texture width and
                                // height as the offsets, so its companion uniform carries its
                                // size; UiLayer.render unbinds such targets after drawing.
                                layer.addEntry(entryKey, target, target.textureWidth, target.textureHeight);
                            }
                        } catch (Exception e) {
                            ResourceException exception = ResourceException.wrap(e);
                            exception.addDetail(Blender.H(Frustum.H("")) + k + MouseFilter.e(Menu.e("")));
                            throw exception;
                        }
                    }
                }

                // This array is optional, and its uniforms apply to the layer just added because
                // applyFloats always uses the last layer.
                if((array = JsonHelper.getJsonArray(object, Blender.H(Frustum.H("")), null)) != null) {
                    k = 0;

                    for(iterator = array.iterator(); iterator.hasNext(); ++k) {
                        element1 = (JsonElement)iterator.next();

                        try {
                            this.applyFloats(element1);
                        } catch (Exception e) {
                            ResourceException exception = ResourceException.wrap(e);
                            exception.addDetail(new StringBuilder().insert(0, MouseFilter.e(Menu.e(""))).append(k).append(Blender.H("")).toString());
                            throw exception;
                        }
                    }
                }

            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Null gives null, one reserved name gives the root target, and any other name is a map lookup
     * that yields null when the name is missing.
     */
    private RenderTarget findTexture(String name) {
        return name == null?null:(name.equals(Blender.H(Frustum.H("")))?this.rootTexture:(RenderTarget)this.textures.get(name));
    }

    /**
     * An argument smaller than the previous one is read as a wrap past 1; for example, lastTime
     * 0.9 and time 0.2 add 0.1 + 0.2 = 0.3. The total then drops by 20 while it is above 20, and
     * each layer renders in order with total/20, which is at most 1.
     */
    public void advanceTime(float time) {
        if(time < this.lastTime) {
            this.time += 1.0F - this.lastTime;
            this.time += time;
        } else {
            this.time += time - this.lastTime;
        }

        for(this.lastTime = time; this.time > 20.0F; this.time -= 20.0F) {
            ;
        }

        UiLayer layer;
        for (Iterator iterator = this.layers.iterator(); iterator.hasNext(); layer.render(this.time / 20.0F)) {
            layer = (UiLayer) iterator.next();
        }

    }

    public final String getSourcePath() {
        return this.sourcePath;
    }

    /**
     * This is a plain map lookup, so unlike findTexture it does not resolve the reserved root
     * name.
     */
    public RenderTarget getTexture(String textureName) {
        return (RenderTarget)this.textures.get(textureName);
    }

    // XORs characters with two alternating keys, walking from the last character backwards
    public static String decodeEvenXor(String encoded) {
        int spareKey = 3 << 3 ^ 3;
        int length = encoded.length();
        char[] chars = new char[length];
        int alternateKey = 4 << 3 ^ 4;
        int index = length - 1;
        int lastKey = 1 << 3 ^ (2 ^ 5);

        // The last character always gets lastKey and the keys then alternate toward index 0, so
        // for length 4, indexes 3 and 1 use lastKey while 2 and 0 use alternateKey.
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

    // XORs characters with two alternating keys, walking from the last character backwards
    public static String decodeOddXor(String encoded) {
        int spareKey = (2 ^ 5) << 4 ^ (2 ^ 5);
        int length = encoded.length();
        char[] chars = new char[length];
        int alternateKey = (2 ^ 5) << 4 ^ 3;
        int index = length - 1;
        int lastKey = 3 << 3 ^ 1;

        // The walk is the same as in decodeEvenXor, with its own key values; the break stops the
        // loop once index 0 has been written.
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

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

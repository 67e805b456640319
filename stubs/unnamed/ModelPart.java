// Stand-in for the host game's model part: its boxes, children, pose and texture offset; it draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * Boxes take the current texture offset; given a model, the part registers with it and takes its
 * texture size, and addNamedBox, which needs a model, first takes the offset that model names.
 * render and renderWithRotation draw nothing. applyTransform translates by the rotation point
 * times scale and, if any angle is set, rotates Z, then Y, then X, turning radians into degrees
 * (rotateX of π/2 gives 90); with a zero pose it does nothing.
 */
public class ModelPart {
    public float textureWidth = 64.0F;
    public float textureHeight = 32.0F;
    private int textureOffsetX;
    private int textureOffsetY;
    public float posX;
    public float posY;
    public float posZ;
    public float rotateX;
    public float rotateY;
    public float rotateZ;
    public boolean mirror;
    public boolean showModel = true;
    public boolean visible = true;
    public List<ModelBox2> cubeList = new ArrayList<>();
    public List<ModelPart> childModels;
    public final String boxName;
    private final ModelBase2 baseModel;

    public ModelPart(ModelBase2 model, String boxName) {
        this.baseModel = model;
        this.boxName = boxName;
        if (model != null) {
            model.boxList.add(this);
            this.setTextureSize(model.textureWidth, model.textureHeight);
        }
    }

    public ModelPart(ModelBase2 model) {
        this(model, (String) null);
    }

    public ModelPart(ModelBase2 model, int textureOffsetX, int textureOffsetY) {
        this(model);
        this.setTextureOffset(textureOffsetX, textureOffsetY);
    }

    public void addChild(ModelPart child) {
        if (this.childModels == null) {
            this.childModels = new ArrayList<>();
        }
        this.childModels.add(child);
    }

    public ModelPart setTextureOffset(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public ModelPart setTextureSize(int width, int height) {
        this.textureWidth = (float) width;
        this.textureHeight = (float) height;
        return this;
    }

    public ModelPart addNamedBox(String name, float x, float y, float z, int width, int height, int depth) {
        SizePair offset = this.baseModel.getBox(name);
        if (offset != null) {
            this.setTextureOffset(offset.textureOffsetX, offset.textureOffsetY);
        }
        this.cubeList.add(new ModelBox2(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F).setBoxName(name));
        return this;
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int depth) {
        this.cubeList.add(new ModelBox2(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F));
        return this;
    }

    public ModelPart addBoxMirrored(float x, float y, float z, int width, int height, int depth, boolean mirrored) {
        this.cubeList.add(new ModelBox2(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F, mirrored));
        return this;
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int depth, float scaleFactor) {
        this.cubeList.add(new ModelBox2(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, scaleFactor));
        return this;
    }

    public ModelPart addBoxScaled(float x, float y, float z, int width, int height, int depth, float scaleFactor) {
        return this.addBox(x, y, z, width, height, depth, scaleFactor);
    }

    public void setRotationPoint(float x, float y, float z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public void setPosition(float x, float y, float z) {
        this.setRotationPoint(x, y, z);
    }

    public void render(float scale) {
    }

    public void renderWithRotation(float scale) {
    }

    public void applyTransform(float scale) {
        if (this.rotateX != 0.0F || this.rotateY != 0.0F || this.rotateZ != 0.0F) {
            GL11.glTranslatef(this.posX * scale, this.posY * scale, this.posZ * scale);
            if (this.rotateZ != 0.0F) {
                GL11.glRotatef(this.rotateZ * (180.0F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
            }
            if (this.rotateY != 0.0F) {
                GL11.glRotatef(this.rotateY * (180.0F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
            }
            if (this.rotateX != 0.0F) {
                GL11.glRotatef(this.rotateX * (180.0F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
            }
        } else if (this.posX != 0.0F || this.posY != 0.0F || this.posZ != 0.0F) {
            GL11.glTranslatef(this.posX * scale, this.posY * scale, this.posZ * scale);
        }
    }

    public void postRender(float scale) {
        this.applyTransform(scale);
    }

    public static String xorDecode(String s) {
        return s;
    }

    public static String xorDecodeAlt(String s) {
        return s;
    }
}

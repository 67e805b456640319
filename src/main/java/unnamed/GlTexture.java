/*
 * Keeps a GL texture id that is created on first use, with -1 meaning none, along with the filter
 * flags for that texture. setFilter saves the current smooth and mipmap flags before applying new
 * ones, and release restores that one saved pair.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class GlTexture implements TextureObject {
    protected boolean mipmap;
    protected boolean prevMipmap;
    protected int glId = -1;
    protected boolean smooth;
    protected boolean prevSmooth;

    public void delete() {
        if (glId != -1) {
            PackUtil.deleteTexture(glId);
            glId = -1;
        }

    }

    @Override
    public int getGlId() {
        // A texture name is generated only on the first request, or after delete has reset the id
        // to -1.
        if (glId == -1) {
            glId = PackUtil.generateTextureId();
        }

        return glId;
    }

    /**
     * The min filter depends on both flags and the mag filter on linear alone. Both are set on
     * whichever texture is bound when this runs.
     */
    public void applyFilter(boolean linear, boolean mipmapped) {
        smooth = linear;
        mipmap = mipmapped;
        int minFilter = -1;
        int magFilter = -1;
        if (linear) {
            if (mipmapped) {
                minFilter = 9987;
            } else {
                minFilter = 9729;
            }

            magFilter = 9729;
        } else {
            if (mipmapped) {
                minFilter = 9986;
            } else {
                minFilter = 9728;
            }

            magFilter = 9728;
        }

        GL11.glTexParameteri(3553, 10241, minFilter);
        GL11.glTexParameteri(3553, 10240, magFilter);
    }

    @Override
    public void release() {
        applyFilter(prevSmooth, prevMipmap);
    }

    @Override
    public void setFilter(boolean linear, boolean mipmapped) {
        prevSmooth = smooth;
        prevMipmap = mipmap;
        applyFilter(linear, mipmapped);
    }
}

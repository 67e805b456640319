// Stand-in for the shaders renderer's core: the chosen shader pack, the shadow matrices and the vertex attribute ids; it loads no pack.
package wellevia.client;

import java.util.ArrayList;

public class Shaders {
    public static String packNameNone = ShaderPackNone.class.getSimpleName();
    public static String packNameDefault = ShaderPackDefault.class.getSimpleName();
    public static String currentShaderName = packNameNone;
    public static final float[] shadowProjection = new float[16];
    public static final float[] shadowModelView = new float[16];
    public static final float[] shadowLightDirection = new float[4];
    public static int midTexCoordAttrib;
    public static int tangentAttrib;
    public static int entityAttrib;

    public static void setShaderPack(String name) {
        currentShaderName = name;
    }

    public static void applyShaderPack() {
    }

    public static ArrayList listOfShaders() {
        ArrayList names = new ArrayList();
        names.add(packNameNone);
        names.add(packNameDefault);
        return names;
    }
}

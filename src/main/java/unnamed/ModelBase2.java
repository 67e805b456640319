/*
 * The base for the models. It holds the default 64x32 texture size, the swing, holding and child
 * flags shared between models, a map from box names to texture offsets and the empty animation
 * hooks that subclasses override. It also provides static helpers to copy one part's transform
 * onto another and to XOR-decode strings.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class ModelBase2 {
	public float swingProgress;
	public boolean isHoldingItem;
	public int textureWidth;
	public int textureHeight;
	/**
	 * Starts true, so models that check it take their child branch until a caller or
	 * copyProperties sets it false.
	 */
	public boolean isChild = true;
	/**
	 * randomBox draws from this list; an empty list makes Random.nextInt(0) throw
	 * IllegalArgumentException.
	 */
	public List boxList;
	private Map boxMap;

	public ModelBase2() {
      this.boxList = Lists.newArrayList();
      this.boxMap = Maps.newHashMap();
      this.textureWidth = 64;
      this.textureHeight = 32;
	}

	public void setLivingAnimations(EntityLivingBase2 mob, float limbSwing, float limbSwingAmount, float partialTicks) {
	}

	public void render(Entity2 entity, float swingX, float swingY, float rotateY, float x, float y, float f) {
	}

	public void setRotationAngles(float rotateX, float rotateY, float rotateZ, float netHeadYaw, float headPitch, float scaleFactor, Entity2 entity) {
	}

	protected void setTextureOffset(String name, int width, int height) {
		setBoxOffset(name, width, height);
	}

	protected void setBoxOffset(String name, int width, int height) {
      // A second call with the same name replaces the earlier offset.
      this.boxMap.put(name, new SizePair(width, height));
	}

	public SizePair getBox(String name) {
      // Returns null for a name that was never registered.
      return (SizePair) this.boxMap.get(name);
	}

	/**
	 * Copies only rotation and pivot; visibility, mirroring and boxes are left as they are.
	 */
	public static void copyModelAngles(ModelPart source, ModelPart target) {
      target.rotateX = source.rotateX;
      target.rotateY = source.rotateY;
      target.rotateZ = source.rotateZ;
      target.posX = source.posX;
      target.posY = source.posY;
      target.posZ = source.posZ;
	}

	public ModelPart randomBox(Random random) {
		return (ModelPart) boxList.get(random.nextInt(boxList.size()));
   }

	/**
	 * Only these three base fields are copied; subclasses extend this for their own pose state.
	 */
	public void copyProperties(ModelBase2 other) {
      this.swingProgress = other.swingProgress;
      this.isHoldingItem = other.isHoldingItem;
      this.isChild = other.isChild;
	}
	
    // XORs the characters from the end, alternating between two keys
    public static String decodeXorSwapped(String encoded) {
        char[] chars = new char[encoded.length()];
        int unusedKey = 3 << 3 ^ 3;
        int index = chars.length - 1;
        int secondKey = 2 << 3 ^ 5;
        int firstKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);

        // For a length-3 input, index 2 uses firstKey, index 1 secondKey and index 0 firstKey, so
        // index 0 gets firstKey only when the length is odd.
        while (index >= 0) {
            chars[index] = (char)(encoded.charAt(index--) ^ firstKey);
            if (index < 0) {
                break;
            }

            chars[index] = (char)(encoded.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }

    // XORs the characters from the end, alternating between two keys
    public static String decodeXorPairs(String encoded) {
        char[] chars = new char[encoded.length()];
        int secondKey = (3 ^ 5) << 4 ^ 1 << 1;
        int index = chars.length - 1;
        int firstKey = 1 << 3 ^ (2 ^ 5);
        int unusedKey = 2 << 3 ^ 5;

        // Same backward alternation with this method's own key expressions; an empty input returns
        // an empty string.
        while (index >= 0) {
            chars[index] = (char)(encoded.charAt(index--) ^ firstKey);
            if (index < 0) {
                break;
            }

            chars[index] = (char)(encoded.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeXor(String s) {
        return s;
    }
}

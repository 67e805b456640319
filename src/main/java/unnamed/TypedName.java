/*
 * Immutable pair of a ComponentType and a name, compared and hashed by both fields, plus two
 * character-XOR string decoders.
 */
package unnamed;

import net.minecraft.client.resources.Language;
import net.minecraft.util.JsonUtils;

public class TypedName
{
    private final String name;
    private final ComponentType type;

    public String getName()
    {
        return this.name;
    }

    public String toString()
    {
        // Lists the type and then the name between decoded label strings.
        return new StringBuilder().insert(0, Language.H(WrappedFormat.decryptStringE(""))).append(this.type).append(JsonUtils.e(BakedQuad.unscrambleName(""))).append(this.name).append('\'').append('}').toString();
    }

    // XORs the characters with two alternating keys, starting from the last one
    public static String decodeReverse(String encrypted) {
    	int key0 = 5 << 3 ^ 5;

    	char[] chars = new char[encrypted.length()];

    	int xorLow = (2 ^ 5) << 4;
    	int xorHigh = (2 ^ 5) << 4 ^ 2 << 1;

    	// Example for length 4: indices 3 and 1 take xorHigh and indices 2 and 0 take xorLow; with
    	// an odd length, index 0 also takes xorHigh.
    	int i = chars.length - 1;
    	while (i >= 0) {
    	    chars[i] = (char) (encrypted.charAt(i--) ^ xorHigh);
    	    if (i < 0) break;
    	    chars[i] = (char) (encrypted.charAt(i--) ^ xorLow);
    	}

    	return new String(chars);
    }

    // XORs the characters with two alternating keys, starting from the last one
    public static String decodeXor(String encrypted) {
    	int key0 = 3 << 3 ^ 5;

    	char[] chars = new char[encrypted.length()];

    	int xorLow = 4 << 4 ^ 1;
    	int xorHigh = (2 ^ 5) << 4 ^ 3;

    	// Same stepping as decodeReverse with different keys; the output length always equals the
    	// input length.
    	int i = chars.length - 1;
    	while (i >= 0) {
    	    chars[i] = (char) (encrypted.charAt(i--) ^ xorHigh);
    	    if (i < 0) break;
    	    chars[i] = (char) (encrypted.charAt(i--) ^ xorLow);
    	}

    	return new String(chars);
    }

    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (other != null && this.getClass() == other.getClass())
        {
            TypedName iChatComponentScore = (TypedName)other;

            // Types compare by reference (==), and names compare null-safely, so two null names
            // count as equal.
            if (this.type != iChatComponentScore.type)
            {
                return false;
            }
            else
            {
                if (this.name != null)
                {
                    if (!this.name.equals(iChatComponentScore.name))
                    {
                        return false;
                    }
                }
                else if (iChatComponentScore.name != null)
                {
                    return false;
                }

                return true;
            }
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // Combines the fields as 31 times the type hash plus the name hash, using 0 for a null
        // name, which is consistent with equals; the type must be non-null here.
        return 31 * this.type.hashCode() + (this.name != null ? this.name.hashCode() : 0);
    }

    public ComponentType getType()
    {
        return this.type;
    }

    /**
     * Stores the type and name as given, without checks.
     */
    public TypedName(ComponentType object_, String objective_)
    {
        this.type = object_;
        this.name = objective_;
    }
}

/*
 * Fluent builder that gathers an optional property, suffix and ignored properties for a
 * PropertyStateMapper; each setter returns the builder for chaining. It also holds two static
 * string-decoding helpers that use none of its fields.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class StateMapperBuilder {

    private Property2 property;
    private String suffix;
    /**
     * build hands over this list itself, so properties added later also reach mappers already
     * built.
     */
    private final List ignoredProperties = Lists.newArrayList();

    public StateMapperBuilder setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    // XORs the characters from the end, alternating between two keys.
    public static String decodeKeyedThird(String encoded) {
        int key = 5 << 3 ^ (2 ^ 5);

        int length = encoded.length();
        char[] result = new char[length];
        int keyRight = (3 ^ 5) << 4 ^ 5 << 1;
        int keyLeft = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        // Index length-1 takes keyLeft, the one below keyRight, and so on; for length 3, indices 2
        // and 0 use keyLeft and 1 uses keyRight.
        int i = length - 1;

        while (i >= 0) {
            result[i] = (char) (encoded.charAt(i--) ^ keyLeft);
            if (i < 0) {
                break;
            }
            result[i] = (char) (encoded.charAt(i--) ^ keyRight);
        }

        return new String(result);
    }

    public StateMapperBuilder addIgnoredProperties(Property2... properties) {
        Collections.addAll(this.ignoredProperties, properties);
        return this;
    }

    // XORs the characters from the end, alternating between two keys.
    public static String decodeKeyedFourth(String encoded) {
        int key = (3 ^ 5) << 4 ^ 3;

        int length = encoded.length();
        char[] result = new char[length];
        int keyLeft = (3 ^ 5) << 4 ^ 5 << 1;
        int keyRight = 4 << 3 ^ 3;
        // Index length-1 takes keyRight, the one below keyLeft, alternating down to 0; output
        // length equals input length.
        int i = length - 1;

        while (i >= 0) {
            result[i] = (char) (encoded.charAt(i--) ^ keyRight);
            if (i < 0) {
                break;
            }
            result[i] = (char) (encoded.charAt(i--) ^ keyLeft);
        }

        return new String(result);
    }

    /**
     * A null property or suffix passes through, and PropertyStateMapper then uses the registry
     * name and no suffix.
     */
    public PropertyStateMapper build() {
        return new PropertyStateMapper(this.property, this.suffix, this.ignoredProperties);
    }

    public StateMapperBuilder setProperty(Property2 property) {
        this.property = property;
        return this;
    }

}

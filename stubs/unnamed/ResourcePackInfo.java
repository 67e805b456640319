// Stand-in for the host game's language entry: code, region, name and text direction; also a holder of string decoders that return their argument.
package unnamed;

/**
 * Without a toString here, printing gives Object's default, not the host game's name with the
 * region in brackets.
 */
public class ResourcePackInfo implements Comparable<ResourcePackInfo> {
    private final String code;
    private final String region;
    private final String name;
    private final boolean bidirectional;

    public ResourcePackInfo(String code, String region, String name, boolean bidirectional) {
        this.code = code;
        this.region = region;
        this.name = name;
        this.bidirectional = bidirectional;
    }

    public String getCode() {
        return this.code;
    }

    public String getRegion() {
        return this.region;
    }

    public String getName() {
        return this.name;
    }

    public boolean isBidirectional() {
        return this.bidirectional;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ResourcePackInfo && this.code.equals(((ResourcePackInfo) other).code);
    }

    @Override
    public int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public int compareTo(ResourcePackInfo other) {
        return this.code.compareTo(other.code);
    }

    public static String xorTextPrimary(String s) {
        return s;
    }

    public static String xorTextSecondary(String s) {
        return s;
    }
}

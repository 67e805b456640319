/*
 * Holds three integer sizes and two StatBase values obtained from ObjectRegistry, plus two static
 * string decoders that XOR characters with alternating keys.
 */
package unnamed;

public class VariantHolder
{
  public final int sizeY;
  public final int sizeZ;
  public final int sizeX;
  public final StatBase primaryPart;
  public final StatBase secondaryPart;

  // Walks the string from the end, XOR-ing characters alternately with two keys.
  public static String xorDecodeA(String encoded) {
    int seed = (2 ^ 0x5) << 3 ^ 0x4;

    int length = encoded.length();
    char[] chars = new char[length];

    int oddKey = (0x1 << 3 ^ 0x3 ^ 0x5);
    int evenKey = (0x5 << 4 ^ 0x3 ^ 0x3 << 2);

    // Indexing from the end means the last character always gets evenKey and the one before it
    // oddKey. An odd length ends on an evenKey step at index 0, after which the break exits; an
    // empty string yields an empty result.
    int pos = length - 1;
    while (pos >= 0)
    {
      chars[pos] = (char)(encoded.charAt(pos--) ^ evenKey);

      if (pos < 0)
        break;

      chars[pos] = (char)(encoded.charAt(pos--) ^ oddKey);
    }

    return new String(chars);
  }

  // Same scheme as xorDecodeA with different keys.
  public static String xorDecodeB(String encoded) {
    int seed = (0x3 ^ 0x5) << 4 ^ (0x2 << 2 ^ 0x3);

    int length = encoded.length();
    char[] chars = new char[length];

    int oddKey = (0x5 << 3 ^ 0x3);
    int evenKey = ((0x2 ^ 0x5) << 3 ^ 0x3 ^ 0x5);

    // Same countdown as xorDecodeA, so the output always has the input's length.
    int pos = length - 1;
    while (pos >= 0)
    {
      chars[pos] = (char)(encoded.charAt(pos--) ^ evenKey);

      if (pos < 0)
        break;

      chars[pos] = (char)(encoded.charAt(pos--) ^ oddKey);
    }

    return new String(chars);
  }

  public VariantHolder(int x, int y, int z) {
    this.sizeX = x;
    this.sizeY = y;
    this.sizeZ = z;
    // The registry receives this after the sizes are set but before primaryPart and secondaryPart
    // are assigned, so at that point it sees those two fields as null.
    this.primaryPart = ObjectRegistry.createEntityStat(this);
    this.secondaryPart = ObjectRegistry.createAlternateEntityStat(this);
  }
}

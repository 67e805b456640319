/*
 * Holds a root height and variation pair used as biome terrain presets. It also has two static
 * helpers that rebuild a string by XOR-ing its characters with two alternating keys, starting from
 * the last character.
 */
package unnamed;

public class Height
{
    public float rootHeight;
    public float heightVariation;

    public Height(float rootHeight, float variance)
    {
        this.rootHeight = rootHeight;
        this.heightVariation = variance;
    }

    /**
     * Scales root by 0.8 and variation by 0.6 into a new object; for example, (1.0, 0.5) becomes
     * (0.8, 0.3).
     */
    public Height scaledCopy()
    {
        return new Height(this.rootHeight * 0.8F, this.heightVariation * 0.6F);
    }
    
	// XOR-decodes the string from its end, alternating between two keys.
	public static String xorDecodeA(String what) {
		int a = 3;
		int pathmatchie = ((a ^ 5) << 3) ^ 1;
		int what2 = 4;
		int that = ((2 << 3) ^ 2);
		int other = ((what2 << 3) ^ (2 ^ 5));
		int TheLikeDogger = what.length();
		char[] dog = new char[TheLikeDogger];
		int i = TheLikeDogger - 1;
		while (i >= 0) {
			// The last character takes that, so an odd-length input also XORs its first character
			// with that; an empty input returns an empty string.
			dog[i] = (char) (what.charAt(i--) ^ that);
			if (i < 0) {
				break;
			}
			dog[i] = (char) (what.charAt(i--) ^ other);
		}
		return new String(dog);
	}

	// XOR-decodes the string from its end, alternating between two keys.
	public static String xorDecodeB(String theStinkyArmpit) {
		int a = 2;
		int pathmatchie = 2;
		int what2 = 4;
		int that = (((pathmatchie ^ 5) << what2) ^ (((a << 2) ^ 3)));
		int TheLikeDogger = theStinkyArmpit.length();
		char[] dog = new char[TheLikeDogger];
		int i = (TheLikeDogger - 1);
		int pip = 4;
		int pop = 3;
		int pip2 = ((pip << 4) ^ (2 << 1));
		int pop2 = (((pop << 3) ^ (pop ^ 5)));
		while (i >= 0) {
			dog[i] = (char) (theStinkyArmpit.charAt(i--) ^ pop2);
			if (i < 0) {
				break;
			}
			dog[i] = (char) (theStinkyArmpit.charAt(i--) ^ pip2);
		}
		return new String(dog);
	}
}

/*
 * Defines a block chooser for structure filling. A subclass's selectBlock sets the shared
 * blockState field, and getState reads it back, so each getState call sees the choice from the
 * latest selectBlock. The constructor starts the field at air's default state. The static helpers
 * either XOR characters or return their input unchanged.
 */
package unnamed;

import java.util.Random;

public abstract class BlockSelector {
	/**
	 * StructureComponent2.fillWithSelector calls this and then reads getState for each position.
	 * It passes true as the flag when the position lies on a face of the filled box.
	 */
	public abstract void selectBlock(final Random random, final int i, final int j, final int k, final boolean flag);

	public BlockState getState() {
		return this.blockState;
	}
	
	  // XORs the characters with two alternating keys, starting from the end of the string.
	  public static String decodeReversed(String a) {
		    int i = 2 << 3 ^ (2 ^ 0x5);
		    final int length = a.length();
		    final char[] toReturn = new char[length];
		    int secondKey = 4 << 4 ^ 1 << 1;
		    // The loop walks from the last index. For length 3, indices 2 and 0 use firstKey and
		    // index 1 uses secondKey; the break ends an odd-length input after its last firstKey
		    // step.
		    int index = length - 1;
		    int firstKey = 4 << 3 ^ (3 ^ 0x5);
		    while (index >= 0) {
		      toReturn[index] = (char)(a.charAt(index--) ^ firstKey);
		      if (index < 0) {
		        break;
		      }
		      toReturn[index] = (char)(a.charAt(index--) ^ secondKey);
		    }
		    return new String(toReturn);
		  }
	  
	  // XORs the characters with two alternating keys, starting from the end of the string.
	  public static String decodeXor(String a) {
		    int i = 5 << 3;
		    final int length = a.length();
		    final char[] toReturn = new char[length];
		    int secondKey = 4 << 4 ^ (2 << 2 ^ 1);
		    int index = length - 1;
		    int firstKey = 5 << 3 ^ (2 ^ 0x5);
		    while (index >= 0) {
		      toReturn[index] = (char)(a.charAt(index--) ^ firstKey);
		      if (index < 0) {
		        break;
		      }
		      toReturn[index] = (char)(a.charAt(index--) ^ secondKey);
		    }
		    return new String(toReturn);
		  }

	protected BlockState blockState;

	protected BlockSelector() {
		this.blockState = Registry.air.getDefaultState();
	}

	/**
	 * Returns its argument unchanged, as decodeString below does.
	 */
	public static String decode(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}
}

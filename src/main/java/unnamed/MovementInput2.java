/*
 * Per-tick movement state: two axes plus jump and sneak flags that subclasses fill in through
 * updateMovement, whose base version changes nothing. Two static helpers turn a string into one of
 * the same length by XOR with alternating keys.
 */
package unnamed;

public class MovementInput2 {
	public float moveStrafe;
	public float moveForward;
	public boolean jump;
	public boolean sneak;

	public void updateMovement() {
	}
	
	// Decodes from the last character backwards, alternating two XOR keys.
	public static String decryptForward(String text) {
        // Starting at the last character, positions alternate between the odd and even keys, so
        // for length 3 indices 2 and 0 use odd and index 1 uses even. An empty string returns
        // empty, and because XOR undoes itself, applying the method twice restores the input.
        int odd = 3 ^ (2 << 2);
        int length = text.length();
        char[] result = new char[length];
        int even = 1 ^ (4 << 4);
        int index = length - 1, target;
        
        while(index >= 0) {
        	target = index;
            result[target] = (char) (odd ^ text.charAt(target));
            index--;
            if(index < 0) {
                break;
            }
            target = index;
            result[target] = (char) (even ^ text.charAt(target));
            index--;
        }
        
        return new String(result);
    }
	
	// Same scheme as decryptForward with a different pair of keys.
	public static String decryptBackward(String text) {
		int odd = (5 << 4) ^ (3 << 1);
		int length = text.length();
		char[] result = new char[length];
		int even = (5 << 1) ^ (5 << 4);
		int target, index = length - 1;
		
	    while(index >= 0) {
	    	target = index;
	        result[target] = (char) (odd ^ text.charAt(target));
	        index--;
	        if(index < 0) {
	            break;
	        }
	        target = index;
	        result[target] = (char) (even ^ text.charAt(target));
	        index--;
	    }
		
        return new String(result);
    }
}

/*
 * Checked exception carrying a parse error message, plus two static helpers that XOR each
 * character with one of two keys, alternating from the last character backward.
 */
package unnamed;

public class TagParseException extends Exception {

	public TagParseException(String message) {
		super(message);
	}

	public static String xorDecodeEven(String input) {
		// Shift binds tighter than XOR, so evenKey is 64 ^ 2 = 66 and oddKey is 80 ^ 2 = 82.
		int evenKey = 4 << 4 ^ 1 << 1;
		int oddKey = 5 << 4 ^ 1 << 1;
		int length = input.length();

		char[] buffer = new char[length];
		int index = length - 1;

		while (index >= 0) {
			char encodedChar = input.charAt(index);
			// The last character always takes oddKey, so which key index 0 gets depends on whether
			// the length is even.
			char decodedChar = (char) (encodedChar ^ oddKey);
			buffer[index] = decodedChar;
			index--;

			if (index < 0) {
				break;
			}

			char encodedCharNext = input.charAt(index);
			char decodedCharNext = (char) (encodedCharNext ^ evenKey);
			buffer[index] = decodedCharNext;
			index--;
		}

		return String.valueOf(buffer);
	}

	public static String xorDecodeOdd(String input) {
		int evenKey = 2 ^ 5;
		// Here evenKey is 7 and oddKey is 80 ^ 14 = 94; evenKey goes to the last character.
		int oddKey = 5 << 4 ^ (2 ^ 5) << 1;
		int length = input.length();

		char[] buffer = new char[length];
		int index = length - 1;

		while (index >= 0) {
			char encodedChar = input.charAt(index);
			char decodedChar = (char) (encodedChar ^ evenKey);
			buffer[index] = decodedChar;
			index--;

			if (index < 0) {
				break;
			}

			char encodedCharNext = input.charAt(index);
			char decodedCharNext = (char) (encodedCharNext ^ oddKey);
			buffer[index] = decodedCharNext;
			index--;
		}

		return String.valueOf(buffer);
	}
}

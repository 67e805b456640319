/*
 * Abstract holder whose getValue calls the subclass's compute on the first call and returns the
 * cached result on every later call. A null result is cached as well, because the flag, not the
 * value, records that computation happened. The class also carries two static XOR string routines.
 */
package unnamed;

public abstract class LazyValue {

	public static String xorDecodeA(final String input) {
		char key;
		int length;
		char[] chars = new char[length = input.length()];
		
		char firstKey = (char) (5 << 4 ^ 3 << 1);
		int index;
		char secondKey  =  (char) (3 << 3 ^ (2 ^ 5));
		int current;
		for (int position = index = length - 1; position >= 0; position = index)
		{
			key = firstKey;

			chars[current = index] = (char) (input.charAt(current) ^ key);

			if (--index < 0)
			{
				break;
			}

			chars[current = index] = (char)(input.charAt(current) ^ secondKey);
			--index;
		}

		return new String(chars);
	}

	/**
	 * Backward, alternating XOR with two key characters, starting at the last character.
	 * DownloadTask uses it to build its listener and log texts.
	 */
	public static String xorDecodeB(final String input) {
		int length;
		char firstKey = (char)(4 << 4 ^ 3);
		char[] chars = new char[length = input.length()];
		char secondKey = (char)(2 << 3 ^ 5);
		int position;
		int index;

		for (position = index = length - 1; position >= 0; position = index)
		{
			chars[index] = (char)(input.charAt(index) ^ firstKey);

			if (--index < 0)
			{
				break;
			}

			chars[index] = (char)(input.charAt(index) ^ secondKey);
			--index;
		}

		return new String(chars);
	}


	public Object getValue() {
		if (!initialized) {
			// The flag is set before compute runs, so if compute throws, later calls return null
			// instead of retrying. Nothing is synchronized, so two threads making the first call
			// at once may both compute.
			initialized = true;
			value = compute();
		}
		return value;
	}

	
	protected abstract Object compute();

	
	private boolean initialized = false;
	
	private Object value;

}

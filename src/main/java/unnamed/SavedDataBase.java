package unnamed;

public abstract class SavedDataBase {
	public final String name;
	private boolean enabled;

	public void setEnabled(boolean flag) {
		enabled = flag;
	}

	// Decodes a string by XOR-ing its characters from the end, alternating two keys.
	public static String decodeXorPair(String encoded) {
		int length = encoded.length();
		char[] result = new char[length];
		int index = length - 1;

		while (index >= 0) {
			result[index] = (char) (encoded.charAt(index--) ^ 62);

			if (index < 0) {
				break;
			}

			result[index] = (char) (encoded.charAt(index--) ^ 74);
		}

		return new String(result);
	}

	public abstract void readFromNBT(CompoundTag tag);

	public abstract void writeToNBT(CompoundTag tag);

	public void enable() {
		setEnabled(true);
	}

	public boolean isEnabled() {
		return enabled;
	}

	// Decodes a string by XOR-ing its characters from the end, alternating two keys.
	public static String decodeXorAlt(String encoded) {
		int length = encoded.length();
		char[] result = new char[length];
		int index = length - 1;

		while (index >= 0) {
			result[index] = (char) (encoded.charAt(index--) ^ 22);

			if (index < 0) {
				break;
			}

			result[index] = (char) (encoded.charAt(index--) ^ 121);
		}

		return new String(result);
	}

	public SavedDataBase(String name) {
		this.name = name;
	}

	public void markDirty() {
		this.enable();
	}
}

package unnamed;

public class ToggleState
{
	protected boolean active;
	private EntityLivingBase3 owner;

	public ToggleState(final EntityLivingBase3 entity) {
		owner = entity;
	}

	public void activate() {
		active = true;
	}

	public void deactivate() {
		owner.setActive(active);
		active = false;
	}

	// XORs the characters from the end backwards, alternating between two keys
	public static String decodeText(String input) {
		final char[] chars = new char[input.length()];
		final int nextKey = (4 << 3) ^ (2 ^ 5);
		final int lastKey = ((3 ^ 5) << 4) ^ ((2 << 2) ^ 3);
		for (int index = input.length() - 1; index >= 0; --index) {
			chars[index] = (char) (input.charAt(index) ^ lastKey);
			if (--index < 0) {
				break;
			}
			chars[index] = (char) (input.charAt(index) ^ nextKey);
		}

		return new String(chars);
	}

	// XORs the characters from the end backwards, alternating between two keys
	public static String decodeLabel(String input) {
		final char[] chars = new char[input.length()];
		final int nextKey = ((3 ^ 5) << 3) ^ 2;
		final int lastKey = (5 << 4) ^ 1;
		for (int index = input.length() - 1; index >= 0; --index) {
			chars[index] = (char) (input.charAt(index) ^ lastKey);
			if (--index < 0) {
				break;
			}
			chars[index] = (char) (input.charAt(index) ^ nextKey);
		}

		return new String(chars);
	}

	// the names the AI goals call it by: each asks for a jump
	public void update() { this.activate(); }
	public void updateRenderAngles() { this.activate(); }
}

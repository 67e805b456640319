/*
 * Turns SNBT text into a CompoundTag through a tree of TagParser nodes built by recursion. parse
 * first checks brackets and quotes with countTopLevelElements. parseContainer then peels one
 * compound or list level at a time: readNextToken and readToken cut the next entry at a comma
 * outside quotes and brackets, readKey and readValue split it at its first unquoted colon, and
 * parseEntry recurses into parseContainer through access$000. Calling build() on the root then
 * produces the tags.
 */
package unnamed;

import com.pelroza.client.dev.utils.particle.utils.RenderUtils;

import java.util.Stack;
import java.util.regex.Pattern;

import net.minecraft.tileentity.MobSpawnerBaseLogic;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SnbtParser {

	/* ================= Public API ================ */

	/**
	 * Parse a compound tag from an SNBT string.
	 */
	public static CompoundTag parse(String input) throws TagParseException {
		// Trimming lets surrounding whitespace pass both the prefix check and the element count.
		input = input.trim();

		// Must start with the expected opening token
		if (!input
				.startsWith(
						RenderUtils.decryptString(BiomeChunk.decodeText(
								"")))) {
			throw new TagParseException(
					LevelSummary.unscrambleB(MobSpawnerBaseLogic.H_10("")));
		}

		// Exactly one top-level value expected
		if (countTopLevelElements(input) != 1) {
			throw new TagParseException(
					RenderUtils.decryptString(
							BiomeChunk.decodeText("")));
		}

		// The built root is cast to CompoundTag, so a root that builds another tag type throws
		// ClassCastException.
		return (CompoundTag) parseContainer(LevelSummary.unscrambleB(MobSpawnerBaseLogic.H_10("")), input)
				.build();
	}

	/* ================= Internal helpers ================ */

	/**
	 * Returns index of the first occurrence of target char that is outside of
	 * a double-quoted string, or -1 if an opening bracket comes first.
	 */
	private static int indexOfUnquoted(String input, char target) {
		// True while outside quotes; each unescaped quote toggles it.
		boolean flag = true;

		for (int i = 0; i < input.length(); ++i) {
			char c0 = input.charAt(i);

			if (c0 == '"') {
				if (!isEscaped(input, i)) {
					flag = !flag;
				}
			} else {
				if (flag) {
					if (c0 == target) {
						return i;
					}

					// Stopping at an opening bracket ignores separators of nested children:
					// searching "{y:1}" for ':' gives -1, while "x:{y:1}" gives 1.
					if (c0 == '{' || c0 == '[') {
						return -1;
					}
				}
			}
		}

		return -1;
	}

	static TagParser access$000(String... args) throws TagParseException {
		return parseContainer(args[0], args[1]);
	}

	/**
	 * Reads from just after the given index up to the next top-level comma
	 * (or the end of a leading quoted value), returning the substring [0, end).
	 */
	private static String readToken(String input, int start) throws TagParseException {
		// Unclosed brackets seen outside quotes; a comma ends the token only at depth zero.
		Stack<Character> stack = new Stack<Character>();
		int i = start + 1;

		// bFlag marks that non-whitespace was seen, flag2 that the value began with a quote, and
		// k2 holds the index of the latest closing quote.
		boolean bFlag = false;
		boolean quotedFlag = false;
		boolean flag2 = false;
		int k2 = 0;

		for (; i < input.length(); ++i) {
			char c0 = input.charAt(i);

			if (c0 == '"') {
				if (isEscaped(input, i)) {
					if (!quotedFlag) {
						throw new TagParseException(LevelSummary
								.unscrambleB(BiomeChunk.decodeText("")) + input);
					}
				} else {
					quotedFlag = !quotedFlag;

					// A quote opened before any other content starts a quoted value
					if (quotedFlag && !bFlag) {
						flag2 = true;
					}

					if (!quotedFlag) {
						k2 = i;
					}
				}
			} else if (!quotedFlag) {
				if (c0 != '{' && c0 != '[') {
					// The pop in the condition consumes the matching opener; a mismatched or
					// unopened closer throws.
					if (c0 == '}' && (stack.isEmpty() || ((Character) stack.pop()).charValue() != '{')) {
						throw new TagParseException(
								RenderUtils.decryptString(
										MobSpawnerBaseLogic.H_10(
												"")) + input);
					}

					if (c0 == ']' && (stack.isEmpty() || ((Character) stack.pop()).charValue() != '[')) {
						throw new TagParseException(
								LevelSummary.unscrambleB(
										BiomeChunk.decodeText("")) + input);
					}

					// The substring starts at 0, so the token keeps any key and colon but not the
					// comma.
					if (c0 == ',' && stack.isEmpty()) {
						return input.substring(0, i);
					}
				} else {
					stack.push(Character.valueOf(c0));
				}
			}

			if (!Character.isWhitespace(c0)) {
				// For a:"x"y scanned from the colon, 'y' at index 5 follows the closing quote at
				// 4, so the token is a:"x" and the caller then rejects 'y'.
				if (!quotedFlag && flag2 && k2 != i) {
					// content after a closed quoted value ends the token
					return input.substring(0, k2 + 1);
				}

				bFlag = true;
			}
		}

		return input.substring(0, i);
	}

	private static String readNextToken(String input, boolean requireKey) throws TagParseException {
		int colon = indexOfUnquoted(input, ':');
		int comma = indexOfUnquoted(input, ',');

		if (requireKey) {
			// Compound entries need a colon before any top-level comma.
			if (colon == -1) {
				throw new TagParseException(LevelSummary
						.unscrambleB(MobSpawnerBaseLogic.H_10("")) + input);
			}

			if (comma != -1 && comma < colon) {
				throw new TagParseException(
						RenderUtils.decryptString(
								BiomeChunk.decodeText("")) + input);
			}
		} else if (colon == -1 || colon > comma) {
			// In a list the colon counts only if both exist and it comes first; "a:1" alone resets
			// it, so readToken scans from index 0.
			colon = -1;
		}

		return readToken(input, colon);
	}

	private static String readValue(String input, boolean inList) throws TagParseException {
		// A nested container element is returned whole, since its inner colons belong to the
		// child.
		if (inList) {
			input = input.trim();

			if (input.startsWith(RenderUtils.decryptString(
					MobSpawnerBaseLogic.H_10(""))) || input.startsWith(LevelSummary.unscrambleB(""))) {
				return input;
			}
		}

		int i = indexOfUnquoted(input, ':');

		if (i == -1) {
			if (inList) {
				return input;
			} else {
				throw new TagParseException(
						RenderUtils.decryptString(
								BiomeChunk.decodeText("")) + input);
			}
		} else {
			// For "count: 5" this yields "5".
			return input.substring(i + 1).trim();
		}
	}

	private static String readKey(String input, boolean inList) throws TagParseException {
		if (inList) {
			input = input.trim();

			if (input.startsWith(LevelSummary.unscrambleB(MobSpawnerBaseLogic.H_10("")))
					|| input.startsWith(
							RenderUtils.decryptString(
									BiomeChunk.decodeText("")))) {
				// Nested containers in a list get the empty key; so do plain elements without a
				// colon.
				return "";
			}
		}

		int i = indexOfUnquoted(input, ':');

		if (i == -1) {
			if (inList) {
				return "";
			} else {
				throw new TagParseException(LevelSummary
						.unscrambleB(MobSpawnerBaseLogic.H_10("")) + input);
			}
		} else {
			// For "count: 5" this yields "count".
			return input.substring(0, i).trim();
		}
	}

	/**
	 * Count how many top-level values exist in the SNBT string.
	 */
	static int countTopLevelElements(String input) throws TagParseException {
		// Only brackets opened at depth zero count: "{a:[1,2]}" gives 1, while "{a:1}{b:2}" gives
		// 2.
		int topLevelCount = 0;
		boolean inQuotes = false;
		Stack<Character> stack = new Stack<Character>();

		for (int i = 0; i < input.length(); ++i) {
			char c0 = input.charAt(i);

			if (c0 == '"') {
				if (isEscaped(input, i)) {
					if (!inQuotes) {
						throw new TagParseException(RenderUtils
								.decryptString(BiomeChunk.decodeText("")) + input);
					}
				} else {
					inQuotes = !inQuotes;
				}
			} else if (!inQuotes) {
				if (c0 != '{' && c0 != '[') {
					if (c0 == '}' && (stack.isEmpty() || ((Character) stack.pop()).charValue() != '{')) {
						throw new TagParseException(LevelSummary
								.unscrambleB(MobSpawnerBaseLogic.H_10("")) + input);
					}

					if (c0 == ']' && (stack.isEmpty() || ((Character) stack.pop()).charValue() != '[')) {
						throw new TagParseException(RenderUtils
								.decryptString(BiomeChunk.decodeText("")) + input);
					}
				} else {
					if (stack.isEmpty()) {
						++topLevelCount;
					}

					stack.push(Character.valueOf(c0));
				}
			}
		}

		if (inQuotes) {
			throw new TagParseException(
					LevelSummary.unscrambleB(MobSpawnerBaseLogic.H_10("")) + input);
		} else if (!stack.isEmpty()) {
			throw new TagParseException(
					RenderUtils.decryptString(
							BiomeChunk.decodeText("")) + input);
		} else {
			// Bracket-free text such as "5" counts as one value; only empty text gives 0.
			return topLevelCount == 0 && !input.isEmpty() ? 1 : topLevelCount;
		}
	}

	private static boolean isEscaped(String input, int index) {
		// 92 is a backslash; the recursion makes a quote escaped only after an odd run of
		// backslashes, so \" is escaped but \\" is not.
		return index > 0 && input.charAt(index - 1) == 92 && !isEscaped(input, index - 1);
	}

	/**
	 * Parse a key:value entry.
	 */
	private static TagParser parseEntry(String input, boolean inList) throws TagParseException {
		String s = readKey(input, inList);
		String s1 = readValue(input, inList);
		return access$000(s, s1);
	}

	/**
	 * Parse a compound, list or plain value into a TagParser (before building Tag).
	 */
	static TagParser parseContainer(String name, String input) throws TagParseException {
		input = input.trim();

		if (input.startsWith(LevelSummary.unscrambleB(BiomeChunk.decodeText("")))) {
			input = input.substring(1, input.length() - 1);
			CompoundParser compoundParser;
			String s1;

			// Each pass drops one token and its separator: body "a:1,b:2" yields "a:1", then input
			// becomes "b:2".
			for (compoundParser = new CompoundParser(name); input
					.length() > 0; input = input.substring(s1.length() + 1)) {
				s1 = readNextToken(input, true);

				// An empty token adds no child but still consumes its separator.
				if (s1.length() > 0) {
					compoundParser.children.add(parseEntry(s1, false));
				}

				// A token that reached the end leaves no separator: "b:2" has length 3, less than
				// 4, so the loop stops.
				if (input.length() < s1.length() + 1) {
					break;
				}

				char c1 = input.charAt(s1.length());

				// The next character must be ',', '{', '}', '[' or ']' (codes 44, 123, 125, 91,
				// 93); anything else throws.
				if (c1 != 44 && c1 != 123 && c1 != 125 && c1 != 91 && c1 != 93) {
					throw new TagParseException(
							RenderUtils.decryptString(
									MobSpawnerBaseLogic.H_10(
											"")) + c1 + LevelSummary
											.unscrambleB(BiomeChunk.decodeText("")) + input.substring(s1.length()));
				}
			}

			return compoundParser;
		}

		if (input
				.startsWith(RenderUtils
						.decryptString(
								MobSpawnerBaseLogic
										.H_10("")))
				&& !PATTERN.matcher(input).matches()) {
			input = input.substring(1, input.length() - 1);
			ListParser listParser;
			String s = input;
			String s1;

			// Same loop as the compound branch, with optional keys and entries parsed in list
			// mode.
			for (listParser = new ListParser(name); s.length() > 0; s = s.substring(s1.length() + 1)) {
				s1 = readNextToken(s, false);

				if (s1.length() > 0) {
					listParser.children.add(parseEntry(s1, true));
				}

				if (s.length() < s1.length() + 1) {
					break;
				}

				char c0 = s.charAt(s1.length());

				if (c0 != 44 && c0 != 123 && c0 != 125 && c0 != 91 && c0 != 93) {
					throw new TagParseException(LevelSummary
							.unscrambleB(BiomeChunk.decodeText("")) + c0
							+ RenderUtils
									.decryptString(
											MobSpawnerBaseLogic
													.H_10("")) + s.substring(s1.length()));
				}
			}

			return listParser;
		}

		// Any other text becomes a ValueParser leaf with its name.
		return new ValueParser(name, input);
	}

	/* ================= Constants ================ */

	// Text that matches this pattern is not parsed as a list
	private static final Pattern PATTERN = Pattern
			.compile(LevelSummary.unscrambleB(MobSpawnerBaseLogic.H_10("")));

	private static final Logger LOGGER = LogManager.getLogger();
}

/*
 * Builds one section of a crash report from a description, an ordered list of name/value details
 * and an optional captured stack trace, which appendDetails renders into a StringBuilder. Every
 * detail goes through addDetail into sections as a LogEntry. addLazyDetail runs its Callable right
 * away and stores any Throwable it throws as the value, so a failing detail does not stop the
 * report. Static helpers add block and position details and format coordinates with chunk and
 * region breakdowns. Each formatting step is guarded so that a failure writes fallback text
 * instead.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import net.minecraft.block.BlockEventData;
import net.minecraft.optifine.NaturalProperties;
import net.minecraft.world.GameRules;

public class CrashReport2 {
	private final CrashReport owner;
	private final String description;
	/**
	 * Keeps insertion order, which is the order appendDetails prints the details in.
	 */
	private final List sections = Lists.newArrayList();
	/**
	 * Starts empty, so appendDetails and mergeStackTrace work before any capture.
	 */
	private StackTraceElement[] stackTrace = new StackTraceElement[0];

	// Decodes a string by XOR-ing its characters from the end with two alternating keys.
	public static String unscrambleLeft(String encoded) {
		int key0 = 4 << 3 ^ (3 ^ 5);
		int length = encoded.length();
		char[] cs = new char[length];
		int keyEven = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);

		int keyOdd = 4 << 3 ^ 3;
		// Each output character keeps the index of its input character; only the key depends on
		// its distance from the end.
		for (int i = length - 1; i >= 0;) {
			cs[i] = (char) (encoded.charAt(i--) ^ keyOdd);
			if (i < 0) {
				break;
			}

			cs[i] = (char) (encoded.charAt(i--) ^ keyEven);
		}

		return new String(cs);
	}

	/**
	 * Formats the raw doubles, then appends the formatLocation text for the BlockPos2 built from
	 * them.
	 */
	public static String formatPosition(double x, double y, double z) {
		return String.format(BlockEventData.e(ModelBase2.decodeXorPairs("")), new Object[] { Double.valueOf(x), Double.valueOf(y),
				Double.valueOf(z), formatLocation(new BlockPos2(x, y, z)) });
	}

	/**
	 * Builds three parts in order: block coordinates, the chunk breakdown and the region
	 * breakdown. Each part has its own try, so one failing format still leaves the others.
	 */
	public static String formatLocation(BlockPos2 pos) {
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		StringBuilder builder = new StringBuilder();

		try {
			builder.append(String.format(GameRules.e(NaturalProperties.e("")),
					new Object[] { Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z) }));
		} catch (Throwable ignored) {
			builder.append(BlockEventData.e(ModelBase2.decodeXorPairs("")));
		}

		builder.append(GameRules.e(NaturalProperties.e("")));

		try {
			// The arithmetic shift floors. x = 37 gives chunk 2, local 5 and chunk blocks 32..47,
			// while x = -1 gives chunk -1, local 15 and blocks -16..-1. y >> 4 is the 16-high
			// section index.
			int xChunk = x >> 4;
			int zChunk = z >> 4;
			builder.append(String.format(BlockEventData.e(ModelBase2.decodeXorPairs("")), new Object[] { Integer.valueOf(x & 15),
					Integer.valueOf(y >> 4), Integer.valueOf(z & 15), Integer.valueOf(xChunk), Integer.valueOf(zChunk),
					Integer.valueOf(xChunk << 4), Integer.valueOf(zChunk << 4), Integer.valueOf((xChunk + 1 << 4) - 1),
					Integer.valueOf((zChunk + 1 << 4) - 1) }));
		} catch (Throwable ignored) {
			builder.append(GameRules.e(NaturalProperties.e("")));
		}

		builder.append(BlockEventData.e(ModelBase2.decodeXorPairs("")));

		try {
			// A region is 512 blocks, or 32 chunks, wide. x = 1000 gives region 1, chunks 32..63
			// and blocks 512..1023.
			int xRegion = x >> 9;
			int zRegion = z >> 9;
			builder.append(String.format(GameRules.e(NaturalProperties.e("")),
					new Object[] { Integer.valueOf(xRegion), Integer.valueOf(zRegion), Integer.valueOf(xRegion << 5),
							Integer.valueOf(zRegion << 5), Integer.valueOf((xRegion + 1 << 5) - 1),
							Integer.valueOf((zRegion + 1 << 5) - 1), Integer.valueOf(xRegion << 9), Integer.valueOf(zRegion << 9),
							Integer.valueOf((xRegion + 1 << 9) - 1), Integer.valueOf((zRegion + 1 << 9) - 1) }));
		} catch (Throwable ignored) {
			builder.append(BlockEventData.e(ModelBase2.decodeXorPairs("")));
		}

		return builder.toString();
	}

	public CrashReport2(CrashReport owner, String description) {
		this.owner = owner;
		this.description = description;
	}

	/**
	 * The top entries of Thread.getStackTrace include getStackTrace itself and this method, so the
	 * first 3 + skipCount frames are dropped. With 10 frames and skipCount 1, the 6 kept frames
	 * start at index 4. Returns the number kept, or 0 when no frames are given. skipCount must
	 * leave a non-negative length.
	 */
	public int captureStackTrace(int skipCount) {
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		if (elements.length <= 0) {
			return 0;
		} else {
			this.stackTrace = new StackTraceElement[elements.length - 3 - skipCount];
			System.arraycopy(elements, 3 + skipCount, this.stackTrace, 0, this.stackTrace.length);
			return this.stackTrace.length;
		}
	}

	/**
	 * Replaces the first kept frame with start when both name the same method (same native flag,
	 * class, file and method name; line numbers may differ). end must be null for a one-frame
	 * trace, or equal the second frame of a longer trace. Otherwise returns false and leaves the
	 * trace unchanged.
	 */
	public boolean mergeStackTrace(StackTraceElement start, StackTraceElement end) {
		if (this.stackTrace.length == 0 || start == null) {
			return false;
		} else {
			StackTraceElement first = this.stackTrace[0];
			if (first.isNativeMethod() == start.isNativeMethod() && first.getClassName().equals(start.getClassName())
					&& first.getFileName().equals(start.getFileName()) && first.getMethodName().equals(start.getMethodName())) {
				// Whether end was given must agree with whether a second frame exists.
				if ((end != null) != this.stackTrace.length > 1) {
					return false;
				} else if (end != null && !this.stackTrace[1].equals(end)) {
					return false;
				} else {
					this.stackTrace[0] = start;
					return true;
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * Drops the last length frames and keeps the front; 6 frames trimmed by 2 keep indices 0..3.
	 * length must not exceed the current frame count.
	 */
	public void trimStackTrace(int length) {
		StackTraceElement[] trimmed = new StackTraceElement[this.stackTrace.length - length];
		System.arraycopy(this.stackTrace, 0, trimmed, 0, trimmed.length);
		this.stackTrace = trimmed;
	}

	/**
	 * Adds two details: the state's description and the position's name. addLazyDetail runs each
	 * Callable immediately, so state and pos are read during this call.
	 */
	public static void addBlockStateDetails(CrashReport2 report, final BlockPos2 pos, final BlockState state) {
		String s = NaturalProperties.e("");
		report.addLazyDetail(BlockEventData.e(ModelBase2.decodeXorPairs("")), new Callable() {
			public String logBlockStateDetails() {
				return new StateDescriber(state).describe();
			}

			public Object call() {
				return this.logBlockStateDetails();
			}
		});
		report.addLazyDetail(GameRules.e(s), new Callable() {
			public String logBlockPosDetails() {
				return new LazyNameCallable(pos).computeName();
			}

			public Object call() {
				return this.logBlockPosDetails();
			}
		});
	}

	/**
	 * Adds three details: the block id with its name and class, a breakdown of meta, and the
	 * position.
	 */
	public static void addBlockDetails(CrashReport2 report, final BlockPos2 pos, final Block3 block, final int meta) {
		final int blockId = Block3.getIdFromBlock(block);
		String posKey = NaturalProperties.e("");
		String metaKey = ModelBase2.decodeXorPairs("");
		report.addLazyDetail(GameRules.e(NaturalProperties.e("")), new Callable() {
			public String func_180061_a() {
				String result;

				try {
					result = String.format(NaturalProperties.e(""),
							new Object[] { Integer.valueOf(blockId), block.getUnlocalizedName(),
									block.getClass().getCanonicalName() });
				} catch (Throwable ignored) {
					// Any failure while formatting, for example in getUnlocalizedName, swaps in
					// fallback text.
					result = ModelBase2.decodeXorPairs("");
				}

				return result;
			}

			public Object call() {
				return this.func_180061_a();
			}
		});
		report.addLazyDetail(BlockEventData.e(metaKey), new Callable() {
			public String func_180063_a() {
				String result;

				try {
					// For meta 37 the arguments are 37, binary 100101, low four bits 5, the
					// remaining bits 2, then 5 and 101 again.
					result = CrashReport2.unscrambleLeft(NaturalProperties.e(""))
							+ String.format(ModelBase2.decodeXorPairs(""), new Object[] {
									Integer.valueOf(meta), Integer.toBinaryString(meta), Integer.valueOf(meta & 15), Integer.valueOf(meta >> 4),
									Integer.valueOf(meta & 15), Integer.toBinaryString(meta & 15) });
				} catch (Throwable ignored) {
					result = "Unknown";
				}

				return result;
			}

			public Object call() {
				return this.func_180063_a();
			}
		});
		report.addLazyDetail(GameRules.e(posKey), new Callable() {
			public String logBlockPosDetails() {
				return new LazyNameCallable(pos).computeName();
			}

			public Object call() {
				return this.logBlockPosDetails();
			}
		});
	}

	/**
	 * Stores the Throwable itself as the detail's value.
	 */
	public void addThrowableDetail(String name, Throwable throwable) {
		this.addDetail(name, throwable);
	}

	public StackTraceElement[] getStackTrace2() {
		return this.stackTrace;
	}

	/**
	 * Writes the description, then each detail's message and value in insertion order, then one
	 * entry per stack frame. The frame part is skipped entirely when no trace was captured.
	 */
	public void appendDetails(StringBuilder builder) {
		builder.append(GameRules.e(ModelBase2.decodeXorPairs(""))).append(this.description)
				.append(BlockEventData.e(NaturalProperties.e("")));
		builder.append(GameRules.e(ModelBase2.decodeXorPairs("")));
		Iterator iterator = this.sections.iterator();

		while (iterator.hasNext()) {
			LogEntry entry = (LogEntry) iterator.next();
			builder.append(BlockEventData.e(NaturalProperties.e(""))).append(entry.getMessage());
			String s = ModelBase2.decodeXorPairs("");
			builder.append(GameRules.e(s)).append(entry.getValue());
		}

		if (this.stackTrace != null && this.stackTrace.length > 0) {
			builder.append(BlockEventData.e(NaturalProperties.e("")));
			StackTraceElement[] elements = this.stackTrace;
			int length = elements.length;

			for (int index = 0; index < length; ++index) {
				StackTraceElement element = elements[index];
				String s = ModelBase2.decodeXorPairs("");
				builder.append(GameRules.e(s)).append(element.toString());
			}
		}

	}

	// Decodes a string by XOR-ing its characters from the end with two alternating keys.
	public static String unscrambleRight(String encoded) {
		int key0 = (3 ^ 5) << 4;
		int length = encoded.length();
		char[] cs = new char[length];
		int keyEven = 3 << 3 ^ 4;

		int keyOdd = (3 ^ 5) << 4 ^ 5;
		for (int i = length - 1; i >= 0;) {
			cs[i] = (char) (encoded.charAt(i--) ^ keyOdd);
			if (i < 0) {
				break;
			}

			cs[i] = (char) (encoded.charAt(i--) ^ keyEven);
		}

		return new String(cs);
	}

	/**
	 * Calls the Callable now rather than deferring it. A Throwable from it is stored as the value
	 * under the same name, so report building continues.
	 */
	public void addLazyDetail(String section, Callable callable) {
		try {
			this.addDetail(section, callable.call());
		} catch (Throwable e) {
			this.addThrowableDetail(section, e);
		}

	}

	public void addDetail(String section, Object object) {
		this.sections.add(new LogEntry(section, object));
	}

	public static String decode(String encoded) {
		return encoded;
	}
}

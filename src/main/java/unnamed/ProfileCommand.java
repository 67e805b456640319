/*
 * Server command whose first argument selects one of three subcommands. The first stores start
 * values. The second reads the same counters again, writes a timing report to a dated file and
 * notifies operators. The third only parses a block position. Start stores lastTime and startTick,
 * and stop subtracts them, so start has to come before stop. Stop also refuses to run unless the
 * server's profiling flag is set. buildReport writes the summary and then walks the timing tree
 * recursively through appendTree.
 */
package unnamed;

import com.pelroza.client.dev.ui.texture.Texture;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.gen.FlatGeneratorInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProfileCommand extends CommandBase {
	/**
	 * Value of MinecraftServer.ax() taken at start; stop subtracts it to get elapsedMillis.
	 */
	private long lastTime;
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Value of ar() taken at start; stop subtracts it to get the tick count.
	 */
	private int startTick;

	@Override
	public String getUsage(CommandSender sender) {
		return MessageHistory.decodeMessage(Texture.decodeTextAlt(""));
	}

	/**
	 * Missing parent directories are created before the writer opens. A failed write is logged
	 * with the file path and not rethrown, so stop still clears the flag and notifies operators.
	 */
	private void writeReport(long elapsedMillis, int ticks) {
		File file;
		(file = new File(MinecraftServer.M()
				.d(FlatGeneratorInfo.H(BiomeDecorator2.decodeString(""))),
				new StringBuilder().insert(0,
						MessageHistory.decodeMessage(Texture.decodeTextAlt("")))
						.append(new SimpleDateFormat(
								FlatGeneratorInfo.H(BiomeDecorator2.decodeString("")))
										.format(new Date()))
						.append(MessageHistory.decodeMessage(Texture.decodeTextAlt("")))
						.toString()))
								.getParentFile().mkdirs();

		try {
			FileWriter writer = new FileWriter(file);
			writer.write(this.buildReport(elapsedMillis, ticks));
			writer.close();
		} catch (Throwable e) {
			LOGGER.error(new StringBuilder()
					.insert(0,
							FlatGeneratorInfo.H(BiomeDecorator2.decodeString("")))
					.append(file).toString(), e);
		}
	}

	@Override
	public int getRequiredPermissionLevel() {
		// Only senders with permission level 3 or higher may run the command.
		return 3;
	}

	@Override
	public List addTabCompletionOptions(CommandSender sender, String[] args,
			BlockPos2 pos) {
		// Completions come only for the first argument, drawn from two decoded words; later
		// arguments get null.
		return args.length == 1
				? getCompletionsVarargs(
						args, new String[]{MessageHistory
								.decodeMessage(Texture.decodeTextAlt("")),
								FlatGeneratorInfo
										.H(BiomeDecorator2.decodeString(""))})
				: null;
	}

	/**
	 * Appends header text, elapsedMillis, ticks and the average rate ticks / (elapsedMillis /
	 * 1000). For 100 ticks over 5000 ms the rate is 20.0. The timing tree follows, starting at
	 * depth 0 from a decoded root path.
	 */
	private String buildReport(long elapsedMillis, int ticks) {
		StringBuilder report = new StringBuilder();
		String encoded = Texture.decodeTextAlt("");
		report.append(
				MessageHistory.decodeMessage(BiomeDecorator2.decodeString("")));
		report.append(FlatGeneratorInfo.H(Texture.decodeTextAlt("")));
		report.append(randomSeparator());
		report.append(
				MessageHistory.decodeMessage(BiomeDecorator2.decodeString("")));
		report.append(FlatGeneratorInfo.H(Texture.decodeTextAlt("")))
				.append(elapsedMillis)
				.append(MessageHistory
						.decodeMessage(BiomeDecorator2.decodeString("")));
		report.append(FlatGeneratorInfo.H(Texture.decodeTextAlt("")))
				.append(ticks)
				.append(MessageHistory
						.decodeMessage(BiomeDecorator2.decodeString("")));
		report.append(FlatGeneratorInfo.H(encoded))
				.append(String.format(
						MessageHistory.decodeMessage(Texture.decodeTextAlt("")),
						new Object[]{Float.valueOf((float) ticks
								/ ((float) elapsedMillis / 1000.0F))}))
				.append(FlatGeneratorInfo
						.H(BiomeDecorator2.decodeString("")))
				.append(20).append(
						MessageHistory.decodeMessage(Texture.decodeTextAlt("")));
		report.append(FlatGeneratorInfo.H(BiomeDecorator2.decodeString("")));
		encoded = Texture.decodeTextAlt("");
		this.appendTree(0, BiomeDecorator2.decodeString(""), report);
		report.append(MessageHistory.decodeMessage(encoded));
		return report.toString();
	}

	private void appendTree(int depth, String path, StringBuilder out) {
		List entries;
		// Lists with fewer than three entries are skipped entirely, and index 0 is never printed,
		// so output lines start at index 1.
		if ((entries = MinecraftServer.M().b.getTimings(path)) != null
				&& entries.size() >= 3) {
			for (int index = 1; index < entries.size(); ++index) {
				PrioritizedLabel entry = (PrioritizedLabel) entries.get(index);
				out.append(String.format(FlatGeneratorInfo.H(
						Texture.decodeTextAlt("")), new Object[]{Integer.valueOf(
								depth)}));

				// Indents with the decoded prefix repeated once per depth level.
				for (int level = 0; level < depth; ++level) {
					out.append(MessageHistory
							.decodeMessage(BiomeDecorator2.decodeString("")));
				}

				out.append(entry.label)
						.append(FlatGeneratorInfo.H(Texture.decodeTextAlt("")))
						.append(String.format(MessageHistory.decodeMessage(
								BiomeDecorator2.decodeString("")),
								new Object[]{Double.valueOf(entry.priority)}))
						.append(FlatGeneratorInfo
								.H(Texture.decodeTextAlt("")))
						.append(String.format(MessageHistory.decodeMessage(
								BiomeDecorator2.decodeString("")),
								new Object[]{Double.valueOf(entry.weight)}))
						.append(FlatGeneratorInfo
								.H(Texture.decodeTextAlt("")));
				// An entry whose label equals a decoded sentinel is printed but not descended
				// into. Every other label is recursed into with path, separator and label joined.
				if (!entry.label.equals(MessageHistory
						.decodeMessage(BiomeDecorator2.decodeString("")))) {
					try {
						this.appendTree(depth + 1,
								new StringBuilder().insert(0, path).append(
										FlatGeneratorInfo.H(
												Texture.decodeTextAlt("")))
										.append(entry.label).toString(),
								out);
					} catch (Exception e) {
						// A failure inside a subtree is written into the report as text, so the
						// remaining siblings are still listed.
						out.append(MessageHistory.decodeMessage(
								BiomeDecorator2.decodeString("")))
								.append(e)
								.append(FlatGeneratorInfo
										.H(Texture.decodeTextAlt("")));
					}
				}
			}

		}
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		try {
			// args[0] is compared against decoded words. A first argument that matches none of
			// them returns without effect.
			if (args.length < 1) {
				throw new WrongUsageException(
						MessageHistory
								.decodeMessage(BiomeDecorator2.decodeString("")),
						new Object[0]);
			} else if (args[0].equals(
					FlatGeneratorInfo.H(Texture.decodeTextAlt("")))) {
				if (args.length != 1) {
					throw new WrongUsageException(MessageHistory.decodeMessage(
							BiomeDecorator2.decodeString("")), new Object[0]);
				} else {
					notifyOperators(sender, this,
							FlatGeneratorInfo.H(Texture.decodeTextAlt("")),
							new Object[0]);
					MinecraftServer.M().as();
					// Both fields start at zero, so a stop without an earlier start subtracts from
					// zero.
					this.lastTime = MinecraftServer.ax();
					this.startTick = MinecraftServer.M().ar();
				}
			} else if (args[0].equals(
					MessageHistory.decodeMessage(BiomeDecorator2.decodeString("")))) {
				if (args.length != 1) {
					throw new WrongUsageException(
							FlatGeneratorInfo.H(Texture.decodeTextAlt("")),
							new Object[0]);
				} else if (!MinecraftServer.M().b.profilingEnabled) {
					throw new CommandException2(
							MessageHistory
									.decodeMessage(BiomeDecorator2.decodeString("")),
							new Object[0]);
				} else {
					long now = MinecraftServer.ax();
					int currentTick = MinecraftServer.M().ar();
					long elapsedMillis = now - this.lastTime;
					int ticks = currentTick - this.startTick;
					this.writeReport(elapsedMillis, ticks);
					MinecraftServer.M().b.profilingEnabled = false;
					// Operators receive the seconds and the tick count: 5000 ms and 100 ticks give
					// 5.0 and 100.
					Object[] notifyArgs = new Object[]{Float.valueOf(
							(float) elapsedMillis / 1000.0F), Integer.valueOf(ticks)};
					notifyOperators(sender, this, FlatGeneratorInfo
							.H(Texture.decodeTextAlt("")), notifyArgs);
				}
			} else if (args[0].equals(MessageHistory
					.decodeMessage(BiomeDecorator2.decodeString("")))) {
				if (args.length != 4) {
					throw new WrongUsageException(
							FlatGeneratorInfo.H(Texture.decodeTextAlt("")),
							new Object[0]);
				}
				// Needs exactly four arguments; parseBlockPos reads coordinates starting at
				// args[1].
				this.parseBlockPos(sender, args, 1, true);
			}
		} catch (Throwable thrown) {
			// Every Throwable, including the usage exceptions above, leaves through sneakyThrow
			// unchanged instead of being wrapped.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Picks an option by System.nanoTime() modulo options.length. nanoTime can be negative and
	 * give a negative index, for example a remainder of -3; the resulting
	 * ArrayIndexOutOfBoundsException is caught and the fixed fallback is returned.
	 */
	private static String randomSeparator() {
		String[] options = new String[]{
				FlatGeneratorInfo
						.H(BiomeDecorator2.decodeString("")),
				MessageHistory
						.decodeMessage(Texture.decodeTextAlt("")),
				FlatGeneratorInfo
						.H(BiomeDecorator2.decodeString("")),
				MessageHistory
						.decodeMessage(Texture.decodeTextAlt("")),
				FlatGeneratorInfo
						.H(BiomeDecorator2.decodeString("")),
				MessageHistory
						.decodeMessage(Texture.decodeTextAlt("")),
				FlatGeneratorInfo
						.H(BiomeDecorator2.decodeString("")),
				MessageHistory
						.decodeMessage(Texture.decodeTextAlt("")),
				FlatGeneratorInfo
						.H(BiomeDecorator2.decodeString("")),
				MessageHistory
						.decodeMessage(Texture.decodeTextAlt("")),
				FlatGeneratorInfo
						.H(BiomeDecorator2.decodeString("")),
				MessageHistory
						.decodeMessage(Texture.decodeTextAlt("")),
				FlatGeneratorInfo
						.H(BiomeDecorator2.decodeString("")),
				MessageHistory
						.decodeMessage(Texture.decodeTextAlt(""))};

		String separator;
		try {
			separator = options[(int) (System.nanoTime() % (long) options.length)];
		} catch (Throwable e) {
			separator = FlatGeneratorInfo
					.H(BiomeDecorator2.decodeString(""));
		}

		return separator;
	}

	@Override
	public String getName() {
		return MessageHistory.decodeMessage(Texture.decodeTextAlt(""));
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so nothing is checked at runtime and the original throwable
		// propagates. The RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
}

/*
 * Produces a line describing the JVM's arguments. It walks the runtime's input arguments, keeps
 * those with a given prefix and joins them, then formats the kept count with the joined text.
 * call() only delegates, so the collector can be run as a Callable.
 */
package unnamed;

import java.lang.management.ManagementFactory;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import net.minecraft.client.renderer.chunk.ChunkCompileTaskGenerator;
import net.minecraft.optifine.ModelSprite;
import net.minecraft.util.MouseFilter;

class JvmArgumentsCollector implements Callable {

	JvmArgumentsCollector(CrashReport owner) {
		this.owner = owner;
	}

	public String joinJvmArguments() {
		List inputArguments = ManagementFactory.getRuntimeMXBean().getInputArguments();
		int count = 0;
		StringBuilder builder = new StringBuilder();
		Iterator iterator = inputArguments.iterator();

		while (iterator.hasNext()) {
			String argument = (String) iterator.next();
			if (argument.startsWith(MouseFilter.e(LanServerList.unscrambleName("")))) {
				// A separator goes before each kept argument but the first, so three matches give
				// two separators.
				if (count++ > 0) {
					builder.append(ModelSprite.e(ChunkCompileTaskGenerator.e("")));
				}

				builder.append(argument);
			}
		}

		return String.format(MouseFilter.e(LanServerList.unscrambleName("")), new Object[] { Integer.valueOf(count), builder.toString() });
	}

	@Override
	public Object call() {
		return this.joinJvmArguments();
	}

	final CrashReport owner;
}

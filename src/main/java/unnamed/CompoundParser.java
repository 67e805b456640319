/*
 * Parse node for a compound: SnbtParser.parseContainer fills children, and build turns each child
 * into a tag.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

// Builds a compound tag from its parsed children
class CompoundParser extends TagParser {

	protected List children;

	public CompoundParser(String name) {
		this.children = Lists.newArrayList();
		this.name = name;
	}

	@Override
	public Tag build() {
		CompoundTag compoundnbt = new CompoundTag();
		Iterator iterator = this.children.iterator();

		while (iterator.hasNext()) {
			TagParser childParser = (TagParser) iterator.next();
			// Each child is built recursively and stored under its own name, in list order.
			compoundnbt.put(childParser.name, childParser.build());
		}

		return compoundnbt;
	}
}

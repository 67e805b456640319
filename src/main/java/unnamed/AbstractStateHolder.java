/*
 * Shared behaviour for block states: moving a property to its next allowed value, and rendering
 * the state as text. Both rely on the subclass's getValue, withProperty and getProperties, so the
 * subclass decides how values are stored and how a changed state is found.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.event.HoverEvent;
import net.minecraft.realms.RealmsScrolledSelectionList;

public abstract class AbstractStateHolder implements BlockState {
	private static final Joiner JOINER = Joiner.on(',');
	private static final Function PROPERTY_TO_STRING = new EntryToStringFunction();

	@Override
	public BlockState cycleProperty(Property2 prop) {
		return this.withProperty(prop, (Comparable) nextCyclic(prop.getAllowedValues(), this.getValue(prop)));
	}

	@Override
	public String toString() {
		StringBuilder builder;
		(builder = new StringBuilder()).append(Block3.blockRegistry.getNameForObject(this.getBlock()));
		// Properties are bracketed only when there are some, so a state without properties prints
		// just the registry name.
		if (!this.getProperties().isEmpty()) {
			builder.append(HoverEvent.H(RealmsScrolledSelectionList.e("")));
			JOINER.appendTo(builder, Iterables.transform(this.getProperties().entrySet(), PROPERTY_TO_STRING));
			builder.append(ServerData2.decodeXorKeyB(ChunkSerializer.xorDecodeC("")));
		}

		return builder.toString();
	}

	/**
	 * Returns the element after obj in iteration order and wraps to the first element after the
	 * last one: with [a, b, c], b gives c and c gives a. If obj is absent or the collection is
	 * empty, the final next() throws NoSuchElementException.
	 */
	protected static Object nextCyclic(Collection list, Object obj) {
		Iterator iterator = list.iterator();

		while (iterator.hasNext()) {
			if (iterator.next().equals(obj)) {
				if (iterator.hasNext()) {
					return iterator.next();
				}

				return list.iterator().next();
			}
		}

		return iterator.next();
	}
}

/*
 * A two-way mapping between objects and integer ids. An identity map gives object to id, and a
 * list indexed by id gives id to object, with null in unused slots.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class IdRegistry implements IdIterable {
	/**
	 * Keys are compared with ==, so two equal but distinct objects get separate entries.
	 */
	private final IdentityHashMap idByObject = new IdentityHashMap(512);
	private final List objectById = Lists.newArrayList();

	public int getId(Object object) {
		Integer integer = (Integer) this.idByObject.get(object);
		// An object that was never registered gets -1.
		return null == integer ? -1 : integer.intValue();
	}

	/**
	 * Ids must be non-negative. The list is padded with nulls up to the id, so registering id 3 in
	 * an empty registry adds four nulls and then fills slot 3.
	 */
	public void register(Object object, int id) {
		this.idByObject.put(object, Integer.valueOf(id));

		while (this.objectById.size() <= id) {
			this.objectById.add(null);
		}

		this.objectById.set(id, object);
	}

	public final Object getById(int id) {
		return id >= 0 && id < this.objectById.size() ? this.objectById.get(id) : null;
	}

	public Iterator iterator() {
		// Skips the null padding, so gaps in the id range do not appear.
		return Iterators.filter(this.objectById.iterator(), Predicates.notNull());
	}
}

// Stand-in for the host game's sets of facings: the horizontal ones, the vertical ones and all six.
package unnamed;

import com.google.common.base.Predicate;

import java.util.AbstractList;
import java.util.Random;

public class Directions extends AbstractList<EnumFacing2> implements Predicate<EnumFacing2> {
	public static final Directions HORIZONTAL = new Directions(EnumFacing2.NORTH, EnumFacing2.EAST, EnumFacing2.SOUTH, EnumFacing2.WEST);
	public static final Directions VERTICAL = new Directions(EnumFacing2.UP, EnumFacing2.DOWN);
	/**
	 * Unlike the host game's set of facings, which has only a horizontal and a vertical set, this
	 * stub adds one that holds all six.
	 */
	public static final Directions ALL = new Directions(EnumFacing2.values());
	public static final Directions VALUES = ALL;
	public static final Directions RANDOM = ALL;
	public static final Directions body = HORIZONTAL;

	private final EnumFacing2[] facings;

	private Directions(EnumFacing2... facings) {
		this.facings = facings;
	}

	@Override
	public EnumFacing2 get(int index) {
		return this.facings[index];
	}

	@Override
	public int size() {
		return this.facings.length;
	}

	@Override
	public EnumFacing2[] toArray() {
		return this.facings.clone();
	}

	@Override
	public boolean apply(EnumFacing2 facing) {
		return facing != null && this.contains(facing);
	}

	public EnumFacing2 random(Random rand) {
		return this.facings[rand.nextInt(this.facings.length)];
	}

	public EnumFacing2 pick(Random rand) {
		return this.random(rand);
	}

	public EnumFacing2 randomDirection(Random rand) {
		return this.random(rand);
	}
}

/*
 * Models a square world border around a movable center whose side length either stays fixed or
 * moves linearly between two sizes over a window timed with System.currentTimeMillis. Each edge is
 * derived on demand from the center and the current size, then clamped to plus or minus maxSize,
 * and the containment, intersection and distance queries build on those edges. Each setter except
 * setMaxSize stores its value and then notifies every StateEventListener through a copy of the
 * list, so listeners added during a callback do not disturb that loop. The block of methods at the
 * end forwards to the main ones under other names.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class WorldBorder2 {
	/**
	 * Clamp for the edges: no edge lies beyond plus or minus this value on either axis, whatever
	 * the size.
	 */
	private int maxSize;
	private double centerX;
	private double centerZ;
	/**
	 * Size at the start of the current transition, and the size whenever the border is stationary.
	 */
	private double originalSize;
	/**
	 * Size at which the transition ends; getState compares it with originalSize.
	 */
	private double targetSize;
	/**
	 * startTime and endTime bound the transition in milliseconds; setSize sets both to the current
	 * time.
	 */
	private long endTime;
	private long startTime;
	private int warningDistance;
	private int warningTime;
	private final List listeners = Lists.newArrayList();
	private double damageAmount;
	private double damagePerBlock;
	
	public double getMaxX() {
		// Example: center 0 and the default size 6.0E7 give 3.0E7, which is clamped to the default
		// maxSize 29999984.
		double d = this.getCenterX() + this.getCurrentSize() / 2.0;
		if(d > maxSize) {
			d = maxSize;
		}
		
		return d;
	}
	
	public double getCenterX() {
		return this.centerX;
	}
	
	public void setDamagePerBlock(double amount) {
		this.damagePerBlock = amount;
		Iterator<StateEventListener> iterator = this.getListeners().iterator();

		while (iterator.hasNext())
		{
			StateEventListener iworldborderlistener = iterator.next();
			iworldborderlistener.onDoubleUpdated(this, amount);
		}
	}
	
	public int getWarningDistance() {
		return this.warningDistance;
	}
	
	public int getWarningTime() {
		return this.warningTime;
	}
	
	public double getDistanceToBorder(Entity2 entityIn) {
		return getDistanceToBorderAt(entityIn.posX, entityIn.posZ);
	}
	
	public void setCenter(double x, double z) {
		this.centerX = x;
		this.centerZ = z;
		Iterator iterator = getListeners().iterator();

		while (iterator.hasNext())
		{
			StateEventListener iworldborderlistener = (StateEventListener)iterator.next();
			iworldborderlistener.onPairEvent(this, x, z);
		}
	}
	
	public static String decodeString(String s) {
		char c = 5 << 4 ^ (2 ^ 5) << 1;
		int len = s.length();
		char[] result = new char[len];
		int iC = 5 << 4 ^ (3 << 2 ^ 3);
		for (int i = len - 1; i >= 0; i--) {
			result[i] = (char) (s.charAt(i) ^ iC);
			if (--i < 0)
				break;
			result[i] = (char) (s.charAt(i) ^ c);
		}
		return new String(result);
	}
	
	public double getMinZ() {
		double d = this.getCenterZ() - this.getCurrentSize() / 2.0;
		if(d < -maxSize)
			d = -maxSize;

		return d;
	}

	public boolean isWithinBorder(BlockPos2 pos) {
		// A block covers [x, x+1), so it counts as inside when any part of that square overlaps
		// the border: with minX -10.5, block x -11 passes because -10 > -10.5.
		return pos.getX() + 1 > getMinX() && pos.getX() < getMaxX() && pos.getZ() + 1 > getMinZ() && pos.getZ() < getMaxZ();
	}
	
	/**
	 * Original and target sizes start equal, so a new border is stationary, and both transition
	 * times stay 0.
	 */
	public WorldBorder2() {
		centerX = 0.0D;
		centerZ = 0.0D;
		originalSize = 6.0E7D;
		targetSize = originalSize;
		maxSize = 29999984;
		damageAmount = 0.2D;
		damagePerBlock = 5.0D;
		warningTime = 15;
		warningDistance = 5;
	}
	
	public long getTimeUntilTarget() {
		// Returns milliseconds left, or 0 when stationary. It goes negative once endTime has
		// passed, until a size read snaps the border to its target.
		return this.getState() != WorldBorderState.STATIONARY ? this.endTime - System.currentTimeMillis() : 0L;
	}
	
	/**
	 * Ends any transition: both sizes become size and both times become now, so getState reads
	 * STATIONARY and getLerpSpeed returns 0.
	 */
	public void setSize(double size) {
		originalSize = size;
		targetSize = size;
		endTime = System.currentTimeMillis(); 
		startTime = endTime;
		Iterator iterator = this.getListeners().iterator();

		while (iterator.hasNext())
		{
			StateEventListener iworldborderlistener = (StateEventListener)iterator.next();
			iworldborderlistener.onDoubleEvent(this, size);
		}
	}
	
	public double getDamageAmount() {
		return this.damageAmount;
	}
	
	public void addListener(StateEventListener listener) {
		this.listeners.add(listener);
	}
	
	public static String decodeStringB(String s) {
		char c = 2 ^ 5; int len = s.length(); char[] result = new char[len];
		int iC = 5 << 3 ^ 3 ^ 5;
		for (int i = len - 1; i >= 0; i--) {
			result[i] = (char) (s.charAt(i) ^ c);
			if (--i < 0)
				break;
			result[i] = (char) (s.charAt(i) ^ iC);
		}
		return new String(result);
	}
	
	public boolean intersectsAABB(ChunkPos otherBB) {
		// Comparisons are strict, so a chunk whose edge only touches a border edge does not count
		// as intersecting.
		return otherBB.getXEnd() > this.getMinX() && otherBB.getXStart() < this.getMaxX() && otherBB.getZEnd() > this.getMinZ() && otherBB.getZStart() < this.getMaxZ();
	}
	
	public int getMaxSize() {
		return this.maxSize;
	}
	
	protected List getListeners() {
		// Returns a fresh copy on each call; adding to the copy registers nothing.
		return Lists.newArrayList(listeners);
	}
	
	public double getCenterZ() {
		return this.centerZ;
	}
	
	public WorldBorderState getState() {
		// The state depends only on the sizes, not the clock: original 100 and target 50 reads
		// SHRINKING even after endTime, until getCurrentSize calls setSize.
		return this.targetSize < this.originalSize ? WorldBorderState.SHRINKING : (this.targetSize > this.originalSize ? WorldBorderState.GROWING : WorldBorderState.STATIONARY);
	}
	
	public double getMaxZ() {
		double d = this.getCenterZ() + this.getCurrentSize() / 2.0;
		if(d > maxSize) {
			d = maxSize;
		}
		
		return d;
	}
	
	public double getDamagePerBlock() {
		return this.damagePerBlock;
	}
	
	public void setTransition(double oldSize, double newSize, long time) {
		originalSize = oldSize;
		targetSize = newSize;
		startTime = System.currentTimeMillis();
		// The window runs time milliseconds from now, and getCurrentSize interpolates across it.
		endTime = startTime + time;
		Iterator iterator = this.getListeners().iterator();

		while (iterator.hasNext())
		{
			StateEventListener iworldborderlistener = (StateEventListener)iterator.next();
			iworldborderlistener.onTimedEvent(this, oldSize, newSize, time);
		}
	}
	
	public void setWarningTime(int warningTime) {
		this.warningTime = warningTime;
		Iterator iterator = this.getListeners().iterator();

		while (iterator.hasNext())
		{
			StateEventListener iworldborderlistener = (StateEventListener)iterator.next();
			iworldborderlistener.onIntUpdated(this, warningTime);
		}
	}
	
	public double getDistanceToBorderAt(double x, double z) {
		// Returns the smallest distance to the four edges, negative on any side where the point
		// lies outside. Example: center 0, size 100, x 45, z 0 gives distances 50, 50, 95 and 5,
		// so the result is 5.
		double d = z - this.getMinZ();
		double d1 = this.getMaxZ() - z;
		double d2 = x - this.getMinX();
		double d3 = this.getMaxX() - x;
		double d4 = Math.min(d2, d3);
		d4 = Math.min(d4, d);
		return Math.min(d4, d1);
	}
	
	public void setMaxSize(int size) {
		// Unlike the other setters, this one notifies no listeners.
		this.maxSize = size;
	}
	
	public double getMinX() {
		double d = this.getCenterX() - this.getCurrentSize() / 2.0;
		if(d < -maxSize) {
			d = -maxSize;
		}
		return d;
	}
	
	public double getTargetSize() {
		return targetSize;
	}
	
	public boolean intersectsBox(AxisAlignedBB2 otherBox) {
		return otherBox.maxX > this.getMinX() && otherBox.minX < this.getMaxX() && otherBox.maxZ > this.getMinZ() && otherBox.minZ < this.getMaxZ();
	}
	
	public double getCurrentSize() {
		if (this.getState() != WorldBorderState.STATIONARY) {
			// The elapsed fraction is computed in float: 2500 ms into a 10000 ms window gives
			// 0.25, so a move from 100 to 60 yields 100 + (-40)(0.25) = 90.
			double d0 = (float)(System.currentTimeMillis() - this.startTime) / (float)(this.endTime - this.startTime);

			if (!(d0 >= 1.0D))
			{
				return this.originalSize + (this.targetSize - this.originalSize) * d0;
			} else
			{
				// Once the window has passed, setSize snaps the border to the target and notifies
				// listeners, so any size read, including an edge query, can fire events; the
				// method then returns the new originalSize.
				this.setSize(this.targetSize);
			}
		}
		
		return this.originalSize;
	}
	
	public void setWarningDistance(int warningDistance) {
		this.warningDistance = warningDistance;
		Iterator iterator = getListeners().iterator();

		while (iterator.hasNext())
		{
			StateEventListener iworldborderlistener = (StateEventListener)iterator.next();
			iworldborderlistener.onIntEvent(this, warningDistance);
		}
	}
	
	public double getLerpSpeed() {
		// Size change per millisecond, without sign: 100 to 60 over 10000 ms gives 0.004.
		return this.endTime == this.startTime ? 0.0D : Math.abs(this.originalSize - this.targetSize) / (this.endTime - this.startTime);
	}

	public void setDamageAmount(double damage) {
		this.damageAmount = damage;
		Iterator iterator = this.getListeners().iterator();

		while (iterator.hasNext())
		{
			StateEventListener iworldborderlistener = (StateEventListener)iterator.next();
			iworldborderlistener.onDoubleSignal(this, damage);
		}
	}

	// the names other classes use for the members above
	public boolean contains(BlockPos2 pos) {
		return this.isWithinBorder(pos);
	}

	public boolean isWithinBounds(BlockPos2 pos) {
		return this.isWithinBorder(pos);
	}

	/**
	 * Forwards to intersectsBox, so this is true when the box merely overlaps the border area.
	 */
	public boolean contains(AxisAlignedBB2 box) {
		return this.intersectsBox(box);
	}

	/**
	 * The int coordinates widen to double before the distance is measured.
	 */
	public double getClosestDistance(int x, int z) {
		return this.getDistanceToBorderAt(x, z);
	}

	public double getSize() {
		return this.getCurrentSize();
	}

	/**
	 * This and getDamageBuffer both read damagePerBlock; damageAmount is reached only through
	 * getDamageAmount and applyDoubleSignal.
	 */
	public double getDamage() {
		return this.getDamagePerBlock();
	}

	public void setDamage(double amount) {
		this.setDamagePerBlock(amount);
	}

	public double getDamageBuffer() {
		return this.getDamagePerBlock();
	}

	/**
	 * Returns the warning time, not a size.
	 */
	public int getRadius() {
		return this.getWarningTime();
	}

	public void setRadius(int warningTime) {
		this.setWarningTime(warningTime);
	}

	public double getTransitionTarget() {
		return this.getTargetSize();
	}

	public long getTransitionTime() {
		return this.getTimeUntilTarget();
	}

	public void applyIntUpdate(int warningTime) {
		this.setWarningTime(warningTime);
	}

	public void applyTimedChange(double oldSize, double newSize, long time) {
		this.setTransition(oldSize, newSize, time);
	}

	public void applyDoubleChange(double size) {
		this.setSize(size);
	}

	public void applyPairChange(double x, double z) {
		this.setCenter(x, z);
	}

	/**
	 * Sets damageAmount, while applyDoubleUpdate sets damagePerBlock.
	 */
	public void applyDoubleSignal(double amount) {
		this.setDamageAmount(amount);
	}

	public void applyIntChange(int warningDistance) {
		this.setWarningDistance(warningDistance);
	}

	public void applyDoubleUpdate(double amount) {
		this.setDamagePerBlock(amount);
	}
}

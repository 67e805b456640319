/*
 * Behaves as NearestTargetGoal but with flags 3, so it also excludes goals using bit 1.
 */
package unnamed;

public class RangedTargetGoal extends NearestTargetGoal {

	public RangedTargetGoal(EntityLivingBase3 mob, Class arrowClass, float range, float range2) {
		super(mob, arrowClass, range, range2);
        this.setMutexFlags(3);
	}

}

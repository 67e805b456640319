package unnamed;

class WitchNightTargetGoal extends NearestEntityTargetGoal
{
    // Only looks for targets while it is dark
    @Override
    public boolean shouldExecute() {
        if (this.mob.getBrightness(1.0f) >= 0.5f) {
            return false;
        }
        return super.shouldExecute();
    }
    
    public WitchNightTargetGoal(final Spider mob, final Class clazz) {
        super(mob, clazz, true);
    }
}

// Stand-in for the host game's hopping creature's movement states.
package unnamed;

public enum ChargeState {
    NONE,
    HOP,
    STEP,
    SPRINT,
    ATTACK;

    public int getCooldown() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public double getMoveSpeed() {
        return 0.0D;
    }

    public float getSpeedMultiplier() {
        return 0.0F;
    }
}

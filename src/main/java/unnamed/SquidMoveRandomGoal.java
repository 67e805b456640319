/*
 * An always-active goal that sets the squid's swim direction. It clears the vector once
 * getComboCount is above 100. Otherwise it keeps the current vector unless a 1-in-50 roll hits,
 * the squid is not onGround, or no vector is set.
 */
package unnamed;

class SquidMoveRandomGoal extends AiTaskBase
{
    final private Squid squid;

    public SquidMoveRandomGoal(final Squid squid) {
        this.squid = squid;
    }

    @Override
    public boolean shouldExecute() {
        return true;
    }

    @Override
    public void updateTask() {
        if(this.squid.getComboCount() > 100) {
            this.squid.setMovementVector(0F, 0F, 0F);
            return;
        }
        if (this.squid.getRandom().nextInt(50) != 0 && this.squid.onGround && this.squid.hasMovementVector()) {
            return;
        }
        // Picks a random horizontal heading of length 0.2 and a vertical part between -0.1 and
        // 0.1.
        final float angle = this.squid.getRandom().nextFloat() * 3.1415927f * 2.0f;
        final float vecX = MathHelper2.sinTable(angle) * 0.2f;
        final float vecY = -0.1f + this.squid.getRandom().nextFloat() * 0.2f;
        final float vecZ = MathHelper2.cosTable(angle) * 0.2f;
        this.squid.setMovementVector(vecX, vecY, vecZ);
    }
}

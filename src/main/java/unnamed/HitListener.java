package unnamed;

/**
 * Calls a function when this entity has been attacked by another entity.
 */
public interface HitListener {
	/**
	 * Gets called when this entity has been hit.
	 * 
	 * @param source The damage source.
	 * @param amount The amount of dealt damage.
	 */
	public void onHit(EntityLivingBase2 source, float amount);
}

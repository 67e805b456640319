/*
 * Spawns an item-crack particle showing the snowball item, ignoring the given speeds and params.
 */
package unnamed;

public class SnowballCrackParticleFactory implements ParticleFactory {
	@Override
	public BaseParticle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
		return new ItemCrackParticle(world, x, y, z, RegistryEntries.snowball);
	}
}

/*
 * Spawns a still CrackParticle showing the barrier block's item, ignoring speeds and params.
 */
package unnamed;

public class CrackParticleFactory implements ParticleFactory {
	@Override
	public BaseParticle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
		return new CrackParticle(world, x, y, z, Block2.getItemFromBlock(Blocks2.barrier));
	}
}

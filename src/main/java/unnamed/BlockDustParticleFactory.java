/*
 * Turns a spawn request into an item-crack particle; params[0] is the item id and must be present,
 * params[1] the meta, else 0.
 */
package unnamed;

public class BlockDustParticleFactory implements ParticleFactory {
	@Override
	public BaseParticle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
		int meta = params.length > 1 ? params[1] : 0;
		return new ItemCrackParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, Block2.getItemById(params[0]), meta);
	}
}

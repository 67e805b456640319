/*
 * Defines a sponge whose powered flag, bit 0 of both metadata and damage, marks it wet. When it is
 * added or a neighbor changes, a dry sponge calls absorbWater, which removes water-material blocks
 * breadth-first around it. If any were removed, the sponge turns wet and plays effect 2001. On
 * random display ticks, wet sponges drip water particles from one random face that is neither the
 * top nor open to air.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Random;

public class BlockSponge extends Block3 {
	public static final BooleanProperty powered;

	@Override
	public void randomDisplayTick(final World world, final BlockPos2 blockPos, final BlockState blockState, final Random random) {
		if (!(boolean)blockState.getValue((Property2)BlockSponge.powered)) {
			return;
		}
		final EnumFacing2 randomFacing = EnumFacing2.byRandom(random);
		// The top face and faces next to air produce nothing on this tick.
		if (randomFacing == EnumFacing2.UP || World.isAirBlock((SpawnQuery)world, blockPos.offset(randomFacing))) {
			return;
		}
		final double n = blockPos.getX();
		final double n2 = blockPos.getY();
		final double n3 = blockPos.getZ();
		double n4;
		double n5;
		double n6;
		// On the bottom, the drip sits 0.05 under the block at a random x and z. On the sides, it
		// sits at a random height up to 0.8 and a random spot along the face, either 1.1 out for
		// east and south or 0.05 from the low edge for west and north.
		if (randomFacing == EnumFacing2.DOWN) {
			n4 = n2 - 0.05;
			n5 = n + random.nextDouble();
			n6 = n3 + random.nextDouble();
		}
		else {
			double n7 = n2 + random.nextDouble() * 0.8;
			double n9;
			double n8;
			if (randomFacing.getAxis() == EnumAxis.X) {
				n9 = n3 + random.nextDouble();
				if (randomFacing == EnumFacing2.EAST) {
					n8 = n + 1.1;
				}
				else {
					n8 = n + 0.05;
				}
			}
			else {
				n8 = n + random.nextDouble();
				if (randomFacing == EnumFacing2.SOUTH) {
					n9 = n3 + 1.1;
				}
				else {
					n9 = n3 + 0.05;
				}
			}
			n4 = n7;
			n6 = n9;
			n5 = n8;
		}
		world.spawnParticle(EnumParticleTypes.DRIP_WATER, n5, n4, n6, 0.0, 0.0, 0.0, new int[0]);
	}

	private boolean absorbWater(final World world, final BlockPos2 blockPos) {
		// A queue of (position, distance) pairs starts at the sponge with distance 0; arrayList
		// records each removed position.
		final Queue linkedList = Lists.newLinkedList();
		final ArrayList arrayList = Lists.newArrayList();
		linkedList.add(new Pair((Object)blockPos, (Object)0));
		int i = 0;
		while (!linkedList.isEmpty()) {
			final Pair pair = (Pair)linkedList.poll();
			final BlockPos2 blockPos2 = (BlockPos2)pair.getFirst();
			final int intValue = (int)pair.getSecond();
			// Each water neighbor is set to air with flag 2 and counted. It is queued only while
			// its parent's distance is below 6, so removal reaches at most 7 steps from the
			// sponge.
			for (final EnumFacing2 direction : EnumFacing2.values()) {
				final BlockPos2 offset = blockPos2.offset(direction);
				if (world.getBlockState(offset).getBlock().getMaterial() == Material2.water) {
					world.setBlockState(offset, Blocks2.air.defaultBlockState(), 2);
					++i;
					arrayList.add(offset);
					if (intValue >= 6) {
						continue;
					}
					linkedList.add(new Pair((Object)offset, (Object)(intValue + 1)));
				}
			}
			// The limit is checked only after all six neighbors of a position are done. A count of
			// 64 followed by 6 more removals ends at 70.
			if (i > 64) {
				break;
			}
		}
		final Iterator<BlockPos2> iterator2 = (Iterator<BlockPos2>)arrayList.iterator();
		while (iterator2.hasNext()) {
			// A second pass calls setBlockToAir with air on each recorded position.
			world.setBlockToAir(iterator2.next(), Blocks2.air);
		}
		// True if at least one water block was removed.
		return i > 0;
	}

	@Override
	public void getSubBlocks(final Block2 item2, final CreativeTab creativeTab, final List list) {
		// Damage 0 is dry and 1 is wet, matching getDamageValue.
		list.add(new ItemStack2(item2, 1, 0));
		list.add(new ItemStack2(item2, 1, 1));
	}

	protected void tryAbsorbWater(final World world, final BlockPos2 blockPos, final BlockState blockState) {
		// Wet sponges skip absorption, and a dry sponge turns wet only when absorbWater removed
		// something.
		if (!(boolean)blockState.getValue((Property2)BlockSponge.powered) && this.absorbWater(world, blockPos)) {
			world.setBlockState(blockPos, blockState.withProperty((Property2)BlockSponge.powered, (Comparable)true), 2);
			world.playAuxSFX(2001, blockPos, Block3.getIdFromBlock(Blocks2.sponge));
		}
	}

	@Override
	public void onBlockAdded(final World world, final BlockPos2 blockPos, final BlockState blockState) {
		this.tryAbsorbWater(world, blockPos, blockState);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, new Property2[] { (Property2)BlockSponge.powered });
	}

	@Override
	public BlockState getStateFromMeta(final int n) {
		// Only bit 0 is read, so any odd meta is wet.
		return this.defaultBlockState().withProperty((Property2)BlockSponge.powered, (Comparable)((n & 0x1) == 0x1));
	}

	@Override
	public int getMetaFromState(final BlockState blockState) {
		int n;
		if ((boolean)blockState.getValue((Property2)BlockSponge.powered)) {
			n = 1;
		}
		else {
			n = 0;
		}
		return n;
	}

	@Override
	public int getDamageValue(final BlockState blockState) {
		int n;
		if ((boolean)blockState.getValue((Property2)BlockSponge.powered)) {
			n = 1;
		}
		else {
			n = 0;
		}
		return n;
	}

	@Override
	public void neighborChanged(final World world, final BlockPos2 blockPos, final BlockState blockState, final Block3 block) {
		this.tryAbsorbWater(world, blockPos, blockState);
		super.neighborChanged(world, blockPos, blockState, block);
	}

	protected BlockSponge() {
		super(Material2.sponge);
		this.setDefaultState(this.body.getDefaultState().withProperty((Property2)BlockSponge.powered, (Comparable)false));
		this.setCreativeTab(CreativeTab.tabBlock);
	}

	static {
		powered = BooleanProperty.create(StringDecoderA.unscrambleA(Slot2.unscrambleA("")));
	}
}

/*
 * Finds walkable path nodes for an entity. checkArea rates a box of the entity's size at a
 * candidate spot, findNeighbors tries the four horizontal neighbors of a node, and findValidNode
 * steps up one block when allowed and then lowers the node until it rests on something. Flags set
 * before pathing decide how doors and liquids count. init saves canSwim and reset restores it,
 * because getStartNode can clear it.
 */
package unnamed;

public class GroundNavigator extends NodeProcessor2 {
	private boolean canOpenDoors;
	private boolean canFloat;
	private boolean canSwim;
	private boolean canPassDoors;
	/**
	 * Copy of canSwim taken in init and written back in reset, since getStartNode may clear
	 * canSwim for one path.
	 */
	private boolean savedCanSwim;

	private int evaluateNode(Entity2 entity, int x, int y, int z) {
		return checkArea(world, entity, x, y, z, sizeX, sizeY, sizeZ, canSwim, canPassDoors, canOpenDoors);
	}

	// Returns 1 when the box is passable, 2 when it is passable but holds one of the marked liquid blocks,
	// and 0 or a negative code when it is blocked.
	public static int checkArea(SpawnQuery world, Entity2 entity, int originX, int originY, int originZ, int sizeX,
			int sizeY, int sizeZ, boolean canSwim, boolean canPassDoors, boolean canOpenDoors) {
		// Every block of the box is visited, and the first blocking block ends the scan with its
		// code, so the loop order decides which code wins when several blockers exist.
		boolean hasWater = false;
		BlockPos2 startPos = new BlockPos2(entity);

		for (int x = originX; x < originX + sizeX; ++x) {
			for (int y = originY; y < originY + sizeY; ++y) {
				for (int z = originZ; z < originZ + sizeZ; ++z) {
					BlockPos2 pos = new BlockPos2(x, y, z);
					Block3 block;

					if ((block = world.getTile(pos).getBlock()).getMaterial() != Material2.AIR) {
						if (block == Blocks2.WATER || block == Blocks2.FLOWING_WATER) {
							hasWater = true;
						} else if (block == Blocks2.LAVA || block == Blocks2.FLOWING_LAVA) {
							// A lava block returns -1 at once when canSwim is set; otherwise it
							// only marks the box the same way water does.
							if (canSwim) {
								return -1;
							}

							hasWater = true;
						} else if (!canOpenDoors && block instanceof BlockDirectional
								&& block.getMaterial() == Material2.WOOD) {
							return 0;
						}

						// This test reads entity.world rather than the world parameter. A block of
						// this kind in the box is allowed only if the entity's own position, or
						// the block south of it, holds one too.
						if (entity.world.getTile(pos).getBlock() instanceof BlockAttachable) {
							if (!(entity.world.getTile(startPos).getBlock() instanceof BlockAttachable)
									&& !(entity.world.getTile(startPos.south())
											.getBlock() instanceof BlockAttachable)) {
								return -3;
							}
						} else if (!block.isNormalCube(world, pos)
								&& (!canPassDoors
										|| !(block instanceof BlockDirectional)
										|| block.getMaterial() != Material2.WOOD)) {
							if (block instanceof BlockFence || block instanceof BlockFenceGate
									|| block instanceof ConnectingPaneBlock) {
								return -3;
							}

							if (block == Blocks2.WATER || block == Blocks2.FLOWING_WATER) {
								return -4;
							}

							if (block.getMaterial() != Material2.LAVA) {
								return 0;
							}

							if (!entity.isInLava()) {
								return -2;
							}
						}
					}
				}
			}
		}

		return hasWater ? 2 : 1;
	}

	public boolean getCanOpenDoors() {
		return canOpenDoors;
	}

	@Override
	public int findNeighbors(PathPoint2[] neighbors, Entity2 entity, PathPoint2 current, PathPoint2 target,
			float maxDistance) {
		int count = 0;
		int jump = 0;

		// A one-block step up is tried only when the space directly above the current node returns
		// plain 1, not 2.
		if (evaluateNode(entity, current.posX, current.posY + 1, current.posZ) == 1) {
			jump = 1;
		}

		PathPoint2 south = findValidNode(entity, current.posX, current.posY, current.posZ + 1, jump);
		PathPoint2 west = findValidNode(entity, current.posX - 1, current.posY, current.posZ, jump);
		PathPoint2 east = findValidNode(entity, current.posX + 1, current.posY, current.posZ, jump);
		PathPoint2 north = findValidNode(entity, current.posX, current.posY, current.posZ - 1, jump);

		// Neighbors are written in the fixed order south, west, east, north, skipping nulls,
		// closed nodes and nodes at or beyond maxDistance from the target, so the array needs room
		// for four.
		if (south != null && !south.closed && south.distanceTo(target) < maxDistance) {
			neighbors[count++] = south;
		}

		if (west != null && !west.closed && west.distanceTo(target) < maxDistance) {
			neighbors[count++] = west;
		}

		if (east != null && !east.closed && east.distanceTo(target) < maxDistance) {
			neighbors[count++] = east;
		}

		if (north != null && !north.closed && north.distanceTo(target) < maxDistance) {
			neighbors[count++] = north;
		}

		return count;
	}

	@Override
	public PathPoint2 getNodeAt(Entity2 entity, double x, double y, double z) {
		// X and Z are shifted back by half the entity width before flooring, e.g. width 0.6 at x
		// 10.2 gives floor(9.9) = 9.
		return getNode(MathHelper2.floorDoubleToInt(x - entity.width / 2.0F), MathHelper2.floorDoubleToInt(y),
				MathHelper2.floorDoubleToInt(z - entity.width / 2.0F));
	}

	public void setCanOpenDoors(boolean flag) {
		canOpenDoors = flag;
	}

	public void setCanSwim(boolean flag) {
		canSwim = flag;
	}

	public void setCanFloat(boolean flag) {
		canFloat = flag;
	}

	@Override
	public PathPoint2 getStartNode(Entity2 entity) {
		int y;
		GroundNavigator self;
		Entity2 subject;

		// In water with canFloat set, y starts at the box's truncated minY and climbs while the
		// loop test matches, and canSwim stays cleared until reset. Otherwise y = floor(minY +
		// 0.5), so minY 63.6 gives 64.
		if (canFloat && entity.isInWater()) {
			y = (int) entity.getBoundingBox().minY;
			Block3 block = world.getTile(new BlockPos2(MathHelper2.floorDoubleToInt(entity.posX), y,
					MathHelper2.floorDoubleToInt(entity.posZ))).getBlock();

			Block3 previous = block;
			for (; (block == Blocks2.LAVA) || (previous == Blocks2.FLOWING_LAVA); previous = block) {
				++y;
				block = world.getTile(
						new BlockPos2(MathHelper2.floorDoubleToInt(entity.posX), y, MathHelper2.floorDoubleToInt(entity.posZ)))
						.getBlock();
			}

			self = this;
			self.canSwim = false;
			subject = entity;
		} else {
			y = MathHelper2.floorDoubleToInt(entity.getBoundingBox().minY + 0.5D);
			self = this;
			subject = entity;
		}

		return self.getNode(MathHelper2.floorDoubleToInt(subject.getBoundingBox().minX), y,
				MathHelper2.floorDoubleToInt(entity.getBoundingBox().minZ));
	}

	public boolean getCanSwim() {
		return canSwim;
	}

	@Override
	public void reset() {
		super.reset();
		canSwim = savedCanSwim;
	}

	public void setCanPassDoors(boolean flag) {
		canPassDoors = flag;
	}

	@Override
	public void init(SpawnQuery world, Entity2 entity) {
		super.init(world, entity);
		savedCanSwim = canSwim;
	}

	// Lowers the node until it stands on something, giving up past the entity's max fall height.
	private PathPoint2 findValidNode(Entity2 entity, int x, int y, int z, int jumpHeight) {
		PathPoint2 node = null;
		int i;

		// Code 2 returns the node at once, with no fall check.
		if ((i = evaluateNode(entity, x, y, z)) == 2) {
			return getNode(x, y, z);
		}

		if (i == 1) {
			node = getNode(x, y, z);
		}

		// A step up is tried only when the spot itself gave no node, a jump is allowed, and the
		// spot did not return -3 or -4.
		if (node == null && jumpHeight > 0 && i != -3 && i != -4
				&& evaluateNode(entity, x, y + jumpHeight, z) == 1) {
			node = getNode(x, y + jumpHeight, z);
			y += jumpHeight;
		}

		if (node != null) {
			// jumpHeight is reused as the fall counter. With a max fall height of 3, the node may
			// drop three blocks, and a fourth open block below returns null.
			jumpHeight = 0;
			int fallResult = 0;

			int stopResult;
			descend: {
				while (true) {
					if (y <= 0) {
						stopResult = fallResult;
						break descend;
					}

					fallResult = evaluateNode(entity, x, y - 1, z);

					if (canSwim && fallResult == -1) {
						return null;
					}

					if (fallResult != 1) {
						break;
					}

					if (jumpHeight++ >= entity.getMaxFallHeight()) {
						return null;
					}

					if (--y > 0) {
						node = getNode(x, y, z);
					} else {
						return null;
					}
				}

				stopResult = fallResult;
			}

			// Landing on a spot that returned -2 discards the node.
			if (stopResult == -2) {
				return null;
			}
		}

		return node;
	}

	public boolean getCanFloat() {
		return canFloat;
	}
}

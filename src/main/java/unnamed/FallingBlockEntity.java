/*
 * Simulates a block that falls as an entity. On its first tick it clears the matching world block,
 * then each tick applies gravity and drag. On the server it either places its block state where it
 * lands, drops it as an item, or expires. fall() damages entities in its box and may wear an
 * anvil, which can set cancelDrop and stop both placing and dropping. The NBT methods save and
 * restore the block, timers and damage settings, accepting several block id formats on load.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.ScaledResolution;

public class FallingBlockEntity extends Entity2 {
	private BlockState blockState;
	/**
	 * Ticks since spawn. It is saved as a byte and read back with & 255, so only 0 to 255 survive
	 * a reload.
	 */
	public int age;
	public boolean dropItem;
	/**
	 * Carried block entity data, merged into the block entity at the landing spot once the block
	 * is placed.
	 */
	public CompoundTag tileEntityData;
	private boolean hurtEntities;
	/**
	 * Damage per block fallen beyond the first, capped by fallHurtMax. The defaults are 2 and 40.
	 */
	private float fallHurtAmount;
	private int fallHurtMax;

	public FallingBlockEntity(World world) {
		super(world);
		dropItem = true;
		fallHurtMax = 40;
		fallHurtAmount = 2.0F;
	}

	public FallingBlockEntity(World world, double x, double y, double z, BlockState blockState) {
		super(world);
		dropItem = true;
		fallHurtMax = 40;
		fallHurtAmount = 2.0F;
		this.blockState = blockState;
		preventSpawning = true;
		setSize(0.98F, 0.98F);
		setPosition(x, y, z);
		motionX = 0.0D;
		motionY = 0.0D;
		motionZ = 0.0D;
		prevPosX = x;
		prevPosY = y;
		prevPosZ = z;
	}

	@Override
	public boolean isAttackable() {
		return false;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public World getWorld() {
		return world;
	}

	public void setHurtEntities(boolean flag) {
		hurtEntities = flag;
	}

	@Override
	public boolean canBeCollidedWith() {
		if(isDead)
			return false;
		return true;
	}

	@Override
	public void fall(float f, float f1) {
		Block3 block = blockState.getBlock();
		int i;
		// i is fall distance minus 1, rounded up. A 5.5-block fall gives i = 5, so each entity in
		// the box takes min(floor(5 * 2), 40) = 10.
		if(hurtEntities && (i = MathHelper2.ceilFloatToInt(f - 1.0F)) > 0) {
			List list = Lists.newArrayList(world.getEntitiesInBox(this, getBoundingBox()));
			boolean flag = block == Blocks2.anvilBlock;
			DamageSource damageSource = flag ? DamageSource.outOfWorld : DamageSource.fallDamage;
			for(Iterator iterator = list.iterator(); iterator.hasNext();) {
				Entity2 entity = (Entity2) iterator.next();
				entity.attackEntityFrom(damageSource, Math.min(MathHelper2.floorToInt(i * fallHurtAmount), fallHurtMax));
			}
			// an anvil may get damaged by the fall; past the last stage it is lost
			if(flag && rand.nextFloat() < 0.05000000074505806D + i * 0.05D) {
				// The chance is 0.05 + 0.05 * i, so 30% for i = 5. Stages up to 2 are stored back
				// into the state, and going past 2 sets cancelDrop instead.
				int j = ((Integer) blockState.getValue(BlockDirectional.layers)).intValue();
				if(++j > 2) {
					cancelDrop = true;
				} else {
					blockState = blockState.withProperty(BlockDirectional.layers, Integer.valueOf(j));
				}
			}
		}
	}

	@Override
	protected boolean canTriggerWalking() {
		return false;
	}

	@Override
	protected void entityInit() {
	}

	@Override
	public void onUpdate() {
		Block3 block = blockState.getBlock();
		// An air state has nothing to simulate, so the entity removes itself at once.
		if(block.getMaterial() == Material2.air) {
			setDead();
			return;
		}
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		BlockPos2 pos;
		// On the first tick the source block is cleared. If that block is already gone, the server
		// discards the entity instead.
		if(age++ == 0) {
			pos = new BlockPos2(this);
			if(world.getBlockState(pos).getBlock() == block) {
				world.setBlockToAir(pos);
			} else if(!world.isRemote) {
				setDead();
				return;
			}
		}
		// Gravity of 0.04 per tick, followed by 0.98 drag on all axes.
		motionY -= 0.03999999910593033D;
		moveEntity(motionX, motionY, motionZ);
		motionX *= 0.9800000190734863D;
		motionY *= 0.9800000190734863D;
		motionZ *= 0.9800000190734863D;
		if(!world.isRemote) {
			pos = new BlockPos2(this);
			// On landing it slows horizontally and bounces with half its vertical speed reversed.
			// Unless the spot holds excludedBlock, the entity is removed there.
			if(onGround) {
				motionX *= 0.699999988079071D;
				motionZ *= 0.699999988079071D;
				motionY *= -0.5D;
				if(world.getBlockState(pos).getBlock() != Blocks2.excludedBlock) {
					setDead();
					// Placement needs no cancelDrop, a placeable spot, canFallThrough false below,
					// and setBlockState succeeding. If any of these fails, an item may drop
					// instead.
					if(!cancelDrop && world.canPlaceBlockAt(block, pos, true, EnumFacing2.DOWN, null, null) && !FallingBlock.canFallThrough(world, pos.south()) && world.setBlockState(pos, blockState, 3)) {
						if(block instanceof FallingBlock)
							((FallingBlock) block).onBroken(world, pos);
						// Carried keys are written over what the new block entity saves, except
						// the keys the loop skips.
						if(tileEntityData != null && block instanceof TileEntityProvider) {
							BlockEntity blockentity = world.getTileEntity(pos);
							if(blockentity != null) {
								CompoundTag nbttagcompound = new CompoundTag();
								blockentity.writeToNBT(nbttagcompound);
								// merge the carried tile entity data, skipping reserved keys
								for(Iterator iterator = tileEntityData.keySet().iterator(); iterator.hasNext();) {
									String s = (String) iterator.next();
									Tag nbtbase = tileEntityData.get(s);
									if(s.equals("") || s.equals(""))
										continue;
									if(s.equals(""))
										continue;
									nbttagcompound.put(s, nbtbase.copy());
								}
								// Reading the merged compound back applies it to the block entity
								// before addToWorld.
								blockentity.readFromNBT(nbttagcompound);
								blockentity.addToWorld();
							}
						}
					} else if(dropItem && !cancelDrop && world.getGameRules().getBoolean(StitchException.unscramble(StringDecoderB.decode(""))))
						dropItemStack(new ItemStack2(block, 1, block.getDamageValue(blockState)), 0.0F);
				}
			} else if(age > 100 && !world.isRemote && (pos.getY() < 1 || pos.getY() > 256) || age > 600) {
				// Reached while still falling, either after 100 ticks outside heights 1 to 256 or
				// after 600 ticks anywhere; && binds tighter than || in the condition.
				if(dropItem && world.getGameRules().getBoolean(StringDecoderC.xorDecodeA(ScaledResolution.e("")))) {
					dropItemStack(new ItemStack2(block, 1, block.getDamageValue(blockState)), 0.0F);
				}
				setDead();
			}
		}
	}

	/**
	 * Adds the block's id and meta to the crash report when a state is set.
	 */
	@Override
	public void addEntityCrashInfo(CrashReport2 category) {
		super.addEntityCrashInfo(category);
		if(blockState != null) {
			Block3 block = blockState.getBlock();
			String s = StringDecoderB.decode("");
			category.addDetail(StitchException.unscramble(ScaledResolution.e("")), Integer.valueOf(Block3.getIdFromBlock(block)));
			category.addDetail(StringDecoderC.xorDecodeA(s), Integer.valueOf(block.getMetaFromState(blockState)));
		}
	}

	@Override
	protected void writeEntityToNBT(CompoundTag nbt) {
		Block3 block = blockState != null ? blockState.getBlock() : Blocks2.fallbackBlock;
		ResourceLocation2 resourceLocation = (ResourceLocation2) Block3.blockRegistry.getNameForObject(block);
		nbt.putString(StringDecoderC.xorDecodeA(StringDecoderB.decode("")), resourceLocation == null ? "" : resourceLocation.toString());
		nbt.putByte(StitchException.unscramble(StringDecoderB.decode("")), (byte) block.getMetaFromState(blockState));
		// Byte storage means only ages 0 to 255 survive a reload.
		nbt.putByte(StringDecoderC.xorDecodeA(ScaledResolution.e("")), (byte) age);
		nbt.putBoolean(StitchException.unscramble(StringDecoderB.decode("")), dropItem);
		nbt.putBoolean(StringDecoderC.xorDecodeA(ScaledResolution.e("")), hurtEntities);
		nbt.putFloat(StitchException.unscramble(StringDecoderB.decode("")), fallHurtAmount);
		nbt.putInt(StringDecoderC.xorDecodeA(ScaledResolution.e("")), fallHurtMax);
		if(tileEntityData != null)
			nbt.put(StitchException.unscramble(ScaledResolution.e("")), tileEntityData);
	}

	@Override
	protected void readEntityFromNBT(CompoundTag nbt) {
		// Meta is read unsigned. The block comes from a name tag if present, else an int id, else
		// a byte id.
		int i = nbt.getByte(StitchException.unscramble(StringDecoderB.decode(""))) & 255;
		if(nbt.hasTagOfType(StringDecoderC.xorDecodeA(ScaledResolution.e("")), 8))
			blockState = Block3.getBlockByName(nbt.getString(StitchException.unscramble(StringDecoderB.decode("")))).getStateFromMeta(i);
		else if(nbt.hasTagOfType(StringDecoderC.xorDecodeA(ScaledResolution.e("")), 99))
			blockState = Block3.getBlockById(nbt.getInt(StitchException.unscramble(StringDecoderB.decode("")))).getStateFromMeta(i);
		else
			blockState = Block3.getBlockById(nbt.getByte(StringDecoderC.xorDecodeA(ScaledResolution.e(""))) & 255).getStateFromMeta(i);
		age = nbt.getByte(StitchException.unscramble(StringDecoderB.decode(""))) & 255;
		Block3 block = blockState.getBlock();
		// Damage settings load only when their tag exists. Otherwise anvils default to hurting
		// entities.
		if(nbt.hasTagOfType(StringDecoderC.xorDecodeA(ScaledResolution.e("")), 99)) {
			String s = StringDecoderB.decode("");
			String s1 = ScaledResolution.e("");
			hurtEntities = nbt.getBoolean(StitchException.unscramble(StringDecoderB.decode("")));
			fallHurtAmount = nbt.getFloat(StringDecoderC.xorDecodeA(s1));
			fallHurtMax = nbt.getInt(StitchException.unscramble(s));
		} else if(block == Blocks2.anvilBlock)
			hurtEntities = true;
		if(nbt.hasTagOfType(StringDecoderC.xorDecodeA(ScaledResolution.e("")), 99))
			dropItem = nbt.getBoolean(StitchException.unscramble(StringDecoderB.decode("")));
		if(nbt.hasTagOfType(StringDecoderC.xorDecodeA(ScaledResolution.e("")), 10))
			tileEntityData = nbt.getCompound(StitchException.unscramble(StringDecoderB.decode("")));
		// A missing or air block leaves an air state, which onUpdate removes on the next tick.
		if(block == null || block.getMaterial() == Material2.air)
			blockState = Blocks2.airBlock.getDefaultState();
	}

	/**
	 * Set by fall() when an anvil wears past its last stage. It blocks both placing the block and
	 * dropping the item.
	 */
	private boolean cancelDrop;
}

/*
 * Lightning entity that lives only a few ticks. On the server, the constructor may set fire at its
 * spot and up to four random neighbours. Each tick, onUpdate plays two sounds at lifeTicks 2,
 * calls onStruckByBolt on entities in a box around it while lifeTicks is not negative, and
 * restarts up to boltsRemaining times with a new seed and another fire attempt. Nothing is written
 * to or read from NBT.
 */
package unnamed;

import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.optifine.PlayerConfigurationParser;
import net.minecraft.realms.Realms;

public class LightningBolt extends AbstractMob {
    /**
     * Starts at 2, falls by one per tick, and is set back to 1 at each restart.
     */
    private int lifeTicks;
    /**
     * Random value redrawn at construction and at each restart.
     */
    public long seed;
    /**
     * Extra flashes left, from 1 to 3 at construction.
     */
    private int boltsRemaining;

    @Override
    protected void readEntityFromNBT(CompoundTag compound) {
    }

    @Override
    public void onUpdate() {
        super.onUpdate();

        if (this.lifeTicks == 2) {
            this.world.playSound(this.posX, this.posY, this.posZ, Realms.D(PlayerConfigurationParser.H_4("")), 10000.0F, 0.8F + this.rand.nextFloat() * 0.2F);
            this.world.playSound(this.posX, this.posY, this.posZ, BannerRecipes.decodeTextAlt(Container.H("")), 2.0F, 0.5F + this.rand.nextFloat() * 0.2F);
        }

        --this.lifeTicks;
        LightningBolt self = this;

        if (this.lifeTicks < 0) {
            if (this.boltsRemaining == 0) {
                self.setDead();
            } else if (this.lifeTicks < -this.rand.nextInt(10)) {
                --this.boltsRemaining;
                this.lifeTicks = 1;
                this.seed = this.rand.nextLong();
                BlockPos2 blockpos = new BlockPos2(this);

                // Fire needs the server, the game rule, a loaded area within 10 blocks, an
                // emptyBiome material at the spot and a fire block that can go there.
                if (!this.world.isRemote && this.world.getGameRules().getBoolean(Realms.D(PlayerConfigurationParser.H_4(""))) && this.world.isAreaLoaded(blockpos, 10) && this.world.getBlockState(blockpos).getBlock().getMaterial() == Material2.emptyBiome && Blocks2.fire.canPlaceBlockAt(this.world, blockpos)) {
                    this.world.setBlockState(blockpos, Blocks2.fire.getDefaultState());
                }
            }
        }

        // Also covers the tick of a restart, since lifeTicks was just set to 1.
        if (self.lifeTicks >= 0) {
            if (this.world.isRemote) {
                this.world.setLastLightningBolt(2);
            } else {
                double d0 = 3.0;
                // The strike box reaches 3 blocks sideways and below, and 9 blocks above (6 + 3).
                List list = this.world.getEntitiesInAABBExcluding(this, new AxisAlignedBB2(this.posX - d0, this.posY - d0, this.posZ - d0, this.posX + d0, this.posY + 6.0 + d0, this.posZ + d0));

                for (int i = 0; i < list.size(); ++i) {
                    Entity2 entity = (Entity2) list.get(i);
                    entity.onStruckByBolt(this);
                }
            }
        }
    }

    @Override
    protected void entityInit() {
    }

    public LightningBolt(World worldIn, double x, double y, double z) {
        super(worldIn);
        this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
        this.lifeTicks = 2;
        this.seed = this.rand.nextLong();
        this.boltsRemaining = this.rand.nextInt(3) + 1;

        // Fire is placed only on the server, with the game rule on, at NORMAL or HARD difficulty
        // and with the area within 10 blocks loaded.
        if (!worldIn.isRemote && worldIn.getGameRules().getBoolean(BannerRecipes.decodeTextAlt(Container.H(""))) && (worldIn.getDifficulty() == GraphicsMode.NORMAL || worldIn.getDifficulty() == GraphicsMode.HARD) && worldIn.isAreaLoaded(new BlockPos2(this), 10)) {
            BlockPos2 blockpos = new BlockPos2(this);

            if (worldIn.getBlockState(blockpos).getBlock().getMaterial() == Material2.emptyBiome && Blocks2.fire.canPlaceBlockAt(worldIn, blockpos)) {
                worldIn.setBlockState(blockpos, Blocks2.fire.getDefaultState());
            }

            for (int i = 0; i < 4; ++i) {
                // Four tries at neighbours offset by -1, 0 or +1 on each axis; the same position
                // may come up more than once.
                BlockPos2 blockpos1 = blockpos.add2(this.rand.nextInt(3) - 1, this.rand.nextInt(3) - 1, this.rand.nextInt(3) - 1);

                if (worldIn.getBlockState(blockpos1).getBlock().getMaterial() == Material2.emptyBiome && Blocks2.fire.canPlaceBlockAt(worldIn, blockpos1)) {
                    worldIn.setBlockState(blockpos1, Blocks2.fire.getDefaultState());
                }
            }
        }
    }

    @Override
    protected void writeEntityToNBT(CompoundTag compound) {
    }
}

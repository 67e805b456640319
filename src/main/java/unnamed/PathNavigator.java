package unnamed;

import com.pelroza.client.dev.ui.clickgui.UIItem;

import net.minecraft.client.resources.I18n;

public abstract class PathNavigator
{
    public boolean noPath() { return this.isPathDone(); }
    public boolean isNavigating() { return !this.isPathDone(); }
    public void clearPath() { this.stop(); }
    public boolean moveToEntity(Entity2 entity, double speed) { return this.tryMoveToEntity(entity, speed); }
    public boolean tryMoveToEntityLiving(Entity2 entity, double speed) { return this.tryMoveToEntity(entity, speed); }
    public boolean moveTo(double x, double y, double z, double speed) { return this.tryMoveTo(x, y, z, speed); }
    public boolean canSwim() { return false; }
    public void setCanPassDoors(boolean canPassDoors) {}
    public void setCanOpenDoors(boolean canOpenDoors) {}
    public void setCanBreakDoors(boolean canBreakDoors) {}
    public void setBreakDoors(boolean canBreakDoors) { this.setCanBreakDoors(canBreakDoors); }
    public void setEnterDoors(boolean canPassDoors) { this.setCanPassDoors(canPassDoors); }
    /** The PathEntity being followed. */
    protected Path2 path;

    /** The EntityLiving that is being moved */
    protected EntityLivingBase3 entity;
    protected World world;

    /** Number of navigation updates so far */
    private int tickCount;

    /** Tick at which the entity's position was last checked for being stuck */
    private int lastCheckTick;

    /** Entity position at the last stuck check */
    private SpawnLocation lastPosition = new SpawnLocation(0.0D, 0.0D, 0.0D);
    protected double speed;
    private final AttributeMap speedAttribute;
    private final PathFinder2 pathFinder;
    private float speedMultiplier;

    public PathNavigator(EntityLivingBase3 entitylivingIn, World worldIn)
    {
        this.speedMultiplier = 1.0F;
        this.entity = entitylivingIn;
        this.world = worldIn;
        this.speedAttribute = entitylivingIn.getAttributeInstance(AttributeUtil.FOLLOW_RANGE);
        this.pathFinder = this.createPathFinder();
    }

    protected abstract PathFinder2 createPathFinder();

    public void setSpeed(double speedIn)
    {
        this.speed = speedIn;
    }

    /**
     * Sets the factor applied to the squared entity width when deciding whether a path point has been reached
     */
    public void setSpeedMultiplier(float a)
    {
        this.speedMultiplier = a;
    }

    /**
     * Gets the maximum distance that the path finding will search in.
     */
    public float getPathSearchRange()
    {
        return (float)this.speedAttribute.getTotalValue();
    }

    /**
     * Returns the path to the given EntityLiving. Args : entity
     */
    public Path2 createPathToEntity(Entity2 entityIn)
    {
        if (!this.canUpdatePath())
        {
            return null;
        }
        else
        {
            float f = this.getPathSearchRange();
            this.world.profiler.startSection(UIItem.decode(TextCipher.decode("")));
            BlockPos2 blockpos = new BlockPos2(this.entity).up();
            int i = (int)(f + 16.0F);
            ChunkCache chunkcache = new ChunkCache(this.world, blockpos.add2(-i, -i, -i), blockpos.add2(i, i, i), 0);
            Path2 path = this.pathFinder.findPathToEntity(chunkcache, this.entity, entityIn, f);
            this.world.profiler.endSection();
            return path;
        }
    }

    /**
     * Try to find and set a path to EntityLiving. Returns true if successful. Args : entity, speed
     */
    public boolean tryMoveToEntity(Entity2 entityIn, double speedIn)
    {
        Path2 path = this.createPathToEntity(entityIn);
        return path != null && this.setPath(path, speedIn);
    }

    /**
     * Returns the path to the given coordinates. Args : x, y, z
     */
    public final Path2 createPath(double x, double y, double z)
    {
        return this.createPath(new BlockPos2(MathHelper2.floorDoubleToInt(x), (int)y, MathHelper2.floorDoubleToInt(z)));
    }

    /**
     * Returns the path to the given block position.
     */
    public Path2 createPath(BlockPos2 pos)
    {
        if (!this.canUpdatePath())
        {
            return null;
        }
        else
        {
            float f = this.getPathSearchRange();
            this.world.profiler.startSection(I18n.e(ChunkArray.decodeXorA("")));
            BlockPos2 blockpos = new BlockPos2(this.entity);
            int i = (int)(f + 8.0F);
            ChunkCache chunkcache = new ChunkCache(this.world, blockpos.add2(-i, -i, -i), blockpos.add2(i, i, i), 0);
            Path2 path = this.pathFinder.findPathToPos(chunkcache, this.entity, pos, f);
            this.world.profiler.endSection();
            return path;
        }
    }

    /**
     * Try to find and set a path to XYZ. Returns true if successful. Args : x, y, z, speed
     */
    public boolean tryMoveTo(double x, double y, double z, double speedIn)
    {
        Path2 path = this.createPath(MathHelper2.floorDoubleToInt(x), (int)y, MathHelper2.floorDoubleToInt(z));
        return this.setPath(path, speedIn);
    }

    /**
     * Sets the path to the given path
     */
    public boolean setPath(Path2 pathentityIn, double speedIn)
    {
        if (pathentityIn == null)
        {
            this.path = null;
            return false;
        }
        else
        {
            if (!pathentityIn.isSamePath(this.path))
            {
                this.path = pathentityIn;
            }

            this.onPathUpdated();

            if (this.path.getPathLength() == 0)
            {
                return false;
            }
            else
            {
                this.speed = speedIn;
                SpawnLocation vec3d = this.getEntityPosition();
                this.lastCheckTick = this.tickCount;
                this.lastPosition = vec3d;
                return true;
            }
        }
    }

    public static String xorDecodeA(String input)
    {
        int key;
        key = 5 << 4 ^ (3 ^ 5) << 1;
        int length = input.length();
        char[] chars = new char[length];
        key = (3 ^ 5) << 3 ^ (2 ^ 5);

        for (int index = length - 1; index >= 0; --index)
        {
            chars[index] = (char)(input.charAt(index) ^ (5 << 4 ^ (2 << 2 ^ 1)));
            --index;

            if (index < 0)
            {
                break;
            }

            chars[index] = (char)(input.charAt(index) ^ key);
        }

        return new String(chars);
    }

    public static String xorDecodeB(String input)
    {
        int key;
        key = 4 << 4 ^ 1 << 1;
        int length = input.length();
        char[] chars = new char[length];
        key = 5 << 3 ^ 3;

        for (int index = length - 1; index >= 0; --index)
        {
            chars[index] = (char)(input.charAt(index) ^ ((2 ^ 5) << 4 ^ (3 << 2 ^ 1)));
            --index;

            if (index < 0)
            {
                break;
            }

            chars[index] = (char)(input.charAt(index) ^ key);
        }

        return new String(chars);
    }

    /**
     * gets the actively used PathEntity
     */
    public Path2 getPath()
    {
        return this.path;
    }
    
    protected void onPathUpdated() { }

    protected abstract SpawnLocation getEntityPosition();

    protected abstract boolean canUpdatePath();

    /**
     * Returns true if the entity is in water or in lava
     */
    protected boolean canNavigate()
    {
        return this.entity.isInWater() || this.entity.isInLava();
    }

    /**
     * Main function that causes the creature to move
     */
    public void onUpdateNavigation()
    {
        ++this.tickCount;

        if (!this.isPathDone())
        {
            if (this.canUpdatePath())
            {
                this.trimPath();
            }
            else if (this.path != null && this.path.getCurrentIndex() < this.path.getPathLength())
            {
                SpawnLocation vec3d = this.getEntityPosition();
                SpawnLocation vec3d1 = this.path.getPosition(this.entity, this.path.getCurrentIndex());

                if (vec3d.y > vec3d1.y && !this.entity.isJumping && MathHelper2.floorDoubleToInt(vec3d.x) == MathHelper2.floorDoubleToInt(vec3d1.x) && MathHelper2.floorDoubleToInt(vec3d.z) == MathHelper2.floorDoubleToInt(vec3d1.z))
                {
                    this.path.setCurrentIndex(this.path.getCurrentIndex() + 1);
                }
            }

            if (!this.isPathDone())
            {
                SpawnLocation vec3d2 = this.path.getCurrentPosition(this.entity);

                if (vec3d2 != null)
                {
                    this.entity.getMoveHelper().setMoveTo(vec3d2.x, vec3d2.y, vec3d2.z, this.speed);
                }
            }
        }
    }

    /**
     * Advances the current path index past reached points and on to the farthest point that can be reached directly
     */
    protected void trimPath()
    {
        SpawnLocation vec3 = this.getEntityPosition();
        int i = this.path.getPathLength();

        for (int j = this.path.getCurrentIndex(); j < this.path.getPathLength(); ++j)
        {
            if (this.path.getPathPoint(j).posY != (int)vec3.y)
            {
                i = j;
                break;
            }
        }

        float f = this.entity.width * this.entity.width * this.speedMultiplier;

        for (int k = this.path.getCurrentIndex(); k < i; ++k)
        {
            SpawnLocation vec31 = this.path.getPosition(this.entity, k);

            if (vec3.distanceSquared(vec31) < f)
            {
                this.path.setCurrentIndex(k + 1);
            }
        }

        int j1 = MathHelper2.ceilFloatToInt(this.entity.width);
        int k1 = (int)this.entity.height + 1;
        int l1 = j1;

        for (int i1 = i - 1; i1 >= this.path.getCurrentIndex(); --i1)
        {
            if (this.isClearPath(vec3, this.path.getPosition(this.entity, i1), j1, k1, l1))
            {
                this.path.setCurrentIndex(i1);
                break;
            }
        }

        this.checkStuck(vec3);
    }

    /**
     * Checks if the entity is stuck and will try to path around it
     */
    protected void checkStuck(SpawnLocation pos)
    {
        if (this.tickCount - this.lastCheckTick > 100)
        {
            if (pos.distanceSquared(this.lastPosition) < 2.25D)
            {
                this.stop();
            }

            this.lastCheckTick = this.tickCount;
            this.lastPosition = pos;
        }
    }

    /**
     * Returns true when done with current navigation and false otherwise
     */
    public boolean isPathDone()
    {
        return this.path == null || this.path.isFinished();
    }

    /**
     * Stops the navigation
     */
    public void stop()
    {
        this.path = null;
    }

    /**
     * Checks for obstacles between the entity and target
     */
    protected abstract boolean isClearPath(SpawnLocation pos1, SpawnLocation pos2, int sizeX, int sizeY, int sizeZ);
}

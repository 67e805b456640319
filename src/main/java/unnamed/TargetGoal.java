/*
 * Provides the shared checks for goals that pick and keep an attack target. isSuitableTarget rules
 * out null, self, dead entities, teammates, same-named or linked entities and, unless allowed,
 * creative players. canAttackTarget adds the mob's home area and an optional cached
 * path-reachability test. The chosen target lives in the mob's vehicle slot: subclasses set it on
 * start and resetTask clears it. continueExecuting drops it once it is dead, a teammate, out of
 * range, unseen too long or a creative player.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public abstract class TargetGoal extends AiTaskBase
{
    protected final EntityCreature mob;
    protected boolean checkSight;
    /**
     * Set from the constructor's checkAll flag; it turns on the reachability cache in
     * canAttackTarget.
     */
    private boolean useCanSeeCache;
    /**
     * Counts consecutive continueExecuting calls without line of sight; more than 60 ends the
     * goal.
     */
    private int unseenTicks;
    /**
     * 0 means not yet known, 1 means reachable and 2 means unreachable.
     */
    private int canSeeCache;
    /**
     * Calls remaining before the cached reachability result is discarded.
     */
    private int timeoutCounter;

    public static boolean isSuitableTarget(EntityLivingBase3 entityLiving, EntityLivingBase2 target, boolean targetCreative, boolean checkSight)
    {
        if (target == null)
        {
            return false;
        }
        else if (target == entityLiving)
        {
            return false;
        }
        else if (!target.isAlive())
        {
            return false;
        }
        else if (!entityLiving.canAttackClass(target.getClass()))
        {
            return false;
        }
        else
        {
            AbstractModelKey ownTeam = entityLiving.getTeam();
            AbstractModelKey targetTeam = target.getTeam();

            if (ownTeam != null && targetTeam == ownTeam)
            {
                return false;
            }
            else
            {
                // Named holders with a non-empty name skip the creative check. Instead they reject
                // a target with the same name or their own linked entity.
                if (entityLiving instanceof NamedHolder && StringUtils.isNotEmpty(((NamedHolder)entityLiving).getName()))
                {
                    if (target instanceof NamedHolder && ((NamedHolder)entityLiving).getName().equals(((NamedHolder)target).getName()))
                    {
                        return false;
                    }

                    if (target == ((NamedHolder)entityLiving).getEntity())
                    {
                        return false;
                    }
                }
                else if (target instanceof PlayerEntity && !targetCreative && ((PlayerEntity)target).abilities.creativeMode)
                {
                    return false;
                }

                // Line of sight is tested last, only after every cheaper check has passed.
                return !checkSight || entityLiving.getLookController().canSee(target);
            }
        }
    }

    private boolean isNearPathEnd(EntityLivingBase2 target)
    {
        // Schedules the next recheck in 10 to 14 calls, chosen at random each time a path is
        // computed.
        this.timeoutCounter = 10 + this.mob.getRandom().nextInt(5);
        Path2 path;

        if ((path = this.mob.getNavigator().createPathToEntity(target)) == null)
        {
            return false;
        }
        else
        {
            PathPoint2 finalPoint;

            if ((finalPoint = path.getFinalPoint()) == null)
            {
                return false;
            }
            else
            {
                int offsetX = finalPoint.posX - MathHelper2.floorDoubleToInt(target.posX);
                int offsetZ = finalPoint.posZ - MathHelper2.floorDoubleToInt(target.posZ);
                // The path must end within 1.5 blocks of the target's column, because 2.25 is 1.5
                // squared. Offsets (1, 1) give 2 and pass; (2, 0) give 4 and fail.
                return offsetX * offsetX + offsetZ * offsetZ <= 2.25D;
            }
        }
    }

    @Override
    public void resetTask()
    {
        this.mob.setVehicle((EntityLivingBase2)null);
    }

    protected double getFollowRange()
    {
        AttributeMap attribute;
        return (attribute = this.mob.getAttributeInstance(AttributeUtil.FOLLOW_RANGE)) == null ? 16.0D : attribute.getTotalValue();
    }

    protected boolean canAttackTarget(EntityLivingBase2 target, boolean targetCreative)
    {
        if (!isSuitableTarget(this.mob, target, targetCreative, this.checkSight))
        {
            return false;
        }
        else if (!this.mob.isWithinHome(new BlockPos2(target)))
        {
            return false;
        }
        else
        {
            if (this.useCanSeeCache)
            {
                // Counts down on each call. startExecuting sets the counter to 0, so the first
                // call after a start recomputes at once.
                if (--this.timeoutCounter <= 0)
                {
                    this.canSeeCache = 0;
                }

                if (this.canSeeCache == 0)
                {
                    // The cached verdict is not tied to a particular target, so until the counter
                    // runs out it applies to whichever candidate is checked next.
                    this.canSeeCache = this.isNearPathEnd(target) ? 1 : 2;
                }

                if (this.canSeeCache == 2)
                {
                    return false;
                }
            }

            return true;
        }
    }

    public TargetGoal(EntityCreature mob, boolean checkSight)
    {
        this(mob, checkSight, false);
    }

    public TargetGoal(EntityCreature mob, boolean checkSight, boolean checkAll)
    {
        this.mob = mob;
        this.checkSight = checkSight;
        this.useCanSeeCache = checkAll;
    }

    @Override
    public void startExecuting()
    {
        // Clears the reachability cache, its countdown and the sight counter for the new target.
        this.canSeeCache = 0;
        this.timeoutCounter = 0;
        this.unseenTicks = 0;
    }

    @Override
    public boolean continueExecuting()
    {
        EntityLivingBase2 currentTarget;
        if ((currentTarget = this.mob.getVehicle()) == null)
        {
            return false;
        }
        else if (!currentTarget.isAlive())
        {
            return false;
        }
        else
        {
            AbstractModelKey ownTeam = this.mob.getTeam();
            AbstractModelKey targetTeam = currentTarget.getTeam();

            if (ownTeam != null && targetTeam == ownTeam)
            {
                return false;
            }
            else
            {
                double range = this.getFollowRange();

                if (this.mob.getDistanceSqToEntity(currentTarget) > range * range)
                {
                    return false;
                }
                else
                {
                    EntityLivingBase2 checkedTarget;

                    if (this.checkSight)
                    {
                        if (this.mob.getLookController().canSee(currentTarget))
                        {
                            this.unseenTicks = 0;
                        }
                        else if (++this.unseenTicks > 60)
                        {
                            return false;
                        }

                        checkedTarget = currentTarget;
                    }
                    else
                    {
                        checkedTarget = currentTarget;
                    }

                    // Creative-mode players are dropped even if they were valid when they were
                    // chosen.
                    if (checkedTarget instanceof PlayerEntity && ((PlayerEntity)currentTarget).abilities.creativeMode)
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
            }
        }
    }
}

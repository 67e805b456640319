/*
 * Supplies a crash-report detail that re-runs the generator's canSpawnAt test for the failing
 * chunk and reports one of two fixed messages, depending on the result.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.optifine.ClearWater;
import net.minecraft.village.VillageSiege;

class StructureCheckCallable implements Callable
{
    final int chunkX;
    final int chunkZ;
    final StructureGenerator generator;

    StructureCheckCallable(StructureGenerator generator_, int int1, int int2)
    {
        this.generator = generator_;
        this.chunkX = int1;
        this.chunkZ = int2;
    }

    public String getStructureDescription()
    {
        // The spawn test runs each time call is invoked, not when the callable is built in the
        // crash handler.
        return this.generator.canSpawnAt(this.chunkX, this.chunkZ) ? ClearWater.e(EntityLookHelper.H("")) : VillageSiege.e(RailConnector.unscrambleOdd(""));
    }

    @Override
    public Object call()
    {
        return this.getStructureDescription();
    }
}

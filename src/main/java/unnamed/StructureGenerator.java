/*
 * Base for generators that place multi-piece structures, tracking one StructureStart2 per chunk
 * where a structure begins. recursiveGenerate decides chunk by chunk whether a start is created
 * there and records it; generateStructures later builds the part of each recorded start that falls
 * in a chunk being populated; the query methods search the same starts. Each of these entry points
 * first calls initializeStructureData, which on first use loads earlier starts from the world's
 * saved data, and each created or built start is written back through storeStart.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.util.JsonException;
import net.minecraft.world.Teleporter;

public abstract class StructureGenerator extends MapGenBase2
{
    /**
     * Keys are ChunkPos.toLong of the chunk where a start begins; hash map order means the
     * searches below meet starts in no fixed order.
     */
    protected Map starts = Maps.newHashMap();
    /**
     * Null until initializeStructureData runs; storeStart relies on it being set.
     */
    private StructureSaveData saveData;

    protected abstract boolean canSpawnAt(int var1, int var2);

    protected StructureStart2 getStartContaining(BlockPos2 blockpos_)
    {
        // Invalid starts are skipped; when starts overlap, the one returned depends on map
        // iteration order.
        for (StructureStart2 structurestart_ : (Collection<StructureStart2>)this.starts.values())
        {
            if (structurestart_.isValid() && structurestart_.getBoundingBox().contains(blockpos_))
            {
                // The start's box only bounds the structure; the position must also lie in one of its components.
                for (StructureComponent2 structurecomponent_ : (LinkedList<StructureComponent2>)structurestart_.getComponents())
                {
                    if (structurecomponent_.getBoundingBox().contains(blockpos_))
                    {
                        return structurestart_;
                    }
                }
            }
        }

        return null;
    }

    public boolean isStructureAt(BlockPos2 blockpos_)
    {
        // Uses the world field rather than a parameter, so that field must be set before the call,
        // as getNearestStructurePos does.
        this.initializeStructureData(this.world);
        return this.getStartContaining(blockpos_) != null;
    }

    private void initializeStructureData(World world_)
    {
        // The body runs once per generator; later calls see saveData set and return at once.
        if (this.saveData == null)
        {
            this.saveData = (StructureSaveData)world_.loadData(StructureSaveData.class, this.getStructureName());

            if (this.saveData == null)
            {
                this.saveData = new StructureSaveData(this.getStructureName());
                // With no saved entry, a fresh empty record is registered with the world under the
                // structure name so later stores reach it.
                world_.setData(this.getStructureName(), this.saveData);
            }
            else
            {
                CompoundTag nbttagcompound_ = this.saveData.getData();
   
                for (Iterator iterator = nbttagcompound_.keySet().iterator(); iterator.hasNext();)
                {
                    String str_ = (String)iterator.next();
                    Tag nbtbase_;

                    // Only compound children (tag id 10) holding both coordinate ints are rebuilt;
                    // others are skipped, and a start that StructureMapper returns as null is left
                    // out of the map.
                    if ((nbtbase_ = nbttagcompound_.get(str_)).getTagId() == 10)
                    {
                        CompoundTag nbttagcompound1_;

                        if ((nbttagcompound1_ = (CompoundTag) nbtbase_).contains(MapDecoration.decode(Teleporter.H(""))) && nbttagcompound1_.contains(JsonException.H(LightingWorld.decode(""))))
                        {
                            int int_ = nbttagcompound1_.getInt(MapDecoration.decode(Teleporter.H("")));
                            int int1_ = nbttagcompound1_.getInt(JsonException.H(LightingWorld.decode("")));
                            StructureStart2 structurestart_;

                            if ((structurestart_ = StructureMapper.getStructureStart(nbttagcompound1_, world_)) != null)
                            {
                                this.starts.put(ChunkPos.toLong(int_, int1_), structurestart_);
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean generateStructures(World world_, Random rand_, ChunkPos chunkcoordintpair_)
    {
    	boolean generated = false;
        this.initializeStructureData(world_);
        // The work area is the 16 by 16 block square starting 8 blocks into the chunk on each
        // axis, e.g. chunk (3, -2) gives x 56 to 71 and z -24 to -9.
        int i = (chunkcoordintpair_.chunkX << 4) + 8;
        int j = (chunkcoordintpair_.chunkZ << 4) + 8;
        Iterator iterator = this.starts.values().iterator();
        search:
        while (true) {
	        while (iterator.hasNext()) {
		        StructureStart2 structurestart_;
	
		        // A start is built only if valid, allowed in this chunk by canSpawn, and
		        // overlapping the work area; pruneComponents receives that area as its box.
		        if ((structurestart_ = (StructureStart2)iterator.next()).isValid() && structurestart_.canSpawn(chunkcoordintpair_) && structurestart_.getBoundingBox().intersects(i, j, i + 15, j + 15)) {
			        structurestart_.pruneComponents(world_, rand_, new StructureBoundingBox2(i, j, i + 15, j + 15));
			        structurestart_.postProcess(chunkcoordintpair_);
			        generated = true;
			        // Re-saves the start under its own origin chunk, not the chunk being
			        // populated, and marks the record dirty.
			        this.storeStart(structurestart_.getChunkX(), structurestart_.getChunkZ(), structurestart_);
		        } else {
			        // The labelled continue re-enters the inner loop with the same iterator, so a
			        // start failing the test is just skipped; the method returns once the iterator
			        // is exhausted.
			        continue search;
		        }
	        }
			return generated;
        }
    }

    public abstract String getStructureName();

    private void storeStart(int int1, int int2, StructureStart2 structurestart_)
    {
        this.saveData.putData(structurestart_.getStructureData(int1, int2), int1, int2);
        this.saveData.markDirty();
    }

    @Override
    protected final void recursiveGenerate(World world_, int int1, int int2, int int3, int int4, ChunkPrimer2 chunkprimer_)
    {
        this.initializeStructureData(world_);

        // Only chunks with no recorded start are tested, so a start is created at most once per
        // chunk key; chunks failing canSpawnAt are tested again on each call.
        if (!this.starts.containsKey(ChunkPos.toLong(int1, int2)))
        {
            this.rand.nextInt();

            try
            {
                if (this.canSpawnAt(int1, int2))
                {
                    StructureStart2 structurestart_ = this.createStart(int1, int2);
                    this.starts.put(ChunkPos.toLong(int1, int2), structurestart_);
                    this.storeStart(int1, int2, structurestart_);
                }
            }
            catch (Throwable throwable)
            {
                // Any Throwable from the spawn test, start creation or saving becomes a crash
                // report whose category carries the chunk coordinates, the spawn-test outcome, the
                // packed chunk key and the generator class, then is rethrown as a
                // WrappedException.
                CrashReport crashreport_ = CrashReport.wrapThrowable(throwable, JsonException.H(Teleporter.H("")));
                CrashReport2 crashreportcategory_ = crashreport_.addCategory(MapDecoration.decode(LightingWorld.decode("")));
                crashreportcategory_.addLazyDetail(JsonException.H(LightingWorld.decode("")), new StructureCheckCallable(this, int1, int2));
                crashreportcategory_.addDetail(MapDecoration.decode(Teleporter.H("")), String.format(JsonException.H(Teleporter.H("")), new Object[] {Integer.valueOf(int1), Integer.valueOf(int2)}));
                crashreportcategory_.addLazyDetail(MapDecoration.decode(Teleporter.H("")), new ChunkPosCallable(this, int1, int2));
                crashreportcategory_.addLazyDetail(JsonException.H(LightingWorld.decode("")), new GeneratorClassCallable(this));
            	throw new WrappedException(crashreport_);
            }
        }
    }

    protected List getExtraPositions() {
    	// Null here, so getNearestStructurePos finds nothing when no valid start is known;
    	// subclasses can return candidate positions for that case.
    	return null;
    }

    protected abstract StructureStart2 createStart(int var1, int var2);

    public BlockPos2 getNearestStructurePos(World worldIn, BlockPos2 pos) {
    	world = worldIn;
    	initializeStructureData(world);
    	// The seed mixes the world seed with two derived multipliers and the chunk coordinates, so
    	// the generator's random state for this chunk depends only on world seed and chunk.
    	rand.setSeed(world.getSeed());
    	long l1 = rand.nextLong();
    	long l2 = rand.nextLong();
	      long l3 = ((long)(pos.getX() >> 4)) * l1;
	      long l4 = ((long)(pos.getZ() >> 4)) * l2;
	      rand.setSeed(l3 ^ l4 ^ world.getSeed());
       // Ensures the chunk holding pos has been checked for a start; the null primer and zero
       // arguments are not read by recursiveGenerate here. Shifting by 4 floors, so x 37 gives
       // chunk 2 and x -1 gives chunk -1.
       recursiveGenerate(world, pos.getX() >> 4, pos.getZ() >> 4, 0, 0, null);
	      double d0 = Double.MAX_VALUE;
	      BlockPos2 blockpos = null;
	      Iterator iterator = starts.values().iterator();

	      while(iterator.hasNext()) {
	         StructureStart2 structurestart = (StructureStart2)iterator.next();
	         if (structurestart.isValid()) {
	            // Distance is measured to the center of each valid start's first component.
	            StructureComponent2 structurecomponent = (StructureComponent2)structurestart.getComponents().get(0);
	            BlockPos2 blockpos1 = structurecomponent.getCenter();
	            double d1 = blockpos1.distanceSqTo(pos);
	            if (d1 < d0) {
	               d0 = d1;
	               blockpos = blockpos1;
	            }
	         }
	      }

	      if (blockpos != null) {
	         return blockpos;
	      } else {
	         // Reached only when no valid start exists, so the extra positions compete with d0
	         // still at Double.MAX_VALUE.
	         List list = getExtraPositions();
	         if (list != null) {
	            BlockPos2 blockpos2 = null;
	            Iterator iterator1 = list.iterator();

	            while(iterator1.hasNext()) {
	               BlockPos2 blockpos3 = (BlockPos2)iterator1.next();
	               double d2 = blockpos3.distanceSqTo(pos);
	               if (d2 < d0) {
	                  d0 = d2;
	                  blockpos2 = blockpos3;
	               }
	            }

	            return blockpos2;
	         } else {
	            return null;
	         }
	      }
    }
    /**
     * Checks if the specified BlockPos is in a generated structure's bounding
     * box.
     */
    public boolean isInsideStructure(World world_, BlockPos2 blockpos_)
    {
        this.initializeStructureData(world_);
      	for (Iterator iterator = this.starts.values().iterator(); iterator.hasNext();) {
       		StructureStart2 structurestart_;
       		
         	// Unlike isStructureAt, only the start's overall box is tested, not its component
         	// boxes.
         	if ((structurestart_ = (StructureStart2)iterator.next()).isValid() && structurestart_.getBoundingBox().contains(blockpos_)) {
       			return true;
         	}
      	}
        return false;
    }

    public boolean isInsideStructure(BlockPos2 pos)
    {
        return this.isStructureAt(pos);
    }

    public boolean isNearStructure(World worldIn, BlockPos2 pos)
    {
        return this.isInsideStructure(worldIn, pos);
    }

    public boolean generateStructure(World worldIn, Random rand, ChunkPos chunkPos)
    {
        return this.generateStructures(worldIn, rand, chunkPos);
    }
}

/*
 * Stores each map's state in the world's saved item data and repaints it from the terrain around a
 * player. Each stack finds its MapData by a string key made of a fixed prefix followed by the
 * stack's damage value. On the server, getOrCreateMapData gives a stack with no saved entry a
 * fresh unique id and a new map at scale 3, centred on the world spawn. The per-tick hook
 * refreshes visible players for any holding player and, only while the map is selected, calls
 * updateMapColors, which samples chunk heights and block colours into the 128x128 colours array. A
 * tag-flagged hook moves the stack to a new id whose map has one scale step more, capped at 4.
 */
package unnamed;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.util.List;

import net.minecraft.util.Vec4b;

public class FilledMapItem extends ItemAxe2
{
    /**
     * Same lookup as the static getMapData, keyed on a raw meta value.
     */
    public static MapData loadMapData(int meta, World world) { return getMapData(meta, world); }
    /**
     * Both packet methods delegate to getTargetBlock, so they return the same packet.
     */
    public Packet2 createMapDataPacket(ItemStack2 item, World world, PlayerEntity player) { return this.getTargetBlock(item, world, player); }
    public Packet2 getMapPacket(ItemStack2 item, World world, PlayerEntity player) { return this.getTargetBlock(item, world, player); }
    /**
     * Keys on the stack's metadata and, unlike getOrCreateMapData, never gives the stack a new id.
     */
    public MapData getMapData(ItemStack2 item, World world) { return getMapData(item.getMetadata(), world); }
    /// Get or create the MapData for the specified meta on the specified world
    public static MapData getMapData(int meta, World world)
    {
        // The key is a fixed prefix with the meta appended in decimal, so meta 5 appends "5".
        String stackLabel = Vec4b.e(TextDecoder.decode("")) + meta;
        MapData mapData = (MapData)world.loadItemData(MapData.class, stackLabel);

        // A missing entry is created blank and stored on either side. No scale, centre or
        // dimension is set here.
        if(mapData == null)
        {
            mapData = new MapData(stackLabel);
            world.setItemData(stackLabel, mapData);
        }
        return mapData;
    }

    @Override
    public Packet2 getTargetBlock(ItemStack2 item, World world, PlayerEntity player)
    {
        // Builds the packet from the stack's map data, which getOrCreateMapData may create first
        // on the server.
        return getOrCreateMapData(item, world).getPacket(item, world, player);
    }

    /**
     * Repaints only some columns per call. A column mapX is rescanned when its low four bits match
     * the tracker's counter, so over 16 calls every column is visited once. A column where a pixel
     * changed also forces the next column to be rescanned, through flag.
     */
    public void updateMapColors(World world, Entity2 entity, MapData mapData)
    {
        if(world.provider.getDimensionId() != mapData.dimension) return;

        if(!(entity instanceof PlayerEntity)) return;

        // Each pixel covers 2^scale blocks per side; scale 3 gives 8.
        int downScaleFactor = 1 << mapData.scale;

        // map coords relative to center location
        int centerX = mapData.centerX;
        int centerZ = mapData.centerZ;
        // Player position in pixel coordinates, with pixel 64 at the map centre. A player 80
        // blocks east of centre at scale 3 lands on 80/8+64 = 74.
        int mapCenterX = MathHelper2.floorDoubleToInt(entity.posX - centerX) / downScaleFactor + 64;
        int mapCenterZ = MathHelper2.floorDoubleToInt(entity.posZ - centerZ) / downScaleFactor + 64;

        // Scan radius in pixels: 128/8 = 16 at scale 3, halved to 8 in ultrawarm dimensions.
        int mapBlockSize = 128 / downScaleFactor;
        if(world.provider.isUltrawarm()) mapBlockSize /= 2;

        BoundsTracker boundsTracker = mapData.getTrackerData((PlayerEntity)entity);
        // Advancing the counter picks which column residue this call scans.
        ++boundsTracker.index;

        boolean flag = false;

        for(int mapX = mapCenterX - mapBlockSize + 1; mapX < mapCenterX + mapBlockSize; ++mapX)
        {
            if((mapX & 15) == (boundsTracker.index & 15) || flag)
            {
                flag = false;
                double previousHeightAvg = 0.0;

                // Starts one row earlier than the drawn area. That row only seeds
                // previousHeightAvg, so the first drawn row has a neighbour to compare slope
                // against; row -1 is sampled but never written.
                for(int mapZ = mapCenterZ - mapBlockSize - 1; mapZ < mapCenterZ + mapBlockSize; ++mapZ)
                {
                    // not in map range
                    if(mapX < 0 || mapZ < -1 || mapX >= 128 || mapZ >= 128) continue;

                    int distCenterX = mapX - mapCenterX;
                    int distCenterZ = mapZ - mapCenterZ;
                    // x * x + z * z > (radius - 2) * (radius - 2)
                    boolean withinCircularBounds = distCenterX * distCenterX + distCenterZ * distCenterZ > (mapBlockSize - 2) * (mapBlockSize - 2);

                    // World block at the pixel's corner: the centre snapped to the scale grid,
                    // offset by the pixel's distance from 64, then scaled. With centreX 0, scale 3
                    // and mapX 70 this gives (0+6)*8 = 48.
                    int worldX = (centerX / downScaleFactor + mapX - 64) * downScaleFactor;
                    int worldZ = (centerZ / downScaleFactor + mapZ - 64) * downScaleFactor;

                    Multiset<MapColor> entries = HashMultiset.create();
                    Chunk chunk = world.getChunkFromBlockCoords(new BlockPos2(worldX, 0, worldZ));

                    // Empty chunks leave the pixel and previousHeightAvg untouched.
                    if(chunk.isEmpty()) continue;

                    // Offsets within the chunk (0-15); the sampling loops add up to
                    // downScaleFactor-1 to them.
                    int chunkOriginX = worldX & 15;
                    int chunkOriginZ = worldZ & 15;

                    int deep = 0;
                    double terrainHeightAvg = 0.0;

                    // Ultrawarm dimensions sample no terrain. One bit of a quadratic hash of the
                    // coordinates chooses dirt or stone colour, and the height is fixed at 100.
                    if(world.provider.isUltrawarm())
                    {
                        // pseudo-random pattern of dirt and stone colors
                        int var17 = worldX + worldZ * 231871;
                        if(((((var17 * var17) * 31287121) + var17 * 11) >> 20 & 1) == 0)
                            entries.add(Registry.dirt.getMapColor(Registry.dirt.getDefaultState().withProperty(BlockComparator.MODE, SkullType.DIRT)), 10);
                        else entries.add(Registry.stone.getMapColor(Registry.stone.getDefaultState().withProperty(StoneBlock.VARIANT, StoneVariant.STONE)), 100);

                        terrainHeightAvg = 100.0;
                    }
                    else
                    {
                        // Samples every block column in the pixel's square: downScaleFactor²
                        // columns, which is 64 at scale 3.
                        for(int i = 0; i < downScaleFactor; ++i)
                        {
                            for(int color = 0; color < downScaleFactor; ++color)
                            {
                                // One above the reported height, so the first decrement of the
                                // do-while tests the reported block itself.
                                int terrainHeight = chunk.getHeightValue(i + chunkOriginX, color + chunkOriginZ) + 1;
                                BlockState blockState = Registry.air.getDefaultState();

                                // A reported height of 0 or less leaves the column as air, with no
                                // downward scan.
                                if(terrainHeight > 1)
                                {
                                    // Walks down until a block with a non-air map colour is found,
                                    // or y reaches 0.
                                    do --terrainHeight;
                                    while((blockState = chunk.getBlockState(
                                            new BlockPos2(i + chunkOriginX, terrainHeight, color + chunkOriginZ))).getBlock().getMapColor(blockState) == MapColor.AIR
                                            && terrainHeight > 0);

                                    if(terrainHeight > 0 && blockState.getBlock().getMaterial().isLiquid())
                                    {
                                        int submergedDepth = terrainHeight - 1; // initial position in water
                                        Block3 submergedBlock;

                                        // count the liquid blocks below the surface
                                        do
                                        {
                                            // The count stops after the first non-liquid block.
                                            // Three water blocks under the surface over stone give
                                            // 3. The depth is summed over the whole square and
                                            // averaged later.
                                            submergedBlock = chunk.getBlock(i + chunkOriginX, submergedDepth--, color + chunkOriginZ);
                                            deep++;
                                        } while(submergedDepth > 0  && submergedBlock.getMaterial().isLiquid());
                                    }
                                }

                                    // Each column adds height/downScaleFactor², so the total is
                                    // the mean height of the square.
                                    terrainHeightAvg += (double)terrainHeight / (double)(downScaleFactor * downScaleFactor);
                                    entries.add(blockState.getBlock().getMapColor(blockState));
                            }
                        }
                    }

                    // Integer mean depth per column, truncated.
                    deep /= (downScaleFactor * downScaleFactor);

                    // Slope against the previous row plus a ±0.2 checkerboard dither picks the
                    // shade. At scale 3, a rise of 3 gives 3*4/12 = 1.0, plus or minus 0.2, which
                    // is above 0.6, so shadeStep is 2. A flat pixel gets ±0.2 and stays 1.
                    double d3 = (terrainHeightAvg - previousHeightAvg) * 4.0 / (double)(downScaleFactor + 4) + ((double)(mapX + mapZ & 1) - 0.5) * 0.4;
                    int shadeStep = 1;

                    if(d3 > 0.6) shadeStep = 2;

                    if(d3 < -0.6) shadeStep = 0;

                    // The most frequent colour in the square wins; with no entries it is air.
                    MapColor mapColor = Iterables.<MapColor>getFirst(Multisets.<MapColor>copyHighestCountFirst(entries), MapColor.AIR);

                    // Water is shaded by mean depth alone. Depth 0 gives 0 or 0.2, which is shade
                    // 2; depth 5 gives 0.5 or 0.7, shade 1; depth 10 gives 1.0 or 1.2, shade 0.
                    if(mapColor == MapColor.WATER)
                    {
                        d3 = (double)deep * 0.1 + (double)(mapX + mapZ & 1) * 0.2;
                        shadeStep = 1;

                        if(d3 < 0.5) shadeStep = 2;

                        if(d3 > 0.9) shadeStep = 0;
                    }

                    // Rows advance along Z, so the slope is measured against the pixel just north
                    // in map space.
                    previousHeightAvg = terrainHeightAvg;

                    // Skips the extra seed row and anything outside the radius circle, and dithers
                    // the rim ring.
                    if(mapZ >= 0 && distCenterX * distCenterX + distCenterZ * distCenterZ < mapBlockSize * mapBlockSize && (!withinCircularBounds || (mapX + mapZ & 1) != 0))
                    {
                            byte color = mapData.colors[mapX + mapZ * 128];
                            // Four shades per colour index, so index 2 with shade 1 becomes byte
                            // 9.
                            byte mapColorByte = (byte)(mapColor.colorIndex * 4 + shadeStep);

                            // Only changed pixels are written and reported to updateMapData, which
                            // keeps updates small.
                            if(color != mapColorByte)
                            {
                                mapData.colors[mapX + mapZ * 128] = mapColorByte;
                                mapData.updateMapData(mapX, mapZ);
                                flag = true;
                            }
                    }
                }
            }
        }
    }

    /**
     * Updates the map data for the holding player and refreshes the map colors while the map is selected
     */
    @Override
    public void onBlockDestroyedBy(ItemStack2 item, World world, Entity2 entity, int slotPos, boolean isSelected)
    {
        // Server only, since getOrCreateMapData may assign new data there.
        if (world.isRemote)
            return;

        MapData mapData = getOrCreateMapData(item, world);

        if (entity instanceof PlayerEntity)
            mapData.updateVisiblePlayers((PlayerEntity)entity, item);

        // Colours are repainted only while the map is the selected item.
        if (isSelected)
            updateMapColors(world, entity, mapData);
    }

    protected FilledMapItem()
    {
        // The damage value carries the map id, so stacks with different damage stay distinct.
        setHasSubtypes(true);
    }

    /// Get or create the MapData for the specified ItemStack on the specified world
    public MapData getOrCreateMapData(ItemStack2 item, World world)
    {
        // On a server-side miss the stack's damage is replaced with a new unique id, rebinding the
        // stack to a fresh map. On the client a miss returns null.
        String stackLabel = Vec4b.e(StringDecoder.decode("")) + item.getItemDamage();
        MapData mapData = (MapData)world.loadItemData(MapData.class, stackLabel);

        if (mapData == null && !world.isRemote)
        {
            item.setItemDamage(world.getUniqueDataId(SecondStageDecoder.decode(TextDecoder.decode(""))));
            stackLabel = Vec4b.e(StringDecoder.decode("")) + item.getItemDamage();
            mapData = new MapData(stackLabel);
            // Scale 3 means 8 blocks per pixel; setCenter places the map on the spawn for that
            // scale.
            mapData.scale = 3;
            mapData.setCenter(world.getWorldInfo().getSpawnX(), world.getWorldInfo().getSpawnZ(), mapData.scale);
            mapData.dimension = (byte)world.provider.getDimensionId();
            // Marked dirty so the new map is saved.
            mapData.markDirty();
            world.setItemData(stackLabel, mapData);
        }
        return mapData;
    }

    @Override
    public void onBlockAdded(ItemStack2 item, World world, PlayerEntity player)
    {
        // Runs only when the stack's tag has this boolean set.
        if (item.hasTagCompound() && item.getTagCompound().getBoolean(Vec4b.e(TextDecoder.decode(""))))
        {
            // Read before setItemDamage, because the old key is lost once the damage changes.
            MapData mapData = RegistryEntries.filledMap.getOrCreateMapData(item, world);
            item.setItemDamage(world.getUniqueDataId(SecondStageDecoder.decode(StringDecoder.decode(""))));
            MapData mapdata1 = new MapData(Vec4b.e(TextDecoder.decode("")) + item.getItemDamage());
            mapdata1.scale = (byte)(mapData.scale + 1);

            // Scale is capped at 4, so scaling a scale-4 map keeps it at 16 blocks per pixel.
            if (mapdata1.scale > 4) {
                mapdata1.scale = 4;
            }

            // setCenter recomputes the centre for the larger scale from the old map's centre.
            mapdata1.setCenter(mapData.centerX, mapData.centerZ, mapdata1.scale);
            mapdata1.dimension = mapData.dimension;
            mapdata1.markDirty();
            world.setItemData(SecondStageDecoder.decode(StringDecoder.decode("")) + item.getItemDamage(), mapdata1);
        }
    }

    @Override
    public void addInformation(ItemStack2 item, PlayerEntity player, List list, boolean flag)
    {
        // May be null on the client when no data has arrived yet.
        MapData mapdata = getOrCreateMapData(item, player.worldObj);

        if (flag)
        {
            if (mapdata == null)
            {
                list.add(SecondStageDecoder.decode(TextDecoder.decode("")));
            }
            else
            {
                // Shows blocks per pixel, e.g. 8 for scale 3.
                list.add(Vec4b.e(StringDecoder.decode("")) + (1 << mapdata.scale));
                // Shows the scale out of the same cap of 4 used when scaling up.
                list.add(SecondStageDecoder.decode(TextDecoder.decode("")) + mapdata.scale + Vec4b.e("") + 4 + SecondStageDecoder.decode(StringDecoder.decode("")));
            }
        }
    }
}

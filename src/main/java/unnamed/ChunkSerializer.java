/*
 * Converts chunk data between an NBT compound and a ChunkData object. readChunk copies each stored
 * field straight into a new ChunkData, while writeChunk rewrites the 128-high flat block, light
 * and height arrays as up to eight 16-block sections and skips sections whose block ids are all
 * zero. writeChunk also recomputes a 256-entry biome byte array per column from a BiomeSource
 * instead of reusing the chunk's own biome bytes. Every tag key is produced by passing a string
 * through two nested decoding calls. Two extra helpers reverse an alternating two-key XOR on
 * strings.
 */
package unnamed;

import net.minecraft.client.model.TexturedQuad;
import net.minecraft.optifine.PlayerConfigurationParser;
import net.minecraft.optifine.ReflectorMethod;

public class ChunkSerializer
{
    /**
     * Reads the data stored in the passed NBT tag compound and creates a
     * ChunkData object with it
     */
    public static ChunkData readChunk(CompoundTag tag)
    {
        // Chunk X and Z are read first because the ChunkData constructor takes them and stores
        // them in final fields.
        int i = tag.getInt(ReflectorMethod.e(TexturedQuad.e("")));
        int j = tag.getInt(PlayerConfigurationParser.e(ServerEndpoint.reverseXorDecode("")));
        ChunkData chunk = new ChunkData(i, j);
        chunk.blockIds = tag.getByteArray(ReflectorMethod.e(ServerEndpoint.reverseXorDecode("")));
        chunk.blockLight = new NibbleArrayReader2(tag.getByteArray(PlayerConfigurationParser.e(TexturedQuad.e(""))), 7);
        chunk.skyLight = new NibbleArrayReader2(tag.getByteArray(ReflectorMethod.e(ServerEndpoint.reverseXorDecode(""))), 7);
        chunk.heightMapData = new NibbleArrayReader2(tag.getByteArray(PlayerConfigurationParser.e(TexturedQuad.e(""))), 7);
        chunk.biomes = tag.getByteArray(ReflectorMethod.e(TexturedQuad.e("")));
        chunk.terrainPopulated = tag.getBoolean(PlayerConfigurationParser.e(ServerEndpoint.reverseXorDecode("")));
        // 10 is the NBT type id for compound tags, so these lists are requested as lists of
        // compounds.
        chunk.tileEntities = tag.getList(ReflectorMethod.e(TexturedQuad.e("")), 10);
        chunk.entities = tag.getList(PlayerConfigurationParser.e(ServerEndpoint.reverseXorDecode("")), 10);
        chunk.tileTicks = tag.getList(ReflectorMethod.e(TexturedQuad.e("")), 10);

        // If the stored value is not a long, the ClassCastException from getLong is caught and an
        // int is read instead and widened to long.
        try
        {
            chunk.inhabitedTime = tag.getLong(PlayerConfigurationParser.e(ServerEndpoint.reverseXorDecode("")));
        }
        catch (ClassCastException classcastexception)
        {
            chunk.inhabitedTime = (long)tag.getInt(ReflectorMethod.e(TexturedQuad.e("")));
        }

        return chunk;
    }

    /**
     * Writes the ChunkData to the specified NBT tag compound
     */
    public static void writeChunk(ChunkData chunk, CompoundTag tag, BiomeSource biomeSource)
    {
        tag.putInt(PlayerConfigurationParser.e(ServerEndpoint.reverseXorDecode("")), chunk.chunkX);
        tag.putInt(ReflectorMethod.e(TexturedQuad.e("")), chunk.chunkZ);
        tag.putLong(PlayerConfigurationParser.e(ServerEndpoint.reverseXorDecode("")), chunk.inhabitedTime);
        // Each biome byte is widened with sign extension, so a stored byte of -1 becomes the int
        // -1 rather than 255.
        int[] aint = new int[chunk.biomes.length];

        for (int i = 0; i < chunk.biomes.length; ++i)
        {
            aint[i] = chunk.biomes[i];
        }

        tag.putIntArray(ReflectorMethod.e(ServerEndpoint.reverseXorDecode("")), aint);
        tag.putBoolean(PlayerConfigurationParser.e(TexturedQuad.e("")), chunk.terrainPopulated);

        ListTag nbttaglist = new ListTag();

        // Walks eight vertical sections of 16 blocks each, covering y from 0 to 127; section j1
        // starts at y = j1 << 4.
        for (int j1 = 0; j1 < 8; ++j1)
        {
            // flag1 stays true while every block id seen in the section is zero; the break below
            // only leaves the k loop, and the l and j loop conditions then stop the outer loops.
            boolean flag1 = true;

            for (int l = 0; l < 16 && flag1; ++l)
            {
                for (int j = 0; j < 16 && flag1; ++j)
                {
                    for (int k = 0; k < 16; ++k)
                    {
                        // Flat index x << 11 | z << 7 | y, with l as x, k as z and y = j + 16 *
                        // j1.
                        int i = l << 11 | k << 7 | j + (j1 << 4);
                        int k1 = chunk.blockIds[i];

                        if (k1 != 0)
                        {
                            flag1 = false;
                            break;
                        }
                    }
                }
            }

            // All-zero sections produce no compound at all, so a chunk with no nonzero block ids
            // ends up with an empty section list.
            if (!flag1)
            {
                byte[] abyte = new byte[4096];
                NibbleArray2 nibblearray = new NibbleArray2();
                NibbleArray2 nibblearray1 = new NibbleArray2();
                NibbleArray2 nibblearray2 = new NibbleArray2();

                for (int j2 = 0; j2 < 16; ++j2)
                {
                    for (int k2 = 0; k2 < 16; ++k2)
                    {
                        for (int l2 = 0; l2 < 16; ++l2)
                        {
                            // Here j2 is x, k2 is the local y and l2 is z; for x = 1, local y = 2,
                            // z = 3 in section 0 the flat index is 2048 + 384 + 2 = 2434 and the
                            // section index is 512 + 48 + 1 = 561.
                            int l1 = j2 << 11 | l2 << 7 | k2 + (j1 << 4);
                            byte b0 = chunk.blockIds[l1];
                            abyte[k2 << 8 | l2 << 4 | j2] = (byte)(b0 & 255);
                            // Light and height nibbles are read at the absolute y, local y plus
                            // the section base, and stored at the local position in fresh
                            // per-section arrays.
                            nibblearray.setNibbleAt(j2, k2, l2, chunk.blockLight.getNibble(j2, k2 + (j1 << 4), l2));
                            nibblearray1.setNibbleAt(j2, k2, l2, chunk.skyLight.getNibble(j2, k2 + (j1 << 4), l2));
                            nibblearray2.setNibbleAt(j2, k2, l2, chunk.heightMapData.getNibble(j2, k2 + (j1 << 4), l2));
                        }
                    }
                }

                CompoundTag nbttagcompound = new CompoundTag();
                // The section index, 0 to 7, is stored as a byte next to the 4096-byte block array
                // and the three nibble arrays.
                nbttagcompound.putByte(ReflectorMethod.e(TexturedQuad.e("")), (byte)(j1 & 255));
                nbttagcompound.putByteArray(PlayerConfigurationParser.e(ServerEndpoint.reverseXorDecode("")), abyte);
                nbttagcompound.putByteArray(ReflectorMethod.e(TexturedQuad.e("")), nibblearray.getData());
                nbttagcompound.putByteArray(PlayerConfigurationParser.e(ServerEndpoint.reverseXorDecode("")), nibblearray1.getData());
                nbttagcompound.putByteArray(ReflectorMethod.e(TexturedQuad.e("")), nibblearray2.getData());
                nbttaglist.add(nbttagcompound);
            }
        }

        tag.put(PlayerConfigurationParser.e(ServerEndpoint.reverseXorDecode("")), nbttaglist);
        byte[] abyte1 = new byte[256];

        // Biomes are recomputed per column at y 0 with Biome.defaultBiome passed as the fallback
        // argument; k1 is x and l1 is z, stored at z << 4 | x.
        for (int k1 = 0; k1 < 16; ++k1)
        {
            for (int l1 = 0; l1 < 16; ++l1)
            {
                int l = l1 << 4 | k1;
                // Because chunkX << 4 has its low four bits clear, ORing in k1 adds the column
                // offset even for negative chunks, e.g. chunkX = -1 and k1 = 5 give -16 | 5 = -11.
                abyte1[l] = (byte)(biomeSource.getBiome(new BlockPos2((chunk.chunkX << 4) | k1, 0, (chunk.chunkZ << 4) | l1), Biome.defaultBiome).id & 255);
            }
        }

        tag.putByteArray(ReflectorMethod.e(TexturedQuad.e("")), abyte1);
        tag.put(PlayerConfigurationParser.e(ServerEndpoint.reverseXorDecode("")), chunk.tileEntities);
        tag.put(ReflectorMethod.e(TexturedQuad.e("")), chunk.entities);

        // Tile entities and entities are stored unconditionally, while tile ticks are only written
        // when the list is present.
        if (chunk.tileTicks != null)
        {
            tag.put(PlayerConfigurationParser.e(ServerEndpoint.reverseXorDecode("")), chunk.tileTicks);
        }
    }

    /**
     * XORs the characters from the end backwards, alternating between two keys.
     */
    public static String xorDecodeD(String encoded) {
        int key1 = (3 ^ 5) << 4 ^ 1 << 1;
        int key2 = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);

        int length = encoded.length();
        char[] result = new char[length];
        int i = length - 1;

        while (i >= 0) {
            result[i] = (char) (encoded.charAt(i--) ^ key2);
            if (i < 0) break;
            result[i] = (char) (encoded.charAt(i--) ^ key1);
        }
        return new String(result);
    }

    /**
     * XORs the characters from the end backwards, alternating between two keys.
     */
    public static String xorDecodeC(String encoded) {
        int key1 = ((2 ^ 5) << 4 ^ (2 << 2 ^ 3));
        int key2 = 3 << 3 ^ 1;

        int length = encoded.length();
        char[] result = new char[length];
        int i = length - 1;

        // Unlike the other helpers, the last character here takes key1 and the one before it key2.
        while (i >= 0) {
            result[i] = (char) (encoded.charAt(i--) ^ key1);
            if (i < 0) break;
            result[i] = (char) (encoded.charAt(i--) ^ key2);

        }
        return new String(result);
    }
}

package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.stream.IngestServerTester;
import net.minecraft.optifine.ConnectedParser;
import net.minecraft.util.FoodStats;

public class RegionFileCache
{
    /** A map containing Files as keys and RegionFiles as values */
    private static final Map regionCache = Maps.newHashMap();

    /**
     * @param savesDir The directory in which to read data from.
     * @param chunkX The x coordinate of the chunk.
     * @param chunkZ The z coordinate of the chunk.
     */
    public static synchronized RegionFile getRegionFile(File savesDir, int chunkX, int chunkZ)
    {
        File file1 = new File(savesDir, IngestServerTester.H(GuiSlot.H("")));
        File file2 = new File(file1, FoodStats.H(ConnectedParser.B("")) + (chunkX >> 5) + IngestServerTester.H(GuiSlot.H("")) + (chunkZ >> 5) + FoodStats.H(ConnectedParser.B("")));
        RegionFile regionfile = (RegionFile)regionCache.get(file2);

        if (regionfile != null)
        {
            return regionfile;
        }
        else
        {
            if (!file1.exists())
            {
                file1.mkdirs();
            }

            if (regionCache.size() >= 256)
            {
                closeAll();
            }

            RegionFile regionfile1 = new RegionFile(file2);
            regionCache.put(file2, regionfile1);
            return regionfile1;
        }
    }

    /**
     * Returns an input stream for the specified chunk.  Args: worldDir, chunkX, chunkZ
     */
    public static DataInputStream getChunkInputStream(File savesDir, int chunkX, int chunkZ)
    {
        RegionFile regionfile = getRegionFile(savesDir, chunkX, chunkZ);
        return regionfile.getChunkInputStream(chunkX & 31, chunkZ & 31);
    }

    /**
     * Returns an output stream for the specified chunk.  Args: worldDir, chunkX, chunkZ
     */
    public static DataOutputStream getChunkOutputStream(File savesDir, int chunkX, int chunkZ)
    {
        RegionFile regionfile = getRegionFile(savesDir, chunkX, chunkZ);
        return regionfile.getChunkOutputStream(chunkX & 31, chunkZ & 31);
    }

    /**
     * Closes all region files.
     */
    public static synchronized void closeAll()
    {
        Iterator iterator = regionCache.values().iterator();

        while (iterator.hasNext())
        {
            RegionFile regionfile = (RegionFile)iterator.next();

            try
            {
                if (regionfile != null)
                {
                    regionfile.close();
                }
            }
            catch (IOException ioexception)
            {
                ioexception.printStackTrace();
            }
        }

        regionCache.clear();
    }
}

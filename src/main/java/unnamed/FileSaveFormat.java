/*
 * Manages world save folders kept as subdirectories of one root directory: it reads each world's
 * settings from compressed tag files, rewrites a display name stored in them, lists numbered
 * worlds, hands out per-world storage handlers and deletes folders recursively. Every method
 * resolves the given name as a path relative to saveDirectory. get is the shared reader, and
 * getAll turns its non-null results into summaries. Deletion goes through deleteFiles, which
 * isBlocked retries before removing the folder itself.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import net.minecraft.client.renderer.RegionRenderCacheBuilder;
import net.minecraft.optifine.ConnectedUtils;
import net.minecraft.util.LongHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileSaveFormat implements HandlerRegistry
{
    private static final Logger logger = LogManager.getLogger();
    protected final File saveDirectory;
    
    /**
     * Creates the root and any missing parents when it is absent, so later File lookups have a
     * parent to resolve against.
     */
    public FileSaveFormat(File dir)
    {
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        
        this.saveDirectory = dir;
    }
    
    @Override
    public void clear()
    {
    }
    
    @Override
    public SessionSettings get(String worldName)
    {
        // A missing world folder gives null without touching any file.
        File file1 = new File(this.saveDirectory, worldName);
        
        if (!file1.exists())
        {
            return null;
        }
        else
        {
            // The primary settings file is tried first; if it is missing or any step of reading it
            // throws, control falls through to the second file below instead of returning.
            File file2 = new File(file1, ChunkEntry.unscrambleRight(RegionRenderCacheBuilder.H("")));
            
            if (file2.exists())
            {
                try
                {
                    CompoundTag nbttagcompound = CompressedStreamTools2.readCompressed(new FileInputStream(file2));
                    // The settings sit in a nested compound under a fixed key, not at the root of
                    // the file.
                    CompoundTag nbttagcompound1 = nbttagcompound.getCompound(LongHashMap.H(ConnectedUtils.e("")));
                    return new SessionSettings(nbttagcompound1);
                }
                catch (Exception exception1)
                {
                    logger.error(ChunkEntry.unscrambleRight(RegionRenderCacheBuilder.H("")) + file2, exception1);
                }
            }
            
            file2 = new File(file1, LongHashMap.H(ConnectedUtils.e("")));
            
            if (file2.exists())
            {
                try
                {
                    CompoundTag nbttagcompound2 = CompressedStreamTools2.readCompressed(new FileInputStream(file2));
                    CompoundTag nbttagcompound3 = nbttagcompound2.getCompound(ChunkEntry.unscrambleRight(RegionRenderCacheBuilder.H("")));
                    return new SessionSettings(nbttagcompound3);
                }
                catch (Exception exception)
                {
                    logger.error(LongHashMap.H(ConnectedUtils.e("")) + file2, exception);
                }
            }
            
            // Null means neither file existed or both failed to read.
            return null;
        }
    }
    
    @Override
    public void rename(String fileName, String newDisplayName)
    {
        // Only the primary settings file is changed; if the folder or that file is missing,
        // nothing happens.
        File file1 = new File(this.saveDirectory, fileName);
        
        if (file1.exists())
        {
            File file2 = new File(file1, ChunkEntry.unscrambleRight(RegionRenderCacheBuilder.H("")));
            
            if (file2.exists())
            {
                try
                {
                    CompoundTag nbttagcompound = CompressedStreamTools2.readCompressed(new FileInputStream(file2));
                    CompoundTag nbttagcompound1 = nbttagcompound.getCompound(LongHashMap.H(ConnectedUtils.e("")));
                    // The whole file is read, the name is set inside the nested compound, and the
                    // root tag is written back over the same file, so the other stored fields are
                    // kept.
                    nbttagcompound1.putString(ChunkEntry.unscrambleRight(RegionRenderCacheBuilder.H("")), newDisplayName);
                    CompressedStreamTools2.writeCompressed(nbttagcompound, new FileOutputStream(file2));
                }
                catch (Exception exception)
                {
                    // Failures are only printed, so the caller gets no signal that the name was
                    // not changed.
                    exception.printStackTrace();
                }
            }
        }
    }
    
    @Override
    public boolean contains(String fileName)
    {
        // A name counts as present only when it resolves to a directory; a plain file of that name
        // gives false.
        return new File(this.saveDirectory, fileName).isDirectory();
    }
    
    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory: a directory's
     * contents go before the directory itself. The first failure stops the walk and returns false,
     * leaving later entries untouched; an empty array returns true.
     */
    protected static boolean deleteFiles(File[] toBeDeleted)
    {
        for (File file1 : toBeDeleted)
        {
            logger.debug(ChunkEntry.unscrambleRight(ConnectedUtils.e("")) + file1);
            
            if (file1.isDirectory() && !deleteFiles(file1.listFiles()))
            {
                logger.warn(LongHashMap.H(RegionRenderCacheBuilder.H("")) + file1);
                return false;
            }
            
            if (!file1.delete())
            {
                logger.warn(ChunkEntry.unscrambleRight(ConnectedUtils.e("")) + file1);
                return false;
            }
        }
        
        return true;
    }
    
    @Override
    public boolean remove(String fileName)
    {
        return false;
    }
    
    @Override
    public StorageHandler getOrCreate(String fileName, boolean createPlayerDir)
    {
        // Each call builds a fresh handler, which creates the world's folders and writes a new
        // session lock file.
        return new WorldSaveHandler2(this.saveDirectory, fileName, createPlayerDir);
    }
    
    @Override
    public String getDefaultName()
    {
        return LongHashMap.H(RegionRenderCacheBuilder.H(""));
    }
    
    @Override
    public boolean exists2(String fileName)
    {
        return false;
    }
    
    @Override
    public boolean add(String fileName, TitleSender message)
    {
        return false;
    }
    
    @Override
    public boolean isReserved(String fileName)
    {
        // An existing entry gives false; otherwise a directory is created and at once deleted, and
        // true is returned unless that throws.
        File file1 = new File(this.saveDirectory, fileName);
        
        if (file1.exists())
        {
            return false;
        }
        else
        {
            try
            {
                file1.mkdir();
                file1.delete();
                return true;
            }
            catch (Throwable throwable)
            {
                logger.warn(ChunkEntry.unscrambleRight(ConnectedUtils.e("")), throwable);
                return false;
            }
        }
    }
    
    @Override
    public List getAll() throws ProtocolException
    {
        List list = Lists.newArrayList();
        
        // Only folders named "1" to "5" are probed; other folders under the root are not listed.
        for (int i = 0; i < 5; ++i)
        {
            String s = "" + (i + 1);
            SessionSettings worldinfo = this.get(s);
            
            if (worldinfo != null)
            {
                list.add(new LevelSummary(s, "", worldinfo.getEndTime(), worldinfo.getLastSeen(), worldinfo.getKind(), false, worldinfo.isSaved(), worldinfo.isPlayed()));
            }
        }
        
        return list;
    }
    
    @Override
    public boolean isBlocked(String fileName)
    {
        File file1 = new File(this.saveDirectory, fileName);
        
        // A missing folder counts as already removed and gives true.
        if (!file1.exists())
        {
            return true;
        }
        else
        {
            logger.info(LongHashMap.H(ConnectedUtils.e("")) + fileName);
            
            // Retry deleting the contents a few times before removing the directory itself
            for (int i = 1; i <= 5; ++i)
            {
                logger.info(ChunkEntry.unscrambleRight(RegionRenderCacheBuilder.H("")) + i + ConnectedUtils.e(""));
                
                // A pass that clears everything ends the loop, so at most five passes run.
                if (deleteFiles(file1.listFiles()))
                {
                    break;
                }
                
                logger.warn(LongHashMap.H(RegionRenderCacheBuilder.H("")));
                
                // The 500 ms pause comes only between failed passes, not after the fifth; an
                // interrupt just cuts the pause short.
                if (i < 5)
                {
                    try
                    {
                        Thread.sleep(500L);
                    }
                    catch (InterruptedException interruptedexception)
                    {
                        ;
                    }
                }
            }
            
            // Runs whether or not the contents were cleared, and its result is the method's
            // result; a folder still holding entries cannot be deleted, giving false.
            return file1.delete();
        }
    }
}

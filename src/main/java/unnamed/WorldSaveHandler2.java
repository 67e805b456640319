/*
 * Handles storage for one world folder. Construction creates the world and data folders, and the
 * player folder when asked, then writes a session lock holding a value captured when the object
 * was made. flush reads the lock back and throws when the value differs or cannot be read, so a
 * handler whose lock was since rewritten by another instance fails there. Player records are
 * compressed tag files named by UUID in the player folder. World settings are written to a staging
 * file and rotated over the current and backup files, and they are read back with a fallback to a
 * second file.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import wellevia.client.SVertexAttrib;

public class WorldSaveHandler2 implements StorageHandler, ActionProvider
{
    private static final Logger logger = LogManager.getLogger();
    
    private final File dataDirectory;
    
    private final File worldDirectory;
    private final File playerDirectory;
    private final String worldName;
    /**
     * Captured once per instance; writeSessionLock stores it and flush compares the stored value
     * against it.
     */
    private final long sessionTime = MinecraftServer.ax();
    
    public WorldSaveHandler2(File savesDirectory, String s, boolean playerDirNeeded)
    {
        this.worldDirectory = new File(savesDirectory, s);
        this.worldDirectory.mkdirs();
        // Only a path here: the folder is created just when playerDirNeeded is set, and unless it
        // already exists, writes in apply then fail inside its try and are only logged.
        this.playerDirectory = new File(this.worldDirectory, MovementInput2.decryptForward(DifficultyInstance.e("")));
        this.dataDirectory = new File(this.worldDirectory, SVertexAttrib.H(bru.e("")));
        this.dataDirectory.mkdirs();
        this.worldName = s;
        
        if (playerDirNeeded)
        {
            this.playerDirectory.mkdirs();
        }
        
        // Runs last, after the world folder exists, because the lock file is written inside it.
        this.writeSessionLock();
    }
    
    private void writeSessionLock()
    {
        try
        {
            // Overwrites any earlier lock, so flush fails for any other handler of this folder
            // that captured a different value.
            File file1 = new File(this.worldDirectory, MovementInput2.decryptForward(bru.e("")));
            DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(file1));
            
            try
            {
                dataoutputstream.writeLong(this.sessionTime);
            }
            finally
            {
                dataoutputstream.close();
            }
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
            // A lock that cannot be written aborts construction with an unchecked exception, so no
            // handler is returned.
            throw new RuntimeException(SVertexAttrib.H(DifficultyInstance.e("")));
        }
    }
    
    @Override
    public File getFile(String s)
    {
        // Resolves a name under the data folder with a fixed suffix appended; the file is neither
        // created nor checked.
        return new File(this.dataDirectory, s + MovementInput2.decryptForward(DifficultyInstance.e("")));
    }
    
    @Override
    public CompoundTag createTag(PlayerEntity entityplayer)
    {
        CompoundTag nbttagcompound = null;
        
        try
        {
            File file1 = new File(this.playerDirectory, entityplayer.getUUID().toString() + SVertexAttrib.H(DifficultyInstance.e("")));
            
            // A missing entry, or a directory of that name, leaves the tag null, so null covers
            // both no saved data and a failed read.
            if (file1.exists() && file1.isFile())
            {
                nbttagcompound = CompressedStreamTools2.readCompressed(new FileInputStream(file1));
            }
        }
        catch (Exception exception)
        {
            logger.warn(MovementInput2.decryptForward(bru.e("")) + entityplayer.getName());
        }
        
        if (nbttagcompound != null)
        {
            // The stored state is applied to the player before the same tag is returned.
            entityplayer.readEntityFromNBT(nbttagcompound);
        }
        
        return nbttagcompound;
    }
    
    @Override
    public void apply(PlayerEntity entityplayer)
    {
        try
        {
            CompoundTag nbttagcompound = new CompoundTag();
            entityplayer.writeEntityToNBT(nbttagcompound);
            File file1 = new File(this.playerDirectory, entityplayer.getUUID().toString() + SVertexAttrib.H(bru.e("")));
            File file2 = new File(this.playerDirectory, entityplayer.getUUID().toString() + MovementInput2.decryptForward(DifficultyInstance.e("")));
            // The whole record goes to a separate file first, so the existing record is replaced
            // only after a complete write; if this write throws, the old record stays.
            CompressedStreamTools2.writeCompressed(nbttagcompound, new FileOutputStream(file1));
            
            if (file2.exists())
            {
                file2.delete();
            }
            
            // Any file already at the target name is deleted first, because renameTo may fail when
            // the destination exists.
            file1.renameTo(file2);
        }
        catch (Exception exception)
        {
            // Any failure is logged with the player's name and not rethrown.
            logger.warn(SVertexAttrib.H(bru.e("")) + entityplayer.getName());
        }
    }
    
    @Override
    public ChunkLoader2 loadChunk(DimensionProvider worldprovider)
    {
        throw new RuntimeException(SVertexAttrib.H(DifficultyInstance.e("")));
    }
    
    @Override
    public void writePlayerData(SessionSettings worldinfo, CompoundTag nbttagcompound)
    {
        // The settings built by copyNbt from the passed tag are nested one level under a fixed key
        // rather than stored at the root.
        CompoundTag nbttagcompound1 = worldinfo.copyNbt(nbttagcompound);
        CompoundTag nbttagcompound2 = new CompoundTag();
        nbttagcompound2.put(MovementInput2.decryptForward(bru.e("")), nbttagcompound1);
        
        try
        {
            File file1 = new File(this.worldDirectory, SVertexAttrib.H(DifficultyInstance.e("")));
            File file2 = new File(this.worldDirectory, MovementInput2.decryptForward(bru.e("")));
            File file3 = new File(this.worldDirectory, SVertexAttrib.H(DifficultyInstance.e("")));
            // If this staging write throws, the renames below are skipped and the current and
            // backup files stay as they were.
            CompressedStreamTools2.writeCompressed(nbttagcompound2, new FileOutputStream(file1));
            
            // Shift the current file to the backup name, then move the newly written file into place
            if (file2.exists())
            {
                file2.delete();
            }
            
            file3.renameTo(file2);
            
            if (file3.exists())
            {
                file3.delete();
            }
            
            file1.renameTo(file3);
            
            // Removes the staging file if the rename left it behind.
            if (file1.exists())
            {
                file1.delete();
            }
        }
        catch (Exception exception)
        {
            // Errors are only printed; the caller is not told that the save failed.
            exception.printStackTrace();
        }
    }
    
    @Override
    public void flush()
    {
        try
        {
            try
            {
                File file1 = new File(this.worldDirectory, MovementInput2.decryptForward(bru.e("")));
                DataInputStream datainputstream = new DataInputStream(new FileInputStream(file1));
                
                try
                {
                    // Any value other than this handler's own means the lock was rewritten after
                    // construction.
                    if (datainputstream.readLong() != this.sessionTime)
                    {
                        throw new SpawnDataException(SVertexAttrib.H(DifficultyInstance.e("")));
                    }
                }
                finally
                {
                    datainputstream.close();
                }
            }
            catch (IOException ioexception)
            {
                // A missing or unreadable lock file is handled the same way as a mismatch.
                throw new SpawnDataException(MovementInput2.decryptForward(bru.e("")));
            }
        }
        catch (Throwable throwable)
        {
            // The outer catch passes every throwable on unchanged, including the
            // SpawnDataException raised above, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }
    
    @Override
    public File getDataFolder()
    {
        return this.worldDirectory;
    }
    
    @Override
    public String getName()
    {
        return this.worldName;
    }
    
    @Override
    public void reset()
    {
    }
    
    @Override
    public ActionProvider getHandler()
    {
        return this;
    }
    
    @Override
    public String[] getOptions()
    {
        // list returns null when the folder is missing or cannot be read; that becomes an empty
        // array, so callers always get an array.
        String[] astring = this.playerDirectory.list();
        
        if (astring == null)
        {
            astring = new String[0];
        }
        
        for (int i = 0; i < astring.length; ++i)
        {
            // Entries ending in the suffix lose their last four characters, so a 40-character name
            // becomes its first 36; other entries are returned as listed.
            if (astring[i].endsWith(SVertexAttrib.H(bru.e(""))))
            {
                astring[i] = astring[i].substring(0, astring[i].length() - 4);
            }
        }
        
        return astring;
    }
    
    @Override
    public SessionSettings getPlayerData()
    {
        File file1 = new File(this.worldDirectory, SVertexAttrib.H(bru.e("")));
        
        // The first file is read here; if it is missing or any step throws, the second file below
        // is tried.
        if (file1.exists())
        {
            try
            {
                CompoundTag nbttagcompound = CompressedStreamTools2.readCompressed(new FileInputStream(file1));
                CompoundTag nbttagcompound1 = nbttagcompound.getCompound(MovementInput2.decryptForward(DifficultyInstance.e("")));
                return new SessionSettings(nbttagcompound1);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        
        file1 = new File(this.worldDirectory, SVertexAttrib.H(bru.e("")));
        
        if (file1.exists())
        {
            try
            {
                CompoundTag nbttagcompound2 = CompressedStreamTools2.readCompressed(new FileInputStream(file1));
                CompoundTag nbttagcompound3 = nbttagcompound2.getCompound(MovementInput2.decryptForward(DifficultyInstance.e("")));
                return new SessionSettings(nbttagcompound3);
            }
            catch (Exception exception1)
            {
                exception1.printStackTrace();
            }
        }
        
        // Null means no settings file could be read.
        return null;
    }
    
    @Override
    public void savePlayerData(SessionSettings worldinfo)
    {
        // Same layout and file rotation as writePlayerData, except the settings come from toNbt
        // alone, with no extra tag merged in.
        CompoundTag nbttagcompound = worldinfo.toNbt();
        CompoundTag nbttagcompound1 = new CompoundTag();
        nbttagcompound1.put(MovementInput2.decryptForward(bru.e("")), nbttagcompound);
        
        try
        {
            File file1 = new File(this.worldDirectory, SVertexAttrib.H(DifficultyInstance.e("")));
            File file2 = new File(this.worldDirectory, MovementInput2.decryptForward(bru.e("")));
            File file3 = new File(this.worldDirectory, SVertexAttrib.H(DifficultyInstance.e("")));
            CompressedStreamTools2.writeCompressed(nbttagcompound1, new FileOutputStream(file1));
            
            // Shift the current file to the backup name, then move the newly written file into place
            if (file2.exists())
            {
                file2.delete();
            }
            
            file3.renameTo(file2);
            
            if (file3.exists())
            {
                file3.delete();
            }
            
            file1.renameTo(file3);
            
            if (file1.exists())
            {
                file1.delete();
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
    
    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        // T is erased, so the cast is not checked at run time and the throwable is thrown as it
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(t), so
        // the compiler treats the call as ending the method.
        throw (T) throwable;
    }
}

/*
 * Caches named saved-data objects, loading each from a compressed tag file on first request and
 * writing back only those flagged as changed. byName maps names to objects and entries holds the
 * same objects in a list for saving; register and load keep the two in step. A separate map of
 * per-key short counters is read from a file in the constructor and rewritten in full on each
 * allocateId. With a null storage handler nothing is read or written and everything stays in
 * memory.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.LongHashMap;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;
import net.minecraft.world.gen.structure.StructureStart;

public class DataRegistry {

    /**
     * List of the objects also held in byName, in the order they were added; saveAll walks it.
     */
    private List entries;
    /**
     * Last id handed out per key; a missing key means none has been allocated yet.
     */
    private Map ids;
    protected Map byName;
    private StorageHandler storage;

    public DataRegistry(StorageHandler isavehandler) {
        byName = Maps.newHashMap();
        entries = Lists.newArrayList();
        ids = Maps.newHashMap();
        storage = isavehandler;
        // Counters are loaded before any allocateId call can bump them.
        loadIds();
    }

    public SavedDataBase load(Class oclass, String s) {
        // A cached object is returned without touching disk, whatever oclass is passed.
        SavedDataBase worldsavedata = (SavedDataBase) byName.get(s);
        if (worldsavedata != null) {
            return worldsavedata;
        }
        if (storage != null) {
            try {
                File file1 = storage.getFile(s);
                if (file1 != null && file1.exists()) {
                    try {
                        // Needs a constructor on oclass taking the name as its single String
                        // argument; the wrapped failure is caught by the outer catch and printed,
                        // so load then returns null.
                        worldsavedata = (SavedDataBase) oclass.getConstructor(new Class[]
                        {
                            String.class
                        }).newInstance(new Object[]
                        {
                            s
                        });
                    } catch (Exception exception) {
                        throw new RuntimeException(StructureStart.H(LongHashMap.e("")) + oclass.toString(), exception);
                    }
                    final FileInputStream fileinputstream = new FileInputStream(file1);
                    final CompoundTag nbttagcompound = CompressedStreamTools2.readCompressed(fileinputstream);
                    fileinputstream.close();
                    // The data sits under one nested compound key, the same wrapper saveEntry
                    // writes.
                    worldsavedata.readFromNBT(nbttagcompound
                    .getCompound(TexturePacker.unscrambleXor(ExtendedBlockStorage.H(""))));
                }
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }
        // A missing file yields null and caches nothing, so the next call checks disk again; if
        // reading fails after construction, the new object is still cached with its unread state.
        if (worldsavedata != null) {
            byName.put(s, worldsavedata);
            entries.add(worldsavedata);
        }
        return worldsavedata;
    }

    /**
     * Returns 0 on a key's first use, then 1, 2 and so on; past 32767 the short wraps to -32768.
     */
    public int allocateId(String s) {
        Short short1 = (Short) ids.get(s);
        if (short1 == null) {
            short1 = Short.valueOf((short) 0);
        } else {
            short1 = Short.valueOf((short) (short1.shortValue() + 1));
        }
        // The map is updated before the write, so a failed write still returns the new id.
        ids.put(s, short1);
        if (storage == null) {
            return short1.shortValue();
        }
        try {
            File file = storage.getFile(StructureStart.H(LongHashMap.e("")));
            if (file != null) {
                CompoundTag nbttagcompound = new CompoundTag();
                for (Iterator iterator = ids.keySet().iterator(); iterator.hasNext();) {
                    String s1 = (String) iterator.next();
                    short value = (Short) ids.get(s1);
                    nbttagcompound.setShort(s1, value);
                }
                // The counters file uses the plain write and read pair, not the compressed one
                // used for saved data.
                final DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(file));
                CompressedStreamTools2.write(nbttagcompound, (DataOutput) dataoutputstream);
                dataoutputstream.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return short1.shortValue();
    }

    /**
     * Wraps the object's tag under the key load reads and overwrites its file; a null handler or
     * file skips it silently.
     */
    private void saveEntry(SavedDataBase worldsavedata) {
        if (storage == null) {
            return;
        }
        try {
            File file = storage.getFile(worldsavedata.name);
            if (file == null) {
                return;
            }
            CompoundTag nbttagcompound = new CompoundTag();
            worldsavedata.writeToNBT(nbttagcompound);
            CompoundTag nbttagcompound2 = new CompoundTag();
            nbttagcompound2.put(TexturePacker.unscrambleXor(ExtendedBlockStorage.H("")), nbttagcompound);
            final FileOutputStream fileoutputstream = new FileOutputStream(file);
            CompressedStreamTools2.writeCompressed(nbttagcompound2, fileoutputstream);
            fileoutputstream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void register(String s, SavedDataBase worldsavedata) {
        if (byName.containsKey(s)) {
            // Replacing a name also drops the old object from entries, so saveAll never writes a
            // replaced one.
            entries.remove(byName.remove(s));
        }
        byName.put(s, worldsavedata);
        entries.add(worldsavedata);
    }

    public void saveAll() {
        for (int i = 0; i < entries.size(); i++) {
            SavedDataBase worldsavedata = (SavedDataBase) entries.get(i);
            // isEnabled acts as the changed flag here; it is cleared after the write attempt even
            // if that write failed, since saveEntry swallows errors.
            if (worldsavedata.isEnabled()) {
                saveEntry(worldsavedata);
                worldsavedata.setEnabled(false);
            }
        }

    }

    private void loadIds() {
        try {
            // Cleared first so a reload keeps no counter that is absent from the file.
            ids.clear();
            if (storage == null) {
                return;
            }
            File file = storage.getFile(TexturePacker.unscrambleXor(LongHashMap.e("")));
            if (file != null && file.exists()) {
                DataInputStream datainputstream = new DataInputStream(new FileInputStream(file));
                CompoundTag nbttagcompound = CompressedStreamTools2.read(datainputstream);
                datainputstream.close();
                for (String s : (Set<String>) nbttagcompound.getKeySet()) {
                    Tag tag = nbttagcompound.getTag(s);
                    // only short entries hold id counters
                    if (tag instanceof ShortTag) {
                        ShortTag shorttag = (ShortTag) tag;
                        short short1 = shorttag.getShort();
                        ids.put(s, short1);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // XORs from the last character backwards, alternating two keys
    public static String unscrambleA(String encoded) {
        int length = encoded.length();
        char[] buffer = new char[length];
        int init = (2 ^ 5) << 3 ^ 4;
        int xor = 5 << 4 ^ 2 << 1;
        // For length 3, indices 2 and 0 take init and index 1 takes xor; an empty string gives an
        // empty result.
        for (int i = length - 1; i >= 0; i -= 2) {
            buffer[i] = (char) (encoded.charAt(i) ^ init);
            // Reached only for odd lengths, when index 0 has no partner left.
            if (i - 1 < 0) break;
            buffer[i - 1] = (char) (encoded.charAt(i - 1) ^ xor);
        }
        return new String(buffer);
    }

    // XORs from the last character backwards, alternating two keys
    public static String unscrambleB(String encoded) {
        int length = encoded.length();
        char[] buffer = new char[length];
        int init = (3 ^ 5) << 3 ^ 2;
        int xor = 2 << 3 ^ 4;
        // Same walk with another key pair: for even lengths index 0 takes xor, for odd lengths
        // init.
        for (int i = length - 1; i >= 0; i -= 2) {
            buffer[i] = (char) (encoded.charAt(i) ^ init);
            if (i - 1 < 0) break;
            buffer[i - 1] = (char) (encoded.charAt(i - 1) ^ xor);
        }
        return new String(buffer);
    }
}

/*
 * Keeps three things: the packs found in the packs folder, the subset the user has selected, and
 * at most one server pack downloaded into a cache folder. refreshPacks rescans the folder and
 * reuses entries whose identity is unchanged. downloadPack either loads a cached file whose SHA-1
 * matches, or shows a progress screen and starts an async download; PackDownloadCallback then
 * loads the finished file as the current pack. The lock is taken by downloadPack and
 * cancelDownload around downloadFuture and currentPack.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.hash.Hashing;
import com.google.common.io.Files;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.pelroza.client.dev.event.EventManager;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import net.minecraft.optifine.ReflectorForge;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourcePackRepository {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * One filter instance shared for every scan; it holds no state.
     */
    private static final FileFilter PACK_FILTER = new PackFileFilter();
    private final File packsDir;
    /**
     * The server pack set by loadZipPack; cancelDownload resets it to null.
     */
    private ResourcePackBase currentPack;
    private final File cacheDir;
    public final MetadataSerializer serializer;
    /**
     * Reentrant, so downloadPack can call cancelDownload while already holding it.
     */
    private final ReentrantLock lock = new ReentrantLock();
    public final ResourcePackBase defaultPack;
    /**
     * The selected entries: filled from config in the constructor, then replaced wholesale by
     * setLoadedPacks.
     */
    private List loadedPacks;
    /**
     * Every entry found by the last refreshPacks; the list object is swapped for a new one on each
     * refresh.
     */
    private List entries = Lists.newArrayList();
    private ListenableFuture downloadFuture;

    public void setLoadedPacks(List list) {
        // The contents are replaced in place, so the list object itself never changes.
        this.loadedPacks.clear();
        this.loadedPacks.addAll(list);
    }

    public List getLoadedPacks() {
        // Returns a snapshot, so later selection changes don't show up in it.
        return ImmutableList.copyOf(this.loadedPacks);
    }

    private List listPackFiles() {
        // A missing or non-directory packs folder gives an empty list.
        return this.packsDir.isDirectory() ? Arrays.asList(this.packsDir.listFiles(PACK_FILTER)) : Collections.emptyList();
    }

    public ListenableFuture downloadPack(String url, String hash) {
        String fileName;
        // A hash matching this pattern becomes the cache file name itself. Otherwise the name is
        // derived from the URL.
        if (hash.matches(ReflectorForge.H(ChunkData.xorDecodeB("")))) {
            fileName = hash;
        } else {
            // Keeps the text after the last separator and, when a marker is present, cuts the name
            // before its first match. A name without the required suffix yields a failed future
            // rather than a thrown exception.
            String urlName = url.substring(url.lastIndexOf(EventManager.decodeString(ScheduledTick.unscrambleName(""))) + 1);
            if (urlName.contains(ReflectorForge.H(ChunkData.xorDecodeB("")))) {
                urlName = urlName.substring(0, urlName.indexOf(EventManager.decodeString(ScheduledTick.unscrambleName(""))));
            }
            if (!urlName.endsWith(ReflectorForge.H(ChunkData.xorDecodeB("")))) {
                return Futures.immediateFailedFuture((Throwable)new IllegalArgumentException(EventManager.decodeString(ScheduledTick.unscrambleName(""))));
            }
            // The cache name is a fixed prefix plus the URL name, with every match removed;
            // replaceAll reads the pattern as a regex.
            fileName = ReflectorForge.H(ChunkData.xorDecodeB("")) + urlName.replaceAll(EventManager.decodeString(ScheduledTick.unscrambleName("")), "");
        }
        final File file = new File(this.cacheDir, fileName);
        this.lock.lock();
        try {
            // Cancels any earlier download and clears currentPack before the cache is checked.
            this.cancelDownload();
            // Only 40-character hashes, the length of a hex SHA-1, are compared with a cached
            // file. Any other hash goes straight to a new download.
            if (file.exists() && hash.length() == 40) {
                try {
                    // Reads the whole cached file into memory to hash it.
                    String fileHash = Hashing.sha1().hashBytes(Files.toByteArray((File)file)).toString();
                    if (fileHash.equals(hash)) {
                        // On a cache hit nothing is downloaded. The file is loaded at once and the
                        // reload future is returned, while the finally block still releases the
                        // lock.
                        return this.loadZipPack(file);
                    }
                    LOGGER.warn(new StringBuilder().insert((int)0, (String)ReflectorForge.H(ChunkData.xorDecodeB(""))).append((Object)file).append(EventManager.decodeString(ScheduledTick.unscrambleName(""))).append(hash).append(ReflectorForge.H(ChunkData.xorDecodeB(""))).append(fileHash).append(EventManager.decodeString(ScheduledTick.unscrambleName(""))).toString());
                    // A mismatched file is deleted so the download below starts fresh.
                    FileUtils.deleteQuietly((File)file);
                }
                catch (IOException e) {
                    LOGGER.warn(new StringBuilder().insert((int)0, (String)ReflectorForge.H(ChunkData.xorDecodeB(""))).append((Object)file).append(EventManager.decodeString(ScheduledTick.unscrambleName(""))).toString(), (Throwable)e);
                    // An unreadable cached file is also deleted before downloading again.
                    FileUtils.deleteQuietly((File)file);
                }
            }
            ProgressTracker downloadProgressTracker = new ProgressTracker();
            Map map = GameClient.getSessionInfo();
            final GameClient minecraft = GameClient.getInstance();
            ListenableFuture refreshListenableFuture = minecraft.scheduleTask(new PackRefreshTask(this, minecraft, downloadProgressTracker));
            // Blocks until the progress screen is shown, so the tracker is on screen before the
            // download reports into it.
            Futures.getUnchecked(refreshListenableFuture);
            final SettableFuture settableFuture = SettableFuture.create();
            this.downloadFuture = HttpUtil.downloadAsync(file, url, map, 52428800, downloadProgressTracker, minecraft.getProxy());
            // The callback loads the pack once the transfer succeeds. Callers get the download
            // future itself, which completes when the transfer ends, before that load.
            Futures.addCallback(this.downloadFuture, new PackDownloadCallback(this, file, settableFuture));
            ListenableFuture listenableFuture = this.downloadFuture;
            return listenableFuture;
        }
        finally {
            this.lock.unlock();
        }
    }

    public ResourcePackBase getCurrentPack() {
        return this.currentPack;
    }

    public ResourcePackRepository(File packsDir, File cacheDir, ResourcePackBase resourcePackBase, MetadataSerializer metadataSerializer, PackConfig packConfig) {
        this.loadedPacks = Lists.newArrayList();
        this.packsDir = packsDir;
        this.cacheDir = cacheDir;
        this.defaultPack = resourcePackBase;
        this.serializer = metadataSerializer;
        // The folder check runs before refreshPacks scans it. A folder that is still absent
        // afterwards just yields no entries.
        this.ensurePackDir();
        this.refreshPacks();
        // Restores the selection in config order by matching pack names. Names with no entry are
        // dropped, and where names repeat, only the first entry matches.
        for (String packName : (List<String>) packConfig.serverList) {
            for (ResourcePackEntry entry : (List<ResourcePackEntry>) this.entries) {
                if (!entry.getName().equals(packName)) continue;
                this.loadedPacks.add(entry);
                break;
            }
        }
    }

    public void cancelDownload() {
        this.lock.lock();
        try {
            if (this.downloadFuture != null) {
                // cancel(true) allows the running download to be interrupted.
                this.downloadFuture.cancel(true);
            }
            // Reset even when no download was active, so the method is a no-op the second time.
            this.downloadFuture = null;
            this.currentPack = null;
        }
        finally {
            this.lock.unlock();
        }
    }

    public List getAvailablePacks() {
        return ImmutableList.copyOf(this.entries);
    }

    public void refreshPacks() {
        ArrayList refreshed = Lists.newArrayList();
        for (File file : (List<File>) this.listPackFiles()) {
            ResourcePackEntry entry = new ResourcePackEntry(this, file);
            // Because equality is toString-based, a file with the same name, kind and modification
            // time reuses its loaded entry; otherwise a new entry is loaded.
            if (!this.entries.contains(entry)) {
                try {
                    entry.load();
                    refreshed.add(entry);
                }
                catch (Exception exception) {
                    // add runs only after a successful load, so a pack that fails to load never
                    // enters the new list.
                    refreshed.remove(entry);
                }
                continue;
            }
            int index = this.entries.indexOf(entry);
            if (index <= -1 || index >= this.entries.size()) continue;
            refreshed.add(this.entries.get(index));
        }
        // What remains in the old list are entries whose files vanished or changed. Their sources
        // are closed before the list is replaced.
        this.entries.removeAll(refreshed);
        for (ResourcePackEntry entry : (List<ResourcePackEntry>) this.entries) {
            entry.closeSource();
        }
        this.entries = refreshed;
    }

    public ListenableFuture loadZipPack(File file) {
        this.currentPack = new ZipResourcePack(file);
        // Returns the client's future for the resource reload that picks up the new pack.
        return GameClient.getInstance().scheduleResourceReload();
    }

    public File getPackDir() {
        return this.packsDir;
    }

    private void ensurePackDir() {
        // Failures here are only logged at debug level, and construction carries on.
        if (!this.packsDir.isDirectory() && (!this.packsDir.delete() || !this.packsDir.mkdirs())) {
            LOGGER.debug(new StringBuilder().insert((int)0, (String)ReflectorForge.H(ScheduledTick.unscrambleName(""))).append((Object)this.packsDir).toString());
        }
    }
}

/*
 * Bridges a download future to the repository. On success it loads the downloaded file as a zip
 * pack and completes the given future with null. On failure it passes the throwable into that same
 * future.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;

class PackDownloadCallback
implements FutureCallback {
    final File file;
    final ResourcePackRepository repository;
    final SettableFuture result;

    public void onSuccess(Object object) {
        // The future returned by loadZipPack is not awaited, so the result completes once the
        // reload is scheduled, not when the reload has finished.
        this.repository.loadZipPack(this.file);
        this.result.set(null);
    }

    public void onFailure(Throwable throwable) {
        this.result.setException(throwable);
    }

    PackDownloadCallback(ResourcePackRepository resourcePackRepository, File file, SettableFuture settableFuture) {
        this.repository = resourcePackRepository;
        this.file = file;
        this.result = settableFuture;
    }
}

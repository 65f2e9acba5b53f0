package downloads;

import updates.PackageUpdater;

/** Stand-in for the updater's download callback: once the package is saved, the updater is no longer busy. */
public class DownloadCallback {
    public final PackageUpdater updater;

    public DownloadCallback(PackageUpdater updater) {
        this.updater = updater;
    }

    public void onDownloaded() {
        updater.downloading = false;
    }
}

/*
 * Shows a notification labelled with the file name, using the in-progress label for mode 0 and the
 * paused label for any other mode.
 */
package app.download;

public final class DownloadStatusTask implements Runnable {
    public final String name;

    public final int mode;

    public DownloadStatusTask(String name, int mode) {
        this.mode = mode;
        this.name = name;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                DownloadUtils.notifier.show("下载中 " + this.name, -1, -1, null);
                break;
            default:
                DownloadUtils.notifier.show("下载暂停 " + this.name, -1, -1, null);
                break;
        }
    }
}

/*
 * Mutable state of one download, the same instance shared by manager, thread and database code.
 */
package app.download;

public final class DownloadInfo {
    public String fileName;
    public String url;
    public int length;
    public int finished;
    public boolean stopped;
}

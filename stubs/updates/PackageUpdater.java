package updates;

/** Stand-in for a resource-package updater: its work folder and whether a download runs. */
public class PackageUpdater {
    public final String workDir;
    public volatile boolean downloading;

    public PackageUpdater(String workDir) {
        this.workDir = workDir;
    }
}

package config;

/** Stand-in for a resource-package descriptor: where the package is downloaded from. */
public class ResourceInfo {
    public final String url;

    public ResourceInfo(String url) {
        this.url = url;
    }
}

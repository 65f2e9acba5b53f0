package localpay;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the Alipay SDK's local H5 resource cache: fileMap maps a URL without its query to a file under rootDir. */
public class LocalWebPayManager {
    public final Map<String, String> fileMap = new ConcurrentHashMap<>();
    public volatile String rootDir;

    public boolean isEnabled() {
        return rootDir != null && !fileMap.isEmpty();
    }
}

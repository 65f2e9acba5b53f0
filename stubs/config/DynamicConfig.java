package config;

/** Stand-in for the Alipay SDK's dynamic configuration. */
public class DynamicConfig {
    private static final DynamicConfig instance = new DynamicConfig();

    public volatile boolean fallbackEnabled;

    public static DynamicConfig getInstance() {
        return instance;
    }
}

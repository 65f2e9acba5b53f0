package config;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Alipay SDK's config update: applies received settings (JSON) to DynamicConfig. */
public class ConfigUpdateTask {
    private final String settings;

    public ConfigUpdateTask(String settings) {
        this.settings = settings;
    }

    public void run() {
        DynamicConfig config = DynamicConfig.getInstance();
        try {
            config.fallbackEnabled = new JSONObject(settings).optBoolean("fallbackEnabled", config.fallbackEnabled);
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad settings: " + settings, e);
        }
    }
}

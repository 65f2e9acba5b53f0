package S4;

import android.content.Context;

/** Stand-in for uni-ad's SDK manager (R8 name S4.c): init needs an app id; the privacy config and the personal-ad switch are kept. */
public class c_2 {
    public static AdSdkConfig config;
    public static MathUtils privacyConfig;
    public static boolean personalAd = true;

    public static void init(Context context, AdSdkConfig config) {
        if (config.appId == null || config.appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        c_2.config = config;
    }

    public static void setPrivacyConfig(MathUtils privacyConfig) {
        c_2.privacyConfig = privacyConfig;
    }

    public static void setPersonalAd(Context context, boolean on) {
        personalAd = on;
    }
}

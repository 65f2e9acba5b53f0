package S4;

/** Stand-in for uni-ad's SDK config. */
public class AdSdkConfig {
    public String appId;
    public String adId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}

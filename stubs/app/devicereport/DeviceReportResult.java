package app.devicereport;

/** Stand-in for the Alipay security module's device report answer. */
public class DeviceReportResult {
    public boolean success;
    public String resultCode;
    public String apseDegrade;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String extraInfo;
    public String drmSwitchFirst;
    public String drmSwitchThird;
}

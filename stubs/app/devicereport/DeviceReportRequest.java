package app.devicereport;

import java.util.Map;

/** Stand-in for the Alipay security module's device report request. */
public class DeviceReportRequest {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> deviceData;
}

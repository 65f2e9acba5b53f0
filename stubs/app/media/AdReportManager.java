/** Stand-in for the Alliance SSP SDK's report manager; its server is not called: each report is kept in {@link #sent}. */
package app.media;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportManager {
    public static final List<AdReportManager> sent = new ArrayList<>();
    public static long startTime;
    public static long resumeTime;
    public JSONObject stageInfo;
    public HashMap params = new HashMap();
    public int type, status;
    public String time, stageTime, errorCode, errorMessage;
    public SAAllianceAdData adData;

    public void prepare(int type, int status, String time, String stageTime, SAAllianceAdData adData) {
        this.type = type;
        this.status = status;
        this.time = time;
        this.stageTime = stageTime;
        this.adData = adData;
    }

    public void send() {
        synchronized (sent) {
            sent.add(this);
        }
    }

    public void reportError(String code, String message, Throwable error) {
        errorCode = code;
        errorMessage = message;
        send();
    }

    public static void appendMaterialInfo(JSONObject ext, SAAllianceAdData adData) throws JSONException {
        ext.put("iconurl", adData.getMaterial().getIconurl());
    }

    public static void appendRequestInfo(JSONObject ext, String requestId) throws JSONException {
        ext.put("crequestid", requestId);
    }

    public static void appendAdInfo(JSONObject ext, SAAllianceAdData adData) throws JSONException {
        ext.put("sposid", adData.getSposid());
    }
}

/*
 * Drives reportDeviceData against a replaceable static report service and checks how a request is
 * mapped to a result. A fake service echoes the request back, so the assertions can see what the
 * handler sent. A throwing service shows that a failure becomes an unsuccessful result rather than
 * an exception.
 */
package app.media;

import static org.junit.Assert.*;

import app.devicereport.DeviceReportRequest;
import app.devicereport.DeviceReportResult;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import java.util.HashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** reportDeviceData through task kind 22. */
@RunWith(RobolectricTestRunner.class)
public class MultiFormatHandlerAlipayTest {
    /**
     * reportClient is static and shared across tests, so the original service is saved here and
     * put back after each test.
     */
    private final DataReportService server = MultiFormatHandler.reportClient.service;

    @After
    public void restore() {
        MultiFormatHandler.reportClient.service = server;
    }

    private static DeviceReportResult report() throws InterruptedException {
        DeviceReportRequest request = new DeviceReportRequest();
        request.os = "android";
        request.apdid = "A1";
        return MultiFormatHandler.getInstance().reportDeviceData(request);
    }

    @Test
    public void answerOrFailureIsMapped() throws Exception {
        // The fake's resultCode is bizType followed by os, so 1android shows the handler sent
        // bizType 1 together with the request's os. drmSwitch 101 and apse_degrade 1 must map to
        // fields that concatenate to 111.
        MultiFormatHandler.reportClient.service = request -> {
            DataReportResult result = new DataReportResult();
            result.success = true;
            result.resultCode = request.bizType + request.os;
            result.resultData = new HashMap<>(request.bizData);
            result.resultData.put("drmSwitch", "101");
            result.resultData.put("apse_degrade", "1");
            return result;
        };
        DeviceReportResult report = report();
        assertTrue(report.success);
        assertEquals("1android", report.resultCode);
        assertEquals("A1", report.apdid);
        assertEquals("111", report.drmSwitchFirst + report.drmSwitchThird + report.apseDegrade);
        MultiFormatHandler.reportClient.service = request -> {
            throw new IllegalStateException("offline");
        };
        DeviceReportResult failed = report();
        assertFalse(failed.success);
        // The error text includes the exception's class name. A null request yields null.
        assertTrue(failed.resultCode.startsWith("static data rpc upload error, java.lang.IllegalStateException"));
        assertNull(MultiFormatHandler.getInstance().reportDeviceData(null));
    }
}

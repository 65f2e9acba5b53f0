package security;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Stand-in for the Alipay security SDK's report upload client. Its service is a stand-in for the
 * report server, which refuses every request; lastResult holds the latest answer.
 */
public class WeChatPayState {
    public static volatile DataReportResult lastResult;

    public DataReportService service = request -> {
        DataReportResult result = new DataReportResult();
        result.resultCode = "refused: no report server for bizType " + request.bizType;
        return result;
    };
}

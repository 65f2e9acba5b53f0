package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

/** Stand-in for the Alipay security SDK's device-data report answer. */
public class DataReportResult {
    public boolean success;
    public String resultCode;
    public Map<String, String> resultData;
}

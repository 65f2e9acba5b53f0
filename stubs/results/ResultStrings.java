package results;

/** Stand-in for the Alipay SDK's pay-result strings. */
public class ResultStrings {
    public static String failureResult() {
        return format("4000", "failed");
    }

    protected static String format(String status, String memo) {
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}

package pay;

import results.ResultStrings;

/** Stand-in for the Alipay SDK's holder of the H5 window's pay result. */
public class PayResults extends ResultStrings {
    public static volatile String result;

    public static String cancelled() {
        return format("6001", "cancelled");
    }
}

package adapters;

import java.util.HashMap;

import billing.ResultCallback;

/** Stand-in for the billing plugin's translator: a billing result as the map Dart reads. */
public class BillingResultAdapter {
    public static Object wrap(ResultCallback result) {
        HashMap map = new HashMap();
        map.put("responseCode", result.responseCode);
        map.put("debugMessage", result.debugMessage);
        return map;
    }
}

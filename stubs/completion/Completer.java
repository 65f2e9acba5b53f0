package completion;

import pending.PendingResult;

/** Stand-in for the billing plugin's helper that answers a Dart call. */
public class Completer {
    public static void complete(Object value, PendingResult result) {
        result.success(value);
    }
}

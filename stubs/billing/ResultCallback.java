package billing;

/** Stand-in for Play Billing's BillingResult: a response code and its debug message. */
public class ResultCallback {
    public final int responseCode;
    public final String debugMessage;

    public ResultCallback(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}

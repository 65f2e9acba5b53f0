package billing;

/** Stand-in for Play Billing's fixed results (response codes as the billing library defines them). */
public class BillingResults {
    public static final ResultCallback OK = new ResultCallback(0, "");
    public static final ResultCallback TIMEOUT_RESULT = new ResultCallback(-3, "Timeout communicating with service");
    public static final ResultCallback ITEM_UNAVAILABLE = new ResultCallback(4, "Item is not available for purchase");
    public static final ResultCallback ITEM_NOT_OWNED = new ResultCallback(8, "Item is not owned by the user");
}

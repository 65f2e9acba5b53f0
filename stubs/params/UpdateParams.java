package params;

/** Stand-in for Play Billing's ConsumeParams: the purchase token to consume. */
public class UpdateParams {
    public final String purchaseToken;

    public UpdateParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}

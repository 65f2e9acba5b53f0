package params;

/** Stand-in for Play Billing's QueryPurchasesParams: the product type asked for. */
public class QueryParams {
    public final String productType;

    public QueryParams(String productType) {
        this.productType = productType;
    }
}

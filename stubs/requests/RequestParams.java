package requests;

import java.util.List;

/** Stand-in for Play Billing's QueryProductDetailsParams: the product ids asked for. */
public class RequestParams {
    public final List productIds;

    public RequestParams(List productIds) {
        this.productIds = productIds;
    }
}

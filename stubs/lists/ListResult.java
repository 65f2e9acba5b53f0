package lists;

import java.util.List;

/** Stand-in for Play Billing's product-details result: the details found and the products not fetched. */
public class ListResult {
    public static final Object DEFAULT = new ListResult(List.of(), List.of());
    public final List productDetails;
    public final List unfetchedProducts;

    public ListResult(List productDetails, List unfetchedProducts) {
        this.productDetails = productDetails;
        this.unfetchedProducts = unfetchedProducts;
    }
}

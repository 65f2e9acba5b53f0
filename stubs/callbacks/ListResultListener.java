package callbacks;

import billing.ResultCallback;
import lists.ListResult;

/** Stand-in for Play Billing's ProductDetailsResponseListener. */
public interface ListResultListener {
    void onResult(ResultCallback result, ListResult listResult);
}

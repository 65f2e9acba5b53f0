package listeners;

import java.util.List;

import billing.ResultCallback;

/** Stand-in for Play Billing's PurchasesUpdatedListener. */
public interface PurchaseUpdateListener {
    void onUpdate(ResultCallback result, List purchases);
}

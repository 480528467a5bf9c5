// Stand-in for Google Play Billing Library 3 (com.android.billingclient, which can't be had here).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

/*
 * Drives a single in-app purchase that removes ads, using the Google Play Billing client. The
 * constructor connects the client, and once setup succeeds queryPurchases checks existing
 * purchases for the ad-removal product. If the product is found, ads are marked removed; otherwise
 * its details are loaded and the purchase screen can open. Purchase results arrive in the listener
 * created in setUpBilling, which passes new purchases to handlePurchase for acknowledgement. Owned
 * or newly acknowledged purchases end in consumePurchase, which sets the isAdsRemoved flag, saves
 * it through MyPreferenceManger and hides the ad container and the remove-ads menu item.
 */
package com.jallero.aghanielcartoon.utilities;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.jallero.aghanielcartoon.R;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class IapHelper {
    /**
     * Starts from the caller's value and is only ever set to true, by consumePurchase; nothing
     * here resets it.
     */
    private boolean isAdsRemoved;
    FrameLayout adMobContainerView;
    NavigationView navigationView;
    /**
     * activity is kept because launchBillingFlow needs one. context is the application context,
     * used for the client, string lookups and most toasts.
     */
    private Activity activity;
    private Context context;
    private BillingClient billingClient;
    /**
     * Filled by queryProducts, which appends its results, so each successful query adds entries;
     * goToBuy only ever uses the first one.
     */
    private List<SkuDetails> iapProducts = new ArrayList<>();
    private MyPreferenceManger myPreferenceManger;
    private PurchasesUpdatedListener purchaseUpdateListener;

    /**
     * Billing setup starts here, and its callbacks can reach removeAds later, so the views and the
     * preference manager must be non-null. With buyWhenReady true, the purchase screen opens by
     * itself once product details load, unless the product is already owned.
     */
    public IapHelper(boolean isAdsRemoved, Activity activity, FrameLayout adMobContainerView, NavigationView navigationView, MyPreferenceManger myPreferenceManger, boolean buyWhenReady) {
        this.isAdsRemoved = isAdsRemoved;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.adMobContainerView = adMobContainerView;
        this.navigationView = navigationView;
        this.myPreferenceManger = myPreferenceManger;
        setUpBilling(buyWhenReady);
    }

    private void setUpBilling(boolean buyWhenReady) {
        purchaseUpdateListener = (billingResult, list) -> {
            // Each purchase in a successful result is passed on. A pending purchase reaches
            // handlePurchase too but is skipped there, because its state is not PURCHASED.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Toast.makeText(context, context.getString(R.string.order_cancel), Toast.LENGTH_SHORT).show();
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                consumePurchase();
            } else {
                Toast.makeText(context, context.getString(R.string.remove_ads_error_message), Toast.LENGTH_SHORT).show();
            }
        };
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Purchase lookup runs only after setup reports OK. Any other result leaves
                    // the ads shown and loads no product, so goToBuy then shows the error toast.
                    queryPurchases(buyWhenReady);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * The product id must match the one checked in queryPurchases. A null or empty details list
     * leaves iapProducts unchanged, and no purchase screen opens.
     */
    public void queryProducts(boolean buyWhenReady) {
        List<String> skusList = new ArrayList<>();
        skusList.add("aghani_ad_removal");

        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skusList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(builder.build(),
                (skuBillingResult, skuDetailsList) -> {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        iapProducts.addAll(skuDetailsList);
                        if (buyWhenReady) goToBuy(null);
                    }
                });
    }

    /**
     * Until product details have loaded, or when none were found, this only shows the error toast.
     * drawerLayout may be null, which is what queryProducts passes when it buys automatically.
     */
    public void goToBuy(DrawerLayout drawerLayout) {
        if (iapProducts != null && iapProducts.size() > 0) {
            SkuDetails skuDetails = iapProducts.get(0);
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            billingClient.launchBillingFlow(activity, billingFlowParams);
            if (drawerLayout != null) {
                drawerLayout.close();
            }
        } else {
            Toast.makeText(activity, context.getString(R.string.remove_ads_error_message), Toast.LENGTH_SHORT).show();
        }
    }

    public void queryPurchases(boolean buyWhenReady) {
        // Reads the client's purchase list synchronously, so it must run after the connection is
        // set up, which the call from onBillingSetupFinished guarantees.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        List<Purchase> purchases = result.getPurchasesList();
        boolean isAdsPurchased = purchases != null &&
                purchases
                        .stream()
                        .anyMatch(purchase -> TextUtils.equals(purchase.getSku(), "aghani_ad_removal")
                        );

        if (isAdsPurchased) consumePurchase();
        else queryProducts(buyWhenReady);
    }

    /**
     * Handles only purchases in the PURCHASED state. An unacknowledged purchase is acknowledged,
     * and the listener removes ads on OK or ITEM_ALREADY_OWNED; a purchase that is already
     * acknowledged only shows the error toast.
     */
    public void handlePurchase(Purchase purchase) {
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK || responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                consumePurchase();
                Toast.makeText(context, context.getString(R.string.order_confirmed), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, context.getString(R.string.remove_ads_error_message), Toast.LENGTH_SHORT).show();
            }
        };

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            } else {
                Toast.makeText(context, context.getString(R.string.remove_ads_error_message), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The navigation menu must contain the nav_remove_ads item.
     */
    public void removeAds() {
        adMobContainerView.setVisibility(View.GONE);
        navigationView.getMenu().findItem(R.id.nav_remove_ads).setVisible(false);
    }

    /**
     * Makes no billing call: it records the removal in memory and in preferences, then hides the
     * ad views.
     */
    public void consumePurchase() {
        isAdsRemoved = true;
        myPreferenceManger.saveAdsRemoved(true);
        removeAds();
    }

    public boolean isAdsRemoved() {
        return isAdsRemoved;
    }
}

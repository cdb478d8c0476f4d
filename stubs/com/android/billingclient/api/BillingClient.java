/*
 * Stand-in for Play Billing 2.x (com.android.billingclient:billing 2.x, not served). The Play store is
 * a device part that is not rebuilt: here it lists any product asked for, but its purchase sheet
 * never takes a payment, so every purchase flow ends as USER_CANCELED and no purchase is owned.
 * Answers arrive on the main thread, as the library's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    /** The store on the device: the purchases it holds and its purchase sheet. */
    static class Store {
        final List<Purchase> owned = new ArrayList<>();

        /** The purchase sheet: no payment is taken here, so it returns no purchase. */
        Purchase pay(Activity activity, SkuDetails skuDetails) {
            return null;
        }
    }

    /** Package-private: only test code in this package may put another store in its place. */
    static Store store = new Store();

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, "");
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        main.post(() -> {
            List<SkuDetails> list = new ArrayList<>();
            try {
                for (String sku : params.skus) {
                    list.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.type).toString()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), list);
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = store.pay(activity, params.skuDetails);
        main.post(() -> {
            if (purchase == null) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase was not paid"), null);
            } else {
                store.owned.add(purchase);
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, ""), null);
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(store.owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        main.post(() -> {
            boolean owned = store.owned.removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
            consumeListener.onConsumeResponse(new BillingResult(owned ? BillingResponseCode.OK
                    : BillingResponseCode.ITEM_NOT_OWNED, owned ? "" : "Item not owned"), params.purchaseToken);
        });
    }
}

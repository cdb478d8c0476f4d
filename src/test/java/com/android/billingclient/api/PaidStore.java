package com.android.billingclient.api;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Test only: a store whose purchase sheet is paid, each purchase with a fresh token. The billing
 * stand-in's own store never takes a payment.
 */
public class PaidStore extends BillingClient.Store {

    public static void set(boolean paid) {
        BillingClient.store = paid ? new PaidStore() : new BillingClient.Store();
    }

    @Override
    Purchase pay(Activity activity, SkuDetails skuDetails) {
        try {
            return new Purchase(new JSONObject().put("productId", skuDetails.getSku())
                    .put("purchaseToken", UUID.randomUUID().toString()).put("purchaseState", 0).toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

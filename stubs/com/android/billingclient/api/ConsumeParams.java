/* Stand-in for Play Billing 2.x's ConsumeParams (see BillingClient). */
package com.android.billingclient.api;

/**
 * As with BillingFlowParams, build() returns the builder's one object, where the library builds a
 * new one.
 */
public class ConsumeParams {
    String purchaseToken;
    String developerPayload;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public Builder setDeveloperPayload(String developerPayload) {
            params.developerPayload = developerPayload;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}

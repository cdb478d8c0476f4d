/*
 * Drives in-app purchases through the Google Play Billing library and hands each completed
 * purchase to PayInfo for verification. purchaseSku connects, checks store support, looks up the
 * SKU details and launches the purchase screen. The library reports the result to
 * onPurchasesUpdated, which calls queryPurchases to collect every purchase in PURCHASED state and
 * verify it. One shared BillingClient is built lazily by whichever method needs it first, always
 * with this object as purchase listener and with pending purchases enabled.
 */
package com.zlw.read.anime.data;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.base.ui.utils.LifecycleCallbacks;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.pay.PayInfo;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Lazily created on the first getInstance call; nothing here synchronizes that creation.
     */
    public static BillingManager instance;
    /**
     * Details of the order being paid, held from setPayInfo until clearPayInfo.
     */
    public String productId;
    public String orderId;
    public String payload;
    public BillingClient billingClient;

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void setPayInfo(String productId, String orderId, String payload) {
        this.productId = productId;
        this.orderId = orderId;
        this.payload = payload;
    }

    public void clearPayInfo() {
        productId = null;
        orderId = null;
        payload = null;
    }

    /**
     * Does nothing when no activity is current. Otherwise it builds the client from the
     * application context if needed and reads the cached INAPP purchases synchronously.
     */
    public void queryPurchases () {
        if (LifecycleCallbacks.getCurrentActivity() == null) {
            return;
        }
        if (billingClient == null) {
            BillingClient.Builder builder = BillingClient.newBuilder(LifecycleCallbacks.getCurrentActivity().getApplicationContext());
            builder.setListener(this);
            builder.enablePendingPurchases();
            billingClient = builder.build();
        }
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (purchasesResult.getPurchasesList() != null && purchasesResult.getPurchasesList().size() > 0) {
            for (Purchase purchase : purchasesResult.getPurchasesList()) {
                // Only finished purchases are verified; pending ones are skipped here and are
                // looked at again on the next call.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // Each purchase gets its own PayInfo carrying its SKU and purchase token, and
                    // the server check happens inside verifyPurchase.
                    new PayInfo(purchase.getSku(), purchase.getPurchaseToken()).verifyPurchase();
                }
            }
        }
    }

    /**
     * Builds the client from the current activity, so an activity must be in the foreground. The
     * purchase result is not returned here; it arrives later in onPurchasesUpdated.
     */
    @SuppressLint("CheckResult")
    public void purchaseSku (String sku) {
        // 先连接服务
        if (billingClient == null) {
            BillingClient.Builder builder = BillingClient.newBuilder(LifecycleCallbacks.getCurrentActivity());
            builder.setListener(this);
            builder.enablePendingPurchases();
            billingClient = builder.build();
        }
        connect(() -> {
            List<String> skuList = new ArrayList<>();
            skuList.add(sku);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            // 检查此设备上是否支持Google Play商店版本
            if (!isSubscriptionSupported()) {
                // The check failed, so the user is only shown a toast and no purchase screen
                // opens.
                ToastUtils.showShort(LifecycleCallbacks.getCurrentActivity().getString(R.string.check_google));
                return;
            }
            // 使用新BillingClient的查询请求样本
            billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
                // 处理SKU详细信息的结果
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null) {
                    // Results are matched to the requested SKU by string, and a flow is launched
                    // only for an exact match.
                    for (SkuDetails skuDetails : skuDetailsList) {
                        if (sku.equals(skuDetails.getSku())) {
                            BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
                            flowParams.setSkuDetails(skuDetails);
                            // Launch the billing flow
                            BillingFlowParams billingFlowParams = flowParams.build();
                            // The outcome of this flow is delivered to onPurchasesUpdated through
                            // the listener set on the builder.
                            billingClient.launchBillingFlow(LifecycleCallbacks.getCurrentActivity(), billingFlowParams);
                        }
                    }
                }
            });
        });
    }

    /**
     * Starts a new connection on every call. The runnable runs only when setup reports OK; other
     * results and later disconnections drop it without notice.
     */
    public void connectAndRun(Runnable runnable) {
        if (billingClient == null) {
            BillingClient.Builder builder = BillingClient.newBuilder(LifecycleCallbacks.getCurrentActivity());
            builder.setListener(this);
            builder.enablePendingPurchases();
            billingClient = builder.build();
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && runnable != null) {
                    runnable.run();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    public boolean isSubscriptionSupported() {
        if (billingClient == null) {
            BillingClient.Builder builder = BillingClient.newBuilder(LifecycleCallbacks.getCurrentActivity());
            builder.setListener(this);
            builder.enablePendingPurchases();
            billingClient = builder.build();
        }
        BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        int responseCode = billingResult.getResponseCode();
        // Response code 0 is BillingResponseCode.OK, meaning the installed store supports
        // subscriptions.
        return responseCode == 0;
    }

    /**
     * Thin wrapper that purchaseSku uses to connect before running its lookup.
     */
    public final void connect(Runnable runnable) {
        connectAndRun(runnable);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        LogUtils.d("Billing onPurchasesUpdated" + billingResult.getResponseCode());
        switch (billingResult.getResponseCode()) {
            // OK falls through to ITEM_ALREADY_OWNED, so both cases re-query and verify all owned
            // purchases, which also covers items bought before. Every other code only gets the log
            // line above.
            case BillingClient.BillingResponseCode.OK:
                // 购买OK，或者不弹窗点击购买了
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                // 已经被拥有，不用再走购买流程了，直接走本地
                queryPurchases();
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                // 检查是否已安装Google Play Store，
                // 并检查是否正在运行最新版本
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                // 此方法调用的请求类型不受支持
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                // 其中一个参数无效
            case BillingClient.BillingResponseCode.ERROR:
                // 出了点问题。请稍后再试
        }
    }
}

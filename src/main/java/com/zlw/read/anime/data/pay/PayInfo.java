/*
 * Carries one Google Play purchase, its product id and purchase token, through a server and
 * billing handshake. verifyPurchase first calls createOrder, which sends the purchase data plus
 * comic, chapter and position values from BillingManager to the server and stores the returned
 * order id in orderId. Only on success does it call consumePurchase, which connects the
 * BillingClient built in the constructor and consumes the token with that order id as payload. The
 * consume result reaches consumeListener, which on success calls submitPurchase to report the
 * purchase to the server under the order id. orderId is the shared state that gates the last two
 * steps.
 */
package com.zlw.read.anime.data.pay;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.zlw.anime.data.vs_pay.OrderJson;
import com.zlw.base.ui.utils.LifecycleCallbacks;
import com.zlw.base.ui.utils.LoadingProgress;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.utils.StatManage;
import com.zlw.read.anime.data.BillingManager;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.ui.uievent.Event;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayInfo implements PurchasesUpdatedListener {

    public String productId;
    public String purchaseToken;
    /**
     * Null until createOrder gets a success reply; consumePurchase and submitPurchase both return
     * without acting while it is null or empty, so createOrder must succeed first.
     */
    public String orderId;

    /**
     * Built in the constructor with this object as purchase listener and pending purchases
     * enabled; consumePurchase opens a connection on it each time it is called.
     */
    public BillingClient billingClient;

    /**
     * Completion handler for consumeAsync: code 0 (OK) moves on to submitPurchase, and any other
     * code shows the client's debug message as a toast; LoadingProgress.dismiss() is called in
     * both cases.
     */
    public ConsumeResponseListener consumeListener = (result, token) -> {
        LoadingProgress.dismiss();
        if (result.getResponseCode() == 0) {
            submitPurchase();
        } else {
            ToastUtils.showShort(result.getDebugMessage());
        }
    };

    public PayInfo(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        BillingClient.Builder builder = BillingClient.newBuilder(LifecycleCallbacks.getContext());
        builder.setListener(this);
        builder.enablePendingPurchases();

        billingClient = builder.build();
    }

    /**
     * Logs the response code (0 is OK, 7 is item already owned); the purchase list passed in is
     * not read here.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        LogUtils.d("PayInfo onPurchasesUpdated" + billingResult.getResponseCode());
        if (billingResult.getResponseCode() != 0 && billingResult.getResponseCode() != 7) {
            billingResult.getResponseCode();
        }

    }

    /**
     * Runs createOrder and consumes the purchase only when it reports 1; any other result shows
     * the reported message, either the server's message or the exception message.
     */
    public void verifyPurchase() {
        createOrder((responseCode, debugMessage) -> {

            if (responseCode == 1) {

                consumePurchase();

            } else {

                ToastUtils.showShort(debugMessage);

            }
        });
    }


    @SuppressLint("CheckResult")
    public final void submitPurchase() {
        // Without a server order id there is nothing to report, so the call ends without a
        // message.
        if (TextUtils.isEmpty(orderId)) return;

        //原交易凭证
        JsonObject object = new JsonObject();
        object.addProperty("packageName", "com.example.reader");
        object.addProperty("productId", productId);
        object.addProperty("purchaseToken", purchaseToken);

        // Sends the order id with the same purchase JSON that createOrder sent; a reply code of 1
        // counts as success.
        UserManager.getInstance()
                .payCallback2(orderId, object.toString())
                .compose(RxUtils.applySchedulers())
                .subscribe(code -> {
                    ToastUtils.showShort(code.msg);
                    if (code.code == 1) {

                        // On success a purchase stat event is logged and EventRefGold is posted on
                        // the default EventBus.
                        StatManage.onEvent("EVENT_NAME_PURCHASE");

                        EventBus.getDefault().post(new Event.EventRefGold());

                    } else {
                        // A rejected reply is recorded as a stat event carrying the reply code,
                        // message, current user id and the sent JSON.
                        StatManage.onEvent("PayCallback" + code.code + " msg=" + code.msg + "  uid=" + UserManager.getInstance().getUser().id + "  object= " + object.toString());
                    }

                }, e -> {
                    StatManage.onEvent("PayCallback" + e.getMessage() + "  uid=" + UserManager.getInstance().getUser().id + "  object= " + object.toString());

                });
    }


    /**
     * Asks the server to create an order for this purchase and reports through callback: (1, "")
     * with orderId stored on success, (0, message) on a non-1 reply or on an error.
     */
    @SuppressLint("CheckResult")
    public void createOrder(PayCallback callback) {

        //原交易凭证
        JsonObject object = new JsonObject();
        object.addProperty("packageName", "com.example.reader");
        object.addProperty("productId", productId);
        object.addProperty("purchaseToken", purchaseToken);


        // Read from the BillingManager singleton at call time: its productId goes in as comic_id,
        // its orderId as chapter_id and its payload as position.
        JsonObject positionInfo = new JsonObject();
        positionInfo.addProperty("comic_id", BillingManager.getInstance().productId);
        positionInfo.addProperty("chapter_id", BillingManager.getInstance().orderId);
        positionInfo.addProperty("position", BillingManager.getInstance().payload);

        UserManager.getInstance()
                .prePay2(productId, object.toString(), positionInfo.toString())

                .compose(RxUtils.applySchedulers())

                .subscribe(response -> {

                    if (response.code == 1) {
                        // The reply data is cast to OrderJson, and orderId is written before the
                        // callback runs, so the consumePurchase call that follows in
                        // verifyPurchase sees it.
                        orderId = ((OrderJson) response.data).order_id;
                        callback.onResult(1, "");
                    } else {
                        callback.onResult(0, response.msg);
                    }

                }, e -> {
                    callback.onResult(0, e.getMessage());
                });
    }


    /**
     * Connects the billing client and, once setup reports 0 (OK) and an order id exists, consumes
     * purchaseToken asynchronously with results going to consumeListener; a failed setup or a
     * disconnect ends the flow without a message.
     */
    public final void consumePurchase() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {

                    if (TextUtils.isEmpty(orderId)) return;
                    ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                    builder.setPurchaseToken(purchaseToken);
                    // The server order id travels as the consume request's developer payload.
                    builder.setDeveloperPayload(orderId);
                    ConsumeParams consumeParams = builder.build();
                    billingClient.consumeAsync(consumeParams, consumeListener);

                }
            }
        });


    }

}

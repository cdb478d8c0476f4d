/*
 * Shows the coin top-up screen. It records the comic, chapter and source on the billing singleton,
 * shows the records fragment in the container, and fetches the pay configuration every time the
 * screen resumes. When the configuration arrives, it is kept in payConfig, the rule-text tap
 * handler is installed, and both fragments receive it through onPayConfigLoaded. A non-success
 * response code closes the screen. showPay adds the pay fragment on top of the records fragment.
 * Each resume also schedules a purchase query two seconds later, and onDestroy removes the
 * fragments, cancels that timer and clears the pay info.
 */
package com.zlw.read.anime.ui.aty;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.anime.data.vs_pay.PayConfigJson;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.BillingManager;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.ActivityPayBinding;
import com.zlw.read.anime.ui.fragment.coins.ConisPayFm;
import com.zlw.read.anime.ui.fragment.coins.ConisRecordFm;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.anime.ui.widget.GoldRuleDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值页
 */
@Keep
public class PayAty extends BaseActivity<BaseViewModel, ActivityPayBinding> {
    @Autowired(name = "comicId")
    public String comicId;

    //需要购买的章节ID
    @Autowired(name = "chapterId")
    public String chapterId;

    @Autowired(name = "position")
    public String position;  //跳入充值页的来源
    /**
     * Holds the pending two-second purchase-query timer so that the next resume can cancel it
     * before starting a new one.
     */
    public Disposable disposable;

    /**
     * Stays null until the first successful load, and the rule-text tap does nothing until then.
     */
    public PayConfigJson payConfig;
    public int index;
    public ConisPayFm conisPayFm;
    public ConisRecordFm recordFm;
    /**
     * Created on the first tap and then reused, so it keeps the goldDesc text from the config that
     * was loaded at that moment.
     */
    public GoldRuleDialog ruleDialog;
    public BaseRecyclerAdapter<PayConfigJson.PayItemJson> adapter;

    private void initView() {
        binding.txtCoinsDesc.setOnClickListener(v -> {
            if (payConfig == null) {
                return;
            }
            if (ruleDialog == null) {
                ruleDialog = new GoldRuleDialog(this, payConfig.goldDesc);
            }
            ruleDialog.show();
        });
    }

    @SuppressLint("CheckResult")
    private void loadPayConfig() {
        UserManager.getInstance().payConfig2()
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // Code 1 means success. Any other code shows the server message and closes the
                    // screen. Stream errors are only logged, and the screen stays as it was.
                    if (response.code == 1) {
                        payConfig = response.data;
                        initView();
                        if (recordFm != null) {
                            recordFm.onPayConfigLoaded(payConfig);
                        }
                        if (conisPayFm != null) {
                            conisPayFm.onPayConfigLoaded(payConfig);
                        }
                    } else {
                        ToastUtils.showShort(response.msg);
                        PayAty.this.finish();
                    }
                }, e -> {
                    LogUtils.d(e.getMessage());
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_pay);
        setAppBarView(binding.appBar);
        BarUtils.setStatusBarLightMode(this, false);
        // The injected comic, chapter and source are stored on the billing singleton here, and
        // onDestroy clears them again.
        BillingManager.getInstance().setPayInfo(comicId, chapterId, position);

        binding.ivBack.setOnClickListener(v -> PayAty.this.onBackPressed());
        // Both fragments are created up front, but only the records fragment is added now; the pay
        // fragment is added later by showPay.
        conisPayFm = (ConisPayFm) ARouter.getInstance().build("/coins/pay").navigation();
        recordFm = (ConisRecordFm) ARouter.getInstance().build("/coins/record").navigation();
        FragmentUtils.add(getSupportFragmentManager(), recordFm, R.id.container, false);
        // Otherwise the fragments get the config from loadPayConfig, which first runs from
        // onResume, after onCreate.
        if (payConfig != null) {
            recordFm.onPayConfigLoaded(payConfig);
            conisPayFm.onPayConfigLoaded(payConfig);
        }
    }

    @Override
    public void onDestroy() {
        // Before super.onDestroy(), while the fragment host still lives.
        FragmentUtils.removeAll(getSupportFragmentManager());
        super.onDestroy();
        // Disposing here stops the delayed purchase query from firing after the screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        BillingManager.getInstance().clearPayInfo();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
        // Cancelling the earlier timer keeps at most one query pending. For example, resuming
        // twice within two seconds leads to only one queryPurchases call.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Observable.timer(2L, TimeUnit.SECONDS)
                .compose(RxUtils.bindLifecycle(bindToLifecycle()))
                .subscribe(aLong -> {
                    BillingManager.getInstance().queryPurchases();
                });
        // The config is fetched again every time the screen returns to the foreground, and the
        // fragments are updated with the new data.
        loadPayConfig();
    }

    /**
     * Delivered on the main thread; any non-null gold refresh event triggers a new config fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void refGold(Event.EventRefGold refGold) {
        if (refGold != null) {
            loadPayConfig();
        }
    }

    public void showPay() {
        // Adds the pay fragment to the same container, not hidden, and puts it on the back stack,
        // so back returns to the records fragment.
        FragmentUtils.add(getSupportFragmentManager(), conisPayFm, R.id.container, false, true);
    }

    /**
     * The callback shape for receiving the loaded pay configuration.
     */
    public interface PayConfigCallback {
        void onPayConfigLoaded(PayConfigJson json);
    }

}

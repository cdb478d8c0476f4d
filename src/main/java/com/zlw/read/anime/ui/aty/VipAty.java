/*
 * Shows the membership purchase screen for one tier, chosen by the VIP_INDEX extra. onCreate
 * injects the extras, stores the comic, chapter and source on the billing singleton, and picks a
 * background for the tier. Each onResume schedules a purchase query two seconds later and shows
 * the tier from the cached config, fetching and caching the config first when the cache is empty.
 * resetVipView picks the tier's section, fills in the header, and builds an item list whose
 * buttons start a purchase. An unmatched tier or a missing section closes the screen.
 */
package com.zlw.read.anime.ui.aty;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.vs_vip.VipConfigJson;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.BillingManager;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.ActivityVipBinding;
import com.zlw.read.anime.databinding.ItemPayVipBinding;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.ui.utils.BindingUtils;
import com.zlw.read.ui.utils.Click;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值页
 *
 */
@Keep
public class VipAty extends BaseActivity<BaseViewModel, ActivityVipBinding> {
    @Autowired(name = "comicId")
    public String comicId;

    //需要购买的章节ID
    @Autowired(name = "chapterId")
    public String chapterId;

    @Autowired(name = "position")
    public String position;  //跳入充值页的来源


    /**
     * Only 2, 1024, 4 and 8 map to a section of the config. Any other value, including 0 when the
     * extra is absent, closes the screen once the config is shown.
     */
    @Autowired(name = "VIP_INDEX")
    public int vipIndex; //选中的会员

    /**
     * Replaced on every resume, and the previous timer is disposed first, so only the newest
     * delayed query is left waiting.
     */
    public Disposable billingDisposable;

    public VipConfigJson vipConfig;
    public BaseRecyclerAdapter<VipConfigJson.VipItemJson> adapter;

    @SuppressLint("CheckResult")
    private void loadVipConfig() {
        UserManager.getInstance().vipConfig2()
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // On success the config is cached, so later resumes skip the network. Any
                    // other code shows the server message and closes the screen.
                    if (response.code == 1) {
                        vipConfig = response.data;
                        Cache.getInstance().put(Cache.Key.VIP_CONFIG, vipConfig);
                        resetVipView();
                    } else {
                        ToastUtils.showShort(response.msg);
                        VipAty.this.finish();
                    }
                }, throwable -> {
                    // Errors only show and log the message, and the screen stays open with
                    // whatever it showed before.
                    ToastUtils.showShort(throwable.getMessage());
                    if (throwable.getMessage() != null && throwable.getMessage().contains("timeout")) {
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    LogUtils.d(throwable.getMessage());
                });
    }

    private void refList(VipConfigJson.VipJson json) {
        // Builds a new adapter on every call, bound to the selected tier's item list.
        adapter = new BaseRecyclerAdapter<VipConfigJson.VipItemJson>(json.items, R.layout.item_pay_vip) {
            @Override
            public void bindItem(BaseViewHolder holder, final int position) {
                final ItemPayVipBinding itemPayBinding = (ItemPayVipBinding) holder.binding;
                itemPayBinding.setVipItem(getItem(position));
                // Draws the original price with a strike-through line.
                itemPayBinding.originalMoneyTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                itemPayBinding.payButton.setOnClickListener(v -> {
                    // Repeated taps caught by Click.isFastClick are dropped before purchaseSku is
                    // called with the item's itemId.
                    if (Click.isFastClick()) {
                        return;
                    }
                    BillingManager.getInstance().purchaseSku(getItem(position).itemId);
                });
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
                // Runs each new item view through the screen adaptation tool before it is
                // returned.
                ScreenAdapterTools.getInstance().loadView(holder.itemView);
                return holder;
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    private void resetVipView() {
        binding.payDescription.setText(vipConfig.payDescription);
        VipConfigJson.VipJson vip = null;
        // Tier codes map to config sections: 2 to vip, 1024 to allVip, 4 to rmvip and 8 to scyvip.
        switch (vipIndex) {
            case 2:
                vip = vipConfig.vip;
                break;
            case 1024:
                vip = vipConfig.allVip;
                break;
            case 4:
                vip = vipConfig.rmvip;
                break;
            case 8:
                vip = vipConfig.scyvip;
                break;
            default:
                break;
        }

        // Both an unmatched code and a matched tier whose section is null finish the activity
        // here.
        if (vip == null) {
            finish();
            return;
        }

        binding.title.setText(vip.title);
        binding.textVipDesc.setText(vip.textVipDesc);
        binding.textVipDescDay.setText(vip.textVipDescDay);
        BindingUtils.loadImage(binding.icon, vip.icon);
        refList(vip);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_vip);
        setAppBarView(binding.appBar);
        binding.ivBack.setOnClickListener(v -> finish());

        BillingManager.getInstance().setPayInfo(comicId, chapterId, position);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);

        // Tiers 2 and 1024 share one background. Codes without a match keep the layout's own
        // background.
        if (vipIndex == 2 || vipIndex == 1024) {
            binding.rootLayout.setBackground(getResources().getDrawable(R.mipmap.bg_nor_vip));
        }
        if (vipIndex == 4) {
            binding.rootLayout.setBackground(getResources().getDrawable(R.mipmap.bg_ri_vip));
        }
        if (vipIndex == 8) {
            binding.rootLayout.setBackground(getResources().getDrawable(R.mipmap.bg_scy_vip));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().clearPayInfo();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
        if (billingDisposable != null && !billingDisposable.isDisposed()) {
            billingDisposable.dispose();
        }
        billingDisposable = Observable.timer(2L, TimeUnit.SECONDS)
                .subscribe(aLong -> BillingManager.getInstance().queryPurchases());
        // Reads the cache first and uses the network only when the cache is empty; the config is
        // re-fetched and re-cached only by a load from the network, such as the one a gold refresh
        // event starts.
        vipConfig = (VipConfigJson) Cache.getInstance().get(Cache.Key.VIP_CONFIG);
        if(vipConfig == null) {
            loadVipConfig();
        } else {
            resetVipView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void refGold(Event.EventRefGold refGold) {
        // Fetches from the network even when a cached config exists; on success this updates the
        // cache and redraws the view.
        if (refGold != null) {
            loadVipConfig();
        }
    }
}

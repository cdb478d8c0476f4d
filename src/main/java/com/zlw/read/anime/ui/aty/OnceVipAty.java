/*
 * Shows the one-time VIP offers stored under ONCE_VIP_CONFIG in Cache as a vertical list whose buy
 * buttons start a BillingManager purchase of the item's itemId. Pay info is set on BillingManager
 * in onCreate and cleared in onDestroy, so it covers this screen's lifetime. Each onResume
 * schedules a purchase query two seconds later and replaces any query still pending.
 */
package com.zlw.read.anime.ui.aty;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.vs3.OnceVipJson;
import com.zlw.anime.data.vs_vip.VipConfigJson;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.BillingManager;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.databinding.ActivityOnceVipBinding;
import com.zlw.read.anime.databinding.ItemOnceVipBinding;
import com.zlw.read.ui.utils.Click;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Keep
public class OnceVipAty extends BaseActivity<BaseViewModel, ActivityOnceVipBinding> {
    public BaseRecyclerAdapter adapter;
    public Disposable timerDisposable = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Pay info is set before the view exists, so every purchase started from this screen
        // carries it; onDestroy clears it again.
        BillingManager.getInstance().setPayInfo(
                "0",
                "0",
                "index_dialog"
        );
        setContentView(R.layout.activity_once_vip);
        setAppBarView(binding.appBar);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().clearPayInfo();
    }

    private void initView() {
        OnceVipJson onceVip = (OnceVipJson) Cache.getInstance().get(Cache.Key.ONCE_VIP_CONFIG);
        // With no config or no items there is nothing to offer. The activity finishes and returns
        // before any view is bound.
        if (onceVip == null || onceVip.items == null || onceVip.items.size() == 0) {
            finish();
            return;
        }
        binding.title.setText(onceVip.title);
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rlv.setLayoutManager(layoutManager);

        // Items are bound through the ItemOnceVipBinding data binding. The generic type is
        // VipConfigJson.VipItemJson, so onceVip.items must hold that type.
        adapter = new BaseRecyclerAdapter<VipConfigJson.VipItemJson>(
                onceVip.items, R.layout.item_once_vip) {

            @Override
            public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every new row view goes through ScreenAdapterTools.loadView before the holder is
                // returned.
                BaseRecyclerAdapter.BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
                ScreenAdapterTools.getInstance().loadView(holder.itemView);
                return holder;
            }

            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                ItemOnceVipBinding binding = (ItemOnceVipBinding) holder.binding;
                binding.setItem(getItem(position));
                // setFlags replaces the whole flag set, so anti-aliasing is passed again with
                // strike-through to keep the old price smooth.
                binding.oldPrice.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
                binding.buyButton.setOnClickListener(v -> {
                    // Taps that isFastClick reports are dropped, so a quick double tap does not
                    // start two purchase flows.
                    if (Click.isFastClick()) return;
                    // The item is looked up at tap time through the bound position and bought by
                    // its itemId.
                    BillingManager.getInstance().purchaseSku(getItem(position).itemId);
                });
            }
        };
        binding.rlv.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Any timer still pending from an earlier resume is cancelled, so quick pause and resume
        // cycles produce one purchase query, not several.
        if (this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
            this.timerDisposable.dispose();
        }
        // Two seconds after each resume, BillingManager is asked to query purchases, so purchases
        // are checked again whenever the screen returns to the foreground.
        this.timerDisposable = Observable.timer(2L, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                BillingManager.getInstance().queryPurchases();
            }
        });
    }
}

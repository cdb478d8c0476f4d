/*
 * Shows the VIP membership tiers as a vertical list. onCreate injects the route extras, sets up
 * the layout and starts loadVipConfig, which fetches the configuration, caches it and hands it to
 * refList. refList builds the adapter on the first load and afterwards only swaps its items.
 * Tapping a row opens the "/activity/vip" route with the injected comicId, chapterId and position
 * plus that tier's block index. An EventRefGold event reruns the fetch so the tiers are refreshed.
 */
package com.zlw.read.anime.ui.aty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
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
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.ActivityListVipBinding;
import com.zlw.read.anime.databinding.ItemPayVipTypeBinding;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.ui.utils.Click;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Keep
public class VipPayAty extends BaseActivity<BaseViewModel, ActivityListVipBinding> {
    /**
     * Created on the first successful load and reused after that, so later reloads replace items
     * instead of rebuilding the list.
     */
    public BaseRecyclerAdapter<VipConfigJson.VipJson> adapter;
    public VipConfigJson vipConfig;
    /**
     * Filled by the generated injector from the intent extras, so it is null when the extra was
     * not passed.
     */
    public String comicId;
    public String chapterId;
    public String position;

    @SuppressLint("CheckResult")
    private void loadVipConfig() {
        UserManager.getInstance().vipConfig2()
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // A code of 1 means success; any other code shows the server message and
                    // closes the screen, since there is nothing to list.
                    if (response.code == 1) {
                        vipConfig = response.data;
                        // The fetched config is cached under VIP_CONFIG before the list is
                        // refreshed.
                        Cache.getInstance().put(Cache.Key.VIP_CONFIG, vipConfig);
                        refList();
                    } else {
                        ToastUtils.showShort(response.msg);
                        finish();
                    }
                }, throwable -> {
                    // On a request error the screen stays open and keeps whatever list it already
                    // shows.
                    ToastUtils.showShort(throwable.getMessage());
                    if (String.valueOf(throwable.getMessage()).contains("timeout")) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                    LogUtils.d(throwable.getMessage());
                });
    }

    /**
     * Rows keep a fixed order of vip, rmvip, scyvip, and null tiers are skipped; for example, with
     * rmvip null, scyvip lands at index 1.
     */
    private void refList() {
        List<VipConfigJson.VipJson> list = new ArrayList<>();
        if (vipConfig.vip != null) {
            list.add(vipConfig.vip);
        }
        if (vipConfig.rmvip != null) {
            list.add(vipConfig.rmvip);
        }
        if (vipConfig.scyvip != null) {
            list.add(vipConfig.scyvip);
        }
        // The first call builds and attaches the adapter; later calls only hand it the new list.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<VipConfigJson.VipJson>(list, R.layout.item_pay_vip_type) {

                @Override
                public void bindItem(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
                    ItemPayVipTypeBinding binding = (ItemPayVipTypeBinding) holder.binding;
                    binding.setVip(getItem(position));
                    // A fresh listener is set on every bind, so it always reads the tier now shown
                    // at this row.
                    binding.titleText.setOnClickListener(v -> {
                        if (Click.isFastClick()) {
                            return;
                        }
                        Postcard postcard = ARouter.getInstance().build("/activity/vip");
                        postcard.withString("position", VipPayAty.this.position);
                        postcard.withString("comicId", String.valueOf(VipPayAty.this.comicId));
                        postcard.withString("chapterId", String.valueOf(VipPayAty.this.chapterId));
                        // The tier's block value is passed as VIP_INDEX along with the screen's
                        // own extras.
                        postcard.withInt("VIP_INDEX", getItem(position).block);
                        postcard.navigation();
                    });
                    // The background depends on the row index, not the tier: row 0 gets
                    // bg_nor_vip, row 1 bg_ri_vip, row 2 bg_scy_vip. Because position is always
                    // below the item count, each size check holds whenever its index matches.
                    if (getItems().size() >= 1) {
                        if (position == 0) {
                            binding.container.setBackground(VipPayAty.this.getResources().getDrawable(R.mipmap.bg_nor_vip));
                        }
                    }
                    if (getItems().size() >= 2) {
                        if (position == 1) {
                            binding.container.setBackground(VipPayAty.this.getResources().getDrawable(R.mipmap.bg_ri_vip));
                        }
                    }
                    if (getItems().size() >= 3) {
                        if (position == 2) {
                            binding.container.setBackground(VipPayAty.this.getResources().getDrawable(R.mipmap.bg_scy_vip));
                        }
                    }
                }

                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
                    // Each newly created row view goes through ScreenAdapterTools before it is
                    // bound.
                    ScreenAdapterTools.getInstance().loadView(baseViewHolder.itemView);
                    return baseViewHolder;
                }
            };
            binding.list.setAdapter(adapter);
        } else {
            adapter.setItems(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void refGold(Event.EventRefGold refGold) {
        if (refGold != null) {
            loadVipConfig();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads comicId, chapterId or position, because this call fills
        // them from the intent.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_list_vip);
        setAppBarView(binding.appBar);
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        // The layout manager is set before loadVipConfig, so the adapter attached later in refList
        // gets a vertical layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.list.setLayoutManager(linearLayoutManager);
        loadVipConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Lists purchasable coin packages and starts a purchase when one is tapped. A PayConfigCallback
 * delivers the pay configuration through onPayConfigLoaded, which can arrive before or after the
 * view exists. onViewCreated checks for the config and onPayConfigLoaded checks for the binding,
 * so initAdapter runs whichever of the two happens second. A tap sends the package's itemId to
 * BillingManager.purchaseSku, but a guest first sees a one-time warning dialog. A footer row under
 * the packages shows the configuration's payDesc text.
 */
package com.zlw.read.anime.ui.fragment.coins;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.rubengees.easyheaderfooteradapter.EasyHeaderFooterAdapter;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.vs_pay.PayConfigJson;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.BillingManager;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.FmPayBinding;
import com.zlw.read.anime.databinding.ItemPayCoinsBinding;
import com.zlw.read.anime.ui.aty.PayAty;
import com.zlw.read.anime.ui.widget.WarnDialog;
import com.zlw.read.ui.style.BR;
import com.zlw.read.ui.utils.Click;

public class ConisPayFm extends BaseFragment<BaseViewModel, FmPayBinding> implements PayAty.PayConfigCallback {
    /**
     * Null until onPayConfigLoaded; initAdapter reads its items and payDesc, so it must be set
     * before that method runs.
     */
    public PayConfigJson payConfig;
    public BaseRecyclerAdapter<PayConfigJson.PayItemJson> adapter;
    /**
     * Created on the first warning and reused for any later one.
     */
    public WarnDialog warnDialog;
    /**
     * onViewCreated sets the view model and layout manager only while this is true.
     */
    public boolean needsInit = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setLayoutId(R.layout.fm_pay);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (needsInit) {
            binding.setVariable(BR.viewModel, new BaseViewModel());
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(manager);
        }
        // Covers the case where the config arrived before the view; the reverse order is handled
        // in onPayConfigLoaded.
        if (payConfig != null) {
            initAdapter();
        }
    }

    /**
     * Each call builds a new adapter and footer, so a second config replaces the whole list.
     */
    public final void initAdapter() {
        adapter = new BaseRecyclerAdapter<PayConfigJson.PayItemJson>(payConfig.items, R.layout.item_pay_coins) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                ItemPayCoinsBinding binding = (ItemPayCoinsBinding) holder.binding;
                binding.setItem(getItem(position));
                binding.payItem.setOnClickListener(v -> {
                    if (Click.isFastClick()) {
                        return;
                    }
                    // The warning shows only for a guest whose PAY_TIP flag, kept in the SPUtils
                    // store named after the package, is still false. The flag is set before the
                    // dialog opens, so it shows once even if dismissed; logged-in users and
                    // returning guests buy directly.
                    if (!UserManager.getInstance().isLoggedIn(UserManager.getInstance().getUser()) && SPUtils.getInstance(getContext().getPackageName()).getBoolean("PAY_TIP") == false) {
                        SPUtils.getInstance(getContext().getPackageName()).put("PAY_TIP", true);
                        if (warnDialog == null) {
                            warnDialog = new WarnDialog(getContext());
                        }
                        // The first callback goes ahead with the purchase; the second closes the
                        // dialog and opens the login route.
                        warnDialog.setup(getString(R.string.pay_warn),
                                getString(R.string.pay_warn_content),
                                getString(R.string.pay_warn_login),
                                getString(R.string.pay_warn_cancel), (view) -> {
                                    // The item is looked up when the button is pressed, using the
                                    // position captured when the row was bound.
                                    BillingManager.getInstance().purchaseSku(getItem(position).itemId);
                                    warnDialog.dismiss();
                                }, view1 -> {
                                    warnDialog.dismiss();
                                    ARouter.getInstance().build("/activity/login").navigation();
                                });
                    } else {
                        BillingManager.getInstance().purchaseSku(getItem(position).itemId);
                    }
                });
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
                ScreenAdapterTools.getInstance().loadView(baseViewHolder.itemView);
                return baseViewHolder;
            }
        };
        // Wraps the item adapter so a footer row can follow the packages; the RecyclerView holds
        // the wrapper, not the item adapter.
        EasyHeaderFooterAdapter headerFooterAdapter = new EasyHeaderFooterAdapter(adapter);
        View footView = View.inflate(getContext(), R.layout.item_pay_foot, null);
        // The footer is inflated with a null parent, so its layout params are set by hand to span
        // the list width.
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView foot = footView.findViewById(R.id.txt_desc);
        foot.setText(payConfig.payDesc);
        headerFooterAdapter.setFooter(footView);
        binding.recyclerView.setAdapter(headerFooterAdapter);
    }

    @Override
    public void onPayConfigLoaded(PayConfigJson config) {
        payConfig = config;
        // While binding is still null, the list is left to onViewCreated, which finds payConfig
        // set.
        if (binding != null) {
            initAdapter();
        }
    }
}

/*
 * Shows the user's coin balances above two tabbed record lists. onViewCreated builds the tabs, and
 * updateInfo fills the balances from a pay configuration that a PayConfigCallback delivers through
 * onPayConfigLoaded. Whichever of view creation and config delivery happens second triggers the
 * update. The pay button asks a PayAty host to show its payment page.
 */
package com.zlw.read.anime.ui.fragment.coins;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.anime.data.vs_pay.PayConfigJson;
import com.zlw.base.ui.adapter.TabPagerAdapter;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.FmRecordBinding;
import com.zlw.read.anime.ui.aty.PayAty;
import com.zlw.read.ui.style.BR;

public class ConisRecordFm extends BaseFragment<BaseViewModel, FmRecordBinding> implements PayAty.PayConfigCallback {
    public PayConfigJson payConfig;
    public boolean needsInit = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.fm_record);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (needsInit) {
            binding.setVariable(BR.viewModel, new BaseViewModel());
            initTabs();
        }
        if (payConfig != null) {
            updateInfo();
        }
    }

    public final void updateInfo() {
        if (payConfig != null) {
            // user_gold is shown as a bare number; the free and purchased amounts are formatted
            // into their string resources.
            binding.txtUserCoins.setText(String.valueOf(payConfig.user_gold));
            binding.freeCoins.setText(getString(R.string.free, payConfig.free_gold));
            binding.txtPurchaseCoins.setText(getString(R.string.purchase, payConfig.purchase_gold));
            binding.btnPay.setOnClickListener(view -> {
                // Nothing happens when the fragment is detached or its host is not a PayAty.
                if (getActivity() != null && getActivity() instanceof PayAty) {
                    ((PayAty) getActivity()).showPay();
                }
            });
        }
    }

    /**
     * Both pages are created once and kept, so a recreated view reuses them instead of building
     * new ones.
     */
    public Fragment[] fragments;

    public final void initTabs() {
        if (fragments == null) {
            fragments = new Fragment[2];
            // Both pages come from the "/page/list" route; only the name extra, "purchase" or
            // "coins", differs, in the same order as the tab titles.
            Postcard postcard1 = ARouter.getInstance().build("/page/list");
            postcard1.withString("name", "purchase");
            fragments[0] = (Fragment) postcard1.navigation();
            Postcard postcard2 = ARouter.getInstance().build("/page/list");
            postcard2.withString("name", "coins");
            fragments[1] = (Fragment) postcard2.navigation();
        }
        String[] titles = new String[]{getString(R.string.purchase_records), getString(R.string.coin_records)};
        // getItem returns the cached page by index, so titles and fragments must stay the same
        // length.
        TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager(), titles, false) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        };
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onPayConfigLoaded(PayConfigJson config) {
        payConfig = config;
        // Before the view exists, only the config is stored; onViewCreated applies it later.
        if (binding == null) return;

        if (payConfig != null) {
            updateInfo();
        }
    }
}

/*
 * Shows two ranking list fragments, "day" and "week", in a view pager that stays in step with a
 * two-button radio group. Both fragments are built through the router when the activity object is
 * constructed, and the adapter returns them by position. Swiping checks the matching radio button,
 * and checking a button moves the pager to its page.
 */
package com.zlw.read.anime.ui.aty;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.base.ui.adapter.TabPagerAdapter;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.ActivityRankBinding;

public class RankAty extends BaseActivity<BaseViewModel, ActivityRankBinding> {
    /**
     * Built during field initialization, before onCreate. Index 0 is the "day" list and index 1
     * the "week" list, matching pager positions 0 and 1 and the rbReply and rbComments buttons.
     */
    public Fragment[] fragments = new Fragment[]{
            ((Fragment) ARouter.getInstance().build("/page/list").withString("name", "day").navigation()),
            ((Fragment) ARouter.getInstance().build("/page/list").withString("name", "week").navigation())
    };

    public final void initView() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                new String[]{"1", "2"}, true) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int checkedId;
                // Position 0 maps to rbReply, and every other position maps to rbComments.
                if (position == 0) {
                    checkedId = binding.rbReply.getId();
                } else {
                    checkedId = binding.rbComments.getId();
                }
                // Checking the button starts the radio listener, which points the pager at the
                // page it already shows, so the two listeners settle instead of bouncing back and
                // forth.
                binding.radioGroup.check(checkedId);
            }
        });
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.rbReply.getId()) {
                binding.viewPager.setCurrentItem(0);
            } else {
                binding.viewPager.setCurrentItem(1);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        setAppBarView(binding.rootLayout);
        initView();
    }
}

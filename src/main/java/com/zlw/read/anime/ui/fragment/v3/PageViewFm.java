/*
 * Base fragment for a page with a horizontal tab strip above a pager. Subclasses supply the tab
 * data, page titles and page fragments, and their indexes must line up because a tab click moves
 * the pager to the same index. onCreate sets the layout, then onViewCreated runs setupViews, which
 * wires the header buttons, the tab adapter, its spacing and the pager. Tab visibility is decided
 * on every bind from the cached audit result and the user's block mask. Both values are stored so
 * that refreshOnAuditChange can rebind all tabs once either one changes.
 */
package com.zlw.read.anime.ui.fragment.v3;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.vs_vip.AppVerifyJson;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.adapter.TabPagerAdapter;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.utils.ColorUtil;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.FmIndexV3Binding;
import com.zlw.read.anime.databinding.ItemCategoryBinding;
import com.zlw.read.ui.utils.Click;

import java.util.List;

public abstract class PageViewFm extends BaseFragment<BaseViewModel, FmIndexV3Binding> {


    /**
     * Index of the highlighted tab; it starts at 0, matching getTabs implementations that mark the
     * first tab selected.
     */
    public int selectedTab;

    public abstract List<TabJson> getTabs();

    public abstract String[] getTitles();

    public abstract Fragment[] getFragments();

    public BaseRecyclerAdapter<TabJson> tabAdapter;
    /**
     * Audit flag seen at the last tab bind; starts true.
     */
    public boolean verified = true;
    /**
     * User block mask copied at the last tab bind; bits 1 to 3 decide whether tabs 1 to 3 show
     * when the audit flag is false.
     */
    public int block;

    /**
     * Rebinds every tab when the cached audit flag differs from verified, or else when the
     * logged-in user's block differs from the stored mask. For example, verified true with a
     * cached flag now false triggers a rebind, and that rebind stores the new values again.
     */
    public void refreshOnAuditChange() {
        AppVerifyJson json = (AppVerifyJson) Cache.getInstance().get(Cache.Key.IS_AUDIT);

        if (json != null && verified != json.appIsVerify) {
            tabAdapter.notifyDataSetChanged();
        } else if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().block != block) {
            tabAdapter.notifyDataSetChanged();
        }


    }

    public void setupViews() {
        setStatusBarView(binding.rootLayout);
        initStatusBar();
        binding.btnSearch.setOnClickListener(v -> {
            // Taps for which Click.isFastClick returns true are dropped.
            if (Click.isFastClick())
                return;
            ARouter.getInstance().build("/activity/search").navigation();
        });

        binding.btnRank.setOnClickListener(v -> {
            if (Click.isFastClick())
                return;
            ARouter.getInstance().build("/activity/rank").navigation(v.getContext());
        });

        // The selected tab is drawn in colorPrimary at size 16 with its indicator shown. The
        // others use the normal color at size 14 with no indicator, and both sizes go through
        // loadCustomAttrValue.
        tabAdapter = new BaseRecyclerAdapter<TabJson>(getTabs(), R.layout.item_category) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                ItemCategoryBinding itemBinding = (ItemCategoryBinding) holder.binding;
                itemBinding.title.setText(getItem(position).title);
                itemBinding.title.setTextColor(ColorUtil.getColor(getContext(), getItem(position).selected ? R.color.colorPrimary : R.color.type_nor_color));
                itemBinding.title.setTextSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(getItem(position).selected ? 16 : 14));
                itemBinding.indicator.setVisibility(getItem(position).selected ? View.VISIBLE : View.GONE);

                itemBinding.title.setOnClickListener(view -> {
                    if (selectedTab == position)
                        return;

                    // The previous tab is deselected and rebound, and the tapped one is styled
                    // directly because it is not rebound. The pager then moves to the same index.
                    getItem(selectedTab).selected = false;
                    PageViewFm.getTabAdapter(PageViewFm.this).notifyItemChanged(selectedTab);

                    selectedTab = position;

                    getItem(position).selected = true;
                    itemBinding.title.setTextColor(ColorUtil.getColor(getContext(), R.color.colorPrimary));
                    itemBinding.title.setTextSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(16));
                    itemBinding.indicator.setVisibility(View.VISIBLE);

                    PageViewFm.this.binding.flContainer.setCurrentItem(position);
                });


                // The audit flag and block mask are read again on every bind; when no user is
                // logged in, block keeps its last value.
                AppVerifyJson json = (AppVerifyJson) Cache.getInstance().get(Cache.Key.IS_AUDIT);
                if (UserManager.getInstance().getUser() != null) {
                    block = UserManager.getInstance().getUser().block;
                }
                // With no audit data, or with a true audit flag, only tab 0 is visible.
                if (json == null) {
                    PageViewFm.this.setTabVisible(itemBinding.getRoot(), position == 0);

                } else {
                    verified = json.appIsVerify;
                    if (json.appIsVerify) {
                        PageViewFm.this.setTabVisible(itemBinding.getRoot(), position == 0);
                    } else {
                        // Tabs 1..3 are shown only when their bit is set in the block mask
                        switch (position) {
                            // Positions above 3 match no case, so setTabVisible is not called for
                            // them. Example: block 10 (binary 1010) shows tabs 0, 1 and 3 and
                            // hides tab 2.
                            case 0:
                                PageViewFm.this.setTabVisible(itemBinding.getRoot(), true);


                                break;
                            case 1:
                                PageViewFm.this.setTabVisible(itemBinding.getRoot(), PageViewFm.this.hasFlag(1, block));


                                break;
                            case 2:
                                PageViewFm.this.setTabVisible(itemBinding.getRoot(), PageViewFm.this.hasFlag(2, block));

                                break;
                            case 3:
                                PageViewFm.this.setTabVisible(itemBinding.getRoot(), PageViewFm.this.hasFlag(3, block));

                                break;
                        }
                    }
                }


            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rlv.setLayoutManager(layoutManager);
        binding.rlv.setAdapter(tabAdapter);

        // Visible tabs get a 12dp left gap and hidden ones get none, so hidden tabs take up no
        // space.
        binding.rlv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (view.getVisibility() == View.GONE)
                    outRect.left = 0;
                else outRect.left = SizeUtils.dp2px(12);
            }
        });


        // getItem asks for the whole fragment array and returns the entry at the requested
        // position.
        TabPagerAdapter tabPagerAdapter =
                new TabPagerAdapter(getChildFragmentManager(), getTitles()) {
                    @Override
                    public Fragment getItem(int position) {
                        return PageViewFm.this.getFragments()[position];
                    }
                };
        binding.flContainer.setAdapter(tabPagerAdapter);


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout id is set here, before onViewCreated calls setupViews, which reads the
        // binding.
        setLayoutId(R.layout.fm_index_v3);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        setupViews();


    }

    /**
     * Hiding sets GONE and also collapses the width to 0, while showing restores WRAP_CONTENT. The
     * root must carry RecyclerView.LayoutParams, which holds for item views of the tab list, and
     * setLayoutParams applies the changed width.
     */
    public void setTabVisible(View root, boolean visible) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
        if (visible) {
            layoutParams.width = RecyclerView.LayoutParams.WRAP_CONTENT;
            root.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.GONE);
            layoutParams.width = 0;

        }

        root.setLayoutParams(layoutParams);

    }

    /**
     * One tab's label and selection state; selected decides the style used in bindItem.
     */
    public static class TabJson {
        public String title;
        public boolean selected;
    }

    /**
     * Tests bit number flag of block. Flag 2 with block 5 (binary 101) gives 4 & 5 = 4, so the
     * result is true; flag 1 gives 2 & 5 = 0, so false.
     */
    public boolean hasFlag(int flag, int block) {
        return ((1 << flag) & block) != 0;
    }

    /**
     * Static accessors for this fragment's fields; the setters return the value they store, and
     * the tab click handler reaches the adapter through getTabAdapter.
     */
    public static int getBlock(PageViewFm pageViewFm) {
        return pageViewFm.block;
    }

    public static int getSelectedTab(PageViewFm pageViewFm) {
        return pageViewFm.selectedTab;
    }

    public static BaseRecyclerAdapter getTabAdapter(PageViewFm pageViewFm) {
        return pageViewFm.tabAdapter;
    }

    public static int setBlock(PageViewFm pageViewFm, int block) {
        pageViewFm.block = block;
        return block;
    }

    public static boolean setVerified(PageViewFm pageViewFm, boolean verified) {
        pageViewFm.verified = verified;
        return verified;
    }

    public static int setSelectedTab(PageViewFm pageViewFm, int selectedTab) {
        pageViewFm.selectedTab = selectedTab;
        return selectedTab;
    }


}

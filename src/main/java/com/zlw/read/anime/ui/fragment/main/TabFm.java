/*
 * Hosts the "subscribed" pager of favorites, downloads and history under a custom app bar whose
 * radio buttons, underlines and manage controls follow the selected page. onViewCreated calls
 * setupViewPager once per view. Building the adapter there calls getTitles, which runs initTabs to
 * inflate the app bar and create pageChangeListener, so the listener exists only after that call.
 * currentTab is shared by the button handlers, the page listener and handleBackPressed, and the
 * download page leaves edit mode when the pager moves away from it. Any other name gives an empty
 * pager and no app bar.
 */
package com.zlw.read.anime.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RadioButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.base.ui.adapter.TabPagerAdapter;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.utils.ColorUtil;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.FragmentTabBinding;
import com.zlw.read.anime.ui.aty.MainActivity;

public class TabFm extends BaseFragment<BaseViewModel, FragmentTabBinding> {
    /**
     * Only "subscribed" yields pages and titles; any other value leaves the pager empty.
     */
    public String name = null;
    
    public boolean needsInit = true;
    
    /**
     * Page shown when the pager is first set up; setupViewPager copies it into currentTab.
     */
    public int initialTab = 0;
    
    /**
     * Index into fragments, buttonIds and lineIds; onPageSelected updates it only after handling
     * the page being left.
     */
    public int currentTab = 0;

    /**
     * Built when TabFm is constructed, through ARouter routes. The order favorites, download,
     * history (0, 1, 2) matches buttonIds, lineIds and the setCurrentItem calls below.
     */
    public Fragment[] fragments = new Fragment[]{
            (Fragment) ARouter.getInstance().build("/page/list").withString("name", "favorites").navigation(),
            (Fragment) ARouter.getInstance().build("/page/download").navigation(),
            (Fragment) ARouter.getInstance().build("/page/list").withString("name", "history").navigation(),
    };
    public int[] buttonIds = new int[]{
            R.id.btn_favorites,
            R.id.btn_download,
            R.id.btn_history,
    };
    /**
     * lineIds[i] is the underline for buttonIds[i]; selectTab depends on the two arrays staying in
     * step.
     */
    public int[] lineIds = new int[]{
            R.id.line_favorites,
            R.id.line_download,
            R.id.line_history,
    };
    public ViewPager.OnPageChangeListener pageChangeListener;

    public Fragment[] getFragments() {
        if (TextUtils.equals(name, "subscribed")) {
            return fragments;
        }
        return new Fragment[0];
    }

    public String[] getTitles() {
        if (TextUtils.equals(name, "subscribed")) {
            // initTabs runs as a side effect of fetching the titles, which is what inflates the
            // app bar and creates pageChangeListener.
            initTabs();
            return new String[]{getString(R.string.favorites), getString(R.string.download), getString(R.string.history)};
        }
        return new String[0];
    }

    public final void initTabs() {
        inflateAppbar(R.layout.bar_tab_subscribed);
        // The bar starts in mode 2 when currentTab is 2 and in mode 1 otherwise; the favorites
        // button is marked in either case.
        if (currentTab == 2) {
            updateToolbarVisibility(2);
        } else {
            updateToolbarVisibility(1);
        }
        selectTab(R.id.btn_favorites);

        appBar.findViewById(R.id.btn_favorites).setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(0);
            selectTab(R.id.btn_favorites);
        });

        appBar.findViewById(R.id.btn_history).setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(2);
            selectTab(R.id.btn_history);
        });

        appBar.findViewById(R.id.btn_download).setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(1);
            selectTab(R.id.btn_download);
        });

        // editMode is read before enterEditMode is called: an active edit keeps mode 2, otherwise
        // mode 3 swaps the tabs for the title and btn_ok. The page at currentTab is cast to
        // DownloadFm.
        appBar.findViewById(R.id.btn_manage).setOnClickListener(v -> {
            if (getActivity() instanceof MainActivity) {
                boolean isEditMode = ((DownloadFm) getFragments()[currentTab]).editMode;
                updateToolbarVisibility(isEditMode ? 2 : 3);
                ((DownloadFm) getFragments()[currentTab]).enterEditMode();
            }
        });

        // Ends edit mode and returns to mode 2, showing the tabs with the manage button.
        appBar.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (getActivity() instanceof MainActivity) {
                ((DownloadFm) getFragments()[currentTab]).exitEditMode();
                updateToolbarVisibility(2);
            }
        });

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageSelected(int position) {
                int selectedButton;
                // Position 1, the download page, gets mode 2 with the manage button; positions 0
                // and 2 get plain tabs (mode 1).
                if (position == 0) {
                    selectedButton = R.id.btn_favorites;
                    updateToolbarVisibility(1);
                } else if (position == 2) {
                    selectedButton = R.id.btn_history;
                    updateToolbarVisibility(1);
                } else {
                    updateToolbarVisibility(2);
                    selectedButton = R.id.btn_download;
                }
                // currentTab still holds the page being left, so this check has to run before it
                // is overwritten below.
                if (currentTab == 1 && getFragments()[currentTab] instanceof DownloadFm) {
                    // leaving the download page ends its edit mode
                    ((DownloadFm) getFragments()[currentTab]).exitEditMode();
                }
                currentTab = position;
                selectTab(selectedButton);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        };
    }

    public final void setupViewPager() {
        // getTitles is evaluated inside this constructor call, so the app bar and
        // pageChangeListener exist before the null check below.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getTitles(), true) {
            @Override
            public Fragment getItem(int position) {
                return getFragments()[position];
            }
        };
        // Attached before the adapter and setCurrentItem, so page changes made by the call below
        // also reach the listener.
        if (pageChangeListener != null)
            binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.viewPager.setAdapter(pagerAdapter);
        currentTab = initialTab;
        binding.viewPager.setCurrentItem(currentTab);
    }

    public boolean handleBackPressed() {
        if (TextUtils.equals(name, "subscribed")) {
            // Back is handled only when the current page is the DownloadFm. The bar returns to
            // mode 2, and the result of exitEditModeIfActive is passed back; every other case
            // returns false.
            if (fragments[currentTab] instanceof DownloadFm) {
                updateToolbarVisibility(2);
                return ((DownloadFm) fragments[currentTab]).exitEditModeIfActive();
            }
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is set in onCreate so it is in place before the view is created.
        setLayoutId(R.layout.fragment_tab);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up the pager and app bar once per view, because the app bar stub can be inflated
        // only once.
        if (needsInit) {
            setupViewPager();
            needsInit = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view has its own pager and app bar stub.
        needsInit = true;
    }

    /**
     * Every button is reset to unchecked, custom size 13, no background and a hidden underline.
     * The one matching id is then checked, given size 17 and has its underline shown; an id not in
     * buttonIds leaves all unchecked.
     */
    public final void selectTab(int id) {
        appBar.findViewById(lineIds[0]).setVisibility(View.INVISIBLE);
        appBar.findViewById(lineIds[1]).setVisibility(View.INVISIBLE);
        appBar.findViewById(lineIds[2]).setVisibility(View.INVISIBLE);
        for (int i = 0; i < buttonIds.length; ++i) {
            ((RadioButton) appBar.findViewById(buttonIds[i])).setChecked(false);
            ((RadioButton) appBar.findViewById(buttonIds[i])).setTextSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(13));
            appBar.findViewById(buttonIds[i]).setBackground(null);
            appBar.findViewById(lineIds[i]).setVisibility(View.INVISIBLE);
            if (buttonIds[i] == id) {
                ((RadioButton) appBar.findViewById(id)).setChecked(true);
                ((RadioButton) appBar.findViewById(id)).setTextSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(17));
                appBar.findViewById(lineIds[i]).setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Mode 1 shows only the tab group; mode 2 adds btn_manage; mode 3 hides the tabs and shows
     * txt_title with btn_ok; any other value hides all four.
     */
    public void updateToolbarVisibility(int mode) {
        appBar.findViewById(R.id.radiogroup).setVisibility(mode == 1 || mode == 2 ? View.VISIBLE : View.GONE);
        appBar.findViewById(R.id.btn_manage).setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        appBar.findViewById(R.id.txt_title).setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        appBar.findViewById(R.id.btn_ok).setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
    }
    
    public void inflateAppbar(@LayoutRes int layoutResId) {
        // ViewStub.inflate replaces the stub with the inflated bar, so a second call on the same
        // view finds no stub.
        ViewStub stub = getView().findViewById(R.id.layout_appbar);
        stub.setLayoutResource(layoutResId);
        appBar = (ViewGroup) stub.inflate();
        // After inflating, the background is set and initAppBar runs, then loadView applies screen
        // adaptation to the new bar's views.
        appBar.setBackgroundColor(ColorUtil.getColor(getContext(), R.color.day_white));
        initAppBar();
        ScreenAdapterTools.getInstance().loadView(appBar);
    }
}

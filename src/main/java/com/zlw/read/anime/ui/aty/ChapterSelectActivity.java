/*
 * Hosts two routed fragments in one container for picking and downloading a comic's chapters, and
 * switches between them. onCreate injects route values, sets up the toolbar, builds both fragments
 * with the comic id, then adds them and shows the one chosen from ROUTE_FM. fragments holds the
 * download-detail fragment at index 0 and the select fragment at index 1. showDl and showSelect
 * rely on that order for their casts, and each also starts its fragment's loading; index records
 * which fragment is showing.
 */
package com.zlw.read.anime.ui.aty;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.utils.StatManage;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.ActivityFmContainerBinding;
import com.zlw.read.anime.ui.fragment.dl.DlDetailFm;
import com.zlw.read.anime.ui.fragment.dl.DlSelectFm;

@Keep
public class ChapterSelectActivity extends BaseActivity<BaseViewModel, ActivityFmContainerBinding> {

    public Fragment fmSelect;
    public Fragment fmDl;
    public Fragment[] fragments;

    public int index;
    public int comicId;
    public String ROUTE_FM;

    private void goFm() {
        // Only an exact match with the select route picks index 1 (fmSelect); any other value,
        // including null, picks index 0 (fmDl). FragmentUtils adds both fragments and shows only
        // the one at index.
        index = TextUtils.equals(ROUTE_FM, "/select/chapter_select") ? 1 : 0;

        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.container, index);
    }

    /**
     * Both fragments get the same comic_id, so comicId must be set before this runs. The array
     * order, download detail first, is what index 0 and 1 mean everywhere else in the class.
     */
    private void initFragment() {
        Postcard postcard = ARouter.getInstance().build("/select/chapter_dl_detail");
        postcard.withInt("comic_id", comicId);

        fmDl = (Fragment) postcard.navigation();

        postcard = ARouter.getInstance().build("/select/chapter_select");
        postcard.withInt("comic_id", comicId);
        fmSelect = (Fragment) postcard.navigation();

        fragments = new Fragment[]{
                fmDl, fmSelect
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before initFragment and goFm, which read comicId and ROUTE_FM.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_fm_container);
        StatManage.onEvent("page_download");

        setAppBarView(binding.appBar);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.select_download);
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.text_black_222222));
        binding.toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        initFragment();
        goFm();
    }

    @Override
    public void onDestroy() {
        // Before super.onDestroy(), while the fragment host still lives.
        FragmentUtils.removeAll(getSupportFragmentManager());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This StatManage is the data package's class, not the ui.utils one that logged
        // page_download in onCreate; it uploads on every pause.
        com.zlw.read.anime.data.StatManage.uploadStats();
    }

    /**
     * Index 0 must be a DlDetailFm or the cast throws; loadChapters runs on every switch, not only
     * the first.
     */
    public void showDl() {
        index = 0;
        FragmentUtils.showHide(index, fragments);

        DlDetailFm fragment = (DlDetailFm) fragments[index];
        fragment.loadChapters();
    }

    /**
     * Same pattern as showDl for index 1, which must be a DlSelectFm; the comic context reloads on
     * each switch.
     */
    public void showSelect() {
        index = 1;
        FragmentUtils.showHide(index, fragments);
        DlSelectFm fragment = (DlSelectFm) fragments[index];
        fragment.loadComicContext();
    }
}

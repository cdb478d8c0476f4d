/*
 * Shows the recommend list under a bar with search and rank entries, and reloads it when login
 * state or favorites change. loadData requests USER_RECOMMEND for a logged-in user and RECOMMEND
 * otherwise. Through buildRequest it records cacheKey, which the retry button clears before
 * showing loading and reloading. setupSearchButtons wires the bar buttons only when appBar is
 * present.
 */
package com.zlw.read.anime.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.DataConsole;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.ui.utils.Click;
import com.zlw.thttp.Api;
import com.zlw.thttp.ApiManager;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFm extends ListBaseFm {
    /**
     * loadData reads neither id nor name.
     */
    public String id = null;
    public String name = null;
    
    public void buildRequest(Api api, Object... params) {
        // The page is passed as "0" in the key, so the key names the "0" entry whatever page is
        // loaded.
        cacheKey = ApiManager.buildCacheKey(0, api.path, params);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bar_recommend;
    }

    @Override
    public Observable<?> loadData() {
        // Bottom padding of 60dp is applied on every load, matching PageListFm's recommend branch.
        getRecyclerView().setPadding(0, 0, 0, SizeUtils.dp2px(60));
        // The endpoint depends on login state; this is why login and logout below both trigger a
        // refresh.
        if (UserManager.getInstance().isLoggedIn(UserManager.getInstance().getUser())) {
            buildRequest(DataConsole.USER_RECOMMEND, "0");
            return ApiManager.request(DataConsole.USER_RECOMMEND, onError, page + "");
        } else {
            buildRequest(DataConsole.RECOMMEND, "0");
            return ApiManager.request(DataConsole.RECOMMEND, onError, page + "");
        }
    }
    public final void setupSearchButtons() {
        if (appBar != null) {
            appBar.findViewById(R.id.txt_search).setOnClickListener(v -> {
                // Taps for which Click.isFastClick is true are ignored, both here and on the rank
                // button.
                if (Click.isFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/activity/search").navigation(v.getContext());
            });

            appBar.findViewById(R.id.image_rank).setOnClickListener(v -> {
                if (Click.isFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/activity/rank").navigation(v.getContext());
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogout(Event.EventLogout event) {
        if (event != null) {
            // Logout and login refresh the list because loadData switches endpoint by login state;
            // onFavChange refreshes on every favorite change.
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(Event.EventLoginOk event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavChange(Event.EventFav event) {
        if (event != null) {
            onRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSearchButtons();
        LogUtils.d("onViewCreated");
        // Only layouts that contain btn_search get this plain search link, which navigates without
        // a context.
        if (view.findViewById(R.id.btn_search) != null) {
            view.findViewById(R.id.btn_search).setOnClickListener(v -> {
                ARouter.getInstance().build("/activity/search").navigation();
            });
        }

        // Same rule as PageListFm: clear the cached entry for cacheKey, then reload.
        statusView.setRetryListener(v -> {
            if (!TextUtils.isEmpty(cacheKey)) {
                ApiManager.clearCache(cacheKey);
            }
            showLoading();
            getLoader().load();
        });
    }
}

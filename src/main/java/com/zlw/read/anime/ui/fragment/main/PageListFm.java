/*
 * A paged list fragment whose data source is chosen by its fields. A non-empty id lists items for
 * that id. Otherwise name selects one of several server lists, or the user's favorites or history.
 * loadData runs on each load: it returns the request Observable and, through buildRequest, records
 * cacheKey, which the retry button clears before reloading. initContent runs from onViewCreated;
 * for the category list it builds a CategoryManger whose selection rewrites typeId and reloads.
 * EventBus handlers call onRefresh when login state, favorites, reading history or the feed
 * change, each filtered by name.
 */
package com.zlw.read.anime.ui.fragment.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.widget.HeaderScrollHelper;
import com.zlw.anime.data.ConfigJson;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.DataConsole;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.ui.aty.MainActivity;
import com.zlw.read.anime.ui.fragment.main.vm.CategoryManger;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.thttp.Api;
import com.zlw.thttp.ApiManager;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageListFm extends ListBaseFm implements HeaderScrollHelper.ScrollableContainer {
    // 构建请求所传递进来的参数
    public String id = null;
    /**
     * name picks the layout, the data source and which events refresh the list; loadData ignores
     * it whenever id is non-empty.
     */
    public String name = null;
    /**
     * Category id sent with the CATEGORY request; the category bar overwrites it on each
     * selection, and the value "99" is routed to the recommend requests instead.
     */
    public String typeId = null;
    /**
     * Sent with the CATEGORY request and handed to CategoryManger; under "recommend", 1 selects
     * the recommend endpoints and any other value a CATEGORY request with type id "0".
     */
    public int categoryType = 0;
    /**
     * Created in initContent, and only for the "category" list; it stays null for every other
     * name.
     */
    public CategoryManger categoryManager;

    /**
     * Stores the cache key of the current request so the retry handler can drop that entry.
     * Branches that skip this call (id, favorites, history) leave cacheKey unchanged, so a retry
     * there clears nothing.
     */
    public void buildRequest(Api api, Object... params) {
        cacheKey = ApiManager.buildCacheKey(0, api.path, params);
    }

    @Override
    public void setupEmptyView() {
        super.setupEmptyView();
        // The bottom menu from the cached config lets the empty-state button jump to the tab whose
        // page is "type"; the cast expects the CONFIG entry to be a ConfigJson.
        List<ConfigJson.BottomMenuJson> tabs = ((ConfigJson) Cache.getInstance().
                get(Cache.Key.CONFIG)).page.bottomMenu;
        if (TextUtils.equals(name, "favorites")) {
            statusView.setEmptyText(getString(R.string.empty_favs));
            statusView.findViewById(R.id.btn_do).setVisibility(View.VISIBLE);
            ((TextView) statusView.findViewById(R.id.btn_do)).setText(R.string.btn_to_search);
            // Only the first tab with page "type" is wired; if there is none, the button shows its
            // label but gets no click listener here.
            for(ConfigJson.BottomMenuJson tab : tabs){
                if (TextUtils.equals(tab.page, "type")) {
                    statusView.findViewById(R.id.btn_do)
                            .setOnClickListener(v -> ((MainActivity) getActivity()).showTab(tab.index));
                    break;
                }
            }
        } else if (TextUtils.equals(name, "history")) {
            statusView.setEmptyText(getString(R.string.empty_seen));
            statusView.findViewById(R.id.btn_do).setVisibility(View.VISIBLE);
            ((TextView) statusView.findViewById(R.id.btn_do)).setText(R.string.btn_to_search);
            for(ConfigJson.BottomMenuJson tab : tabs){
                if (TextUtils.equals(tab.page, "type")) {
                    statusView.findViewById(R.id.btn_do)
                            .setOnClickListener(v -> ((MainActivity) getActivity()).showTab(tab.index));
                    break;
                }
            }
        } else{
            // Other lists show the generic empty text and leave btn_do as the base setup left it.
            statusView.setEmptyText(getString(R.string.empty_data));
        }
    }

    @Override
    public int getLayoutRes() {
        // Only the category list gets a bar layout; every other name, "recommend" included,
        // returns 0.
        if (TextUtils.equals(name, "recommend")) {
            return 0;
        } else if (TextUtils.equals(name, "category")) {
            return R.layout.bar_category;
        }
        return 0;
    }

    @Override
    public Observable<?> loadData() {
        // A non-empty id wins over name and never calls buildRequest, so cacheKey keeps whatever
        // the previous load stored. Bottom padding is 60dp for recommend, category, favorites,
        // history and feed, and 0 for the rest.
        if (!TextUtils.isEmpty(id)) {
            getRecyclerView().setPadding(0, 0, 0, 0);
            return ApiManager.request(DataConsole.LIST_BY_ID, onError, id, page + "");
        } else if (TextUtils.equals(name, "recommend")) {
            // With categoryType 1 the list comes from the recommend endpoints, and a logged-in
            // user gets USER_RECOMMEND.
            if (categoryType == 1) {
                getRecyclerView().setPadding(0, 0, 0, SizeUtils.dp2px(60));
                if (UserManager.getInstance().isLoggedIn(UserManager.getInstance().getUser())) {
                    // The request sends the current page, but the key is built with "0" in its
                    // place; on page 3 the key still names the "0" entry.
                    buildRequest(DataConsole.USER_RECOMMEND, "0");
                    return ApiManager.request(DataConsole.USER_RECOMMEND, onError, page + "");
                } else {
                    buildRequest(DataConsole.RECOMMEND, "0");
                    return ApiManager.request(DataConsole.RECOMMEND, onError, page + "");
                }
            } else {
                // Here the type id is fixed at "0" and categoryType alone chooses the listing.
                buildRequest(DataConsole.CATEGORY, 0, categoryType, "0");
                getRecyclerView().setPadding(0, 0, 0, SizeUtils.dp2px(60));
                return ApiManager.request(DataConsole.CATEGORY, onError, "0", categoryType + "", page + "");
            }
        } else if (TextUtils.equals(name, "category")) {
            // typeId "99" is served exactly like the recommend list above rather than as a
            // category id.
            if (TextUtils.equals(typeId, "99")) {
                getRecyclerView().setPadding(0, 0, 0, SizeUtils.dp2px(60));
                if (UserManager.getInstance().isLoggedIn(UserManager.getInstance().getUser())) {
                    buildRequest(DataConsole.USER_RECOMMEND, "0");
                    return ApiManager.request(DataConsole.USER_RECOMMEND, onError, page + "");
                } else {
                    buildRequest(DataConsole.RECOMMEND, "0");
                    return ApiManager.request(DataConsole.RECOMMEND, onError, page + "");
                }
            } else {
                // typeId is whatever the category bar last selected; the selection callback
                // assigns it before calling load.
                buildRequest(DataConsole.CATEGORY, typeId, categoryType, "0");
                getRecyclerView().setPadding(0, 0, 0, SizeUtils.dp2px(60));
                return ApiManager.request(DataConsole.CATEGORY, onError, typeId, categoryType + "", page + "");
            }
        } else if (TextUtils.equals(name, "favorites")) {
            getRecyclerView().setPadding(0, 0, 0, SizeUtils.dp2px(60));
            // Favorites and history come from UserManager rather than ApiManager, so cacheKey is
            // not set for them.
            return UserManager.getInstance().getFavList();
        } else if (TextUtils.equals(name, "history")) {
            getRecyclerView().setPadding(0, 0, 0, SizeUtils.dp2px(60));
            return UserManager.getInstance().getHistoryList();
        } else if (TextUtils.equals(name, "coins")) {
            getRecyclerView().setPadding(0, 0, 0, 0);
            buildRequest(DataConsole.COIN_RECORDS, "0");
            return ApiManager.request(DataConsole.COIN_RECORDS, onError, page + "");
        } else if (TextUtils.equals(name, "purchase")) {
            getRecyclerView().setPadding(0, 0, 0, 0);
            buildRequest(DataConsole.PURCHASE_RECORDS, "0");
            return ApiManager.request(DataConsole.PURCHASE_RECORDS, onError, page + "");
        } else if (TextUtils.equals(name, "purchased_comics")) {
            getRecyclerView().setPadding(0, 0, 0, 0);
            buildRequest(DataConsole.PURCHASED_COMICS, "0");
            return ApiManager.request(DataConsole.PURCHASED_COMICS, onError, page + "");
        } else if (TextUtils.equals(name, "day")) {
            getRecyclerView().setPadding(0, 0, 0, 0);
            // RANK takes "0" for the day list and "1" for the week list, each followed by the
            // page.
            buildRequest(DataConsole.RANK, "0", "0");
            return ApiManager.request(DataConsole.RANK, onError, "0", page + "");
        } else if (TextUtils.equals(name, "week")) {
            getRecyclerView().setPadding(0, 0, 0, 0);
            buildRequest(DataConsole.RANK, "1", "0");
            return ApiManager.request(DataConsole.RANK, onError, "1", page + "");
        } else if (TextUtils.equals(name, "feed")) {
            getRecyclerView().setPadding(0, 0, 0, SizeUtils.dp2px(60));
            // Gives the adapter's last item a 15dp bottom gap; the item count is read at layout
            // time, so the gap follows the list as pages are appended.
            getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if(parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1){
                        outRect.bottom = SizeUtils.dp2px(15);
                    }
                }
            });
            buildRequest(DataConsole.FEED, "0");
            return ApiManager.request(DataConsole.FEED, onError, page + "");
        }
        // Names with no branch here, such as "download", return null.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before the view exists, so routed values are in the fields
        // when initContent and loadData read them.
        ARouter.getInstance().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFeed(Event.EventRefFeed event) {
        // Each handler refreshes only the lists the event affects. Login and logout refresh every
        // list, since the recommend branches pick their endpoint by login state.
        if (event != null && TextUtils.equals(name, "feed")) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLastRead(Event.EventUpdateLastRead event) {
        if (event != null && (TextUtils.equals(name, "history") || TextUtils.equals(name, "favorites"))) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogout(Event.EventLogout event) {
        if (event != null) {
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
            if (TextUtils.equals(name, "favorites")) {
                onRefresh();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each new view, so the category bar and its manager are rebuilt whenever the view
        // is recreated.
        initContent();
        // Only layouts that contain btn_search get the search link.
        if (view.findViewById(R.id.btn_search) != null) {
            view.findViewById(R.id.btn_search).setOnClickListener(v -> {
                ARouter.getInstance().build("/activity/search").navigation();
            });
        }

        // The cached response for cacheKey is dropped first so the reload does not reuse it;
        // showLoading then replaces the error view before load starts.
        statusView.setRetryListener(v -> {
            if (!TextUtils.isEmpty(cacheKey)) {
                ApiManager.clearCache(cacheKey);
            }
            showLoading();
            getLoader().load();
        });
    }

    public final void initContent() {
        if (!TextUtils.isEmpty(id)) {
            initIdContent();
        } else if (TextUtils.equals(name, "recommend")) {
            initRecommendContent();
        } else if (TextUtils.equals(name, "category")) {
            // The bar must be inflated before CategoryManger is built, because the manager is
            // given appBar.
            inflateBar();
            // On a selection, the adapter is cleared so old rows do not stay above the new ones.
            // typeId is assigned before load so the CATEGORY branch sends the new id.
            categoryManager = new CategoryManger(appBar, categoryType, selectedTypeId -> {
                showLoading();
                typeId = selectedTypeId;
                adapter.clear();
                getLoader().load();
            });
            categoryManager.loadCategories();
        } else if (TextUtils.equals(name, "favorites")) {
        } else if (TextUtils.equals(name, "history")) {
        } else if (TextUtils.equals(name, "download")) {
        } else if (TextUtils.equals(name, "coins")) {
        } else if (TextUtils.equals(name, "purchase")) {
        }
    }

    public final void initIdContent() {

    }

    public final void initRecommendContent() {

    }

    @Override
    public View getScrollableView() {
        // Hands the RecyclerView to HeaderScrollHelper as this page's scrollable content.
        return getRecyclerView();
    }
}

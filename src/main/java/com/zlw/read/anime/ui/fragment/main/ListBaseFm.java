package com.zlw.read.anime.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.zlw.base.ui.fm.BaseListFragment;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.read.anime.R;
import com.zlw.read.ui.adapter.AnimeAdapter;
import com.zlw.thttp.ApiManager;
import com.zlw.thttp.data.Data;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A list of server rows fetched page by page: loadData() asks for the current page (the last
 * param of a list request), a refresh starts again at page 0 and a load-more appends the next one.
 * A page that is empty or ends with the "no more" row (style 65) is the last.
 */
public abstract class ListBaseFm extends BaseListFragment implements BaseListFragment.PageListener {

    public AnimeAdapter adapter = new AnimeAdapter();
    // error callback of the requests; the failure also ends the stream, which shows the error view
    public Consumer<Throwable> onError = e -> LogUtils.e(e.getMessage());
    // cache key of the first page, dropped on refresh
    public String cacheKey = null;
    public int page;
    public boolean hasMore;
    public Disposable request;
    public Loader loader = new Loader();

    public abstract Observable<?> loadData();

    /**
     * Layout of the app bar above the list, 0 for none.
     */
    public int getLayoutRes() {
        return 0;
    }

    public void setupEmptyView() {
        statusView.findViewById(R.id.btn_do).setVisibility(View.GONE);
    }

    public Loader getLoader() {
        return loader;
    }

    public void inflateBar() {
        if (appBar == null && getLayoutRes() != 0) {
            inflateAppBar(getLayoutRes());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        inflateBar();
        super.onViewCreated(view, savedInstanceState);
        setAdapter(adapter);
        // each row spans its weight out of 12: weight 4 puts three in a row
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < adapter.items.size() ? adapter.items.get(position).weight : 12;
            }
        });
    }

    @Override
    public void onRefresh() {
        if (cacheKey != null) {
            ApiManager.clearCache(cacheKey);
        }
        loader.load();
    }

    @Override
    public void finishLoadMore() {
        loader.next();
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    public class Loader {

        public void load() {
            page = 0;
            request();
        }

        public void next() {
            page++;
            request();
        }

        public void request() {
            if (request != null) {
                request.dispose();
            }
            Observable<Object> call = (Observable<Object>) loadData();
            if (call == null) {
                showContent();
                return;
            }
            request = call.compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .subscribe(data -> showPage(((Data) data)), e -> showError(e.getMessage()));
        }

        public void showPage(Data data) {
            if (page == 0) {
                adapter.clear();
            }
            adapter.addItems(data.list);
            hasMore = data.list != null && !data.list.isEmpty() && data.list.get(data.list.size() - 1).style != 65;
            if (adapter.getItemCount() == 0) {
                setupEmptyView();
                showEmpty();
            } else {
                showContent();
            }
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}

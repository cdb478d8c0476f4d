/*
 * Hosts a pull-to-refresh list: after the layout chosen in onCreate is bound, onViewCreated sets
 * up the RecyclerView's grid, the refresh layout's refresh and load-more callbacks, and the status
 * view's retry action. Refresh and load-more events go to a PageListener that must be given
 * through setPageListener. With no listener set, these events do nothing. Each of showContent,
 * showEmpty and showError stops any running refresh or load-more animation and clears the
 * no-more-data flag, so paging can start again after any state change.
 */
package com.zlw.base.ui.fm;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.base.R;
import com.zlw.base.databinding.FragmentItemListBinding;

public class BaseListFragment extends BaseFragment {

    /**
     * Taken from the "column-count" argument. A value of 1 or less gives a single-column list
     * whose spans can still be changed later.
     */
    public int columnCount = 1;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * While null, refresh, load-more and retry all return early.
     */
    public PageListener pageListener;

    /**
     * This lives on the fragment instance, so the loading state and first refreshLayout.autoRefresh() happen
     * once per instance, not on every view re-creation.
     */
    public boolean firstLoad = true;

    @Override
    public void showContent() {
        super.showContent();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before the view exists, so initRecyclerView in onViewCreated sees the final
        // value.
        if (getArguments() != null && getArguments().containsKey("column-count")) {
            columnCount = getArguments().getInt("column-count");
        }
        setLayoutId(R.layout.fragment_item_list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With any other binding type, recyclerView, refreshLayout and every listener stay unset.
        if (binding instanceof FragmentItemListBinding) {
            FragmentItemListBinding mDataBinding = (FragmentItemListBinding) binding;
            // Init Views
            initRecyclerView(mDataBinding.recyclerView);
            refreshLayout = mDataBinding.refreshLayout;
            // Stops load-more from firing when the list is shorter than the screen.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (BaseListFragment.this.pageListener == null) return;
                    BaseListFragment.this.pageListener.onRefresh();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    if (BaseListFragment.this.pageListener == null) return;
                    // The listener is expected to load the next page here; hasMore is asked only
                    // after that call returns.
                    BaseListFragment.this.pageListener.finishLoadMore();
                    // finishLoadMoreWithNoMoreData runs only after a load-more for which hasMore() reports
                    // false.
                    if (!BaseListFragment.this.pageListener.hasMore()) {
                        BaseListFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            });


            // Retry switches back to the content view and then starts a refresh, which calls
            // onRefresh on the listener.
            statusView.setRetryListener(v -> {
                if (BaseListFragment.this.pageListener == null) return;
                BaseListFragment.this.showContent();
                refreshLayout.autoRefresh();
            });

            if (firstLoad) {
                BaseListFragment.this.statusView.showLoading();
                firstLoad = false;
                refreshLayout.autoRefresh();
            }
        }
    }

    public void inflateAppBar(@LayoutRes int resId) {
        // Needs a created view, and works once per view, because an inflated ViewStub is removed
        // from the layout.
        ViewStub viewStub = getView().findViewById(R.id.layout_appbar);
        viewStub.setLayoutResource(resId);
        appBar = (ViewGroup) viewStub.inflate();
        initAppBar();
        ScreenAdapterTools.getInstance().loadView(appBar);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore();
    }

    public final void initRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Uses a 12-span grid where each item fills all 12 spans, so it looks like a plain list.
        // setSpanSizeLookup can later give items 6 spans for two per row, or 4 for three.
        if (columnCount <= 1) {
            layoutManager = new GridLayoutManager(recyclerView.getContext(), 12);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return 12;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
        } else {
            // In this branch the layoutManager field stays null, so setSpanSizeLookup has no
            // effect.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columnCount));
        }
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        if (layoutManager == null) return;
        layoutManager.setSpanSizeLookup(spanSizeLookup);
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Callbacks the fragment forwards paging to. hasMore decides whether the footer switches to
     * the no-more-data state.
     */
    public interface PageListener {
        void onRefresh();

        void finishLoadMore();

        boolean hasMore();
    }
}

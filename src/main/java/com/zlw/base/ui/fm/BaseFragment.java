package com.zlw.base.ui.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zlw.base.ui.utils.EventBusUtils;
import com.zlw.base.ui.vm.BaseViewModel;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the layout set with setLayoutId inside a status view (loading, empty, error or content),
 * and subscribes the screen to EventBus while it lives.
 */
public class BaseFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends RxFragment {

    public B binding;
    public LoadingLayout statusView;
    public ViewGroup appBar;
    private int layoutId;
    private View statusBarView;

    public void setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        statusView = LoadingLayout.wrap(binding.getRoot());
        return statusView;
    }

    public void showContent() {
        statusView.showContent();
    }

    public void showEmpty() {
        statusView.showEmpty();
    }

    public void showError(String msg) {
        statusView.setErrorText(msg);
        statusView.showError();
    }

    public void showLoading() {
        statusView.showLoading();
    }

    /**
     * Called once an app bar has been inflated into appBar.
     */
    public void initAppBar() {
    }

    /**
     * Called by a page once its views are set up; the base loads nothing.
     */
    public void initData() {
    }

    public LifecycleProvider<FragmentEvent> getLifecycleProvider() {
        return this;
    }

    public void setStatusBarView(View view) {
        statusBarView = view;
    }

    /**
     * Lays the page under a see-through status bar, with the status bar view moved below it.
     */
    public void initStatusBar() {
        BarUtils.transparentStatusBar(getActivity());
        BarUtils.addMarginTopEqualStatusBarHeight(statusBarView);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}

package com.zlw.base.ui.aty;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.base.ui.utils.EventBusUtils;
import com.zlw.base.ui.vm.BaseViewModel;

/**
 * Binds the layout given to setContentView, and subscribes the screen to EventBus while it lives.
 */
public class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends RxLifeAndSwipeBackAty {

    public B binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        super.setContentView(binding.getRoot());
    }

    /**
     * Lays the screen under a see-through status bar, with the app bar moved below it.
     */
    public void setAppBarView(View view) {
        BarUtils.transparentStatusBar(this);
        BarUtils.addMarginTopEqualStatusBarHeight(view);
    }

    public void setVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}

package com.zlw.base.ui.aty;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity with RxLifecycle; told when the application has finished its start work.
 */
public abstract class RxLifeAndSwipeBackAty extends RxAppCompatActivity {

    public void appInitSuccess() {
    }
}

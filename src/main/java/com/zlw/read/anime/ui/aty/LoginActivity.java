/*
 * Full-screen host that hides the status bar, app bar and divider line, and on first creation adds
 * the fragment routed at /login/select to its container.
 */
package com.zlw.read.anime.ui.aty;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.ActivityFmContainerBinding;

@Keep
public class LoginActivity extends BaseActivity<BaseViewModel, ActivityFmContainerBinding> {

    /**
     * Resolves the route to a fragment through ARouter and adds it to the container; the cast
     * fails if the route yields anything else.
     */
    private void goLoginFm(String path) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.container);
    }

    private void initFragment() {
        goLoginFm("/login/select");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_container);
        BarUtils.setStatusBarVisibility(this, false);
        // Making the status bar transparent is limited to KitKat (API 19) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            BarUtils.transparentStatusBar(this);
        }

        // The shared fm-container layout's app bar and line are hidden, leaving the fragment the
        // whole screen.
        binding.appBar.setVisibility(View.GONE);
        binding.line.setVisibility(View.GONE);

        // A recreated screen keeps the fragments its fragment manager restored.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    /**
     * Returns false on every call, as does canBeSlideBack.
     */
    public boolean supportSlideBack() {
        return false;
    }

    public boolean canBeSlideBack() {
        return false;
    }
}

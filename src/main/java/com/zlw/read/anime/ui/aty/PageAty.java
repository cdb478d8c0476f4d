/*
 * Hosts one routed fragment below a toolbar whose title comes from the launch extras. onCreate
 * injects the routed extras, sets up the toolbar, and then calls initFragment. That resolves the
 * list fragment through the router, passes on the ID and name this screen received, and adds the
 * fragment to the container view.
 */
package com.zlw.read.anime.ui.aty;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.ActivityFmContainerBinding;

@Keep
public class PageAty extends BaseActivity<BaseViewModel, ActivityFmContainerBinding> {
    /**
     * The name and ID extras are passed unchanged to the hosted fragment; TITLE is used only for
     * the toolbar text.
     */
    @Autowired(name = "name")
    public String name;
    @Autowired(name = "ID")
    public String id;

    @Autowired(name = "TITLE")
    public String title;

    private void goFm(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        postcard.withString("ID", id);
        postcard.withString("name", name);
        // For a path registered to a fragment, navigation() returns the fragment instance instead
        // of opening a screen, which is what the cast relies on.
        Fragment fragment = (Fragment) postcard.navigation();
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.container);
    }

    private void initFragment() {
        goFm("/page/list");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before initFragment and the toolbar setup, or id, name and title
        // would still be null when they are read.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_fm_container);
        setAppBarView(binding.appBar);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(title);
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.text_black_222222));
        binding.toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        // The toolbar's back arrow does the same thing as the system back key.
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        initFragment();
    }
}

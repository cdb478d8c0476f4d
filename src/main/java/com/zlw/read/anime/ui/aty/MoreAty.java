/*
 * Shows a list page inside a generic fragment container under a toolbar. ARouter injects the TITLE
 * and ID extras; the title goes on the toolbar, and the "/page/list" fragment is built with the
 * same ID and added to the container.
 */
package com.zlw.read.anime.ui.aty;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.ActivityFmContainerBinding;

@Keep
public class MoreAty extends BaseActivity<BaseViewModel, ActivityFmContainerBinding> {

    @Autowired(name = "TITLE")
    public String title;
    @Autowired(name = "ID")
    public String id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the toolbar title and goFm read title and id, or both would
        // still be null.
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
        // The toolbar's back arrow follows the same path as the system back button.
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        initFragment();
    }

    private void initFragment() {
        goFm("/page/list");
    }

    private void goFm(String fmName) {
        // The ID passes to the fragment under the same "ID" key the activity received it with.
        Fragment fm = (Fragment) ARouter.getInstance().build(fmName).withString("ID", id).navigation();
        FragmentUtils.add(getSupportFragmentManager(), fm, R.id.container);
    }
}

/*
 * Sets the activity_gold_log layout first, then asks ARouter for the fragment behind the list
 * route with its name argument, and adds it into the container view. The container must exist in
 * that layout before the add runs.
 */
package com.zlw.read.anime.ui.aty;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.ActivityGoldLogBinding;

/**
 * 金币记录: hosts the coin records list ("/page/list" named "coins").
 */
@Keep
public class GoldRecordsAty extends BaseActivity<BaseViewModel, ActivityGoldLogBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_log);
        Postcard postcard = ARouter.getInstance().build("/page/list");
        postcard.withString("name", "coins");
        // navigation() returns a plain Object, so the cast relies on "/page/list" being registered
        // as a Fragment route.
        FragmentUtils.add(getSupportFragmentManager(), (Fragment) postcard.navigation(), R.id.container);
    }
}

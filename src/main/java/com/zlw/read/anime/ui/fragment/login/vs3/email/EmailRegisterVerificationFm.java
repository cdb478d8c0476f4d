/*
 * Shows the email registration code screen and wires only its back button, which forwards to the
 * activity's back handling; no input is read or sent. The layout id is set in onCreate, and
 * onViewCreated binds a new BaseViewModel and attaches the listener while needsInit is true.
 */
package com.zlw.read.anime.ui.fragment.login.vs3.email;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.FragmentEmailRegisterVerificationBinding;
import com.zlw.read.ui.style.BR;

/**
 * 验证码
 */
public class EmailRegisterVerificationFm extends BaseFragment<BaseViewModel, FragmentEmailRegisterVerificationBinding> {

    /**
     * Checked on every view creation and never cleared in this class.
     */
    public boolean needsInit = true;


    public final void initListeners() {

        binding.back.setOnClickListener(v -> getActivity().onBackPressed());

    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {

        super.onCreate(bundle);
        setLayoutId(R.layout.fragment_email_register_verification);

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        BarUtils.setStatusBarLightMode(getActivity(), true);

        if (needsInit) {

            binding.setVariable(BR.viewModel, new BaseViewModel());
            initListeners();

        }

    }

}

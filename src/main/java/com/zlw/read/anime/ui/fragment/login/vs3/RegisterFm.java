/*
 * First step of email registration. The user types an email, and the next button stays enabled
 * only while RegexUtils accepts the text as an email. Next routes to "/login/email/register_pwd"
 * with the trimmed address as the "email" argument; the new fragment replaces this one and is
 * added to the back stack. The back arrow and the back-to-login link share one listener that calls
 * onBackPressed.
 */
package com.zlw.read.anime.ui.fragment.login.vs3;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.FragmentRegisterBinding;
import com.zlw.read.ui.style.BR;

public class RegisterFm extends BaseFragment<BaseViewModel, FragmentRegisterBinding> {
    /**
     * When false, onViewCreated neither binds the view model nor wires any listener.
     */
    public boolean needsInit = true;


    public RegisterFm() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.fragment_register);
    }

    /*
     *   初始化界面
     * */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BarUtils.setStatusBarLightMode(getActivity(), false);

        if (needsInit) {
            binding.setVariable(BR.viewModel, new BaseViewModel());

            setupViews();
        }
    }

    public final void setupViews() {

        // One listener serves both back and backToLogin, so both just pop to the previous screen.
        View.OnClickListener clickListener = v ->
                getActivity().onBackPressed();

        binding.back.setOnClickListener(clickListener);

        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The next button is enabled only while RegexUtils.isEmail accepts the current
                // text.
                binding.nextButton.setEnabled(RegexUtils.isEmail(s.toString()));
            }
        });

        binding.nextButton.setOnClickListener(v -> {
            Postcard postcard = ARouter.getInstance().build("/login/email/register_pwd");
            postcard.withString("email", binding.emailInput.getText().toString().trim());
            // The true flag adds this transaction to the back stack, so back from the password
            // step returns here.
            FragmentUtils.replace(this, (Fragment) postcard.navigation(), true);
        });

        binding.backToLogin.setOnClickListener(clickListener);
    }
}

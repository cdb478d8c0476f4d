/*
 * First step of the email password reset: it reads the address typed in and asks the server,
 * through UserManager.passwdSendCode2, to send a reset code there. On success it replaces itself
 * with the fragment routed at "/login/email/forgot_pwd_2", passing the address as the "email"
 * argument. onCreate picks the layout id, and onViewCreated binds a fresh BaseViewModel and
 * attaches the listeners while needsInit is true.
 */
package com.zlw.read.anime.ui.fragment.login.vs3.email;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.utils.LoadingProgress;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.FragmentEmailForgotPwdBinding;
import com.zlw.read.ui.style.BR;

/**
 * 1. 邮箱
 */
public class EmailForgotPwdOneFm extends BaseFragment<BaseViewModel, FragmentEmailForgotPwdBinding> {

    /**
     * Checked on each onViewCreated; while true, every view creation rebinds the view model and
     * reattaches listeners. Nothing in this class sets it false.
     */
    public boolean needsInit = true;


    public final void initListeners() {

        binding.back.setOnClickListener(v -> getActivity().onBackPressed());
        binding.submit.setOnClickListener(v -> {

            String email = binding.emailInput.getText().toString().trim();
            // trim runs first, so whitespace-only input also stops here with a toast and no
            // request is sent.
            if (TextUtils.isEmpty(email)) {

                ToastUtils.showShort(R.string.email_null);
                return;

            }

            // The dialog is dismissed in both the success and the error callback, so either
            // outcome of the request closes it.
            LoadingProgress.show(getContext(), true);
            UserManager.getInstance().passwdSendCode2(email).compose(RxUtils.bindLifecycle(getLifecycleProvider())).subscribe(result -> {

                LoadingProgress.dismiss();
                ToastUtils.showShort(result.msg);
                // The server message is shown for every result, but only code 1 moves on to step
                // two.
                if (result.code == 1) {

                    Postcard postcard = ARouter.getInstance().build("/login/email/forgot_pwd_2");
                    postcard.withString("email", email);
                    // The back-stack flag is true, so back from step two returns to this email
                    // entry screen.
                    FragmentUtils.replace(this, (Fragment) postcard.navigation(), true);

                }

            }, throwable -> {

                // Errors only close the dialog; no message is shown to the user.
                LoadingProgress.dismiss();

            });

        });

    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {

        super.onCreate(bundle);
        setLayoutId(R.layout.fragment_email_forgot_pwd);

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

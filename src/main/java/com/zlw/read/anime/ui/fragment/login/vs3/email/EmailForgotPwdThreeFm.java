/*
 * Last step of the email password reset: it takes the new password typed in and sends it, together
 * with the email and code received from step two, through UserManager.passwdEdit2. onCreate
 * injects those two arguments via ARouter, and onViewCreated binds a view model and attaches the
 * listeners while needsInit is true. On success it pops the back stack to step one, including step
 * one itself.
 */
package com.zlw.read.anime.ui.fragment.login.vs3.email;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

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
import com.zlw.read.anime.databinding.FragmentEmailForgotSetpwdBinding;
import com.zlw.read.anime.ui.fragment.login.vs3.LoginFm;
import com.zlw.read.ui.style.BR;

/**
 * 3. 设置新密码
 */
public class EmailForgotPwdThreeFm extends BaseFragment<BaseViewModel, FragmentEmailForgotSetpwdBinding> {

    public boolean needsInit = true;

    /**
     * Set from the route argument "email" during onCreate's injection.
     */
    public String email;

    /**
     * Set from the route argument "code" during onCreate's injection; it is the code step two
     * checked against the server.
     */
    public String code;


    @SuppressLint("CheckResult")
    public final void initListeners() {

        binding.back.setOnClickListener(v -> getActivity().onBackPressed());
        binding.submit.setOnClickListener(v -> {

            String password = binding.passwordInput.getText().toString().trim();
            // Empty or whitespace-only input stops here with a toast and sends nothing.
            if (TextUtils.isEmpty(password)) {

                ToastUtils.showShort(R.string.password_null);
                return;

            }

            LoadingProgress.show(getContext(), true);
            // The request uses the injected email and code as they are; nothing here checks them
            // again.
            UserManager.getInstance().passwdEdit2(email, code, password).compose(RxUtils.bindLifecycle(getLifecycleProvider())).subscribe(result -> {

                LoadingProgress.dismiss();
                ToastUtils.showShort(result.msg);
                // Only code 1 goes back to the screen that opened step one. Any other result just shows the server message.
                if (result.code == 1) {

                    ToastUtils.showShort(R.string.skip_to_login);
                    // The include-self flag true removes EmailForgotPwdOneFm as well as everything
                    // above it.
                    FragmentUtils.popTo(getFragmentManager(), EmailForgotPwdOneFm.class, true);

                }

            }, throwable -> {

                // Errors only close the loading dialog and show no message.
                LoadingProgress.dismiss();

            });

        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection has to run before initListeners, so that email and code are set by the time
        // submit is pressed.
        ARouter.getInstance().inject(this);
        setLayoutId(R.layout.fragment_email_forgot_setpwd);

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

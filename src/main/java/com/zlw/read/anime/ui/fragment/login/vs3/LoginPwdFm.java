/*
 * Password step of email login, reached through the "/login/email/login" route with an "email"
 * argument. onCreate injects that argument into email, and setupViews shows it and wires the
 * buttons. The login button sends the email and password to UserManager.emailLogin2. Success (code
 * 1) posts a login event, returns RESULT_OK and finishes the host activity; otherwise the server
 * message is only toasted.
 */
package com.zlw.read.anime.ui.fragment.login.vs3;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.utils.LoadingProgress;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.FragmentLoginPwdBinding;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.ui.style.BR;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/login/email/login")
public class LoginPwdFm extends BaseFragment<BaseViewModel, FragmentLoginPwdBinding> {

    /**
     * Filled by ARouter.inject in onCreate from the "email" argument.
     */
    @Autowired
    public String email;

    public boolean needsInit = true;

    public LoginPwdFm() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the view exists, so email is already set when setupViews reads it.
        ARouter.getInstance().inject(this);
        setLayoutId(R.layout.fragment_login_pwd);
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

    /*
     *   初始化界面控件
     * */
    public final void setupViews() {

        // Without an email the screen is left unwired: no listeners are attached and no email text
        // is shown.
        if (TextUtils.isEmpty(email)) {
            return;
        }

        binding.registerButton.setOnClickListener(v ->
                FragmentUtils.replace(this, (Fragment) ARouter.getInstance().build("/login/email/register").navigation(), true));

        binding.forgotPassword.setOnClickListener(v ->
                FragmentUtils.replace(this, (Fragment) ARouter.getInstance().build("/login/email/forgot_pwd_1").navigation(getContext()), true));

        binding.emailText.setText(email);
        // Back goes through onBackPressed, so it pops the back stack to the email-entry screen
        // instead of finishing the activity.
        binding.back.setOnClickListener(v ->
                getActivity().onBackPressed());
        binding.loginButton.setOnClickListener(v -> {
            String password = binding.passwordInput.getText().toString().trim();
            // An empty or whitespace-only password is rejected locally with a toast, before any
            // loading indicator or request.
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort(R.string.please_wite_password);
                return;
            }
            LoadingProgress.show(getContext(), true);
            UserManager.getInstance().emailLogin2(email, password, (code, message) -> {
                ToastUtils.showShort(message);
                if (code == 1) {
                    EventBus.getDefault().post(new Event.EventLoginOk());
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                // Dismissal runs on both success and failure, after the result has been handled.
                LoadingProgress.dismiss();
            });
        });
    }

}

/*
 * Second step of the email password reset: it shows which address the code was sent to and checks
 * the code typed in with passwdCheckCode. On success it opens "/login/email/forgot_pwd_3", passing
 * both "email" and "code" as arguments. The email comes from ARouter injection in onCreate, so it
 * is already set when onViewCreated builds the hint text. Unlike the other steps, this one calls
 * LogicApi through HttpManager directly, shows no loading dialog and sends errors to
 * HttpErrorHandle.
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
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.http.HttpErrorHandle;
import com.zlw.read.anime.data.http.LogicApi;
import com.zlw.read.anime.databinding.FragmentEmailForgotVerificationBinding;
import com.zlw.read.ui.style.BR;
import com.zlw.thttp.HttpManager;

/**
 * 2. 验证码
 */
public class EmailForgotPwdTwoFm extends BaseFragment<BaseViewModel, FragmentEmailForgotVerificationBinding> {

    public boolean needsInit = true;

    /**
     * Injected from the "email" route argument in onCreate.
     */
    public String email;


    public final void initListeners() {

        binding.back.setOnClickListener(v -> getActivity().onBackPressed());
        // The hint formats the injected address into the string resource, and this runs each time
        // the listeners are set up.
        binding.hint.setText(getString(R.string.to_verify_the_mail_code, email));
        binding.submit.setOnClickListener(v -> {

            String code = binding.codeInput.getText().toString().trim();
            // Empty or whitespace-only codes are rejected locally with a toast before any request.
            if (TextUtils.isEmpty(code)) {

                ToastUtils.showShort(R.string.input_code);
                return;

            }

            // fetchHttpDefault yields the API holder and flatMap issues the check on it; the chain
            // is composed only with applySchedulers, not with the lifecycle binding used by steps
            // one and three.
            HttpManager.getInstance().fetchHttpDefault(LogicApi.class).flatMap(api -> api.service.passwdCheckCode(email, code)).compose(RxUtils.applySchedulers()).subscribe(data -> {

                // Code 1 advances without a toast; any other code shows the server message and
                // stays on this screen.
                if (data.code == 1) {

                    Postcard postcard = ARouter.getInstance().build("/login/email/forgot_pwd_3");
                    postcard.withString("code", code);
                    postcard.withString("email", email);
                    // The back-stack flag is true, so back from step three returns here with the
                    // same email.
                    FragmentUtils.replace(this, (Fragment) postcard.navigation(), true);

                } else {

                    ToastUtils.showShort(data.msg);

                }

            }, HttpErrorHandle::handleError);

        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setLayoutId(R.layout.fragment_email_forgot_verification);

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

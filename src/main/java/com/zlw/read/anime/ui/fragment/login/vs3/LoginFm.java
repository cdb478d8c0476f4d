/*
 * Builds the email-entry login screen and hands off to the next step. Typing in the email field
 * toggles the next button. The next, register and forgot-password buttons each resolve an ARouter
 * path to a Fragment and swap it in with FragmentUtils.replace, keeping this screen on the back
 * stack. The three social buttons log a stat event, then authorizeWithPlatform runs the ShareSDK
 * authorization, and on completion loginWithPlatform sends the exported platform data to
 * UserManager. A successful server result (code 1) broadcasts a login event, sets RESULT_OK and
 * finishes the host activity.
 */
package com.zlw.read.anime.ui.fragment.login.vs3;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.twitter.Twitter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.utils.LoadingProgress;
import com.zlw.base.ui.utils.StatManage;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.FragmentLoginBinding;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.ui.style.BR;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginFm extends BaseFragment<BaseViewModel, FragmentLoginBinding> {

    /**
     * When false, onViewCreated skips binding the view model and wiring every listener, leaving
     * the layout inert; it is true by default.
     */
    public boolean needsInit = true;

    public LoginFm() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chooses the layout for the base fragment in onCreate, ahead of onViewCreated, which
        // relies on the binding.
        setLayoutId(R.layout.fragment_login);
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

        // Back finishes the whole host activity rather than popping a fragment, so it leaves the
        // login flow entirely.
        binding.back.setOnClickListener(v ->
                getActivity().finish());

        //监听输入内容变化
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The next button's state follows RegexUtils.isEmail on the whole current text,
                // and it is re-checked after every edit.
                binding.nextButton.setEnabled(RegexUtils.isEmail(s.toString()));
            }
        });

        binding.nextButton.setOnClickListener(v -> {

            // The route resolves to LoginPwdFm, which reads the "email" extra into its email
            // field; the value is trimmed, so surrounding spaces never reach the password step.
            Postcard postcard = ARouter.getInstance().build("/login/email/login");
            postcard.withString("email", binding.emailInput.getText().toString().trim());
            // The true flag adds the transaction to the back stack, so back from the next screen
            // returns here.
            FragmentUtils.replace(this, (Fragment) postcard.navigation(getContext()), true);
        });

        binding.registerButton.setOnClickListener(v ->
                FragmentUtils.replace(this, (Fragment) ARouter.getInstance().build("/login/email/register").navigation(getContext()), true));

        binding.forgotPassword.setOnClickListener(v ->
                FragmentUtils.replace(this, (Fragment) ARouter.getInstance().build("/login/email/forgot_pwd_1").navigation(getContext()), true));

        binding.googleLogin.setOnClickListener(this::onGoogleLoginClick);
        binding.facebookLogin.setOnClickListener(this::onFacebookLoginClick);
        binding.twitterLogin.setOnClickListener(this::onTwitterLoginClick);
    }

    /*
     * Google登陆
     * */
    public void onGoogleLoginClick(View v) {
        StatManage.onEvent("google_login");
        authorizeWithPlatform(GooglePlus.NAME);
    }

    public void onFacebookLoginClick(View v) {
        StatManage.onEvent("facebook_login");
        authorizeWithPlatform(Facebook.NAME);
    }

    public void onTwitterLoginClick(View v) {
        StatManage.onEvent("twitter_login");
        authorizeWithPlatform(Twitter.NAME);
    }

    public void authorizeWithPlatform(String name) {
        // The loading indicator appears before authorization starts, and each of the three
        // listener callbacks dismisses it.
        LoadingProgress.show(getContext(), true);
        Platform plat = ShareSDK.getPlatform(name);
        plat.SSOSetting(true);

        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LoadingProgress.dismiss();
                // On completion the platform's stored auth data is exported as a string and handed
                // to loginWithPlatform, posted through runOnUiThread so the follow-up UI work runs
                // on the main thread.
                getActivity().runOnUiThread(() -> {
                    loginWithPlatform(name, platform.getDb().exportData());
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                getActivity().runOnUiThread(LoadingProgress::dismiss);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                getActivity().runOnUiThread(LoadingProgress::dismiss);
            }
        });

        // A still-valid earlier authorization is removed first, so authorize runs a fresh sign-in
        // for the chosen platform instead of reusing the cached account.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }

        plat.authorize();
    }

    public final void loginWithPlatform(String name, String content) {

        LoadingProgress.show(getContext(), true);

        // Maps ShareSDK platform names to the lowercase keys sent to the server; for example,
        // Facebook.NAME becomes "facebook". Any other name passes through unchanged.
        if (TextUtils.equals(name, GooglePlus.NAME)) {
            name = "google";
        } else if (TextUtils.equals(name, Facebook.NAME)) {
            name = "facebook";
        } else if (TextUtils.equals(name, Twitter.NAME)) {
            name = "twitter";
        }
        UserManager.getInstance().socialiteLogin2(name, content, (code, message) -> {
            LogUtils.d(message);
            LoadingProgress.dismiss();
            ToastUtils.showShort(message);
            // Only code 1 counts as success; any other code just shows the server message and
            // leaves the user on this screen.
            if (code == 1) {
                EventBus.getDefault().post(new Event.EventLoginOk());
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            LoadingProgress.dismiss();
        });
    }
}

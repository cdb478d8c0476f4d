/*
 * Password step of email registration, routed at "/login/email/register_pwd" with an "email"
 * argument. setupViews turns the agreement string into styled text in which each 《…》 title becomes
 * a colored link to a web page, and it wires the back, register and login-link actions.
 * submitRegistration checks the password and the agreement checkbox, then calls
 * UserManager.regEmail2. Code 1 posts a login event, returns RESULT_OK and finishes the host
 * activity, and the server message is toasted in every case.
 */
package com.zlw.read.anime.ui.fragment.login.vs3;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.anime.data.ConfigJson;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.utils.ColorUtil;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.FragmentRegisterPwdBinding;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.ui.style.BR;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/login/email/register_pwd")
public class RegisterPwdFm extends BaseFragment<BaseViewModel, FragmentRegisterPwdBinding> {

    @Autowired
    public String email;

    public boolean needsInit = true;

    public RegisterPwdFm() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills email from the route arguments before setupViews reads it.
        ARouter.getInstance().inject(this);
        setLayoutId(R.layout.fragment_register_pwd);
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

        // With no email, nothing is set up: no agreement text and no listeners.
        if (TextUtils.isEmpty(email)) {
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        String privacyPolicy = getString(R.string.i_agree_to_xxxx);
        builder.append(privacyPolicy);

        // The lazy pattern matches each 《…》 title separately; group(0) includes the brackets, so
        // both the span and the link title cover them.
        String regEx = "《(.+?)》";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(privacyPolicy);

        int protocolCount = 0;
        // The running count picks the link target: the first title opens serviceUrl, the second
        // opens privacyUrl, and any later one opens serviceUrl again.
        while (m.find()) {
            protocolCount++;
            String key = m.group(0);
            // The span starts at the first occurrence of the matched text; for example, a key of
            // length 6 found at index 10 is spanned from 10 to 16.
            int end = privacyPolicy.indexOf(key) + key.length();
            builder.setSpan(
                    new ForegroundColorSpan(ColorUtil.getColor(getContext(), R.color.colorAccent)),
                    privacyPolicy.indexOf(key),
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Config is read from the Cache; if it or its system block is null, the title is
            // colored but gets no click span.
            ConfigJson configJson = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
            if (configJson != null && configJson.system != null) {
                builder.setSpan(new ProtoClickableSpan(protocolCount == 2 ? configJson.system.privacyUrl : configJson.system.serviceUrl, key),
                        privacyPolicy.indexOf(key),
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod is what lets the ClickableSpan receive taps, and it is set
                // only when a link span was added.
                binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        binding.agreementText.setText(builder);

        binding.back.setOnClickListener(v ->
                getActivity().onBackPressed());
        binding.registerButton.setOnClickListener(v ->
                submitRegistration());

        binding.loginLink.setOnClickListener(v -> {
            if (getFragmentManager() == null) {
                return;
            }
            // popAll unwinds every back-stack entry of this fragment manager, including the
            // register steps that replace added.
            FragmentUtils.popAll(getFragmentManager());
        });
    }

    /**
     * Link span for one agreement title; tapping it opens the "/activity/web" route with the url
     * and the bracketed title.
     */
    public class ProtoClickableSpan extends ClickableSpan {

        public String title;

        public String url;

        public ProtoClickableSpan(String url, String title) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            ARouter.getInstance().build("/activity/web")
                    .withString("url", this.url)
                    .withString("title", this.title)
                    .navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the link text in colorPrimary with no underline, replacing the default link
            // look.
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.colorPrimary));//设置文件颜色
            ds.setUnderlineText(false);//去除下划线
        }
    }

    /**
     * 提交注册邮箱
     */
    public final void submitRegistration() {
        // The checks run in order (email, password, agreement), and each stops at the first
        // failure; a missing email returns silently, while the other two show a toast.
        if (TextUtils.isEmpty(email)) {
            return;
        }
        String password = binding.passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.please_wite_password);
            return;
        }
        if (!binding.agreeCheck.isChecked()) {
            ToastUtils.showShort(R.string.agree_register_first);
            return;
        }
        // No loading indicator is shown here; the server message is toasted for both outcomes,
        // after the success handling.
        UserManager.getInstance().regEmail2(email, password, (code, message) -> {
            if (code == 1) {
                EventBus.getDefault().post(new Event.EventLoginOk());
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            ToastUtils.showShort(message);
        });
    }
}

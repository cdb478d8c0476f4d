/*
 * Shows a feedback input above a list fragment and sends the typed text through
 * UserManager.feedback. The submit button is enabled only while the input has non-blank text, both
 * at start and after every edit. Any reply's message is shown, and a reply with code 1 also clears
 * the input and posts EventRefFeed. Errors only dismiss the spinner, with no message.
 */
package com.zlw.read.anime.ui.aty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.utils.LoadingProgress;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.ActivityNewFeedbackBinding;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.ui.utils.Click;

import org.greenrobot.eventbus.EventBus;

@Keep
public class FeedbackAty extends BaseActivity<BaseViewModel, ActivityNewFeedbackBinding> {

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_feedback);

        binding.btnBack.setOnClickListener(v -> onBackPressed());

        // The container holds the fragment resolved from route /page/list, given the name "feed".
        Postcard postcard = ARouter.getInstance().build("/page/list");
        postcard.withString("name", "feed");
        Fragment fragment = (Fragment) postcard.navigation();
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_container);

        binding.feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes from the field itself on every edit, so whitespace-only text keeps submit
            // disabled.
            @Override
            public void afterTextChanged(Editable s) {
                String text = binding.feedbackInput.getText().toString();
                binding.btnSubmit.setEnabled(!TextUtils.isEmpty(text.trim()));
            }
        });

        binding.feedbackInput.setVisibility(View.VISIBLE);
        binding.feedbackInput.setEnabled(true);
        // Applies the same rule once at start, for text already in the field.
        binding.btnSubmit.setEnabled(!TextUtils.isEmpty(binding.feedbackInput.getText().toString().trim()));

        binding.btnSubmit.setOnClickListener(v -> {
            if (Click.isFastClick()) {
                return;
            }

            // The text is sent untrimmed; this check only catches an empty field, since the button
            // already stays disabled for blank text.
            String text = binding.feedbackInput.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort(R.string.feedback_null);
                return;
            }

            // The spinner shown here is dismissed in both callbacks. Clearing the input on code 1
            // also disables submit through the watcher.
            LoadingProgress.show(this, true);
            UserManager.getInstance().feedback(text)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(code -> {
                        LoadingProgress.dismiss();
                        toast(code.msg);
                        if (code.code == 1) {
                            binding.feedbackInput.setText("");
                            EventBus.getDefault().post(new Event.EventRefFeed());
                        }

                    }, e -> {
                        LoadingProgress.dismiss();
                    });
        });

    }
}

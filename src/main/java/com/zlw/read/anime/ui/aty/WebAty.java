package com.zlw.read.anime.ui.aty;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.ActivityWebBinding;

/**
 * A web page in the app: the page at the "url" extra under the "title" extra.
 */
@Keep
public class WebAty extends BaseActivity<BaseViewModel, ActivityWebBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setAppBarView(binding.appBar);
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.txtTitle.setText(getIntent().getStringExtra("title"));
        // Links open in this page, not in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

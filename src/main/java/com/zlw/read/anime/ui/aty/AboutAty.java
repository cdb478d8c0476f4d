/*
 * Shows the About screen: a toolbar with a back arrow and the about-us title, a version line, and
 * two buttons. Each button reads the cached ConfigJson when tapped and opens the site or privacy
 * URL with an ACTION_VIEW intent. A tap does nothing when the config, its system part or that URL
 * is missing or empty.
 */
package com.zlw.read.anime.ui.aty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.zlw.anime.data.ConfigJson;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.databinding.ActivityAboutBinding;

@Keep
public class AboutAty extends BaseActivity<BaseViewModel, ActivityAboutBinding>  {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        setAppBarView(binding.appBar);
        setSupportActionBar(binding.toolbar);
        // The action bar can be null, so the title setup runs only when one was installed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.about_us);
        }

        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.text_black_222222));
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.icon_back_black));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The version number is a fixed literal formatted into the R.string.version text, not read
        // from the package.
        binding.versionText.setText(getResources().getString(R.string.version, "2.0.4"));

        binding.websiteButton.setOnClickListener(v -> {
            // The config is read at tap time, so a config cached after the screen opened is still
            // used.
            ConfigJson configJson = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
            if (configJson != null && configJson.system != null && !TextUtils.isEmpty(configJson.system.webSite)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(configJson.system.webSite));
                startActivity(intent);
            }
        });

        binding.privacyButton.setOnClickListener((v) -> {
            ConfigJson configJson = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
            if (configJson != null && configJson.system != null && !TextUtils.isEmpty(configJson.system.privacyUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(configJson.system.privacyUrl));
                startActivity(intent);
            }
        });
    }

}

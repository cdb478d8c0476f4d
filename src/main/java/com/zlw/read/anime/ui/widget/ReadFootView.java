/*
 * Vertical footer for the reading screen. Both constructors call init, which inflates
 * layout_read_bottom once into contentView; the other methods look up all child views through it.
 * bindActive shows or hides a banner image that routes to the banner's URL. loadRecommend requests
 * recommendations for a comic id, passing 4, binds the result to ll_recommend through data
 * binding, and wires four slots that each open the detail screen for the comic at their index. A
 * code other than 1, or an error, hides the title and recommendation sections.
 */
package com.zlw.read.anime.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.anime.data.vs_active.ActiveJson;
import com.zlw.base.ui.utils.ColorUtil;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.ui.style.databinding.ItemDetailMayLikeBinding;
import com.zlw.read.ui.utils.Click;


public class ReadFootView extends LinearLayout {
    /**
     * Root inflated from layout_read_bottom; every findViewById in this class goes through it.
     */
    public View contentView;

    public ReadFootView(Context context) {
        super(context);
        init(context);
    }

    public ReadFootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ColorUtil.getColor(context, R.color.color_bg_F5F5F5));
        // A parent that later assigns its own layout params replaces these match-parent,
        // wrap-content params.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflated with a null root, so the layout_ attributes on the XML root are not applied
        // before addView.
        contentView = View.inflate(context, R.layout.layout_read_bottom, null);
        addView(contentView);

    }

    public void bindActive(ActiveJson activeJson) {
        // A null banner hides the image and a non-null one shows it; on click the url is parsed as
        // a Uri and routed.
        contentView.findViewById(R.id.iv_active).setVisibility(activeJson != null ? VISIBLE : GONE);
        contentView.findViewById(R.id.iv_active).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps for which Click.isFastClick returns true are ignored.
                if (Click.isFastClick()) {
                    return;
                }
                // Navigation uses the clicked view's context, and the route comes from the
                // server-supplied url.
                ARouter.getInstance()
                        .build(Uri.parse(activeJson.url))
                        .navigation(view.getContext());
            }
        });
    }


    @SuppressLint("CheckResult")
    public void loadRecommend(final int comicId) {
        UserManager.getInstance().getRecommendComics(comicId, 4)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // Any code other than 1 hides the title and list sections and returns without
                    // binding.
                    if (response.code != 1) {

                        contentView.findViewById(R.id.ll_title_name).setVisibility(View.GONE);
                        contentView.findViewById(R.id.ll_recommend).setVisibility(View.GONE);
                        return;
                    }
                    // With code 1 but a null comics list nothing changes, so the sections keep
                    // their previous visibility.
                    if (response.data.comics != null) {
                        contentView.findViewById(R.id.ll_title_name).setVisibility(View.VISIBLE);
                        contentView.findViewById(R.id.ll_recommend).setVisibility(View.VISIBLE);
                        // Binds ll_recommend again on each successful response and passes the
                        // whole data object to the layout.
                        final ItemDetailMayLikeBinding binding = DataBindingUtil.bind(contentView.findViewById(R.id.ll_recommend));
                        binding.setListComic(response.data);
                        binding.firstLayout.setOnClickListener(v -> {
                            // Each slot checks the list size first; with two comics, only the
                            // first two slots navigate, and taps on the third and fourth do
                            // nothing.
                            if (response.data.comics.size() > 0) {
                                Postcard card = ARouter.getInstance()
                                        .build("/activity/detail");
                                card.withInt("comic_id", response.data.comics.get(0).id);
                                card.navigation();
                            }
                        });
                        binding.secondLayout.setOnClickListener(v -> {
                            if (response.data.comics.size() > 1) {
                                Postcard card = ARouter.getInstance()
                                        .build("/activity/detail");
                                card.withInt("comic_id", response.data.comics.get(1).id);
                                card.navigation();
                            }
                        });
                        binding.thirdLayout.setOnClickListener(v -> {
                            if (response.data.comics.size() > 2) {
                                Postcard card = ARouter.getInstance()
                                        .build("/activity/detail");
                                card.withInt("comic_id", response.data.comics.get(2).id);
                                card.navigation();
                            }
                        });
                        binding.fourthLayout.setOnClickListener(v -> {
                            if (response.data.comics.size() > 3) {
                                Postcard card = ARouter.getInstance()
                                        .build("/activity/detail");
                                card.withInt("comic_id", response.data.comics.get(3).id);
                                card.navigation();
                            }
                        });
                    }
                }, throwable -> {
                    // A failed request hides both sections, the same as a code other than 1, and
                    // prints the stack trace.
                    contentView.findViewById(R.id.ll_title_name).setVisibility(View.GONE);
                    contentView.findViewById(R.id.ll_recommend).setVisibility(View.GONE);
                    throwable.printStackTrace();
                });

    }
}

/*
 * Shows one comic chapter's images in one of three reading modes: a vertical scrolling
 * RecyclerView (readMode 1), or a ViewPager paged left to right (4) or right to left (2). onCreate
 * injects route arguments, builds the views and adapters, restores the saved mode and orientation,
 * then registers with the shared ComicContext, whose callbacks find the current and neighbouring
 * chapters, request the chapter images and restore the saved position. Taps are routed by screen
 * third through touch: the center toggles the menus, and the sides turn pages and spill into the
 * adjacent chapter past either end. The position is written to the local database while reading
 * and synced to the server in onPause, and EventBus events re-request the chapter after a gold
 * refresh or unlock.
 */
package com.zlw.read.anime.ui.aty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rubengees.easyheaderfooteradapter.EasyHeaderFooterAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.yanzhenjie.permission.AndPermission;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.ChapterImageJson;
import com.zlw.anime.data.ChapterJson;
import com.zlw.anime.data.vs_pay.ChapterReadJson;
import com.zlw.anime.db.CdbHelper;
import com.zlw.anime.db.ChapterLookedInfo;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.utils.RecycleViewUtils;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.context.ComicContext;
import com.zlw.read.anime.context.ComicContextManager;
import com.zlw.read.anime.data.DataConsole;
import com.zlw.read.anime.data.StatManage;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.data.http.HttpErrorHandle;
import com.zlw.read.anime.databinding.ActivityReadBinding;
import com.zlw.read.anime.databinding.LayoutReadNavBinding;
import com.zlw.read.anime.databinding.LayoutReadTopBinding;
import com.zlw.read.anime.ui.adapter.read.HorizontalAdapter;
import com.zlw.read.anime.ui.adapter.read.MenuAdapter;
import com.zlw.read.anime.ui.adapter.read.VerticalAdapter;
import com.zlw.read.anime.ui.uievent.Event.EventFav;
import com.zlw.read.anime.ui.uievent.Event.EventLike;
import com.zlw.read.anime.ui.uievent.Event.EventRefGold;
import com.zlw.read.anime.ui.uievent.Event.EventUpdateLastRead;
import com.zlw.read.anime.ui.uievent.Event.UnlockEvent;
import com.zlw.read.anime.ui.widget.LockDialog;
import com.zlw.read.anime.ui.widget.ReadFootView;
import com.zlw.read.anime.ui.widget.WarnDialog;
import com.zlw.read.ui.widget.ReadTipDialog;
import com.zlw.thttp.ApiManager;
import com.zlw.thttp.HttpManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Keep
public class ReadAty extends BaseActivity<BaseViewModel, ActivityReadBinding>
        implements ComicContext.ComicContextListener {
    /**
     * chapterId changes on each chapter switch through skipChapter; inChapterId keeps the value
     * chapterId had right after ARouter injection in onCreate and is only cleared again in
     * onDestroy.
     */
    public int comicId;
    public int chapterId;
    public int inChapterId;
    /**
     * Read record for the shown chapter, picked out of the comic context's records in
     * dbRecordSuccess.
     */
    public ChapterLookedInfo lookedInfo;

    /**
     * List handed to VerticalAdapter when it is built; its size drives the page-index reversal,
     * end-of-chapter checks and seek bar text in this class.
     */
    public List<ChapterImageJson> images = new ArrayList<>();
    /**
     * Created lazily the first time a chapter response comes back locked, then reused for later
     * responses.
     */
    public LockDialog lockWindow;
    public WarnDialog warnDialog;

    public RecycleViewUtils recycleViewUtils;

    public int mScreenWidth;
    /**
     * Scroll offset converted from screen pixels to image pixels, so the saved value does not
     * depend on screen width; for example 540 px on a 1080 px wide screen with an 800 px wide
     * image gives 540 * 800 / 1080 = 400.
     */
    public int offsetH;
    public boolean hasTips;

    public boolean isShowChapterList;//是否正在显示目录

    public ChapterJson currentChapter;
    public ChapterJson prevChapter;
    public ChapterJson nextChapter;

    public ComicContext comicContext;

    public int readMode;// 1 滚动、2 日漫 4 普通横屏阅读
    public BaseRecyclerAdapter<ChapterJson> menuAdapter;
    public HorizontalAdapter horizontalAdapter;
    public VerticalAdapter verticalAdapter;

    public LayoutReadNavBinding navBinding;
    public LayoutReadTopBinding topBinding;
    public Animation mTopInAnim,
            mTopOutAnim;
    public Animation mBottomInAnim,
            mBottomOutAnim;
    public boolean isSeekBarTouch;
    /**
     * -1 until the first scroll or page change, and the show*Mode methods skip repositioning while
     * it stays -1.
     */
    public int currentPosition = -1;

    public ReadFootView footView;
    // 0竖屏 1横屏
    public int screen;
    /**
     * True only while the ViewPager reports a user drag; onPageScrolled uses it to tell an
     * overscroll drag from a programmatic page change.
     */
    public boolean isDragPage;
    public ReadTipDialog tipDialog;
    /**
     * Lets the scroll listener ignore its first callback.
     */
    public boolean isFirst = true;
    /**
     * Width of the chapter's first image in its own pixels; stays 0 until images arrive, and
     * dbRecordSuccess divides by it, so it guards the position restore.
     */
    public int imageW;
    /**
     * Indices that preLoadImages skips; emptied whenever a new chapter's images are bound.
     */
    public HashSet<Integer> integerSet = new HashSet<>();
    /**
     * Whether the settings panel is open; toggleSetting flips it together with the panel's
     * visibility.
     */
    public boolean isSetting;

    /**
     * A center tap hides the menus when the top bar is visible, otherwise shows them, closing the
     * settings panel first so the two do not open together.
     */
    private void clickCenter() {
        if (topBinding.layoutTop.getVisibility() == View.VISIBLE) {
            hideTopNav();
        } else {
            if (isSetting) toggleSetting();
            showTopNav();
        }
    }

    /**
     * 上一页
     */
    private void clickLeft() {
        // In scroll mode the pager is hidden, so side taps do nothing there.
        if (binding.viewPager.getVisibility() != View.VISIBLE) {
            return;
        }
        // ViewPager clamps an index below 0, so the page does not move and the check below detects
        // tapping past the first page. In normal mode (4) that leads to the previous chapter; in
        // page mode (2) the pages are reversed, so index 0 holds the last image and going past it
        // leads to the next chapter.
        int currentItem = binding.viewPager.getCurrentItem() - 1;

        binding.viewPager.setCurrentItem(currentItem, true);

        if (currentItem < 0) {
            if (readMode == 4) {
                prevChapter();
            } else {
                nextChapter();
            }
        }
        // After a side tap the settings panel is closed if open; otherwise the menus are hidden.
        if (isSetting) {
            toggleSetting();
        } else {
            hideTopNav();
        }
    }

    /**
     * 下一页
     */
    private void clickRight() {
        if (binding.viewPager.getVisibility() != View.VISIBLE) {
            return;
        }
        int currentItem = binding.viewPager.getCurrentItem() + 1;

        binding.viewPager.setCurrentItem(currentItem, true);

        // The tap ran past the last index, for example item 10 with 10 images (last index 9).
        // Normal mode then goes forward a chapter; page mode, being reversed, goes back one.
        if (currentItem > images.size() - 1) {
            if (readMode == 4) {
                nextChapter();
            } else {
                prevChapter();
            }
        }
        if (isSetting) {
            toggleSetting();
        } else {
            hideTopNav();
        }
    }

    @SuppressLint("CheckResult")
    private void getChapterImages() {
        StatManage.saveStat(String.valueOf(comicId), String.valueOf(chapterId), 2);
        int autoBuy = SPUtils.getInstance().getInt("AUTO_BUY_INT" + comicId, 0);
        ApiManager.request(3, DataConsole.chapterReadApi, e -> {

        }, String.valueOf(comicId), String.valueOf(chapterId),
                autoBuy == 1 ? "1" : "0").compose(RxUtils.applySchedulers()).subscribe(o -> {
            if (o instanceof ChapterReadJson) {
                ChapterReadJson j = (ChapterReadJson) o;
                // An empty or missing image list leaves the adapters as they were, but the lock
                // state below is still applied.
                if (j.images != null && j.images.size() > 0) {
                    List<ChapterImageJson> images = j.images;
                    for (ChapterImageJson image : images) {
                        // Images already saved on the device are shown from a file Uri instead of
                        // their network URL.
                        if (image.isFileExist(comicId, chapterId)) {
                            Uri uri = AndPermission.getFileUri(ReadAty.this, image.file(comicId, chapterId));
                            image.url = uri.toString();
                        }
                    }
                    // imageW is set before anything else here, because dbRecordSuccess skips the
                    // position restore while it is 0.
                    imageW = images.get(0).width;
                    verticalAdapter.setItems(images);
                    integerSet.clear();
                    horizontalAdapter.addItems(images);
                    // The seek bar maximum equals the image count, so its progress runs from 0 to
                    // size; setImagePosition maps progress size down to the last index.
                    navBinding.seekBar.setMax(images.size());
                    comicContext.refreshRecord();
                    footView.bindActive(j.active);
                    footView.loadRecommend(comicId);
                }
                // A locked chapter gets the lock dialog bound to this chapter's buy data; an
                // unlocked response closes a dialog still open from an earlier locked response.
                if (j.isLock) {
                    if (lockWindow == null) lockWindow = new LockDialog(this);
                    lockWindow.bindBuyData(comicId, j.id, j.buyData);
                    if (!lockWindow.isShowing()) {
                        lockWindow.show();
                    }

                } else if (lockWindow != null && lockWindow.isShowing()) {
                    // Cleared before dismissing because this dismissal follows an unlock, not the
                    // user leaving the dialog.
                    lockWindow.finishOnDismiss = false;
                    lockWindow.dismiss();
                }
            }
        }, e -> {
            e.printStackTrace();
            // Network errors are only logged and passed to the shared HTTP error handler; the
            // reader keeps whatever it was showing.
            HttpErrorHandle.handleError(e);
        }, () -> {

        });
    }

    private void hideTopNav() {
        // The scroll listener calls this on every scroll event, so the early return keeps the
        // out-animation from replaying while the bars are already gone.
        if (topBinding.layoutTop.getVisibility() == View.GONE) {
            return;
        }
        topBinding.layoutTop.startAnimation(mTopOutAnim);
        navBinding.layoutNav.startAnimation(mBottomOutAnim);
        setVisibility(View.GONE, topBinding.layoutTop, navBinding.layoutNav);
    }

    private void showTopNav() {
        topBinding.layoutTop.startAnimation(mTopInAnim);
        navBinding.layoutNav.startAnimation(mBottomInAnim);
        setVisibility(View.VISIBLE, topBinding.layoutTop, navBinding.layoutNav);
        // Makes the status bar transparent while the menus are visible, on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            BarUtils.transparentStatusBar(this);
        }
    }

    @SuppressLint("CheckResult")
    private void initAdapter() {
        // The vertical list wraps VerticalAdapter in EasyHeaderFooterAdapter so the footer with
        // the prev/next chapter buttons follows the last image.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setEnableScale(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        verticalAdapter = new VerticalAdapter(images);
        EasyHeaderFooterAdapter easyHeaderFooterAdapter = new EasyHeaderFooterAdapter(verticalAdapter);
        footView = new ReadFootView(this);
        footView.findViewById(R.id.btn_prev).setOnClickListener(v -> prevChapter());
        footView.findViewById(R.id.btn_next).setOnClickListener(v -> nextChapter());
        ScreenAdapterTools.getInstance().loadView(footView);
        easyHeaderFooterAdapter.setFooter(footView);
        binding.recyclerView.setAdapter(easyHeaderFooterAdapter);
        // Both views report tap coordinates to touch, which picks the action by screen third.
        binding.recyclerView.setTouchListener((x, y) -> touch(x, y));
        recycleViewUtils = new RecycleViewUtils().attach(binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also reports onScrolled after a layout pass; ignoring the first
                // callback keeps the initial layout from hiding the menus and overwriting the
                // saved position with 0.
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                hideTopNav();
                recycleViewUtils.refreshPosition();
                // Preloading runs only when the top visible item changes, not on every pixel of
                // scrolling.
                if (recycleViewUtils.position != currentPosition) {
                    preLoadImages(recycleViewUtils.position);
                }
                currentPosition = recycleViewUtils.position;
                offsetH = recycleViewUtils.offset * imageW / mScreenWidth;
                // Every scroll step writes the position and scaled offset to the local database.
                if (currentChapter != null)
                    CdbHelper.getInstance().chapterLooking(currentChapter, currentPosition, offsetH);
                navBinding.seekBar.setProgress(currentPosition);
            }
        });

        binding.viewPager.setAdapter(horizontalAdapter = new HorizontalAdapter());
        binding.viewPager.setTouchListener((x, y) -> touch(x, y));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Only a user drag sets the flag.
                isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A user drag that reports zero pixel offset means the pager did not move, as when
                // pulling past either end. Index 0 or 1 goes through clickLeft and higher indices
                // through clickRight, so an overscroll drag turns the chapter the same way a tap
                // would.
                if (isDragPage && positionOffsetPixels == 0) {
                    if (position <= 1) {
                        clickLeft();
                    } else {
                        clickRight();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Normal mode uses the pager index as the image index; page mode reverses it, so
                // with 10 images pager index 0 is image 9.
                if (readMode == 4) {
                    currentPosition = position;
                } else {
                    currentPosition = images.size() - 1 - position;
                }

                navBinding.seekBar.setProgress(currentPosition);
                // Pager modes have no offset within a page, so 0 is stored.
                offsetH = 0;
                if (currentChapter != null)
                    CdbHelper.getInstance().chapterLooking(currentChapter, currentPosition, 0);
            }
        });
    }

    /**
     * 预加载当前位置之后的两张图片
     */
    private boolean preLoadImages(int nowPosition) {
        LogUtils.d(nowPosition);
        for (int i = nowPosition + 1; i <= nowPosition + 2; i++) {
            if (!integerSet.contains(i)) {
                if (verticalAdapter != null && verticalAdapter.getItemCount() > i) {
                    HttpManager.getInstance().getPicasso().load((verticalAdapter.getItem(i)).url).into(target);
                }
            }
        }
        return true;
    }

    /**
     * Shared target for preloads; all callbacks are empty, so results are ignored and the request
     * only gets the image fetched ahead of display.
     */
    public Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * 下一章
     */
    private void nextChapter() {
        // Without a next chapter only a toast is shown; otherwise the switch goes through the tip
        // check.
        if (nextChapter == null) {
            ToastUtils.showShort(getResources().getString(R.string.no_next_chapter));
            return;
        }
        checkNoTipsAndShow(nextChapter.id);
    }

    /**
     * 上一章
     */
    private void prevChapter() {
        // Same as nextChapter, but toward the previous chapter in list order.
        if (prevChapter == null) {
            ToastUtils.showShort(getResources().getString(R.string.no_prev_chapter));
            return;
        }
        checkNoTipsAndShow(prevChapter.id);
    }

    /**
     * 收藏按钮
     */
    @SuppressLint("CheckResult")
    private void initFav() {
        // Returns until the comic's user info has loaded; otherwise draws the favourite label and
        // icon from isFav and wires the toggle.
        if (comicContext == null || comicContext.comicUserInfo == null) return;
        ((TextView) footView.findViewById(R.id.txt_like))
                .setText(binding.getRoot().getResources()
                        .getString(comicContext.comicUserInfo.isFav ? R.string.in_chapter_faved : R.string.in_chapter_fav));
        ((TextView) footView.findViewById(R.id.txt_like))
                .setCompoundDrawablesWithIntrinsicBounds(null, binding.getRoot().getResources()
                                .getDrawable(comicContext.comicUserInfo.isFav ?
                                        R.mipmap.icon_favorite_read_checked : R.mipmap.icon_favorite_read_unchecked),
                        null, null);
        ((TextView) footView.findViewById(R.id.txt_like)).setOnClickListener(v -> {
            // The toggle sends the opposite request. Only a response with code 1 flips the local
            // flag and redraws, but the message toast and both events are posted for any
            // successful response. EventLike carries the state that was requested.
            if (comicContext.comicUserInfo.isFav) {
                UserManager.getInstance().unfavComic(String.valueOf(comicContext.comicId))
                        .compose(RxUtils.bindLifecycle(bindToLifecycle()))
                        .subscribe(code -> {
                            ToastUtils.showShort(code.msg);
                            if (code.code == 1) {
                                comicContext.comicUserInfo.isFav = false;
                                ((TextView) footView.findViewById(R.id.txt_like))
                                        .setText(binding.getRoot().getResources()
                                                .getString(comicContext.comicUserInfo.isFav ? R.string.in_chapter_faved : R.string.in_chapter_fav));
                                ((TextView) footView.findViewById(R.id.txt_like))
                                        .setCompoundDrawablesWithIntrinsicBounds(null, binding.getRoot().getResources()
                                                        .getDrawable(comicContext.comicUserInfo.isFav ?
                                                                R.mipmap.icon_favorite_read_checked : R.mipmap.icon_favorite_read_unchecked),
                                                null, null);
                            }
                            EventBus.getDefault().post(new EventFav());
                            EventBus.getDefault().post(new EventLike(comicContext.comicId, false));
                        }, e -> ToastUtils.showShort(R.string.check_network));
            } else {
                UserManager.getInstance().favComic(String.valueOf(comicContext.comicId))
                        .compose(RxUtils.bindLifecycle(bindToLifecycle()))
                        .subscribe(code -> {
                            ToastUtils.showShort(code.msg);
                            if (code.code == 1) {
                                comicContext.comicUserInfo.isFav = true;
                                ((TextView) footView.findViewById(R.id.txt_like))
                                        .setText(binding.getRoot().getResources()
                                                .getString(comicContext.comicUserInfo.isFav ? R.string.in_chapter_faved : R.string.in_chapter_fav));
                                ((TextView) footView.findViewById(R.id.txt_like))
                                        .setCompoundDrawablesWithIntrinsicBounds(null, binding.getRoot().getResources()
                                                        .getDrawable(comicContext.comicUserInfo.isFav ?
                                                                R.mipmap.icon_favorite_read_checked : R.mipmap.icon_favorite_read_unchecked),
                                                null, null);
                            }
                            EventBus.getDefault().post(new EventFav());
                            EventBus.getDefault().post(new EventLike(comicContext.comicId, true));
                        }, e -> ToastUtils.showShort(R.string.check_network));
            }

        });

    }

    private void initMenuAnim() {
        // Animations are loaded once; later calls return early.
        if (mTopInAnim != null) {
            return;
        }
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        // Only the out-animations are shortened to 200 ms; the in-animations keep their resource
        // durations.
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    private void initView() {
        // Screen size and touch rectangles must exist before any touch event arrives.
        resetScreenSize();

        initAdapter();

        // The scroll and page listeners set up in initAdapter use these bindings, which are bound
        // right after it, before any scroll or page event can arrive.
        navBinding = DataBindingUtil.bind(findViewById(R.id.nav));
        topBinding = DataBindingUtil.bind(findViewById(R.id.top));

        binding.imgTip.setOnClickListener(v -> binding.imgTip.setVisibility(View.GONE));
        topBinding.btnBack.setOnClickListener(v -> onBackPressed());

        // Opening or closing the settings panel also closes the chapter list, so only one panel
        // shows at a time.
        topBinding.btnSetting.setOnClickListener(v -> {
            toggleSetting();
            if (isShowChapterList) {
                hideChapterList();
            }
        });
        topBinding.btnChapterList.setOnClickListener(v -> {
            if (!isShowChapterList)
                showChapterList();
            else
                hideChapterList();
        });

        navBinding.btnNext.setOnClickListener(v -> nextChapter());
        navBinding.btnPrev.setOnClickListener(v -> prevChapter());

        // Fires both on user taps and on programmatic check() calls from loadReadSetting and
        // resetReadMode. It maps the checked button to readMode, switches views, shows that mode's
        // one-time tip and saves the mode for this comic.
        topBinding.rgReadMode.setOnCheckedChangeListener((group, checkedId) -> {
            hideTopNav();
            if (checkedId == R.id.rb_page) {
                readMode = 2;
                showPageMode();
            } else if (checkedId == R.id.rb_normal) {
                readMode = 4;
                showNormalMode();
            } else {
                readMode = 1;
                showScrollMode();
            }
            showTip();
            CdbHelper.getInstance().setComicReadMode(comicId, readMode);
        });
        // The checked button decides the forced orientation (1 landscape, 0 portrait), which is
        // also saved for this comic.
        topBinding.rgScreen.setOnCheckedChangeListener((group, checkedId) -> {
            hideTopNav();
            screen = 0;
            if (checkedId == R.id.rb_landscape) {
                screen = 1;
            }
            setRequestedOrientation(screen == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            CdbHelper.getInstance().setComicReadScreen(comicId, screen);
        });

        navBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows a 1-based page number, except that progress equal to the maximum shows the
                // maximum; with 10 images progress 0 shows "1/10", 9 shows "10/10" and 10 also
                // shows "10/10".
                navBinding.txtProgress.setText((progress == images.size() ?
                        progress : (progress + 1)) + "/" + seekBar.getMax());
                // In page mode, progress 0 moves to the last pager index, which holds image 0
                // under the reversed mapping.
                if (progress == 0 && readMode == 2) {
                    binding.viewPager.setCurrentItem(images.size() - 1);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBarTouch = false;
                int progress = 0;
                // Progress is clamped to the maximum before jumping; setImagePosition then moves a
                // value equal to the image count down to the last index.
                if (seekBar.getProgress() > seekBar.getMax()) {
                    progress = seekBar.getMax();
                } else {
                    progress = seekBar.getProgress();
                }
                setImagePosition(progress, 0);
            }
        });
    }

    private void loadComicContext() {
        // The context is shared per comic id through the manager. The listener is added before
        // loadAll so its callbacks reach this activity, and onDestroy removes it.
        comicContext = ComicContextManager.get(comicId);
        comicContext.addListener(this);
        comicContext.loadAll();
    }

    @SuppressLint("CheckResult")
    private void loadReadSetting() {
        CdbHelper.getInstance().getComicHistory(comicId)
                .compose(RxUtils.bindLifecycle(bindToLifecycle()))
                .subscribe(history -> {
                    // Restores the saved mode by checking its radio button; the listener then sets
                    // readMode and switches views. Any other saved value falls back to the first
                    // mode the comic supports, in the order scroll, normal, page, or to scroll
                    // while the comic info has not loaded.
                    if (history.lastReadMode == 1) {
                        topBinding.rgReadMode.check(R.id.rb_scroll);
                    } else if (history.lastReadMode == 4) {
                        topBinding.rgReadMode.check(R.id.rb_normal);
                    } else if (history.lastReadMode == 2) {
                        topBinding.rgReadMode.check(R.id.rb_page);
                    } else {
                        topBinding.rgReadMode.check(comicContext.comicInfo == null || comicContext.comicInfo.isSupportScrollMode() ?
                                R.id.rb_scroll : (comicContext.comicInfo.isSupportNormalMode() ? R.id.rb_normal : R.id.rb_page));
                    }
                    // Checking the screen button fires the orientation listener, which applies the
                    // orientation and saves it again.
                    topBinding.rgScreen.check(history.screenMode == 1 ? R.id.rb_landscape : R.id.rb_vertical);
                }, e -> {
                    // With no readable history, portrait is used and the mode is scroll, normal or
                    // page, in that order of support. If none is supported, or the comic info has
                    // not loaded, scroll stays checked.
                    topBinding.rgScreen.check(R.id.rb_vertical);
                    int checkedId = R.id.rb_scroll;
                    if (comicContext.comicInfo != null && !comicContext.comicInfo.isSupportScrollMode()) {
                        if (comicContext.comicInfo.isSupportNormalMode()) {
                            checkedId = R.id.rb_normal;
                        } else if (comicContext.comicInfo.isSupportPageMode()) {
                            checkedId = R.id.rb_page;
                        }
                    }
                    topBinding.rgReadMode.check(checkedId);
                });
    }

    @Override
    public void dbRecordSuccess() {
        // If the context's current chapter is not the one requested, the requested chapter is
        // marked as read at position 0 and nothing is restored.
        if (comicContext == null)
            return;

        if (comicContext.currentChapterId != chapterId) {
            CdbHelper.getInstance().chapterLooking(comicContext.findChapter(chapterId), 0, 0);
            return;
        }
        Iterator<ChapterLookedInfo> iterator = comicContext.chapterLookedInfos.iterator();

        while (iterator.hasNext()) {
            ChapterLookedInfo chapterLookedInfo = iterator.next();
            // The saved offset is in image pixels and is scaled back to screen pixels, the inverse
            // of the scroll listener: an offset of 400 on a 1080 px screen with an 800 px image
            // gives 1080 * 400 / 800 = 540.
            if (chapterId == chapterLookedInfo.chapterId) {
                lookedInfo = chapterLookedInfo;
                if (imageW != 0) {
                    setImagePosition((int) chapterLookedInfo.lastChapterReadPosition,
                            (int) (mScreenWidth * chapterLookedInfo.lastChapterReadOffset / imageW));
                }
                break;
            }
        }
    }

    @Override
    public void contextError(Throwable e) {

    }

    @Override
    public void comicInfoSuccess() {
        // Needs both the comic info and at least one chapter; otherwise the callback does nothing.
        if (comicContext.comicInfo == null || comicContext.chapters == null || comicContext.chapters.size() == 0) {
            return;
        }

        // Each mode button is enabled only if the comic supports that mode.
        topBinding.rbScroll.setEnabled(comicContext.comicInfo.isSupportScrollMode());
        topBinding.rbNormal.setEnabled(comicContext.comicInfo.isSupportNormalMode());
        topBinding.rbPage.setEnabled(comicContext.comicInfo.isSupportPageMode());

        // The chapter list is built first, then refChapter locates the chapters and requests
        // images, then the favourite button is drawn.
        initChapterList();
        refChapter();
        initFav();
    }

    public void hideChapterList() {
        topBinding.layoutChapterList.setVisibility(View.GONE);
        isShowChapterList = false;
    }

    /**
     * Builds the four-column chapter grid; tapping the dim area outside the grid hides it.
     */
    public void initChapterList() {
        topBinding.layoutChapterList.setOnClickListener(view -> topBinding.layoutChapterList.setVisibility(View.GONE));
        List<ChapterJson> data = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        topBinding.rvChapterList.setLayoutManager(layoutManager);
        topBinding.rvChapterList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets 10 dp above it, a left margin of 0, 3, 5 or 7 dp for columns 0 to
                // 3, and 10 dp below when its row equals data.size() / 4.
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.top = SizeUtils.dp2px(10f);
                int column = position % 4;
                if (column == 1) {
                    outRect.left = SizeUtils.dp2px(3f);
                } else if (column == 2) {
                    outRect.left = SizeUtils.dp2px(5f);
                } else if (column == 3) {
                    outRect.left = SizeUtils.dp2px(7f);
                }
                if (position / 4 == (data.size() / 4)) {
                    outRect.bottom = SizeUtils.dp2px(10f);
                }
            }
        });
        // A tapped chapter closes the list and goes through the tip check before switching.
        topBinding.rvChapterList.setAdapter(menuAdapter = new MenuAdapter(data, comicContext, position -> {
            hideChapterList();
            checkNoTipsAndShow(menuAdapter.getItem(position).id);
        }));
        menuAdapter.setItems(comicContext.chapters);
    }

    public void showChapterList() {
        // Opens only once chapters are loaded, refreshing the items first, and closes the settings
        // panel so only one panel shows.
        if (comicContext != null && comicContext.chapters != null && comicContext.chapters.size() > 0) {
            menuAdapter.setItems(comicContext.chapters);
            topBinding.layoutChapterList.setVisibility(View.VISIBLE);
            isShowChapterList = true;
            if (isSetting) {
                toggleSetting();
            }
        }
    }

    /**
     * 同步阅读记录
     */
    @SuppressLint("CheckResult")
    @Override
    public void onPause() {
        super.onPause();
        // Nothing is synced without both ids.
        if (comicId == 0 || chapterId == 0) {
            return;
        }
        // Sends the current position and offset; on success the last-read chapter is broadcast,
        // and errors are ignored. Stats are uploaded whether or not the sync succeeds.
        UserManager.getInstance().syncHistory(comicId, chapterId, currentPosition, offsetH)
                .compose(RxUtils.applySchedulers())
                .subscribe(c -> {
                    EventBus.getDefault().post(new EventUpdateLastRead(chapterId));
                }, e -> {

                }, () -> {

                });
        StatManage.uploadStats();
    }

    public void setImagePosition(int position, int offset) {
        // A position equal to the image count, as the seek bar maximum can give, is moved to the
        // last index.
        if (position == images.size()) {
            position -= 1;
        }
        if (readMode == 1) {
            ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
        } else if (readMode == 4) {
            binding.viewPager.setCurrentItem(position, false);
        } else {
            // Page mode reverses the index against the pager's item count; with 10 items, image 2
            // is pager index 7.
            position = horizontalAdapter.getCount() - 1 - position;
            binding.viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * 根据chapterId定位当前、上一、下一章节
     */
    private void refChapter() {
        // Finds chapterId in the context's chapter list and takes its list neighbours as previous
        // and next; the first chapter has no previous and the last has no next. An id not in the
        // list leaves all three null.
        currentChapter = null;
        prevChapter = null;
        nextChapter = null;
        for (int i = 0; i < comicContext.chapters.size(); i++) {
            if (comicContext.chapters.get(i).id != chapterId) continue;
            currentChapter = comicContext.chapters.get(i);
            if (i != 0)
                prevChapter = comicContext.chapters.get(i - 1);
            if (i != comicContext.chapters.size() - 1)
                nextChapter = comicContext.chapters.get(i + 1);
            break;
        }
        topBinding.txtTitle.setText(currentChapter != null ? currentChapter.name : getString(R.string.reading));
        // A chapter with an open URL gets a warning dialog whose confirm button opens the URL with
        // ACTION_VIEW; its images are not requested. Other chapters fetch their images.
        if (currentChapter != null) {
            if (currentChapter.openUrl != null) {
                if (warnDialog == null) {
                    warnDialog = new WarnDialog(this);
                }
                warnDialog.show(getString(R.string.warn), currentChapter.openUrl.text,
                        v -> {
                            warnDialog.dismiss();
                        }, v -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(currentChapter.openUrl.url));
                            startActivity(intent);
                            warnDialog.dismiss();
                        });
            } else
                getChapterImages();
        }
    }

    private void resetScreenSize() {
        // Splits the screen into a center box of the middle third in both directions and
        // full-height left and right thirds; on 1080 by 1920 the center is x 360 to 720, y 640 to
        // 1280. Taps in the middle column above or below the box match no rectangle.
        int screenHeight = ScreenUtils.getScreenHeight();
        mScreenWidth = ScreenUtils.getScreenWidth();
        mCenterRect = new RectF(mScreenWidth / 3, screenHeight / 3, mScreenWidth * 2 / 3, screenHeight * 2 / 3);
        mLeftRect = new RectF(0, 0, mScreenWidth / 3, screenHeight);
        mRightRect = new RectF(mScreenWidth * 2 / 3, 0, mScreenWidth, screenHeight);
    }

    public void resetReadMode() {
        // Landscape forces scroll mode and disables every mode button. Checking rbScroll, if it
        // was not already checked, also fires the rgReadMode listener, which sets readMode to 1
        // and saves it.
        if (screen == 1) {
            topBinding.rbScroll.setChecked(true);
            showScrollMode();
            topBinding.rgReadMode.setEnabled(false);
            topBinding.rbPage.setEnabled(false);
            topBinding.rbScroll.setEnabled(false);
            topBinding.rbNormal.setEnabled(false);
        } else {
            // Portrait re-enables each mode the loaded comic supports; without comic info the
            // buttons are left as they are.
            if (comicContext != null && comicContext.comicInfo != null) {
                topBinding.rbScroll.setEnabled(comicContext.comicInfo.isSupportScrollMode());
                topBinding.rbNormal.setEnabled(comicContext.comicInfo.isSupportNormalMode());
                topBinding.rbPage.setEnabled(comicContext.comicInfo.isSupportPageMode());
            }
        }
    }

    private void showTip() {
        // Each mode's tip image is shown only once per install: its flag in the CONFIG_READ_MODE
        // preferences reads false until set here.
        if (readMode == 1) {
            if (!SPUtils.getInstance("CONFIG_READ_MODE").getBoolean("SHOW_READ_MODE_SCROLL_TIP")) {
                SPUtils.getInstance("CONFIG_READ_MODE").put("SHOW_READ_MODE_SCROLL_TIP", true);
                binding.imgTip.setVisibility(View.VISIBLE);
                binding.imgTip.setImageResource(R.mipmap.tip_scroll);
            }
        }
        if (readMode == 4) {
            if (!SPUtils.getInstance("CONFIG_READ_MODE").getBoolean("READ_MODE_HORIZONTAL")) {
                SPUtils.getInstance("CONFIG_READ_MODE").put("READ_MODE_HORIZONTAL", true);
                binding.imgTip.setVisibility(View.VISIBLE);
                binding.imgTip.setImageResource(R.mipmap.tip_normal);
            }
        }
        if (readMode == 2) {
            if (!SPUtils.getInstance("CONFIG_READ_MODE").getBoolean("READ_MODE_JP")) {
                SPUtils.getInstance("CONFIG_READ_MODE").put("READ_MODE_JP", true);
                binding.imgTip.setVisibility(View.VISIBLE);
                binding.imgTip.setImageResource(R.mipmap.tip_page);
            }
        }
    }

    private void showNormalMode() {
        // Normal mode shows the pager with pager index equal to the image index, keeping the
        // current image.
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        if (horizontalAdapter != null)
            horizontalAdapter.setNormalMode(true);
        if (currentPosition != -1)
            binding.viewPager.setCurrentItem(currentPosition);
    }

    private void showPageMode() {
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        // Page mode uses the reversed index, so the same image stays on screen after switching.
        if (horizontalAdapter != null)
            horizontalAdapter.setNormalMode(false);
        if (currentPosition != -1)
            binding.viewPager.setCurrentItem(images.size() - 1 - currentPosition);
    }

    private void showScrollMode() {
        binding.viewPager.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Restores the current image at the top of the list with no offset.
        if (currentPosition != -1)
            ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(currentPosition, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before chapterId is copied, so inChapterId gets the injected value.
        ARouter.getInstance().inject(this);

        inChapterId = chapterId;

        setContentView(R.layout.activity_read);

        com.zlw.base.ui.utils.StatManage.onEvent("comic_read");
        binding.getRoot().setKeepScreenOn(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            BarUtils.setStatusBarVisibility(this, false);
            BarUtils.setNavBarVisibility(this, false);
        }

        // The animations must exist before initView, because showing or hiding the menus uses
        // them.
        initMenuAnim();
        initView();
        // The saved reading settings are requested before the comic context is loaded.
        loadReadSetting();
        loadComicContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        chapterId = 0;
        inChapterId = 0;
        currentChapter = null;
        prevChapter = null;
        nextChapter = null;
        // Unregisters from the shared per-comic context so it no longer calls back into this
        // destroyed activity.
        comicContext.removeListener(this);
        binding = null;
        System.gc();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the touch rectangles for the new size and lets the vertical adapter pick up the
        // new width before the mode buttons are reset for the new orientation.
        resetScreenSize();
        if (verticalAdapter != null) verticalAdapter.refreshScreenWidth();
        resetReadMode();
    }

    public RectF mCenterRect;
    public RectF mLeftRect;
    public RectF mRightRect;

    public void touch(float x, float y) {
        // The center box is checked first; it lies between the side thirds, so at most one
        // rectangle matches.
        if (mCenterRect.contains(x, y)) {
            clickCenter();
        } else if (mRightRect.contains(x, y)) {
            clickRight();
        } else if (mLeftRect.contains(x, y)) {
            clickLeft();
        }
    }

    public void toggleSetting() {
        isSetting = !isSetting;
        topBinding.layoutSetting.setVisibility(isSetting ? View.VISIBLE : View.GONE);
    }

    /**
     * 解锁状态回復
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void updateRefGold(EventRefGold eventRefGold) {
        // Cancels any in-flight request for this chapter under the same key getChapterImages uses,
        // re-requests the images, then resets the comic context and reloads it.
        if (eventRefGold == null) {
            return;
        }
        ToastUtils.showShort("ReadAty_updateRefGold");
        ApiManager.cancelAll(ApiManager.buildKey(3, String.valueOf(comicId), String.valueOf(chapterId)));
        getChapterImages();
        comicContext.reset();
        comicContext.loadAll();
    }

    /**
     * 解锁推送的解锁
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void updateUnlock(UnlockEvent event) {
        // Reacts only to an unlock of the chapter being shown, then re-requests it the same way as
        // updateRefGold.
        if (event == null || event.chapterId != chapterId) {
            return;
        }
        ApiManager.cancelAll(ApiManager.buildKey(3, String.valueOf(comicId), String.valueOf(chapterId)));
        getChapterImages();
        comicContext.reset();
        comicContext.loadAll();
    }

    /**
     * 判断是否显示普通Tips  跳转已封装
     */
    @SuppressLint("CheckResult")
    public void checkNoTipsAndShow(int chapterId) {
        // Ids not in the chapter list are ignored. A chapter without tips switches at once;
        // otherwise the database says whether tips are turned off for this comic, and only a true
        // answer skips the dialog. A false answer or a lookup error shows the tip dialog, built
        // once and reused, whose confirm button switches to the chapter id held by the dialog.
        ChapterJson chapter = comicContext.findChapter(chapterId);
        if (chapter != null) {
            if (chapter.tips != null) {
                CdbHelper.getInstance().isComicNoTip(comicId)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(isNoTip -> {
                            if (isNoTip) {
                                skipChapter(chapterId);
                            } else {
                                if (tipDialog == null)
                                    tipDialog = new ReadTipDialog(this, v -> {
                                        tipDialog.dismiss();//跳转章节
                                        skipChapter(tipDialog.chapterId);
                                    });
                                tipDialog.showTip(comicId, chapter);
                            }
                        }, e -> {
                            if (tipDialog == null)
                                tipDialog = new ReadTipDialog(this, v -> {
                                    tipDialog.dismiss();
                                    skipChapter(tipDialog.chapterId);
                                });
                            tipDialog.showTip(comicId, chapter);
                        });
            } else {
                skipChapter(chapterId);
            }
        }
    }
    /**
     * 判断跳转 并且将点击后跳转的章节标志成已阅读
     */
    private void skipChapter(int chapterId) {
        // refChapter recomputes the neighbours and requests the new chapter's images, and then the
        // chapter is marked as read from position 0 with no offset.
        this.chapterId = chapterId;
        refChapter();
        if (currentChapter != null) {
            CdbHelper.getInstance().chapterLooking(currentChapter, 0, 0);
        }
    }
}

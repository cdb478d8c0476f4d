/*
 * Shows one comic's detail screen. It takes a ComicContext for the comic id, registers itself as
 * that context's listener, and fills the header, preview strip, chapter grid, favourite button and
 * read button as the context reports comic info, user info and the reading record through its
 * callbacks. Setup runs once: from onCreate when Anime.isInited is already true, otherwise from
 * appInitSuccess while comicContext is still null. Chapter taps and the read button can pass
 * through a per-comic reading tip before openReadAty routes to the reader. Recommended comics are
 * fetched separately, and each one routes back to this same detail screen.
 */
package com.zlw.read.anime.ui.aty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.ChapterJson;
import com.zlw.anime.data.DetailChapterJson;
import com.zlw.anime.db.CdbHelper;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.utils.LifecycleCallbacks;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.Anime;
import com.zlw.read.anime.R;
import com.zlw.read.anime.context.ComicContext;
import com.zlw.read.anime.context.ComicContextManager;
import com.zlw.read.anime.data.StatManage;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.ActivityAnimeDetailBinding;
import com.zlw.read.anime.databinding.ItemDetailChapterBinding;
import com.zlw.read.anime.databinding.ItemHighlightImageBinding;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.anime.ui.widget.WarnDialog;
import com.zlw.read.ui.style.databinding.ItemDetailMayLikeBinding;
import com.zlw.read.ui.widget.ReadTipDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Keep
public class AnimeDetailAty
        extends BaseActivity<BaseViewModel, ActivityAnimeDetailBinding>
        implements ComicContext.ComicContextListener {

    /**
     * Comic id as text; init parses it into comicId and leaves comicId at 0 when it is empty.
     */
    public String id;
    public boolean isOpenChapter;
    /**
     * Adapter for the horizontal preview strip; initHighlight replaces it on every comic-info
     * success.
     */
    public BaseRecyclerAdapter<String> highlightAdapter;
    /**
     * Chapter grid adapter; it holds real chapter items plus, when collapsed, one trailing toggle
     * item whose chapterJson is null.
     */
    public BaseRecyclerAdapter<DetailChapterJson> adapter;
    /**
     * Stays null until init runs; appInitSuccess uses that null to tell whether setup still has to
     * happen.
     */
    public ComicContext comicContext;
    public int comicId;
    /**
     * Replaced by a fresh list on every collapse or expand; the adapter is refilled from it each
     * time.
     */
    public List<DetailChapterJson> list = new ArrayList<>();
    /**
     * When true, successMenus reverses the rebuilt chapter items, toggle item included.
     */
    public boolean isDesc = false;
    /**
     * Created on first need and reused by both the chapter grid and the read button.
     */
    public ReadTipDialog tipDialog;
    /**
     * Created on the first tap of a chapter that has an external link, then reused.
     */
    public WarnDialog warnDialog;

    /**
     * Called once app initialisation finishes; the null check stops a second init when onCreate
     * already ran it.
     */
    @Override
    public void appInitSuccess() {
        super.appInitSuccess();
        LogUtils.d("appInitSuccess");
        if (comicContext == null) {
            init();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anime_detail);
        // Injection must come before init so that id is set when init parses it.
        ARouter.getInstance().inject(this);
        // If the app is not initialised yet, setup waits for appInitSuccess.
        if (Anime.isInited) {
            init();
        }
    }

    private void init() {
        if (!TextUtils.isEmpty(id)) {
            // Integer.valueOf throws NumberFormatException for text that is not a whole number.
            comicId = Integer.valueOf(id);
            StatManage.saveStat(id, "", 1);
        }

        comicContext = ComicContextManager.get(comicId);
        // The listener is added before loadAll in load, so callbacks from the first load reach
        // this activity.
        comicContext.addListener(this);

        // Pull-to-refresh resets the context and reloads everything; the spinner stops in
        // comicInfoSuccess or contextError.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            comicContext.reset();
            comicContext.loadAll();
        });

        // Order matters: initMenu creates the chapter adapter before load starts, so successMenus
        // finds it non-null.
        initAppbar();
        initTab();
        initMenu();
        load();
    }

    private void initAppbar() {
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(view -> onBackPressed());
        // Sharing does nothing until the context, its comic info and the share data all exist.
        binding.shareButton.setOnClickListener(view -> {
            if (comicContext == null) {
                return;
            }

            if (comicContext.comicInfo == null) {
                return;
            }

            if (comicContext.comicInfo.share == null) {
                return;
            }

            com.zlw.base.ui.utils.StatManage.onEvent("share_comic");
            startActivity(IntentUtils.getShareTextIntent(comicContext.comicInfo.share.desc));
        });
    }

    /**
     * Runs on every comic-info success; with a null or empty preview list the strip is hidden and
     * no adapter is built.
     */
    private void initHighlight() {
        List<String> previews = comicContext.comicInfo.preview;
        if (previews == null || previews.isEmpty()) {
            binding.highlightLayout.setVisibility(View.GONE);
            return;
        }

        binding.highlightLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.highlightRecycler.setLayoutManager(linearLayoutManager);

        // The adapter and the image viewer get this copy, so later changes to comicInfo.preview
        // don't alter what they show.
        ArrayList<String> previewsCopy = new ArrayList<>();
        previewsCopy.addAll(comicContext.comicInfo.preview);

        highlightAdapter =
                new BaseRecyclerAdapter<String>(previewsCopy, R.layout.item_highlight_image) {

                    @Override
                    public void bindItem(BaseViewHolder holder, int position) {

                        ItemHighlightImageBinding binding =
                                (ItemHighlightImageBinding) holder.binding;
                        binding.setPreview(getItem(position));
                        // Opens the full-screen viewer on the whole copied list, starting at the
                        // tapped image.
                        binding.getRoot().setOnClickListener(view -> AppImageActivity.start(view.getContext(), previewsCopy, position));
                    }

                    @Override
                    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        BaseViewHolder result =  super.onCreateViewHolder(parent, viewType);
                        // Applies screen adaptation to each newly created item view before it is
                        // bound.
                        ScreenAdapterTools.getInstance().loadView(result.itemView);
                        return result;
                    }
                };
        binding.highlightRecycler.setAdapter(highlightAdapter);
    }

    private void initMenu() {
        // Four columns, and every item takes exactly one span.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        binding.chapterRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.top = SizeUtils.dp2px(10);
                // Column-dependent left inset: column 0 gets none, columns 1, 2 and 3 get 3, 5 and
                // 7 dp, and every cell gets 10 dp on top. A position of -1 (view being removed)
                // gives column -1, so no left inset is set.
                int column = position % 4;
                if (column == 1) {
                    outRect.left = SizeUtils.dp2px(3);
                } else if (column == 2) {
                    outRect.left = SizeUtils.dp2px(5);
                } else if (column == 3) {
                    outRect.left = SizeUtils.dp2px(7);
                }
            }
        });
        binding.chapterRecycler.setLayoutManager(manager);
        // Items are either real chapters or the single "· · ·" toggle built by closeChapterMenu.
        adapter = new BaseRecyclerAdapter<DetailChapterJson>(list, R.layout.item_detail_chapter) {
            @SuppressLint("CheckResult")
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                ItemDetailChapterBinding localBinding = (ItemDetailChapterBinding) holder.binding;
                ChapterJson chapterJson = getItem(position).chapterJson;
                // The toggle item has no chapterJson, so only non-toggle items read chapter
                // fields.
                if (!getItem(position).isToggle) {
                    localBinding.setChapter(getItem(position));
                    localBinding.chapterIndexText.setText(String.valueOf(chapterJson.number));
                    localBinding.getRoot().setOnClickListener(view -> {
                        // Chapters with an external link are opened in the browser after a warning
                        if (chapterJson.openUrl != null) {
                            if (warnDialog == null) {
                                warnDialog = new WarnDialog(AnimeDetailAty.this);
                            }
                            // The first button only closes the dialog; the second opens
                            // openUrl.url in an ACTION_VIEW intent and then closes it.
                            warnDialog.show(AnimeDetailAty.this.getString(R.string.warn), chapterJson.openUrl.text, warnView -> {
                                warnDialog.dismiss();
                            }, warnView -> {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(chapterJson.openUrl.url);
                                intent.setData(uri);
                                startActivity(intent);
                                warnDialog.dismiss();
                            });
                            return;
                        }
                        // Taps are ignored until comic info has loaded.
                        if (comicContext.comicInfo == null) {
                            return;
                        }
                        // A chapter with tips first asks the database whether this comic is marked
                        // no-tip: if yes the reader opens directly, if not the tip dialog shows
                        // and its confirm opens the reader. A failed lookup also shows the dialog.
                        if (chapterJson.tips != null) {
                            CdbHelper.getInstance().isComicNoTip(comicId)
                                    .compose(RxUtils.applySchedulers())
                                    .subscribe(isNoTip -> {
                                        if (isNoTip) {
                                            openReadAty(chapterJson.id);
                                        } else {
                                            if (tipDialog == null) {
                                                tipDialog = new ReadTipDialog(getContext(), tipView -> {
                                                    tipDialog.dismiss();
                                                    openReadAty(chapterJson.id);
                                                });
                                            }
                                            tipDialog.showTip(comicId, chapterJson);
                                        }
                                    }, (e) -> {
                                        if (tipDialog == null) {
                                            tipDialog = new ReadTipDialog(getContext(), tipView -> {
                                                tipDialog.dismiss();
                                                openReadAty(chapterJson.id);
                                            });
                                        }
                                        tipDialog.showTip(comicId, chapterJson);
                                    });
                        } else {
                            openReadAty(chapterJson.id);
                        }
                    });

                    // Marks the chapter the user is currently reading with the reading icon; any
                    // other chapter has its drawable cleared, because views are recycled.
                    if (comicContext.currentChapterId == chapterJson.id) {
                        localBinding.chapterIndexText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_current_reading_gray, 0, 0, 0);
                    } else {
                        localBinding.chapterIndexText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                } else {
                    // The toggle cell shows dots, and a tap expands the grid to every chapter.
                    localBinding.chapterIndexText.setText("· · ·");
                    localBinding.getRoot().setOnClickListener(view -> openChapterMenu());
                }
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder result =  super.onCreateViewHolder(parent, viewType);
                ScreenAdapterTools.getInstance().loadView(result.itemView);
                return result;
            }
        };
        binding.chapterRecycler.setAdapter(adapter);
    }

    // Shows at most 11 chapters followed by a toggle item that expands the full list
    private void closeChapterMenu() {
        if (comicContext == null) {
            return;
        }

        if (comicContext.chapters == null) {
            return;
        }
        list = new ArrayList<>();
        if (comicContext.chapters.size() > 11) {
            for (int i = 0; i < 11; i++) {
                DetailChapterJson json = new DetailChapterJson();
                json.chapterJson = comicContext.chapters.get(i);
                list.add(json);
            }
            DetailChapterJson json = new DetailChapterJson();
            json.isToggle = true;
            list.add(json);
        } else {
            for (int i = 0; i < comicContext.chapters.size(); i++) {
                DetailChapterJson json = new DetailChapterJson();
                json.chapterJson = comicContext.chapters.get(i);
                list.add(json);
            }
        }

        // Clears the adapter's own items before adding, so the grid never holds both old and new
        // entries.
        adapter.getItems().clear();
        adapter.addItems(list);
    }

    /**
     * Shows every chapter with no toggle item, for example 30 chapters as 30 cells. The same null
     * guards as closeChapterMenu apply.
     */
    private void openChapterMenu() {
        if (comicContext == null) {
            return;
        }

        if (comicContext.chapters == null) {
            return;
        }
        list = new ArrayList<>();
        for (int i = 0; i < comicContext.chapters.size(); i++) {
            DetailChapterJson json = new DetailChapterJson();
            json.chapterJson = comicContext.chapters.get(i);
            list.add(json);
        }
        adapter.getItems().clear();
        adapter.addItems(list);
    }

    @SuppressLint("CheckResult")
    private void initTab() {
        // Does nothing until chapters have loaded and at least one exists.
        binding.readButton.setOnClickListener(view -> {
            if (comicContext == null) {
                return;
            }
            if (comicContext.chapters == null || comicContext.chapters.size() == 0) {
                return;
            }
            // A currentChapterId of 0 means no record, so reading starts at the first chapter in
            // the list, e.g. chapters.get(0).id.
            int chapterId = comicContext.currentChapterId == 0 ? comicContext.chapters.get(0).id : comicContext.currentChapterId;
            ChapterJson chapterJson = comicContext.findChapter(chapterId);

            // If the chapter is not found or has no tips, the reader opens with the chosen id;
            // otherwise the same no-tip lookup and dialog as a grid tap apply.
            if (chapterJson == null || chapterJson.tips == null) {
                openReadAty(chapterId);
            } else {
                CdbHelper.getInstance().isComicNoTip(comicId)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(isNoTip -> {
                            if (isNoTip) {
                                openReadAty(chapterJson.id);
                            } else {
                                if (tipDialog == null)
                                    tipDialog = new ReadTipDialog(this, tipView -> {
                                        tipDialog.dismiss();
                                        openReadAty(chapterJson.id);
                                    });
                                tipDialog.showTip(comicId, chapterJson);
                            }
                        }, e -> {
                            if (tipDialog == null)
                                tipDialog = new ReadTipDialog(this, tipView -> {
                                    tipDialog.dismiss();
                                    openReadAty(chapterJson.id);
                                });
                            tipDialog.showTip(comicId, chapterJson);
                        });
            }

        });
    }

    @SuppressLint("CheckResult")
    private void load() {
        comicContext.loadAll();
        loadRecommend();
    }

    @SuppressLint("CheckResult")
    private void loadRecommend() {
        // Asks for up to 4 recommendations for this comic.
        UserManager.getInstance()
                .getRecommendComics(comicId, 4)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // Any code other than 1 hides the section. Code 1 with null comics leaves
                    // visibility as it was.
                    if (response.code != 1) {
                        binding.recommendHeader.setVisibility(View.GONE);
                        binding.getRoot().findViewById(R.id.ll_recommend).setVisibility(View.GONE);
                    } else if (response.data.comics != null) {
                        binding.recommendHeader.setVisibility(View.VISIBLE);
                        binding.getRoot().findViewById(R.id.ll_recommend).setVisibility(View.VISIBLE);
                        // Binds the include layout on its own; the local name shadows the field,
                        // so the screen binding is reached through this.binding.
                        ItemDetailMayLikeBinding binding = DataBindingUtil.bind(this.binding.getRoot().findViewById(R.id.ll_recommend));
                        binding.setListComic(response.data);
                        // Each of the four slots checks the list size before indexing, so with,
                        // say, 2 comics the third and fourth slots ignore taps. Each slot opens a
                        // new detail screen with that comic's id.
                        binding.firstLayout.setOnClickListener((view) -> {
                            if (response.data.comics.size() > 0) {
                                Postcard postcard = ARouter.getInstance().build("/activity/detail");
                                postcard.withInt("comic_id", response.data.comics.get(0).id);
                                postcard.navigation();
                            }
                        });
                        binding.secondLayout.setOnClickListener((view) -> {
                            if (response.data.comics.size() > 1) {
                                Postcard postcard = ARouter.getInstance().build("/activity/detail");
                                postcard.withInt("comic_id", response.data.comics.get(1).id);
                                postcard.navigation();
                            }
                        });
                        binding.thirdLayout.setOnClickListener((view) -> {
                            if (response.data.comics.size() > 2) {
                                Postcard postcard = ARouter.getInstance().build("/activity/detail");
                                postcard.withInt("comic_id", response.data.comics.get(2).id);
                                postcard.navigation();
                            }
                        });
                        binding.fourthLayout.setOnClickListener((view) -> {
                            if (response.data.comics.size() > 3) {
                                Postcard postcard = ARouter.getInstance().build("/activity/detail");
                                postcard.withInt("comic_id", response.data.comics.get(3).id);
                                postcard.navigation();

                            }
                        });
                    }

                }, e -> {
                    // A failed request hides the whole recommendation section.
                    binding.recommendHeader.setVisibility(View.GONE);
                    binding.getRoot().findViewById(R.id.ll_recommend).setVisibility(View.GONE);
                    e.printStackTrace();
                });
    }

    @Override
    public void comicInfoSuccess() {
        binding.refreshLayout.finishRefresh();
        binding.statusView.showContent();
        successDetail();
        successAppUser();
        successMenus();
    }

    @Override
    public void contextError(Throwable throwable) {
        // The callback may come off the main thread, so all UI work is posted to it; a null
        // binding ends it early.
        runOnUiThread(() -> {
            if (binding == null) {
                return;
            }
            // Keep the loaded content if detail and chapters are already present
            if (comicContext.comicInfo != null) {
                if (comicContext.chapters != null && comicContext.chapters.size() != 0) {
                    return;
                }
            }
            // Shows the error text with a retry button that resets and reloads, and reveals a
            // close button that leaves the screen.
            binding.statusView.setErrorText(throwable.getMessage());
            binding.statusView.showError();
            binding.refreshLayout.finishRefresh();
            binding.statusView.setRetryListener(view -> {
                binding.refreshLayout.finishRefresh();
                binding.statusView.showLoading();
                comicContext.reset();
                comicContext.loadAll();
            });
            binding.statusView.findViewById(R.id.btn_close).setVisibility(View.VISIBLE);
            binding.statusView.findViewById(R.id.btn_close).setOnClickListener(view -> onBackPressed());
        });
    }

    @SuppressLint("CheckResult")
    private void successAppUser() {
        if (comicContext == null) {
            return;
        }
        if (comicContext.comicUserInfo == null) {
            return;
        }

        binding.favoriteText.setText(getString(comicContext.comicUserInfo.isFav ? R.string.un_collect : R.string.collect));
        binding.favoriteText.setCompoundDrawablesWithIntrinsicBounds(0,
                comicContext.comicUserInfo.isFav ? R.mipmap.icon_favorite_inner_checked : R.mipmap.icon_favorite_inner_unchecked,
                0, 0);
        binding.favoriteButton.setOnClickListener(view -> {
            // The request is bound to the activity lifecycle. The local isFav flips only when the
            // server code is 1; either way the button is redrawn and an EventFav is posted. A
            // failed request only shows a network toast.
            if (comicContext.comicUserInfo.isFav) {
                UserManager.getInstance()
                        .unfavComic(String.valueOf(comicId))
                        .compose(RxUtils.bindLifecycle(bindToLifecycle()))
                        .subscribe(code -> {
                            ToastUtils.showShort(code.msg);
                            if (code.code == 1) {
                                comicContext.comicUserInfo.isFav = false;
                            }
                            successAppUser();
                            EventBus.getDefault().post(new Event.EventFav());
                        }, e -> ToastUtils.showShort(R.string.check_network));
            } else {
                UserManager.getInstance()
                        .favComic(String.valueOf(comicId))
                        .compose(RxUtils.bindLifecycle(bindToLifecycle()))
                        .subscribe(code -> {
                            ToastUtils.showShort(code.msg);
                            if (code.code == 1) {
                                comicContext.comicUserInfo.isFav = true;
                            }
                            successAppUser();
                            EventBus.getDefault().post(new Event.EventFav());
                        }, e -> ToastUtils.showShort(R.string.check_network));
            }
        });
    }

    /**
     * Binds the comic to the layout, rebuilds the preview strip and wires the chapter-select
     * button, which routes with comic_id. Nothing happens while comic info is null.
     */
    private void successDetail() {
        if (comicContext == null) {
            return;
        }

        if (comicContext.comicInfo == null) {
            return;
        }

        binding.setComic(comicContext.comicInfo);

        initHighlight();
        binding.chapterSelectButton.setOnClickListener(view -> {
            Postcard postcard = ARouter.getInstance().build("/activity/chapter_select");
            postcard.withString("ROUTE_FM", "/select/chapter_select");
            postcard.withInt("comic_id", comicId);
            postcard.navigation();
        });
    }

    private void successMenus() {
        // Text is the status, a space, then the all_chapter string formatted with the chapter
        // count.
        binding.chapterCountText.setText(comicContext.comicInfo.status + " " + getString(R.string.all_chapter, comicContext.chapters.size()));
        if (adapter != null) {
            // Always rebuilds the collapsed view, so a refresh collapses an expanded grid. With
            // isDesc, 30 chapters show the toggle first, then chapters 11 down to 1.
            closeChapterMenu();
            if (isDesc) {
                Collections.reverse(adapter.getItems());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void dbRecordSuccess() {
        successLastChapter();
    }

    private void successLastChapter() {
        if (comicContext == null) {
            return;
        }

        if (comicContext.chapters == null) {
            return;
        }
        if (comicContext.chapters.size() <= 0) {
            return;
        }
        // A currentChapterId of 0, or one the list doesn't hold, marks the comic as unread.
        boolean unread = comicContext.currentChapterId == 0 || comicContext.findChapter(comicContext.currentChapterId) == null;
        if (unread) {
            binding.readButton.setText(getResources().getString(R.string.read_now));
            return;
        }
        // Scans for the current chapter to get its name.
        String chapterStr = null;
        for (ChapterJson chapterJson : comicContext.chapters) {
            if (chapterJson.id == comicContext.currentChapterId) {
                chapterStr = chapterJson.name;
                break;
            }
        }
        // Uses the name's first space-separated word, e.g. a name of "12 Title" gives "12".
        binding.readButton.setText(getResources().getString(R.string.read_to, chapterStr.split(" ")[0]));
    }

    /**
     * Asks LifecycleCallbacks to finish any ReadAty first, routes to the reader with the chapter
     * and comic ids, then passes both ids to CdbHelper.openComic.
     */
    public void openReadAty(int chapterId) {
        LifecycleCallbacks.finishActivity(ReadAty.class);
        Postcard postcard = ARouter.getInstance().build("/activity/read");
        postcard.withInt("chapter_id", chapterId);
        postcard.withInt("comic_id", comicId);
        postcard.navigation();
        CdbHelper.getInstance().openComic(comicId, chapterId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifLike(Event.EventLike eventLike) {
        if (eventLike == null) {
            return;
        }

        if (eventLike.comicId != comicId) {
            return;
        }

        successAppUser();
    }

    @Override
    public void onDestroy() {
        if (comicContext != null) {
            comicContext.clearListeners();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Only calls super; no state is refreshed on resume.
        super.onResume();
    }
}

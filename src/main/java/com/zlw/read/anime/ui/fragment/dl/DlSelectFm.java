/*
 * Shows a comic's chapters in a four-column grid where the user picks chapters to download. Once
 * the view exists, the fragment registers with the ComicContext that ComicContextManager returns
 * for comicId. comicInfoSuccess then fills the grid and starts a database query that marks
 * downloaded chapters, and dbRecordSuccess preselects a batch after the reading or last downloaded
 * chapter. Selection lives in each ChapterJson's isSelect flag and downloaded state in isRecord;
 * updateSelectState recounts them to drive the count label and the select-all row. The download
 * button queues every selected chapter with DlManage and switches the host ChapterSelectActivity
 * to its downloads view once each queued callback has returned.
 */
package com.zlw.read.anime.ui.fragment.dl;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.ChapterJson;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.utils.LoadingProgress;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.utils.StatManage;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.dl.DlManage;
import com.zlw.dl.db.DlDatabase;
import com.zlw.dl.db.DlInfo;
import com.zlw.read.anime.R;
import com.zlw.read.anime.context.ComicContext;
import com.zlw.read.anime.context.ComicContextManager;
import com.zlw.read.anime.databinding.FmChapterSelectBinding;
import com.zlw.read.anime.databinding.ItemChapterSelectBinding;
import com.zlw.read.anime.ui.aty.ChapterSelectActivity;
import com.zlw.read.anime.ui.fragment.dl.helper.DlSelectHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DlSelectFm extends BaseFragment<BaseViewModel, FmChapterSelectBinding> implements ComicContext.ComicContextListener {

    /**
     * Identifies the comic both for ComicContextManager and for the download database queries.
     */
    public int comicId;
    /**
     * Flipped on each tap of the sort label; true after an odd number of taps, while the adapter
     * list is reversed from the order comicInfoSuccess set.
     */
    public boolean sortDescending;

    /**
     * Initial backing list handed to the adapter in initView; comicInfoSuccess replaces the
     * adapter's items with the context's chapters.
     */
    public List<ChapterJson> chapters = new ArrayList<>();
    public BaseRecyclerAdapter<ChapterJson> chapterAdapter;
    /**
     * Cleared on the first onViewCreated, so initView, which builds the adapter and click
     * handlers, runs once per fragment instance.
     */
    public boolean firstLoad = true;
    public ComicContext comicContext;
    /**
     * Toggled by the select-all row, then overwritten by updateSelectState from the real counts.
     */
    public boolean allSelected;
    /**
     * Number of download records for this comic; these chapters count as covered when deciding
     * whether everything is selected.
     */
    public int downloadedCount;
    /**
     * Chapters handed to DlManage in the current batch; finishedDownloadCount counts their
     * callbacks, and both go back to 0 when they meet.
     */
    public int pendingDownloadCount;
    public int finishedDownloadCount;


    /**
     * This runs on every onViewCreated and showSelect. The listener is added once and removed in
     * onDestroy.
     */
    public void loadComicContext() {
        comicContext = ComicContextManager.get(comicId);
        comicContext.removeListener(this);
        comicContext.addListener(this);
        // The listener is registered before loadAll, so any listener callback it triggers, even a
        // synchronous one, reaches this fragment.
        comicContext.loadAll();
    }


    @Override
    public void comicInfoSuccess() {
        // Needs a non-empty chapter list and the adapter from initView; otherwise the grid keeps
        // its current items.
        if (comicContext == null || comicContext.chapters == null || comicContext.chapters.size() <= 0 || chapterAdapter == null) {
            return;
        }
        chapterAdapter.setItems(comicContext.chapters);
        binding.totalChapterText.setText(getResources().getString(R.string.total_chapter, comicContext.chapters.size()));
        binding.sortText.setText(R.string.title_asc);
        // Each tap reverses the adapter list in place and redraws it, so list positions used later
        // refer to the current order.
        binding.sortText.setOnClickListener(v -> {
            if (chapterAdapter == null || chapterAdapter.getItems() == null) {
                return;
            }
            sortDescending = !sortDescending;
            Collections.reverse(chapterAdapter.getItems());
            chapterAdapter.notifyDataSetChanged();
            binding.sortText.setText(sortDescending ? R.string.title_desc : R.string.title_asc);
        });
        // Runs after the items are set, so the record query marks chapters in the list being
        // shown.
        loadDownloadedCount();
    }

    @Override
    public void dbRecordSuccess() {
        if (chapterAdapter != null) {
            chapterAdapter.notifyDataSetChanged();
            // Adds to any selection already present rather than clearing it first.
            preselectChapters();
        }
    }

    /**
     * Used by the adapter's bindItem; returns the field as is, so it is null until
     * loadComicContext has run.
     */
    public static ComicContext getComicContext(DlSelectFm selectFm) {
        return selectFm.comicContext;
    }

    public static void refreshSelectCount(DlSelectFm selectFm) {
        selectFm.updateSelectState();
    }

    @Override
    public void contextError(Throwable throwable) {

    }

    @SuppressLint("CheckResult")
    public final void initView() {
        // Four columns, and the lookup keeps every item at one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.top = SizeUtils.dp2px(10);
                // The left inset grows with the column: 0dp, 3dp, 5dp, 7dp. Position 6 is column 2
                // and gets 5dp, and every item gets 10dp on top. A position of -1 gives -1, so no
                // inset.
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
        binding.recyclerView.setLayoutManager(layoutManager);
        chapterAdapter = new BaseRecyclerAdapter<ChapterJson>(chapters, R.layout.item_chapter_select) {
            @Override
            @SuppressLint("CheckResult")
            public void bindItem(BaseViewHolder holder, int position) {
                ChapterJson chapter = getItem(position);
                DlSelectHelper selectHelper;
                // One DlSelectHelper is cached in the row's root tag, so a recycled row reuses its
                // helper across binds.
                if (holder.binding.getRoot().getTag() == null) {
                    selectHelper = new DlSelectHelper();
                    holder.binding.getRoot().setTag(selectHelper);
                } else {
                    selectHelper = (DlSelectHelper) holder.binding.getRoot().getTag();
                }
                // comicInfo comes from the fragment's context, so binding expects loadComicContext
                // to have run; the callback recounts selection after a tap.
                selectHelper.bind(getComicContext(DlSelectFm.this).comicInfo, chapter, (ItemChapterSelectBinding) holder.binding, v -> {
                    refreshSelectCount(DlSelectFm.this);
                });

            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
                // Scales each newly inflated row through ScreenAdapterTools; later binds reuse the
                // scaled view.
                ScreenAdapterTools.getInstance().loadView(holder.itemView);
                return holder;
            }
        };
        binding.recyclerView.setAdapter(chapterAdapter);

        binding.downloadButton.setOnClickListener(v -> {
            // Every download needs the loaded comic info, so the tap does nothing without it.
            if (comicContext == null || comicContext.comicInfo == null || chapterAdapter == null || chapterAdapter.getItems() == null) {
                return;
            }
            StatManage.onEvent("click_download");
            for (ChapterJson chapter : chapterAdapter.getItems()) {
                if (chapter.isSelect) {
                    // Counted before the download call, so the callback's comparison already
                    // treats this chapter as pending.
                    pendingDownloadCount++;
                    // Deselected right away, so the redraw after the loop shows queued chapters
                    // unchecked.
                    chapter.isSelect = false;
                    LoadingProgress.show(getContext(), true);
                    com.zlw.read.anime.data.StatManage.saveStat(String.valueOf(comicId), String.valueOf(chapter.id), 3);
                    // Queued with an empty page list. Example: three chapters set pending to 3,
                    // and the third callback makes finished 3. Both counters then reset, and the
                    // downloads view opens once.
                    DlManage.getInstance().download(comicContext.comicInfo, chapter, new ArrayList<>(), result -> {
                        finishedDownloadCount++;
                        if (finishedDownloadCount == pendingDownloadCount) {
                            finishedDownloadCount = pendingDownloadCount = 0;
                            // The screen may have been left before the last chapter was queued.
                            if (getActivity() != null) {
                                ((ChapterSelectActivity) getActivity()).showDl();
                            }
                            LoadingProgress.dismiss();
                        }
                    });
                }
            }
            // Redraw and recount, so the count label hides now that the batch is deselected.
            chapterAdapter.notifyDataSetChanged();
            updateSelectState();
            // Zero when nothing was selected, so nothing will call back to open the downloads view.
            if (pendingDownloadCount == 0) {
                ((ChapterSelectActivity) getActivity()).showDl();
            }
        });

        binding.selectAllLayout.setOnClickListener(v -> {
            // Flips the intent first; updateSelectState then resets the flag from the actual
            // counts.
            allSelected = !allSelected;
            if (chapterAdapter == null) {
                return;
            }
            if (comicContext != null && comicContext.comicInfo != null) {
                List<ChapterJson> chapters = chapterAdapter.getItems();
                for (ChapterJson chapter : chapters) {
                    // Downloaded chapters are never toggled. With 20 chapters and 5 downloaded,
                    // select-all checks 15, and 15 + 5 matches the total.
                    if (!chapter.isRecord) {
                        chapter.isSelect = allSelected;
                    }
                }
                chapterAdapter.notifyDataSetChanged();
                updateSelectState();
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects route extras through ARouter, then sets the layout id for the base fragment.
        ARouter.getInstance().inject(this);
        setLayoutId(R.layout.fm_chapter_select);
    }

    @Override
    public void onDestroy() {
        // Selection flags live on ChapterJson objects taken from the comic context, so they are
        // cleared here rather than left on those objects.
        if (comicContext != null) {
            comicContext.removeListener(this);
        }
        if (chapterAdapter != null) {
            if (chapterAdapter.getItems() != null) {
                for (ChapterJson chapterJson : chapterAdapter.getItems()) {
                    chapterJson.isSelect = false;
                }
            }
        }
        // With the adapter null, the listener callbacks' null checks return early if any still
        // arrive.
        chapterAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad) {
            firstLoad = false;
            initView();
        }
        loadComicContext();
    }

    /**
     * Preselects chapters starting after the current reading chapter or the last downloaded one.
     */
    @SuppressLint("CheckResult")
    public final void preselectChapters() {
        // The last record in the returned list is taken as the last downloaded chapter; a
        // chapter's number - 1 is used as its list index.
        DlDatabase.getInstance(getContext()).dlDao().getByComicId(comicId)
                .compose(RxUtils.applySchedulers())
                .subscribe(records -> {
                    if (records.size() > 0) {
                        if (comicContext.currentChapterId != 0) {
                            ChapterJson current = comicContext.findChapter(comicContext.currentChapterId);
                            int pos = current.number - 1;
                            ChapterJson lastDownloaded = comicContext.findChapter(records.get(records.size() - 1).chapterId);
                            // Reading past the last download starts at the reading chapter itself.
                            // Reading chapter 20 with chapter 12 last downloaded compares 19 with
                            // 11, so selection starts at index 19, which is chapter 20.
                            if (pos > lastDownloaded.number - 1) {
                                selectChaptersFrom(pos);
                                return;
                            }
                        }
                        // Otherwise the last download's number itself is the index, which is the
                        // chapter after it: number 12 starts at index 12, chapter 13.
                        selectChaptersFrom(comicContext.findChapter(records.get(records.size() - 1).chapterId).number);
                    } else {
                        if (comicContext.currentChapterId != 0) {
                            ChapterJson current = comicContext.findChapter(comicContext.currentChapterId);
                            int pos = current.number - 1;
                            selectChaptersFrom(pos);
                        } else {
                            // With no records and no reading position, selection starts at the
                            // first list entry.
                            selectChaptersFrom(0);
                        }
                    }
                }, error -> {
                    LogUtils.e(error);
                });

    }

    /**
     * Adds selections from position onward, skipping chapters already selected or downloaded.
     * Nothing is added once 10 or more are selected. Otherwise it stops when the total reaches 9
     * or the list ends. From 0 selected it picks up to 9. From 9 selected it adds one more, giving
     * 10.
     */
    public final void selectChaptersFrom(int position) {
        if (chapterAdapter != null && chapterAdapter.getItems() != null) {
            int selectCount = 0;
            // Counts the selection across the whole list, not only from position onward.
            for (ChapterJson chapter : chapterAdapter.getItems()) {
                if (chapter.isSelect) {
                    selectCount++;
                }
            }

            if (selectCount < 10) {
                // position indexes the adapter list in its current order; chapters marked isRecord
                // are skipped as already downloaded.
                for (int i = position; i < chapterAdapter.getItems().size(); i++) {
                    if (!chapterAdapter.getItem(i).isSelect && !chapterAdapter.getItem(i).isRecord) {
                        chapterAdapter.getItem(i).isSelect = true;
                        selectCount++;
                        if (selectCount >= 9) {
                            break;
                        }
                    }
                }
            }
            chapterAdapter.notifyDataSetChanged();
            updateSelectState();
        }
    }

    /**
     * Recounts selected chapters and sets the count label and the select-all row. It reads
     * chapterAdapter and comicContext.chapters without null checks, so both must be set before any
     * call.
     */
    public final void updateSelectState() {
        int selected = 0;
        for (ChapterJson chapter : chapterAdapter.getItems()) {
            if (chapter.isSelect) {
                selected++;
            }
        }
        binding.selectCountText.setText(getResources().getString(R.string.chapter_total_select, selected));
        binding.selectCountText.setVisibility(selected > 0 ? View.VISIBLE : View.GONE);
        // Downloaded chapters count as covered: 30 chapters with 10 downloaded and 20 selected
        // show cancel-all and set allSelected.
        if (selected + downloadedCount == comicContext.chapters.size()) {
            allSelected = true;
            binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.register_checkbox_checked, 0, 0, 0);
            binding.selectAllText.setText(getResources().getString(R.string.cancel_all));
        } else {
            allSelected = false;
            binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.register_checkbox_default, 0, 0, 0);
            binding.selectAllText.setText(getResources().getString(R.string.select_all));
        }
    }

    /**
     * Counts and marks this comic's downloaded chapters, then sets the select-all row for the case
     * where every chapter is downloaded; query errors are ignored.
     */
    @SuppressLint("CheckResult")
    public final void loadDownloadedCount() {
        if (comicContext == null || comicContext.chapters == null || comicContext.chapters.size() <= 0) {
            return;
        }
        DlDatabase.getInstance(getContext()).dlDao().getByComicId(comicId)
                .compose(RxUtils.applySchedulers())
                .subscribe(records -> {
                    // The count is taken from the records, including any record whose chapter is
                    // not found in the list.
                    downloadedCount = records.size();
                    // Downloaded chapters are marked, so select-all and the rows leave them out.
                    for (DlInfo record : records) {
                        ChapterJson chapter = comicContext.findChapter(record.chapterId);
                        if (chapter != null) {
                            chapter.isRecord = true;
                        }
                    }
                    if (comicContext != null && comicContext.chapters != null && comicContext.chapters.size() > 0) {
                        // Unlike updateSelectState, this ignores current selections; only a
                        // download count equal to the chapter count shows cancel-all.
                        if (comicContext.chapters.size() == downloadedCount) {
                            binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.register_checkbox_checked, 0, 0, 0);
                            binding.selectAllText.setText(getResources().getString(R.string.cancel_all));
                        } else {
                            binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.register_checkbox_default, 0, 0, 0);
                            binding.selectAllText.setText(getResources().getString(R.string.select_all));
                        }
                    }
                }, error -> {

                });
    }
}

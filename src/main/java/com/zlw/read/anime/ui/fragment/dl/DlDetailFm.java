/*
 * Shows the download records of one comic, read from the local download database, and lets the
 * user manage them. On the first onViewCreated, initViews wires the buttons and the list and asks
 * for storage permission. On every onViewCreated, loadComic fetches the shared ComicContext,
 * listens to it, and reloads the database rows into the adapter. The editMode, allSelected and
 * allPaused flags are shared by the click handlers and the row binding. updateManageUi recomputes
 * them from the items and relabels the two bottom buttons.
 */
package com.zlw.read.anime.ui.fragment.dl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.ChapterJson;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.utils.LifecycleCallbacks;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.dl.DlManage;
import com.zlw.dl.FileUtil;
import com.zlw.dl.db.DlDatabase;
import com.zlw.dl.db.DlInfo;
import com.zlw.read.anime.R;
import com.zlw.read.anime.context.ComicContext;
import com.zlw.read.anime.context.ComicContextManager;
import com.zlw.read.anime.databinding.FmChapterDlDetailBinding;
import com.zlw.read.anime.databinding.ItemChapterDlDetailBinding;
import com.zlw.read.anime.ui.aty.ChapterSelectActivity;
import com.zlw.read.anime.ui.fragment.dl.helper.DlChapterHelper;
import com.zlw.read.anime.ui.widget.WarnDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ComicContextListener so the comic context can trigger a redraw when comic info or the
 * reading record arrives; registered in loadComic and removed in onDestroy.
 */
public class DlDetailFm extends BaseFragment<BaseViewModel, FmChapterDlDetailBinding> implements ComicContext.ComicContextListener {

    /**
     * Built in initViews and null before it, which is why the context callbacks and loadChapters
     * check it first.
     */
    public BaseRecyclerAdapter<DlInfo> adapter;
    /**
     * Limits initViews and the permission request to the first onViewCreated; later views only
     * reload data.
     */
    public boolean firstCreate = true;
    /**
     * 漫画id
     */
    public int comicId;
    /**
     * Backing list handed to the adapter when it is built; loadChapters later replaces the items
     * through setItems.
     */
    public List<DlInfo> chapters = new ArrayList<>();
    /**
     * Switches the bottom buttons between select-all/delete and pause-or-start/add, and the rows
     * between checkbox and status.
     */
    public boolean editMode = false;
    /**
     * Recomputed in updateManageUi; tells the select-all button whether a click selects every row
     * or clears them all.
     */
    public boolean allSelected;
    /**
     * In normal mode, decides whether the left button starts or pauses the items whose finishState
     * is 0, and which label it shows.
     */
    public boolean allPaused = false;
    public ComicContext comicContext;
    public boolean permissionGranted;
    /**
     * Counts denials across retries and is never reset, so once it reaches 3 every later denial
     * shows the dialog.
     */
    public int permissionDenyCount;
    /**
     * Both dialogs are created on first use and reused for each later prompt.
     */
    public WarnDialog permissionDialog;
    public WarnDialog deleteDialog;

    @Override
    public void comicInfoSuccess() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dbRecordSuccess() {
        // Redraws only when a non-zero reading chapter exists, since bindItem marks a reading
        // chapter only in that case.
        if (comicContext != null && comicContext.currentChapterId != 0) {
            if (adapter != null && adapter.getItems() != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void contextError(Throwable t) {
    }

    /**
     * Must run before loadChapters delivers rows, because loadChapters drops the result while
     * adapter is still null.
     */
    public final void initViews() {
        binding.manage.setOnClickListener((View v) -> {
            editMode = !editMode;

            if (editMode) {
                binding.manage.setText(getResources().getString(R.string.cancel));
                binding.manage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                // Leaving edit mode clears every selection, so entering it again starts with no
                // row checked.
                if (adapter != null && adapter.getItems() != null) {
                    for (DlInfo info : adapter.getItems()) {
                        info.selected = false;
                    }
                }
                binding.manage.setText(getResources().getString(R.string.manage));
                binding.manage.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.download_set_up, 0, 0, 0);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            updateManageUi();
        });

        binding.selectAllOrPause.setOnClickListener(v -> {
            if (editMode) {
                // Selects every row when not all are selected and clears them otherwise, notifying
                // only rows whose flag actually changed.
                if (!allSelected) {
                    if (adapter != null && adapter.getItems() != null) {
                        for (int i = 0; i < adapter.getItems().size(); i++) {
                            if (!adapter.getItems().get(i).selected) {
                                adapter.getItems().get(i).selected = true;
                                adapter.notifyItemChanged(i, "not_null");
                            }
                        }
                        updateManageUi();
                    }
                } else {
                    if (adapter != null && adapter.getItems() != null) {
                        for (int i = 0; i < adapter.getItems().size(); i++) {
                            if (adapter.getItems().get(i).selected) {
                                adapter.getItems().get(i).selected = false;
                                adapter.notifyItemChanged(i, "not_null");
                            }
                        }
                        updateManageUi();
                    }
                }
            } else {
                // When allPaused, restarts each item with finishState 0 through DlManage with its
                // chapter and an empty callback; otherwise pauses each such item by chapter id.
                // With items of finishState 0, 0 and 1 and allPaused false, two pause calls are
                // made and the label turns to all_start.
                if (allPaused) {
                    for (DlInfo info : adapter.getItems()) {
                        if (info.finishState == 0) {
                            DlManage.getInstance().download(comicContext.comicInfo, comicContext.findChapter(info.chapterId), new ArrayList<>(), queued -> {
                            });
                        }
                    }
                } else {
                    for (DlInfo info : adapter.getItems()) {
                        if (info.finishState == 0) {
                            DlManage.getInstance().pause(info.chapterId);
                        }
                    }
                }
                allPaused = !allPaused;
                updateBottomButtons();
            }
        });

        binding.addOrDelete.setOnClickListener(v -> {
            if (editMode) {
                // The selection is captured at click time, so confirming deletes exactly the rows
                // that were checked when the dialog opened.
                List<DlInfo> willDeletes = new ArrayList<>();
                int totalSelected = 0;
                if (adapter != null && adapter.getItems() != null) {
                    for (DlInfo info : adapter.getItems()) {
                        if (info.selected) {
                            totalSelected++;
                            willDeletes.add(info);
                        }
                    }
                }
                // With nothing selected no dialog is shown.
                if (totalSelected == 0) {
                    return;
                }
                if (deleteDialog == null) {
                    deleteDialog = new WarnDialog(getContext());
                }
                deleteDialog.show(getString(R.string.warn),
                        getString(R.string.will_be_deleted),
                        view -> deleteDialog.dismiss(),
                        view -> {
                            // Each chapter is deleted through DlManage and removed from the
                            // adapter's list, then the list is redrawn once.
                            if (willDeletes.size() > 0) {
                                for (DlInfo info : willDeletes) {
                                    DlManage.getInstance().delete(info.chapterId);
                                    adapter.getItems().remove(info);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            deleteDialog.dismiss();
                        }
                );
            } else {
                ((ChapterSelectActivity) getActivity()).showSelect();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.list.setLayoutManager(manager);
        // The adapter is assigned to the field in the same expression that attaches it to the
        // list.
        binding.list.setAdapter(adapter = new BaseRecyclerAdapter<DlInfo>(chapters, R.layout.item_chapter_dl_detail) {
            @SuppressLint("CheckResult")
            @Override
            public void bindItem(BaseViewHolder baseViewHolder, int position) {
                ItemChapterDlDetailBinding binding = (ItemChapterDlDetailBinding) baseViewHolder.binding;
                DlChapterHelper helper;
                // One DlChapterHelper per row view, kept in the root view's tag and reused
                // whenever that holder is bound again.
                if (baseViewHolder.binding.getRoot().getTag() == null) {
                    helper = new DlChapterHelper();
                    baseViewHolder.binding.getRoot().setTag(helper);
                } else {
                    helper = (DlChapterHelper) baseViewHolder.binding.getRoot().getTag();
                }
                // Lets the helper's pause and start reports refresh the bottom buttons.
                helper.setStatusBack(statusBack);
                helper.bind(getItem(position), comicContext.comicInfo, comicContext.findChapter(getItem(position).chapterId), binding);

                // Marks the chapter being read only when the context has a non-zero current
                // chapter id.
                if (comicContext != null && comicContext.currentChapterId != 0) {
                    helper.setReadingChapter(comicContext.currentChapterId);
                }
                // Edit mode swaps the status view for a checkbox drawn from the item's selected
                // flag.
                if (editMode) {
                    binding.check.setVisibility(View.VISIBLE);
                    binding.status.setVisibility(View.GONE);
                    binding.check.setImageDrawable(
                            getContext().getResources().getDrawable(getItem(position).selected ?
                                    R.drawable.register_checkbox_checked : R.drawable.register_checkbox_default)
                    );
                } else {
                    binding.check.setVisibility(View.GONE);
                    binding.status.setVisibility(View.VISIBLE);
                }
                // The listener reads editMode again at click time, so a click after leaving edit
                // mode does nothing; a valid click toggles the row, redraws it and recounts the
                // selection.
                helper.setCustomClick(editMode, v -> {
                    if (!editMode) {
                        return;
                    }
                    getItem(position).selected = !getItem(position).selected;
                    notifyItemChanged(position, "not_null");
                    updateManageUi();
                });

                // Chapter names are only available once the comic's chapter list has loaded
                if (comicContext != null && comicContext.chapters != null && comicContext.chapters.size() != 0) {
                    ChapterJson chapterJson = comicContext.findChapter(getItem(position).chapterId);
                    // Shows only the text before the first space, so "Ch.1 Start" becomes "Ch.1";
                    // a chapter missing from the context shows a fixed fallback text.
                    binding.chapterName.setText(chapterJson == null ? "该章节已删除" : chapterJson.name.split(" ")[0]);
                }
                // Runs last, after the helper has its record, chapter and click handler.
                helper.syncDownloadState();
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                BaseViewHolder baseViewHolder = super.onCreateViewHolder(viewGroup, viewType);
                // Scales each newly created row view through ScreenAdapterTools.
                ScreenAdapterTools.getInstance().loadView(baseViewHolder.itemView);
                return baseViewHolder;
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                super.onViewRecycled(holder);
                // Releases the row's helper when the view is recycled; the tag stays set, so the
                // next bind reuses the same helper.
                if (holder.binding.getRoot().getTag() != null) {
                    ((DlChapterHelper) holder.binding.getRoot().getTag()).release();
                }
            }
        });
    }

    /**
     * One callback shared by all rows; both pause and start simply recompute the button state.
     */
    public DlChapterHelper.StatusBack statusBack = new DlChapterHelper.StatusBack() {
        @Override
        public void pause() {
            updateManageUi();
        }

        @Override
        public void start() {
            updateManageUi();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is set in onCreate, ahead of view creation; ARouter then injects route
        // parameters into this fragment.
        setLayoutId(R.layout.fm_chapter_dl_detail);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        if (comicContext != null) {
            // Stops the shared context from calling back into a destroyed fragment.
            comicContext.removeListener(this);
        }
        super.onDestroy();
    }

    public void loadComic() {
        // The context is looked up by comicId; removing the listener before adding it keeps one
        // registration across repeated views.
        comicContext = ComicContextManager.get(comicId);
        // Listed once, though each new view loads again.
        comicContext.removeListener(this);
        comicContext.addListener(this);
        // loadAll refreshes comic data through the listener callbacks, while loadChapters reads
        // the download rows from the database on its own.
        comicContext.loadAll();
        loadChapters();
    }

    @SuppressLint("CheckResult")
    public void loadChapters() {
        // Queries every download record of this comic, logs the count, fills the adapter, sets the
        // chapter count label and refreshes the buttons; errors are ignored.
        DlDatabase.getInstance(getContext())
                .dlDao().getByComicId(comicId)
                .compose(RxUtils.applySchedulers())
                .subscribe(records -> {
                    LogUtils.a(records.size());
                    if (adapter == null) {
                        return;
                    }
                    adapter.setItems(records);
                    binding.chapterNum.setText(getResources().getString(R.string.chapter_num, records.size()));
                    updateManageUi();
                }, err -> {

                });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstCreate) {
            firstCreate = false;
            initViews();
            if (!permissionGranted) {
                // Permission is requested against the current activity reported by
                // LifecycleCallbacks.
                requestPermission(LifecycleCallbacks.getCurrentActivity());
            }
        }
        // Runs on every view creation, so returning to the fragment reloads both the context and
        // the records.
        loadComic();
    }

    public void updateBottomButtons() {
        // Skips the relabel when there is no view binding.
        if (binding == null) {
            return;
        }
        // Restores the normal-mode labels and removes the icons that edit mode set on both
        // buttons.
        binding.selectAllOrPause.setText(getString(allPaused ? R.string.all_start : R.string.all_pause));
        binding.addOrDelete.setText(R.string.add_chapter);
        binding.selectAllOrPause.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.addOrDelete.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Must run on the main thread since it writes views; it is called after every selection, mode
     * or download-state change.
     */
    public final void updateManageUi() {
        if (editMode) {
            binding.selectAllOrPause.setText(R.string.select_all);
            binding.addOrDelete.setText(R.string.delete);
            int total = 0;
            int totalSelected = 0;
            if (adapter != null && adapter.getItems() != null) {
                total = adapter.getItems().size();
                for (DlInfo info : adapter.getItems()) {
                    if (info.selected) {
                        totalSelected++;
                    }
                }
            }
            // An empty list gives 0 == 0, so allSelected is true and the button shows cancel_all;
            // with 5 rows and 4 selected it is false.
            allSelected = totalSelected == total;

            binding.selectAllOrPause.setCompoundDrawablesWithIntrinsicBounds(allSelected ? R.drawable.register_checkbox_checked : R.drawable.register_checkbox_default, 0, 0, 0);
            binding.selectAllOrPause.setText(getResources().getString(allSelected ? R.string.cancel_all : R.string.select_all));
            binding.addOrDelete.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_delete, 0, 0, 0);
        } else {
            // allPaused becomes true if at least one item has finishState 0 and status 1, and
            // false otherwise.
            allPaused = false;
            for (DlInfo info : adapter.getItems()) {
                if (info.finishState == 0 && info.status == 1) {
                    allPaused = true;
                }
            }
            updateBottomButtons();
        }
    }

    /**
     * Requests the storage permission group; a grant sets the flag and initialises FileUtil.
     */
    public final void requestPermission(Context context) {
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    permissionGranted = true;
                    FileUtil.init();
                })
                .onDenied(permissions -> {
                    permissionDenyCount++;
                    // The first two denials re-request at once; the third and any after show the
                    // explanation dialog instead.
                    if (permissionDenyCount < 3) {
                        requestPermission(context);
                    } else {
                        if (permissionDialog == null) {
                            permissionDialog = new WarnDialog(context);
                        }
                        permissionDialog.show(
                                context.getString(R.string.request_permission_prompt),
                                context.getString(R.string.to_download_the_images_you_need_to_use),
                                v -> {
                                    // Cancel records the permission as not granted and closes the
                                    // dialog.
                                    permissionGranted = false;
                                    permissionDialog.dismiss();
                                },
                                v -> {
                                    // Confirm asks again; since the count stays at 3 or more, a
                                    // further denial reopens this dialog.
                                    requestPermission(context);
                                    permissionDialog.dismiss();
                                }
                        );
                    }
                }).start();
    }
}

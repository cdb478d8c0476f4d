/*
 * Drives one row of a downloaded-chapter list: it binds a download record and chapter to the row
 * and listens to DlManage for events about that chapter. A tap on the row resumes the download,
 * pauses it or opens the reader. bind stores the row state and calls syncDownloadState, which
 * registers the listener and replays the manager's current status through the same callbacks;
 * release undoes the registration. The callbacks keep downloadStatus and the record's paused,
 * completed, progress and total fields in step with the row's icon and text, and StatusBack lets
 * the owner react to pause and resume taps.
 */
package com.zlw.read.anime.ui.fragment.dl.helper;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.anime.data.ChapterJson;
import com.zlw.anime.data.ComicJson;
import com.zlw.anime.db.CdbHelper;
import com.zlw.base.ui.utils.LifecycleCallbacks;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.dl.DlManage;
import com.zlw.dl.ILoaderListener;
import com.zlw.dl.db.DlInfo;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.ItemChapterDlDetailBinding;
import com.zlw.read.anime.ui.aty.ReadAty;
import com.zlw.read.ui.widget.ReadTipDialog;

public class DlChapterHelper implements ILoaderListener {

    /**
     * Created on the first tap that needs a tip, then reused for later taps on this row.
     */
    public ReadTipDialog tipDialog;

    public void release() {
        DlManage.getInstance().removeListener(this);
    }

    /**
     * pause runs right after a pause tap; start runs only from the manager's download callback
     * after a resume tap.
     */
    public interface StatusBack {
        void pause();

        void start();
    }

    public ChapterJson chapter;
    public DlInfo dlInfo;
    /**
     * When it matches a completed chapter, the row shows keep-reading text instead of the check
     * icon; set it before bind so the replayed status uses it.
     */
    public int readingChapterId;
    public ItemChapterDlDetailBinding binding;
    /**
     * Read by the click handler: 0 means taps are ignored; 1 means paused, stopped or failed, and
     * a tap resumes; 2 means waiting or downloading, and a tap pauses; 3 means complete, and a tap
     * opens the chapter.
     */
    public int downloadStatus;
    public StatusBack statusBack;

    /**
     * With customClick true, taps go only to the given listener and the status switch is skipped.
     */
    public void setCustomClick(boolean customClick, View.OnClickListener onClickListener) {
        hasCustomClick = customClick;
        customClickListener = onClickListener;
    }

    public boolean hasCustomClick;
    public View.OnClickListener customClickListener;

    @Override
    public int getChapterId() {
        // Read on every callback, so dlInfo must be set before the listener is registered; bind
        // sets it first.
        return dlInfo.chapterId;
    }

    @Override
    public void onRemove(int chapterId) {

    }

    @Override
    public void onWait(int chapterId) {
        // Events for other chapter ids are ignored, so each row's listener updates only its own
        // row.
        if (getChapterId() != chapterId) {
            return;
        }
        binding.progressText.setText(binding.progressText.getContext().getResources().getString(R.string.wait_for_dl));
        binding.actionText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_pause, 0, 0, 0);
        downloadStatus = 2;
        dlInfo.paused = 0;
    }

    /**
     * Sets the resume icon and state 1 but leaves dlInfo.paused unchanged; the pause tap sets
     * paused itself.
     */
    @Override
    public void onPause(int chapterId) {
        if (getChapterId() != chapterId) {
            return;
        }
        binding.actionText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.download_continue, 0, 0, 0);
        binding.actionText.setText("");
        downloadStatus = 1;
    }

    @Override
    public void onStart(int chapterId) {
        if (getChapterId() != chapterId) {
            return;
        }
        binding.actionText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_pause, 0, 0, 0);
        binding.actionText.setText("");
        dlInfo.paused = 0;
        downloadStatus = 2;
    }

    @Override
    public void onStop(int chapterId) {
        if (getChapterId() != chapterId) {
            return;
        }
        binding.actionText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.download_continue, 0, 0, 0);
        binding.actionText.setText("");
        binding.progressText.setText(binding.progressText.getContext().getResources().getString(R.string.has_stop));
        downloadStatus = 1;
        dlInfo.paused = 1;
    }

    @Override
    public void onTotal(int chapterId, int total) {
        if (getChapterId() != chapterId) {
            return;
        }
        // Only stores the total; the label changes on the next progress or completion event.
        dlInfo.total = total;
    }

    @Override
    public void onProgress(int chapterId, int part, int totalParts) {
        if (getChapterId() != chapterId) {
            return;
        }
        dlInfo.progress = part;
        dlInfo.total = totalParts;
        binding.progressText.setText(binding.progressText.getContext().getResources()
                .getString(R.string.wait_for_completed, part, totalParts));
    }

    @Override
    public void onComplete(int chapterId) {
        if (getChapterId() != chapterId) {
            return;
        }
        binding.actionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_green_gou, 0, 0, 0);
        binding.actionText.setText("");
        // Shows the stored total as both done and total count, so it relies on an earlier total or
        // progress event having set dlInfo.total.
        binding.progressText.setText(binding.progressText.getContext().getResources().getString(R.string.complete_progress, dlInfo.total, dlInfo.total));
        downloadStatus = 3;
        dlInfo.completed = 1;
        if (readingChapterId == chapterId) {
            binding.actionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.actionText.setText(binding.getRoot().getResources().getString(R.string.keep_reading));
        }
    }

    @Override
    public void onError(int chapterId, int code, String msg) {
        if (getChapterId() != chapterId) {
            return;
        }
        binding.actionText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.download_continue, 0, 0, 0);
        binding.actionText.setText("");
        ToastUtils.showShort(msg);
        // State 1 lets the next tap retry by queueing the chapter again.
        downloadStatus = 1;
    }

    public void syncDownloadState() {
        DlManage.getInstance().addListener(this);
        // 0 downloading, 1 stopped, 2 completed, 3 not completed
        int status = DlManage.getInstance().getStatus(dlInfo.chapterId);
        // Manager codes differ from downloadStatus: manager 0 replays onStart and gives 2, 1
        // replays onStop and gives 1, and 2 replays onComplete and gives 3. Code 3 only clears
        // completed and leaves downloadStatus unchanged.
        switch (status) {
            case 0:
                dlInfo.paused = 0;
                onStart(dlInfo.chapterId);
                break;
            case 1:
                dlInfo.paused = 1;
                onStop(dlInfo.chapterId);
                break;
            case 2:
                dlInfo.completed = 1;
                onComplete(dlInfo.chapterId);
                break;
            case 3:
                dlInfo.completed = 0;
                break;
        }
    }

    public void bind(DlInfo info, ComicJson comic, ChapterJson chapterJson, ItemChapterDlDetailBinding binding) {
        this.dlInfo = info;
        this.chapter = chapterJson;
        this.binding = binding;
        binding.actionText.setVisibility(View.VISIBLE);
        // Resets the progress text before the status replay, because a reused row binding may
        // still show another chapter's progress.
        binding.progressText.setText(binding.progressText.getContext().getResources().getString(R.string.wait_for_dl));
        binding.getRoot().setOnClickListener(v -> {
            if (hasCustomClick) {
                if (customClickListener != null) {
                    customClickListener.onClick(v);
                }
                return;
            }
            switch (downloadStatus) {
                case 0:
                    break;
                case 1:
                    // Resumes with the record's stored pages; statusBack must be set by then,
                    // since the callback uses it without a null check.
                    DlManage.getInstance().download(comic, chapterJson, info.pages, result -> {
                        info.paused = 0;
                        statusBack.start();
                    });
                    break;
                case 2:
                    //中止
                    DlManage.getInstance().pause(info.chapterId);
                    info.paused = 1;
                    statusBack.pause();
                    break;
                case 3:
                    if (chapter != null) {
                        if (chapter.tips != null) {
                            // Chapters with tips ask the database whether tips are off for this
                            // comic. If they are, the reader opens at once; otherwise, and also
                            // when the query fails, the tip dialog opens the chapter once
                            // confirmed.
                            CdbHelper.getInstance().isComicNoTip(info.comicId).compose(RxUtils.applySchedulers())
                                    .subscribe(noTip -> {
                                        if (noTip) {
                                            openChapter(chapter.id);
                                        } else {
                                            if (tipDialog == null) {
                                                // The callback reads the chapter field when
                                                // confirmed, so a reused dialog opens the chapter
                                                // bound at that moment.
                                                tipDialog = new ReadTipDialog(v.getContext(), view -> {
                                                    tipDialog.dismiss();
                                                    openChapter(chapter.id);
                                                });
                                            }
                                            tipDialog.showTip(dlInfo.comicId, chapter);
                                        }
                                    }, throwable -> {
                                        if (tipDialog == null) {
                                            tipDialog = new ReadTipDialog(v.getContext(), view -> {
                                                tipDialog.dismiss();
                                                openChapter(chapter.id);
                                            });
                                        }
                                        tipDialog.showTip(dlInfo.comicId, chapter);
                                    });
                        } else {
                            openChapter(info.chapterId);
                        }
                    }
                    break;
            }
        });
        syncDownloadState();
    }

    public void openChapter(int chapterId) {
        // Finishes ReadAty through LifecycleCallbacks, then routes to the reader with the chapter
        // and comic ids and records the opened chapter through CdbHelper.
        LifecycleCallbacks.finishActivity(ReadAty.class);
        Postcard postcard = ARouter.getInstance().build("/activity/read");
        postcard.withInt("chapter_id", chapterId);
        postcard.withInt("comic_id", dlInfo.comicId);
        postcard.navigation();
        CdbHelper.getInstance().openComic(dlInfo.comicId, chapterId);
    }

    public void setStatusBack(StatusBack statusBack) {
        this.statusBack = statusBack;
    }

    public void setReadingChapter(int readingChapterId) {
        this.readingChapterId = readingChapterId;
    }
}

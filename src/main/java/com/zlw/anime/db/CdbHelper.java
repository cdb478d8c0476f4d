/*
 * Wraps the Room DAO in a process-wide singleton that must be given a Context through init before
 * any other call, since every method reaches the DAO. Writes are fire-and-forget Completables on
 * the io scheduler; reads come back as Singles for the caller to subscribe to and schedule.
 * openComic keeps the current comic id in memory, and chapterLooking later files its position rows
 * under that id. A comic setting is changed by reading the stored row or a fresh default, changing
 * one field and writing the whole row back.
 */
package com.zlw.anime.db;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.Room;

import com.zlw.anime.data.ChapterJson;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The comic database on the device: what was read where, how each comic is read, and the searches.
 * Chapter records go to the comic last opened with openComic.
 */
public class CdbHelper {

    private static CdbHelper instance;
    private CdbDao dao;
    /**
     * Set by openComic and used by saveLooked as the comic of each position row; it stays 0 until
     * the first openComic.
     */
    private int openedComicId;

    public static CdbHelper getInstance() {
        if (instance == null) {
            instance = new CdbHelper();
        }
        return instance;
    }

    /**
     * The database is built once, and later calls keep the first DAO whatever context they pass.
     * The application context is used, not the one passed, so the database is tied to the process.
     */
    public void init(Context context) {
        if (dao == null) {
            dao = Room.databaseBuilder(context.getApplicationContext(), CdbDatabase.class, "comic_db").build().cdbDao();
        }
    }

    /** The chapters read in a comic, the latest first. */
    public Single<List<ChapterLookedInfo>> singleChapterLookedsInComic(int comicId) {
        return dao.chapterLookedsInComic(comicId);
    }

    @SuppressLint("CheckResult")
    public void openComic(int comicId, int chapterId) {
        // Set before the background write starts, so a chapterLooking call right after openComic
        // already files under this comic.
        openedComicId = comicId;
        // A chapter read before keeps its page and offset: only its time moves.
        Completable.fromAction(() -> {
            ChapterLookedInfo info = dao.chapterLooked(comicId, chapterId);
            // A chapter not read before starts with position and offset 0.
            if (info == null) {
                info = new ChapterLookedInfo();
                info.comicId = comicId;
                info.chapterId = chapterId;
            }
            info.lastReadTime = System.currentTimeMillis();
            dao.saveLooked(info);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Passes only the chapter's id on; the comic comes from the last openComic.
     */
    public void chapterLooking(ChapterJson chapter, int position, int offset) {
        saveLooked(chapter.id, position, offset);
    }

    @SuppressLint("CheckResult")
    private void saveLooked(int chapterId, int position, int offset) {
        // A fresh row, not a read-modify-write: with REPLACE it overwrites the whole stored row
        // for this comic and chapter.
        ChapterLookedInfo info = new ChapterLookedInfo();
        info.comicId = openedComicId;
        info.chapterId = chapterId;
        info.lastChapterReadPosition = position;
        info.lastChapterReadOffset = offset;
        info.lastReadTime = System.currentTimeMillis();
        Completable.fromAction(() -> dao.saveLooked(info)).subscribeOn(Schedulers.io()).subscribe();
    }

    /** How the comic is read; a comic never set up reads as all zero. */
    public Single<ComicHistory> getComicHistory(int comicId) {
        // fromCallable runs the lookup only when subscribed, on whatever scheduler the subscriber
        // picks. The default row built for an unknown comic is not saved here.
        return Single.fromCallable(() -> {
            ComicHistory history = dao.comicHistory(comicId);
            if (history == null) {
                history = new ComicHistory();
                history.comicId = comicId;
            }
            return history;
        });
    }

    public Single<Boolean> isComicNoTip(int comicId) {
        // A comic with no stored row yields false, the field's default.
        return getComicHistory(comicId).map(history -> history.noTip);
    }

    private interface Change {
        void apply(ComicHistory history);
    }

    @SuppressLint("CheckResult")
    private void changeComicHistory(int comicId, Change change) {
        // The change is applied to the row just read, or to the default, and the whole row is
        // written back, so the other settings keep their stored values and an unknown comic gets
        // its first row.
        getComicHistory(comicId).subscribeOn(Schedulers.io()).subscribe(history -> {
            change.apply(history);
            dao.saveComicHistory(history);
        });
    }

    public void setComicReadMode(int comicId, int readMode) {
        changeComicHistory(comicId, history -> history.lastReadMode = readMode);
    }

    public void setComicReadScreen(int comicId, int screen) {
        changeComicHistory(comicId, history -> history.screenMode = screen);
    }

    public void setComicNoTip(int comicId, boolean noTip) {
        changeComicHistory(comicId, history -> history.noTip = noTip);
    }

    public Single<List<SearchHistory>> getAllHistory() {
        // Room's Single emits the list once, the newest search first.
        return dao.searchHistories();
    }

    /** Records a search result opened: the words it goes by and its comic. */
    @SuppressLint("CheckResult")
    public void saveSearchHistory(String keyword, int comicId) {
        SearchHistory history = new SearchHistory();
        history.keyword = keyword;
        history.comicId = comicId;
        history.time = System.currentTimeMillis();
        Completable.fromAction(() -> dao.saveSearchHistory(history)).subscribeOn(Schedulers.io()).subscribe();
    }

    @SuppressLint("CheckResult")
    public void deleteSearchHistory(Consumer<Object> done) {
        // The delete runs on io, and done is called on the main thread after it finishes; the
        // Object passed to it carries nothing.
        Completable.fromAction(() -> dao.deleteSearchHistories()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> done.accept(new Object()));
    }
}

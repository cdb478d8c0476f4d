/*
 * Holds the loaded state of one comic (its info, chapter list, the user's per-comic data and local
 * read records) and loads it in stages for registered listeners. loadAll chains comic info,
 * chapters and user data so that each request starts only after the previous one succeeds, then
 * starts the local read-record load. Listeners hear about the outcome through comicInfoSuccess,
 * dbRecordSuccess or contextError. Each load method caches its result in a public field and skips
 * the request when that field is already filled, so reset must run before a reload fetches fresh
 * data.
 */
package com.zlw.read.anime.context;

import android.annotation.SuppressLint;

import com.zlw.anime.data.ChapterJson;
import com.zlw.anime.data.ChapterListJson;
import com.zlw.anime.data.ComicJson;
import com.zlw.anime.data.ComicUserJson;
import com.zlw.anime.db.CdbHelper;
import com.zlw.anime.db.ChapterLookedInfo;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.read.anime.data.DataConsole;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.data.http.HttpErrorHandle;
import com.zlw.thttp.ApiManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ComicContext {
    public int comicId;
    public ComicJson comicInfo;
    public List<ChapterJson> chapters;
    public List<ChapterLookedInfo> chapterLookedInfos;
    public ComicUserJson comicUserInfo;
    /**
     * Chapter to open, chosen by loadLookedRecord; it is 0 until then and after reset.
     */
    public int currentChapterId;

    /**
     * The notify methods call these in insertion order on the calling thread; a listener must not
     * add or remove listeners inside its callback, because the loops iterate this ArrayList
     * directly and would throw ConcurrentModificationException.
     */
    public List<ComicContextListener> listeners = new ArrayList<>();
    /**
     * Handles of in-flight network requests; each load method disposes its old handle before
     * starting a new request, so the earlier request's callback never fires.
     */
    public Disposable chapterListDisposable;
    public Disposable comicDisposable;
    public Disposable userDisposable;

    /**
     * Completion hook for one load step; loadAll nests these so the steps run strictly one after
     * another.
     */
    public interface Callback {
        void onSuccess();
        void onError(Throwable error);
    }

    public interface ComicContextListener {
        void comicInfoSuccess();
        void dbRecordSuccess();
        void contextError(Throwable error);
    }

    public ComicContext(int comicId) {
        this.comicId = comicId;
        chapters = new ArrayList<>();
        chapterLookedInfos = new ArrayList<>();
    }

    /**
     * A failure in any of the three network steps stops the chain and goes to notifyContextError;
     * a failure in the read-record step is dropped, so dbRecordSuccess simply never arrives.
     */
    public void loadAll() {
        loadComicInfo(new Callback() {
            @Override
            public void onSuccess() {
                loadChapters(new Callback() {
                    @Override
                    public void onSuccess() {
                        loadComicUser(new Callback() {
                            @Override
                            public void onSuccess() {
                                loadLookedRecord(new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        notifyDbRecordSuccess();
                                    }
                                    @Override
                                    public void onError(Throwable error) {}
                                });
                                // Runs as soon as loadLookedRecord has been started, not when it
                                // finishes, so listeners may get comicInfoSuccess before
                                // currentChapterId reflects the read record.
                                notifyComicInfoSuccess();
                            }

                            @Override
                            public void onError(Throwable error) {
                                notifyContextError(error);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable error) {
                        notifyContextError(error);
                    }
                });
            }

            @Override
            public void onError(Throwable error) {
                notifyContextError(error);
            }
        });
    }

    /**
     * Clears only cached data, so the next load calls hit the network again; listeners and request
     * handles are left as they are.
     */
    public void reset() {
        currentChapterId = 0;
        chapters.clear();
        chapterLookedInfos.clear();
        comicInfo = null;
        comicUserInfo = null;
    }

    /**
     * Re-reads only the local read record; it needs comic info and chapters already loaded,
     * otherwise the error is swallowed and no listener is called.
     */
    public void refreshRecord() {
        loadLookedRecord(new Callback() {
            @Override
            public void onSuccess() {
                notifyDbRecordSuccess();
            }
            @Override
            public void onError(Throwable error) {}
        });
    }

    public void loadChapters (Callback callback) {
        // A non-empty list counts as loaded, while an empty list is requested again on every call.
        if (chapters != null && chapters.size() > 0) {
            // 之前已获取到，需要刷新就是对其全部清除
            callback.onSuccess();
            return;
        }
        if (chapterListDisposable != null && !chapterListDisposable.isDisposed()) {
            chapterListDisposable.dispose();
        }
        // The lambda handed to ApiManager.request wraps the callback in an Observable and calls
        // onError from its subscriber, so that failure reaches the caller through the same
        // RxUtils.applySchedulers composition as a normal response.
        chapterListDisposable = ApiManager.request(DataConsole.chapterList, error -> {
            Observable.fromCallable(() -> callback
            ).compose(RxUtils.applySchedulers()).subscribe(task -> {
                task.onError(error);
            });
        }, String.valueOf(comicId), "0").compose(RxUtils.applySchedulers()).subscribe(response -> {
            if (response instanceof ChapterListJson) {
                chapters = ((ChapterListJson) response).items;
                callback.onSuccess();
            }
        }, error -> {
            HttpErrorHandle.handleError(error);
            callback.onError(error);
        });
    }

    /**
     * Chooses currentChapterId by comparing the newest local read record with the server-side
     * latest chapter held in comicUserInfo.
     */
    @SuppressLint("CheckResult")
    public void loadLookedRecord(final Callback callback){
        // Requires comic info and at least one chapter; loadAll only calls this after both steps
        // succeeded.
        if (comicInfo == null || chapters.size() == 0) {
            callback.onError(new Throwable("null comic error"));
            return;
        }
        // With this two-argument subscriber a failed query arrives as list == null, so it is
        // handled like "no local record" and onSuccess is still called.
        CdbHelper.getInstance().singleChapterLookedsInComic(comicId).compose(RxUtils.applySchedulers()).subscribe((list, error) -> {
            if (list == null || list.size() <= 0) {
                // Without local records the server's latest chapter is used; if there is none
                // either, currentChapterId keeps its previous value.
                if (comicUserInfo != null && comicUserInfo.latestChapter != null) {
                    currentChapterId = comicUserInfo.latestChapter.chapterId;
                }
            } else {
                // The first element is taken as the local record to compare, and
                // chapterLookedInfos is replaced only when records exist.
                currentChapterId = list.get(0).chapterId;
                chapterLookedInfos = list;
                // Server time is in seconds and lastReadTime in milliseconds, hence the division:
                // local 5,000,000 ms becomes 5,000 s, and a server time of 5,001 wins, so its
                // chapterId is used.
                if (comicUserInfo != null && comicUserInfo.latestChapter != null) {
                    // 判断是否有某一端的记录比本地最新
                    if (comicUserInfo.latestChapter.time > list.get(0).lastReadTime / 1000L) {
                        // 这里对应漫画记录没有本地最新，应该取这里的数据
                        currentChapterId = comicUserInfo.latestChapter.chapterId;
                    }
                }
            }
            callback.onSuccess();
        });
    }

    public void notifyComicInfoSuccess() {
        if (listeners != null) {
            for (ComicContextListener listener : listeners) {
                listener.comicInfoSuccess();
            }
        }
    }

    public void notifyDbRecordSuccess() {
        if (listeners != null) {
            for (ComicContextListener listener : listeners) {
                listener.dbRecordSuccess();
            }
        }
    }

    /**
     * The response is a list whose first element, when it is a ComicJson, becomes comicInfo.
     * Failures here are not passed to HttpErrorHandle directly; loadAll does that through
     * notifyContextError.
     */
    public void loadComicInfo (Callback callback) {
        if (comicInfo != null) {
            // 之前已获取到，就不清除了，要清除使用 reset
            callback.onSuccess();
            return;
        }
        if (comicDisposable != null && !comicDisposable.isDisposed()) {
            comicDisposable.dispose();
        }
        comicDisposable = ApiManager.request(DataConsole.comicInfo, error -> {
            Observable.fromCallable(() -> callback
            ).compose(RxUtils.applySchedulers()).subscribe(task -> {
                task.onError(error);
            });
        }, String.valueOf(comicId), "0").compose(RxUtils.applySchedulers()).subscribe(response -> {
            if (response instanceof List && ((List) response).size() > 0) {
                if (((List) response).get(0) instanceof ComicJson) {
                    comicInfo = (ComicJson) ((List) response).get(0);
                    callback.onSuccess();
                }
            }
        }, error -> {
            callback.onError(error);
        });
    }

    /**
     * Sends the logged-in user's id, or "0" when no user is logged in, so the result depends on
     * the login state at call time and stays cached until reset.
     */
    public void loadComicUser (Callback callback) {
        if (comicUserInfo != null) {
            // 之前已获取到，需要刷新就是对其全部清除
            callback.onSuccess();
            return;
        }
        if (userDisposable != null && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }
        userDisposable = ApiManager.request(DataConsole.comicUserInfo, error -> {
            Observable.fromCallable(() -> callback
            ).compose(RxUtils.applySchedulers()).subscribe(task -> {
                task.onError(error);
            });
        }, String.valueOf(comicId), UserManager.getInstance().getUser() == null ? "0" : UserManager.getInstance().getUser().id
        ).compose(RxUtils.applySchedulers()).subscribe(response -> {
            if (response instanceof ComicUserJson) {
                comicUserInfo = (ComicUserJson) response;
                callback.onSuccess();
            }
        }, error -> {
            HttpErrorHandle.handleError(error);
            callback.onError(error);
        });
    }

    /**
     * Linear scan returning the first chapter with a matching id, or null when the list is empty
     * or nothing matches.
     */
    public ChapterJson findChapter (int chapterId) {
        if (chapters.size() <= 0) {
            return null;
        }
        for (ChapterJson targetItem : chapters) {
            if (chapterId == targetItem.id) {
                return targetItem;
            }
        }
        return null;
    }

    public void clearListeners () {
        listeners.clear();
    }

    public void removeListener (ComicContextListener listener) {
        listeners.remove(listener);
    }

    public void addListener (ComicContextListener listener) {
        listeners.add(listener);
    }

    /**
     * fromCallable must return a non-null value, so a dummy Object is returned just to run
     * handleError on the main thread. Listeners are notified right away on the calling thread
     * without waiting for it.
     */
    public void notifyContextError (Throwable error) {
        Observable.fromCallable(() -> {
            HttpErrorHandle.handleError(error);
            return new Object();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        if (listeners != null) {
            for (ComicContextListener listener : listeners) {
                listener.contextError(error);
            }
        }
    }
}

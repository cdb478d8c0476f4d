/*
 * Runs chapter downloads from a lazily made singleton. An in-memory status map mirrors the
 * database records; one records executor creates, pauses and deletes records, and one loader
 * executor fetches chapters one after another. download records a chapter and queues load, which
 * fetches missing page files in order and writes progress; pause and delete change the status map
 * first, so a running load notices between pages. init must run before anything touches the
 * database.
 */
package com.zlw.dl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.zlw.anime.data.ChapterImageJson;
import com.zlw.anime.data.ChapterJson;
import com.zlw.anime.data.ComicJson;
import com.zlw.anime.data.vs_pay.ChapterReadJson;
import com.zlw.dl.db.DlDao;
import com.zlw.dl.db.DlDatabase;
import com.zlw.dl.db.DlInfo;
import com.zlw.dl.db.FarDlInfo;
import com.zlw.read.anime.data.DataConsole;
import com.zlw.thttp.ApiManager;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

import io.reactivex.schedulers.Schedulers;

/**
 * The chapter downloads of the app. Records are written on one thread and chapters are loaded
 * one at a time on another, page by page into ChapterImageJson.file, so a stopped chapter goes on
 * from its first missing page. Listeners hear every chapter's events on the main thread.
 */
public class DlManage {

    private static DlManage instance;
    public Context context;
    public Set<ILoaderListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * chapterId -> 0 waiting or downloading, 1 stopped, 2 completed.
     */
    public Map<Integer, Integer> statuses = new ConcurrentHashMap<>();
    /**
     * Both are single-threaded: record work stays in order, and only one chapter loads at a time
     * while the others wait.
     */
    public ExecutorService records = Executors.newSingleThreadExecutor();
    public ExecutorService loader = Executors.newSingleThreadExecutor();
    public Handler handler = new Handler(Looper.getMainLooper());
    public OkHttpClient client = new OkHttpClient();

    public interface Callback {
        void onResult(boolean queued);
    }

    public static DlManage getInstance() {
        if (instance == null) {
            instance = new DlManage();
        }
        return instance;
    }

    /**
     * Reads the recorded chapters; one that was loading when the app ended counts as stopped.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        records.execute(() -> {
            for (DlInfo info : dao().getDlInfos()) {
                // putIfAbsent keeps any status set in memory before this read ends; finishState 1
                // maps to completed (2), anything else to stopped (1).
                statuses.putIfAbsent(info.chapterId, info.finishState == 1 ? 2 : 1);
            }
        });
    }

    public DlDao dao() {
        return DlDatabase.getInstance(context).dlDao();
    }

    /**
     * Records the chapter (and its comic) and queues it; callback runs once it is queued. Empty
     * pages are asked of the chapter read endpoint when the chapter's turn comes.
     */
    public void download(ComicJson comic, ChapterJson chapter, List<ChapterImageJson> pages, Callback callback) {
        // Set to 0 at once, so pause and getStatus see the chapter as active before its record is
        // written.
        statuses.put(chapter.id, 0);
        records.execute(() -> {
            // The comic record is made once and reused; insert returns the row id, which becomes
            // farId for its chapters.
            FarDlInfo far = dao().getFarDlInfo(comic.id);
            if (far == null) {
                far = new FarDlInfo();
                far.comicId = comic.id;
                far.name = comic.name;
                far.imagePath = comic.imagePath;
                far.id = (int) dao().insert(far);
            }
            DlInfo info = dao().getDlInfo(chapter.id);
            if (info == null) {
                info = new DlInfo();
                info.farId = far.id;
                info.comicId = comic.id;
                info.chapterId = chapter.id;
                dao().insert(info);
            } else {
                dao().setStatus(chapter.id, 0);
            }
            post(l -> l.onWait(chapter.id));
            handler.post(() -> callback.onResult(true));
            // Queued from the records thread after the record exists, so load does not run on an
            // unrecorded chapter.
            loader.execute(() -> load(comic.id, chapter.id, pages));
        });
    }

    public void load(int comicId, int chapterId, List<ChapterImageJson> pages) {
        // A chapter paused or deleted while waiting stops before any network work.
        if (!loading(chapterId)) {
            post(l -> l.onStop(chapterId));
            return;
        }
        post(l -> l.onStart(chapterId));
        try {
            if (pages == null || pages.isEmpty()) {
                // With no page list given, blocks the loader thread on the chapter read response;
                // a locked chapter fails the load.
                ChapterReadJson read = (ChapterReadJson) ApiManager.request(3, DataConsole.chapterReadApi, null,
                        comicId, chapterId, "0").blockingFirst();
                if (read.isLock) {
                    throw new IOException("locked chapter");
                }
                pages = read.images;
            }
            int total = pages.size();
            post(l -> l.onTotal(chapterId, total));
            FileUtil.init();
            for (int i = 0; i < total; i++) {
                // Checked before each page, so pause or delete takes effect between pages, not
                // mid-file.
                if (!loading(chapterId)) {
                    post(l -> l.onStop(chapterId));
                    return;
                }
                File file = pages.get(i).file(comicId, chapterId);
                if (!file.exists()) {
                    save(pages.get(i).url, file);
                }
                // part counts from 1: with 20 pages the last step writes 20 of 20 with finish flag
                // 1.
                int part = i + 1;
                dao().setProgress(chapterId, part, total, part == total ? 1 : 0);
                post(l -> l.onProgress(chapterId, part, total));
            }
            // replace succeeds only while the status is still 0, so a chapter paused or deleted
            // after its last page is not marked complete.
            if (statuses.replace(chapterId, 0, 2)) {
                dao().setStatus(chapterId, 2);
                post(l -> l.onComplete(chapterId));
            }
        } catch (Exception e) {
            // A still-active chapter becomes stopped; a paused or deleted one keeps its status.
            // Listeners hear onError either way, with code -1.
            if (statuses.replace(chapterId, 0, 1)) {
                dao().setStatus(chapterId, 1);
            }
            post(l -> l.onError(chapterId, -1, String.valueOf(e.getMessage())));
        }
    }

    public boolean loading(int chapterId) {
        Integer status = statuses.get(chapterId);
        return status != null && status == 0;
    }

    public void save(String url, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute();
             BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + url);
            }
            sink.writeAll(response.body().source());
        } catch (IOException e) {
            // A partial file is deleted so the existence check in load won't take it for a
            // finished page.
            file.delete();
            throw e;
        }
    }

    /**
     * Stops a waiting or loading chapter after its current page.
     */
    public void pause(int chapterId) {
        // Only an active chapter can be paused; a stopped, completed or unknown one gives no
        // event.
        if (statuses.replace(chapterId, 0, 1)) {
            records.execute(() -> dao().setStatus(chapterId, 1));
            post(l -> l.onPause(chapterId));
        }
    }

    /**
     * Deletes the chapter's pages and record, and its comic once no chapter is left.
     */
    public void delete(int chapterId) {
        // Removed from memory first, so a running load stops at its next page check.
        statuses.remove(chapterId);
        records.execute(() -> {
            DlInfo info = dao().getDlInfo(chapterId);
            if (info == null) {
                return;
            }
            FileUtil.init();
            FileUtils.delete(FileUtil.path + "comic/" + info.comicId + "/" + chapterId);
            dao().delete(info);
            if (dao().countByFarId(info.farId) == 0) {
                dao().deleteFar(info.farId);
                FileUtils.delete(FileUtil.path + "comic/" + info.comicId);
            }
            post(l -> l.onRemove(chapterId));
        });
    }

    /**
     * 0 waiting or downloading, 1 stopped, 2 completed, 3 not recorded.
     */
    public int getStatus(int chapterId) {
        Integer status = statuses.get(chapterId);
        return status == null ? 3 : status;
    }

    public void addListener(ILoaderListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ILoaderListener listener) {
        listeners.remove(listener);
    }

    public void post(Consumer<ILoaderListener> event) {
        // Each event reaches the listeners present when it runs on the main looper, not those
        // present when it was posted.
        handler.post(() -> {
            for (ILoaderListener listener : listeners) {
                event.accept(listener);
            }
        });
    }
}

package com.zlw.dl;

/**
 * Download events of every chapter; a listener keeps those of getChapterId(). Called on the main
 * thread.
 */
public interface ILoaderListener {

    int getChapterId();

    void onRemove(int chapterId);

    void onWait(int chapterId);

    void onPause(int chapterId);

    void onStart(int chapterId);

    void onStop(int chapterId);

    void onTotal(int chapterId, int total);

    void onProgress(int chapterId, int part, int totalParts);

    void onComplete(int chapterId);

    void onError(int chapterId, int code, String msg);
}

package com.zlw.read.anime.context;

import android.util.SparseArray;

/**
 * One ComicContext per comic, shared by the screens that show it.
 */
public class ComicContextManager {

    private static final SparseArray<ComicContext> contexts = new SparseArray<>();

    public static ComicContext get(int comicId) {
        ComicContext context = contexts.get(comicId);
        if (context == null) {
            context = new ComicContext(comicId);
            contexts.put(comicId, context);
        }
        return context;
    }
}

/*
 * Shows or hides a chapter row's lock icon from a chapter object. setChapter stores the chapter,
 * marks flag 0x1 and requests a rebind. executeBindings then snapshots and clears mDirtyFlags,
 * reads chapter.chapterJson.isLock with null checks, and sets lockIcon to VISIBLE when it is
 * locked and GONE otherwise. The chapter text view is mapped but not written here.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zlw.read.anime.R;

public class ItemDetailChapterBindingImpl extends ItemDetailChapterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text view is found by id; slot 1, the lock icon, has no entry and is filled by
        // mapBindings from the view's tag.
        sViewsWithIds.put(R.id.txt_chapter_index, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ItemDetailChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, lock icon and chapter text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemDetailChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The lock icon, located by tag, has its tag cleared; the text view's tag is not touched.
        this.lockIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id passed to notifyPropertyChanged in setChapter; null is accepted, and
        // other ids return false.
        if (4 == variableId) {
            setChapter((com.zlw.anime.data.DetailChapterJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChapter(@Nullable com.zlw.anime.data.DetailChapterJson Chapter) {
        this.mChapter = Chapter;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a chapter set before the first pass
            // still gets that pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock, so a setChapter during the pass sets a fresh
            // bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zlw.anime.data.DetailChapterJson chapter = mChapter;
        com.zlw.anime.data.ChapterJson chapterChapterJson = null;
        boolean chapterIsLock = false;
        int lockIconVISIBLEGONE = 0;

        // Either the chapter bit 0x1 or the catch-all 0x2 selects the work; for example, flags 0x1
        // give 0x1 & 0x3 = 1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (chapter != null) {
                    // read DetailChapterJson.chapterJson
                    chapterChapterJson = chapter.chapterJson;
                }


                // With a null chapter or a null chapterJson, isLock stays false, so the icon ends
                // GONE.
                if (chapterChapterJson != null) {
                    // read chapterChapterJson.isLock
                    chapterIsLock = chapterChapterJson.isLock;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(chapterIsLock) {
                        // These bits go only into the local copy and are not read afterwards.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read chapterChapterJson.isLock ? View.VISIBLE : View.GONE
                lockIconVISIBLEGONE = ((chapterIsLock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Same mask as the compute block, so visibility is set on exactly the passes that
            // computed it.
            this.lockIcon.setVisibility(lockIconVISIBLEGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapter
        flag 1 (0x2L): null
        flag 2 (0x4L): chapterChapterJson.isLock ? View.VISIBLE : View.GONE
        flag 3 (0x8L): chapterChapterJson.isLock ? View.VISIBLE : View.GONE
    flag mapping end*/
}

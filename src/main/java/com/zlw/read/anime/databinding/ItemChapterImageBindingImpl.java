/*
 * Shows one reader page. setData stores a ChapterImageJson and sets bit 0x1, invalidateAll sets
 * 0x2, and each asks for a rebind. executeBindings takes and clears the bits under the object's
 * lock, then, if either bit was set, loads the stored item's url into the image, or passes null
 * when no item is stored.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zlw.read.ui.style.BR;

public class ItemChapterImageBindingImpl extends ItemChapterImageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the two slots, container 0 and image 1, are found from the views'
        // binding tags, which the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView image;

    public ItemChapterImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemChapterImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.image = (android.widget.ImageView) bindings[1];
        this.container.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone means a full refresh; executeBindings tests 0x3, so it loads even when
                // no item was ever set.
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
        if (BR.data == variableId) {
            setData((com.zlw.anime.data.ChapterImageJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zlw.anime.data.ChapterImageJson Data) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits in one locked step means a setData that arrives during
            // the pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zlw.anime.data.ChapterImageJson data = mData;
        java.lang.String dataUrl = null;
        // Worked case: after setData(item) the bits are 0x1, and 0x1 & 0x3 is nonzero, so item.url
        // is read; after only invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.url
                    dataUrl = data.url;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.zlw.read.ui.utils.BindingUtils.loadImage(this.image, dataUrl);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one ComicFavJson record to a row with an image and two text views: the image is loaded
 * from imagePath, and the text views show name and chapterName. setData or setVariable stores the
 * record, sets a dirty bit and asks for a rebind. Later, executeBindings takes and clears the
 * dirty flags under the object's lock and pushes the fields into the views. mDirtyFlags is the
 * only state these calls share, and synchronized blocks guard it.
 */
package com.zlw.read.ui.style.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zlw.anime.data.ComicFavJson;
import com.zlw.read.ui.style.BR;
import com.zlw.read.ui.utils.BindingUtils;

public class ItemHistory22BindingImpl extends ItemHistory22Binding {

    /**
     * Both tables are null because the layout has no included layouts and no views reached only by
     * id, so mapBindings finds the views by their binding tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    /**
     * Bit 0x1 marks a new data object and bit 0x2 marks a full rebind. The starting -1 never
     * survives, because invalidateAll in the constructor overwrites it.
     */
    public long mDirtyFlags = -1L;

    public ItemHistory22BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is how many bound views mapBindings gathers, and indices 0 to 3 line up with the
        // casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemHistory22BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Asks for a full first pass so the views are filled even if setData is never called.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((ComicFavJson) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ComicFavJson Data) {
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
            // The flags are copied and cleared under the lock, so a setData that lands while the
            // views are updating sets a fresh bit and schedules another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImagePath = null;
        java.lang.String dataName = null;
        java.lang.String dataChapterName = null;
        ComicFavJson data = mData;
        // Example: after the first pass, setData leaves 0x1, and 0x1 & 0x3 is 1, so all three
        // views refresh. With null data, the three strings stay null, and null is what the image
        // loader and both text setters receive.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataImagePath = data.imagePath;
                dataName = data.name;
                dataChapterName = data.chapterName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.mboundView1, dataImagePath);
            TextViewBindingAdapter.setText(this.mboundView2, dataName);
            TextViewBindingAdapter.setText(this.mboundView3, dataChapterName);
        }
    }
}

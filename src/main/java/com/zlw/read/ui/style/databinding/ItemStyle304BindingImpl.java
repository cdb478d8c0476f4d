/*
 * Binds an ActiveJson to one ImageView inside a LinearLayout root by loading the object's image
 * field into it. setActiveJson and invalidateAll set dirty bits under the lock and request a
 * rebind. executeBindings then takes the bits, reads image only when activeJson is non-null, and
 * passes the result, which may be null, to BindingUtils.loadImage.
 */
package com.zlw.read.ui.style.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.vs_active.ActiveJson;
import com.zlw.read.ui.style.BR;
import com.zlw.read.ui.utils.BindingUtils;

public class ItemStyle304BindingImpl extends ItemStyle304Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so mapBindings finds both views through their tags alone.
        sViewsWithIds = null;
    }
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final LinearLayout rootLayout;

    // Each bit marks a pending rebind; see the flag mapping at the end of the class.
    public long mDirtyFlags = -1L;

    public ItemStyle304BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemStyle304BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 makes the next executeBindings pass its 0x3 check and reload the image.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is handled. The value is cast to ActiveJson, so an object of another type
        // throws ClassCastException, and any other id returns false.
        if (BR.data == variableId) {
            setActiveJson((ActiveJson) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActiveJson(@Nullable ActiveJson ActiveJson) {
        this.mActiveJson = ActiveJson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock, so a setter that runs during the
        // bind queues a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activeJsonImage = null;
        ActiveJson activeJson = this.mActiveJson;

        if ((dirtyFlags & 0x3L) != 0) {

                if (activeJson != null) {
                    // read activeJson.image
                    activeJsonImage = activeJson.image;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the two-argument loadImage with no placeholder drawable, unlike the four-comic
            // binding. A null activeJson passes a null path.
            BindingUtils.loadImage(this.mboundView1, activeJsonImage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activeJson
        flag 1 (0x2L): null
    flag mapping end*/
}

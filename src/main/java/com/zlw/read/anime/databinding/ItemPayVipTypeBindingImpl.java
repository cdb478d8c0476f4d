/*
 * Binds one VipJson to a pay row of an icon and four text views through Android data binding.
 * setVip, or setVariable with id 4, stores the vip, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under a lock, reads the vip's fields and
 * pushes them into the views. A null vip leaves every value null, so all four texts and the image
 * are bound with null.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPayVipTypeBindingImpl extends ItemPayVipTypeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public ItemPayVipTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 6 views of the row, and the second constructor reads them from
        // that array by index, with the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemPayVipTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags mapBindings used to find these views, so the views keep no binding tags
        // once they are located.
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.priceText.setTag(null);
        this.monthText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame binds even if setVip is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the catch-all flag, and it passes the 0x3 mask in executeBindings, so a
            // full invalidate rebinds with or without a vip.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit, from setVip or invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the same id setVip reports through notifyPropertyChanged; any other id binds
        // nothing and returns false.
        if (4 == variableId) {
            setVip((com.zlw.anime.data.vs_vip.VipConfigJson.VipJson) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVip(@Nullable com.zlw.anime.data.vs_vip.VipConfigJson.VipJson Vip) {
        this.mVip = Vip;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a copy of the flags and clears them inside the lock, so a setVip arriving
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vipTextButton = null;
        java.lang.String vipTitle = null;
        java.lang.String vipTextVipDesc = null;
        java.lang.String vipTextVipDescDay = null;
        java.lang.String vipIcon = null;
        com.zlw.anime.data.vs_vip.VipConfigJson.VipJson vip = mVip;

        // 0x3 covers both a vip change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (vip != null) {
                    // read vip.textButton
                    vipTextButton = vip.textButton;
                    // read vip.title
                    vipTitle = vip.title;
                    // read vip.textVipDesc
                    vipTextVipDesc = vip.textVipDesc;
                    // read vip.textVipDescDay
                    vipTextVipDescDay = vip.textVipDescDay;
                    // read vip.icon
                    vipIcon = vip.icon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The field-to-view pairing is fixed here: titleText shows textButton and tagText
            // shows title, while price and month show the two description texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vipTextButton);
            com.zlw.read.ui.utils.BindingUtils.loadImage(this.iconView, vipIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, vipTextVipDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, vipTextVipDescDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, vipTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): vip
        flag 1 (0x2L): null
    flag mapping end*/
}

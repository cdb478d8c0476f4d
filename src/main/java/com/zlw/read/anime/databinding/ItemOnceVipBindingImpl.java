/*
 * Fills a one-time VIP offer row from a VipItemJson. setItem stores the item in the inherited
 * mVipItem, marks flag 0x1 and requests a rebind. executeBindings snapshots and clears the flags,
 * copies four strings from the item and writes them to four text views. The pay button is mapped
 * by id but not written here, and the row observes no fields.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zlw.read.anime.R;

public class ItemOnceVipBindingImpl extends ItemOnceVipBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button in slot 5 is found by id; slots 1 to 4 are tagged views that mapBindings
        // picks up itself.
        sViewsWithIds.put(R.id.btn_pay, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ItemOnceVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, four text views and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemOnceVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in its parameter order, not slot order: slot 5 first, then 1,
        // 2, 4 and 3. The text views written below are inherited fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the four tagged text views and the root are cleared after mapping.
        this.extraTextView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthTextView.setTag(null);
        this.oldPrice.setTag(null);
        this.moneyTextView.setTag(null);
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
        // Accepts only id 4, the same id notified in setItem; anything else returns false.
        if (4 == variableId) {
            setItem((com.zlw.anime.data.vs_vip.VipConfigJson.VipItemJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zlw.anime.data.vs_vip.VipConfigJson.VipItemJson vipItem) {
        this.mVipItem = vipItem;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll, so an item set before the first pass
            // still gets that pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 4 are told before the rebind is scheduled.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under one lock, so a concurrent setItem leaves its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.zlw.anime.data.vs_vip.VipConfigJson.VipItemJson vipItem = mVipItem;
        java.lang.String vipItemOriginalMoneyText = null;
        java.lang.String vipItemExtraText = null;
        java.lang.String vipItemMonthText = null;
        java.lang.String vipItemMoneyText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all four strings stay null and are still passed to setText
                // below.
                if (vipItem != null) {
                    // read vipItem.originalMoneyText
                    vipItemOriginalMoneyText = vipItem.originalMoneyText;
                    // read vipItem.extraText
                    vipItemExtraText = vipItem.extraText;
                    // read vipItem.monthText
                    vipItemMonthText = vipItem.monthText;
                    // read vipItem.moneyText
                    vipItemMoneyText = vipItem.moneyText;
                }
        }
        // Runs on the item bit 0x1 or the catch-all 0x2; the four texts are always written
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraTextView, vipItemExtraText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthTextView, vipItemMonthText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPrice, vipItemOriginalMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyTextView, vipItemMoneyText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipItem
        flag 1 (0x2L): null
    flag mapping end*/
}

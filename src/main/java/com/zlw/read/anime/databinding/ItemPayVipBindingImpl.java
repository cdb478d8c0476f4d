/*
 * Fills a VIP purchase row from a VipItemJson. setVipItem stores the item in the inherited
 * mVipItem, marks flag 0x1 and requests a rebind. executeBindings snapshots and clears the flags,
 * copies four strings from the item, hides the extra-text view when its text is empty and writes
 * all four text views. The pay button is mapped by id but never written, and the row observes no
 * fields.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zlw.read.anime.R;

public class ItemPayVipBindingImpl extends ItemPayVipBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button in slot 5 is found by id; slots 1 to 4 are tagged views found by
        // mapBindings.
        sViewsWithIds.put(R.id.btn_pay, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView extraTextView;

    public ItemPayVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, four text views and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemPayVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order is button, month, money, original money, so the slots are 5,
        // 2, 3, 4. Slot 1 stays in this class as extraTextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extraTextView = (android.widget.TextView) bindings[1];
        // Tags of every tagged view are cleared once the view is taken from its slot.
        this.extraTextView.setTag(null);
        this.monthTextView.setTag(null);
        this.moneyTextView.setTag(null);
        this.originalMoneyTextView.setTag(null);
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
        // Id 4 matches the property id notified in setVipItem; other ids return false.
        if (4 == variableId) {
            setVipItem((com.zlw.anime.data.vs_vip.VipConfigJson.VipItemJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipItem(@Nullable com.zlw.anime.data.vs_vip.VipConfigJson.VipItemJson VipItem) {
        this.mVipItem = VipItem;
        synchronized(this) {
            // OR keeps a pending 0x2, so an item set before the first pass still gets the full
            // pass.
            mDirtyFlags |= 0x1L;
        }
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
            // Copy and clear under the lock; a setVipItem racing this pass sets a fresh bit for
            // the next one.
            mDirtyFlags = 0;
        }
        com.zlw.anime.data.vs_vip.VipConfigJson.VipItemJson vipItem = mVipItem;
        java.lang.String vipItemOriginalMoneyText = null;
        int vipItemExtraTextExtraTextAndroidStringEmpty = 0;
        java.lang.String vipItemExtraText = null;
        boolean vipItemExtraTextExtraTextAndroidStringEmpty1 = false;
        java.lang.String vipItemMonthText = null;
        java.lang.String vipItemMoneyText = null;

        // Runs on the item bit 0x1 or the catch-all 0x2; for example, after invalidateAll, 0x2 &
        // 0x3 = 2, so everything is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null. The extra view then ends GONE, because
                // TextUtils.isEmpty counts null as empty.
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


                // read TextUtils.isEmpty(vipItem.extraText)
                vipItemExtraTextExtraTextAndroidStringEmpty1 = android.text.TextUtils.isEmpty(vipItemExtraText);
            // Bits 0x4 and 0x8 are set only on the local copy and never read.
            if((dirtyFlags & 0x3L) != 0) {
                if(vipItemExtraTextExtraTextAndroidStringEmpty1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(vipItem.extraText) ? View.GONE : View.VISIBLE
                vipItemExtraTextExtraTextAndroidStringEmpty = ((vipItemExtraTextExtraTextAndroidStringEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same mask as the compute block, so visibility and texts always change together.
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before the text, and the text is written even when the view is
            // hidden.
            this.extraTextView.setVisibility(vipItemExtraTextExtraTextAndroidStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraTextView, vipItemExtraText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthTextView, vipItemMonthText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyTextView, vipItemMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalMoneyTextView, vipItemOriginalMoneyText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipItem
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(vipItem.extraText) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(vipItem.extraText) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

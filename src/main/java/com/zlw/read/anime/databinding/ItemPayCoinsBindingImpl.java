/*
 * Fills a coin-purchase row from a PayItemJson. setItem stores the item, marks flag 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags, reads the item's texts and
 * amount with a null check, and hides the extra and gift views when their text is empty. It then
 * formats the amount through a string resource and writes four text views. Two of those views are
 * declared in this class and two are inherited, and the row observes no fields.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zlw.read.anime.R;

public class ItemPayCoinsBindingImpl extends ItemPayCoinsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: every view slot is filled from view tags by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView extraTextView;
    @NonNull
    public final android.widget.TextView giftTextView;

    public ItemPayCoinsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemPayCoinsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 2 go to the superclass, in that order; slots 1 and 3 are kept in this
        // class's own fields below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each view's tag is cleared as it is taken from its slot.
        this.extraTextView = (android.widget.TextView) bindings[1];
        this.extraTextView.setTag(null);
        this.giftTextView = (android.widget.TextView) bindings[3];
        this.giftTextView.setTag(null);
        this.moneyTextView.setTag(null);
        this.descTextView.setTag(null);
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
        // Only id 4, the same id notified in setItem, is accepted; other ids return false.
        if (4 == variableId) {
            setItem((com.zlw.anime.data.vs_pay.PayConfigJson.PayItemJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zlw.anime.data.vs_pay.PayConfigJson.PayItemJson PayItem) {
        this.mPayItem = PayItem;
        synchronized(this) {
            // OR keeps a pending 0x2, so setting the item before the first pass still leads to a
            // full pass.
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
            // Copy and clear under the lock; bits set by setItem after this point wait for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String meiyuanTextAndroidStringMeiyuanMoney = null;
        com.zlw.anime.data.vs_pay.PayConfigJson.PayItemJson payItem = mPayItem;
        java.lang.String payItemExtraText = null;
        java.lang.String payItemGiftText = null;
        int payItemMoney = 0;
        boolean extraTextViewGONEVISIBLE = false;
        boolean giftTextViewGONEVISIBLE = false;
        java.lang.String payItemDesc = null;
        int extraTextViewGONEVISIBLE1 = 0;
        int giftTextViewGONEVISIBLE1 = 0;

        // Emptiness checks and the amount formatting all happen in this block. For example, an
        // item with extraText "" and giftText "Bonus" gives extra GONE and gift VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the strings stay null and money stays 0. Both optional views
                // then end GONE, because TextUtils.isEmpty counts null as empty, and the amount is
                // formatted from 0.
                if (payItem != null) {
                    // read payItem.extraText
                    payItemExtraText = payItem.extraText;
                    // read payItem.giftText
                    payItemGiftText = payItem.giftText;
                    // read payItem.money
                    payItemMoney = payItem.money;
                    // read payItem.desc
                    payItemDesc = payItem.desc;
                }


                // read TextUtils.isEmpty(payItem.extraText)
                extraTextViewGONEVISIBLE = android.text.TextUtils.isEmpty(payItemExtraText);
                // read TextUtils.isEmpty(payItem.giftText)
                giftTextViewGONEVISIBLE = android.text.TextUtils.isEmpty(payItemGiftText);
                // read @string/meiyuan
                meiyuanTextAndroidStringMeiyuanMoney = moneyTextView.getResources().getString(R.string.meiyuan,payItemMoney);
            // The bits set here land only in the local copy and are not read again.
            if((dirtyFlags & 0x3L) != 0) {
                if(extraTextViewGONEVISIBLE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(giftTextViewGONEVISIBLE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(payItem.extraText) ? View.GONE : View.VISIBLE
                extraTextViewGONEVISIBLE1 = ((extraTextViewGONEVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(payItem.giftText) ? View.GONE : View.VISIBLE
                giftTextViewGONEVISIBLE1 = ((giftTextViewGONEVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Same mask as the compute block, so visibility and text are always updated on the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied before the text, and the text is written even when the view is
            // hidden.
            this.extraTextView.setVisibility(extraTextViewGONEVISIBLE1);
            this.giftTextView.setVisibility(giftTextViewGONEVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraTextView, payItemExtraText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftTextView, payItemGiftText);
            // Writes the amount formatted through R.string.meiyuan with money as the format
            // argument, not the raw number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyTextView, meiyuanTextAndroidStringMeiyuanMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTextView, payItemDesc);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payItem
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(payItem.giftText) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(payItem.giftText) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(payItem.extraText) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(payItem.extraText) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

/*
 * Builds the reader's top-bar binding from a fourteen-slot view array. Slot 0 is the root
 * FrameLayout, kept here as rootLayout; slots 1 to 13 come from the ids mapped in the static block
 * and are handed to the base constructor. A single flag bit, 0x1, held under the instance lock, is
 * set by invalidateAll and cleared by executeBindings.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zlw.read.anime.R;

/**
 * Binding for a layout with no variables. It only looks up views, and executeBindings has nothing
 * to apply.
 */
public class LayoutReadTopBindingImpl extends LayoutReadTopBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the ids in order, from layout_top at 1 to rv_chapter_list at 13;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.btn_chapter_list, 4);
        sViewsWithIds.put(R.id.btn_setting, 5);
        sViewsWithIds.put(R.id.layout_setting, 6);
        sViewsWithIds.put(R.id.rg_read_mode, 7);
        sViewsWithIds.put(R.id.rb_scroll, 8);
        sViewsWithIds.put(R.id.rb_normal, 9);
        sViewsWithIds.put(R.id.rb_page, 10);
        sViewsWithIds.put(R.id.rg_screen, 11);
        sViewsWithIds.put(R.id.layout_chapter_list, 12);
        sViewsWithIds.put(R.id.rv_chapter_list, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public LayoutReadTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is slot 0 plus the thirteen mapped ids; adding an id to the table means
        // raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LayoutReadTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameters, so slots are read out
        // of order: bindings[9], [10] and [8] become rbNormal, rbPage and rbScroll, matching
        // rb_normal, rb_page and rb_scroll in the table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioGroup) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is separate from layoutTop in slot 1, so the root and the top bar are different
        // views.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // True for any id; nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because the constructor passes 0 observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

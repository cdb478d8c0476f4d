/*
 * A comic cell drawn with layout item_style_209. Binding and opening the comic's detail on tap are
 * ItemComic's.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemStyle209 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle209.class, R.layout.item_style_209);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle209(ViewDataBinding binding) {
        super(binding);
    }
}

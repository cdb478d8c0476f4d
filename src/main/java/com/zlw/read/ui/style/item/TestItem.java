/*
 * Binds a TestObject into layout item_test and adds no behaviour beyond EntryViewHolder. creator
 * is the static entry pairing the class with that layout.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.TestObject;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class TestItem extends EntryViewHolder<TestObject> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(TestItem.class, R.layout.item_test);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public TestItem(ViewDataBinding binding) {
        super(binding);
    }
}

/*
 * A row bound to a String through layout layout_main_login_tip, whose binding shows that string as
 * text. Tapping the row routes to /activity/login through ItemComic.go, which drops a tap that
 * follows the previous one too soon.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemLoginTip130 extends EntryViewHolder<String> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemLoginTip130.class, R.layout.layout_main_login_tip);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemLoginTip130(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(String data) {
        super.bindData(data);
        binding.getRoot().setOnClickListener(v -> ItemComic.go(v, ARouter.getInstance().build("/activity/login")));
    }
}

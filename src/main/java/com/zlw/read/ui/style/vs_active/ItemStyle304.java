/*
 * Binds one ActiveJson entry to its layout through data binding, and makes a tap anywhere on the
 * entry open that entry's url through ARouter. The static creator links the class to
 * item_style_304, and the remaining overrides only pass through to EntryViewHolder.
 */
package com.zlw.read.ui.style.vs_active;

import android.net.Uri;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.anime.data.vs_active.ActiveJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.style.databinding.ItemStyle304Binding;
import com.zlw.read.ui.utils.Click;

public class ItemStyle304 extends EntryViewHolder<ActiveJson> {


    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle304.class, R.layout.item_style_304);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle304(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void onBindWithStrings(ActiveJson data, String page, String className) {
        super.onBindWithStrings(data, page, className);
    }

    @Override
    public void bindData(ActiveJson data) {
        super.bindData(data);
        ((ItemStyle304Binding) binding).setActiveJson(data);
        // The listener is replaced on every bind and captures that bind's data, so a recycled
        // holder opens the url of its current entry. Taps that Click.isFastClick judges too quick
        // are dropped.
        binding.getRoot().setOnClickListener(v -> {
            if (Click.isFastClick()) return;
            ARouter.getInstance().build(Uri.parse(data.url)).navigation(binding.getRoot().getContext());
        });
    }


    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    @Override
    public void onPosition(int position) {
        super.onPosition(position);
    }
}

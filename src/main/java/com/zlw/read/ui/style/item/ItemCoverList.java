/*
 * Subclasses choose the item type and what a tap does. The constructor turns the root view into a
 * horizontal list backed by one adapter that lives as long as the holder. Each bindData then swaps
 * that adapter's items.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.read.ui.style.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * A row holding a horizontal strip of covers, each bound with the layout itemLayout; a tap on one
 * goes to onItemClick.
 */
public abstract class ItemCoverList<T> extends EntryViewHolder<List<T>> {

    public final BaseRecyclerAdapter<T> adapter;

    public ItemCoverList(ViewDataBinding binding, int itemLayout) {
        super(binding);
        // The layout's root must itself be a RecyclerView, or this cast fails.
        RecyclerView recyclerView = (RecyclerView) binding.getRoot();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new BaseRecyclerAdapter<T>(new ArrayList<>(), itemLayout) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                // Each item layout needs a variable with id BR.data. Otherwise setVariable returns
                // false and the item stays unbound.
                holder.binding.setVariable(BR.data, getItem(position));
            }
        };
        // The position is resolved at tap time, so the item passed on is whatever the adapter
        // holds there when the tap arrives.
        adapter.setOnItemClickListener(position -> onItemClick(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(List<T> data) {
        super.bindData(data);
        adapter.setItems(data);
    }

    public abstract void onItemClick(T item);
}

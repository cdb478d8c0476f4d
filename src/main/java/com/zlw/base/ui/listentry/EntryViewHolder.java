package com.zlw.base.ui.listentry;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zlw.read.ui.style.BR;

/**
 * A list row bound from its data: bindData gives the data to the row's layout as its data variable.
 */
public class EntryViewHolder<T> extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;
    public T data;
    public int position;

    public EntryViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindData(T data) {
        this.data = data;
        binding.setVariable(BR.data, data);
    }

    public void onBindWithStrings(T data, String page, String className) {
    }

    public void onPosition(int position) {
        this.position = position;
    }

    public void onVisibilityChanged(boolean visible) {
    }
}

/*
 * Generic RecyclerView adapter that inflates every row through data binding and adds an optional
 * footer row after the data. Subclasses supply bindItem, and each bind also installs a click
 * listener that reports the bound position. Setting footerLayout to a non-zero layout makes
 * getItemCount add one row, which getItemViewType marks as 9999 so onCreateViewHolder inflates
 * footerLayout for it. context is only set once a view holder has been created.
 */
package com.zlw.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {

    public List<T> items;
    public Context context;
    public int itemLayout;
    /**
     * 0 表示没有底部布局
     */
    public int footerLayout;
    public OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(List<T> items, int itemLayout) {
        this.items = items;
        this.itemLayout = itemLayout;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with a footer give 6 rows, and null items with a footer give 1.
        int count = (footerLayout == 0 ? 0 : 1);
        return (items != null ? items.size() + count : count);
    }

    @Override
    public int getItemViewType(int position) {

        // Position items.size() is the footer row, typed 9999; every other row keeps the default
        // type 0. With null items, the only row is the footer.
        if (items == null || position == items.size()) {
            return 9999;
        }
        return super.getItemViewType(position);
    }

    /**
     * Returns null instead of throwing for a negative position, a null or empty list, or the
     * footer position. For example, with 3 items the size is 2, so position 3 returns null.
     */
    public T getItem(int position) {
        if (position < 0)
            return null;

        if (items == null || items.size() == 0) {
            return null;
        }

        int size = items.size() - 1;
        if (size < position)
            return null;
        return items.get(position);
    }

    public abstract void bindItem(BaseViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position, @NonNull List<Object> payloads) {
        if (onItemClickListener != null) {
            // A click handler is set only if a listener exists at bind time. The field is read
            // again on click, so a later setOnItemClickListener call reaches rows that are already
            // bound.
            holder.itemView.setOnClickListener((v) -> {
                OnItemClickListener listener = onItemClickListener;
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
        }

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The base RecyclerView.Adapter forwards payload binds to the two-argument
            // onBindViewHolder, so bindItem still runs.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is captured here, so getContext returns null until the first holder
        // is created.
        context = parent.getContext();
        ViewDataBinding binding = null;
        // Any other view type, including types a subclass adds, falls back to itemLayout.
        if (viewType == 9999 && footerLayout != 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), footerLayout, parent, false);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayout, parent, false);
        }
        return new BaseViewHolder(binding);
    }

    /**
     * 设置数据
     */
    public void setItems(List<T> items) {
        // Clears in place after copying, so the list held may be passed back. It must be non-null
        // and mutable.
        List<T> copy = new ArrayList<>(items);
        // The items are copied first, so passing this adapter's own list back does not empty it.
        // The held list must be non-null and mutable.
        this.items.clear();
        this.items.addAll(copy);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        // Appends to the held list, which must be non-null and mutable, and requests a full
        // refresh rather than a range insert.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        /**
         * itemView is the binding's root, and the binding is kept so bindItem can set variables on
         * it.
         */
        public BaseViewHolder(ViewDataBinding rowItem) {
            super(rowItem.getRoot());
            this.binding = rowItem;
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}

/*
 * Each row's view type is the Item's style number, so StyleMap.viewHolders needs a factory and
 * StyleMap.dataTypes a class for every style that appears. The data JSON is parsed with Gson on
 * every bind and not cached. clear and addItems change the public items list and then redraw the
 * whole list.
 */
package com.zlw.read.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.read.ui.style.StyleMap;
import com.zlw.thttp.GsonUtils;
import com.zlw.thttp.data.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a page of Items: each Item's style id picks its row from StyleMap, and its data is parsed
 * into the type StyleMap gives that id.
 */
public class AnimeAdapter extends RecyclerView.Adapter<EntryViewHolder> {

    public List<Item> items = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // Because style is also the view type, a recycled holder is only ever given items of its
        // own style.
        return items.get(position).style;
    }

    @NonNull
    @Override
    public EntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return StyleMap.viewHolders.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull EntryViewHolder holder, int position) {
        Item item = items.get(position);
        // Parsing happens here rather than when items are added, so bad JSON fails only when its
        // row comes on screen.
        holder.bindData(GsonUtils.getGson().fromJson(item.data, StyleMap.dataTypes.get(item.style)));
        holder.onPosition(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<Item> list) {
        // A null page adds nothing but still triggers a full redraw.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }
}

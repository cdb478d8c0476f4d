package com.zlw.base.ui.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Where a linear list stands: the first visible item and how far its top lies from the list's top
 * (0 or less), the pair scrollToPositionWithOffset takes back.
 */
public class RecycleViewUtils {

    public RecyclerView recyclerView;
    public int position;
    public int offset;

    public RecycleViewUtils attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public void refreshPosition() {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        position = manager.findFirstVisibleItemPosition();
        View first = manager.findViewByPosition(position);
        offset = first == null ? 0 : first.getTop();
    }
}

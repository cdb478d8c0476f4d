/*
 * Shows a list of Items as one horizontally scrolling row inside a list entry. The static creator
 * ties this holder class to its layout. The constructor sets up the inner RecyclerView once, with
 * a horizontal layout manager, an AnimeAdapter subclass and a first-item offset. Each bindData
 * call then swaps the adapter's contents for the new list.
 */
package com.zlw.read.ui.style.item;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.adapter.AnimeAdapter;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.style.databinding.ItemContainerSilde110Binding;
import com.zlw.thttp.data.Item;

import java.util.List;

public class ItemContainerSilde110 extends EntryViewHolder<List<Item>> {

  /**
   * Factory entry pairing this holder class with item_container_silde110; getCreator hands out
   * this same shared instance.
   */
  public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemContainerSilde110.class, R.layout.item_container_silde110);
  public final RecyclerView recyclerView;

  public static ListEntryViewHolder getCreator() {
    return creator;
  }

  public ItemContainerSilde110(ViewDataBinding binding) {
    super(binding);
    recyclerView = ((ItemContainerSilde110Binding) binding).recyclerView;


    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerView.setLayoutManager(linearLayoutManager);

    // Each inner item is forced to WRAP_CONTENT width after the base binding, so items take the
    // width of their content rather than the width their item layout declares.
    recyclerView.setAdapter(new AnimeAdapter() {

      @Override
      public void onBindViewHolder(EntryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(layoutParams);
      }
    });

    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the view at adapter position 0 gets a 12dp left inset, and the other items keep the
        // zero offsets from the super call. A view that is being removed reports NO_POSITION (-1),
        // so it gets no inset.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
          outRect.left = SizeUtils.dp2px(12);
        }
      }
    });
  }

  @Override
  public void bindData(List<Item> items) {
    super.bindData(items);
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter == null) {
      return;
    }
    if (adapter instanceof AnimeAdapter) {
      AnimeAdapter       itemAdapter = ((AnimeAdapter) adapter);
      // Clearing before adding makes each bind replace the row's items instead of appending to the
      // list left by the holder's previous entry, which matters because holders are recycled.
      itemAdapter.clear();
      itemAdapter.addItems(items);
    }
  }

  @Override
  public void onPosition(int position) {
    super.onPosition(position);
  }
}

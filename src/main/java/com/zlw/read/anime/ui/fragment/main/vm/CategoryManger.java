/*
 * Shows the sub-categories of one top-level category, taken from the cached config, as a
 * horizontal row of radio buttons. Each new pick is reported to a listener as the sub-category id
 * in string form. loadCategories must run once rootView holds the list with id rlv_hots. Its first
 * call builds the layout manager, adapter and spacing decoration, and later calls only hand the
 * adapter a new item list. selectedPosition is shared state: loadCategories resets it, and each
 * row's click handler reads it to uncheck the old row before recording the new one, while the
 * static getters let the anonymous adapter and decoration reach this instance's fields.
 */
package com.zlw.read.anime.ui.fragment.main.vm;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.ConfigJson;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.utils.ColorUtil;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.databinding.ItemCategoryTopBinding;

import java.util.ArrayList;
import java.util.List;

public class CategoryManger {
    public RecyclerView recyclerView;
    public View rootView;
    public BaseRecyclerAdapter<ConfigJson.SubCategory> adapter;
    /**
     * May be null; the click handler checks it before calling.
     */
    public TypeSelectListener listener;
    /**
     * Matched against each top-level type's id to pick whose children are shown.
     */
    public int categoryId;

    /**
     * Empty list handed to the adapter when it is created; loadCategories later supplies the real
     * items through setItems.
     */
    public List<ConfigJson.SubCategory> subCategories;

    /**
     * Adapter position of the checked row; set to 0 on first load and moved by the row click
     * handler.
     */
    public int selectedPosition;

    public CategoryManger(View rootView, int categoryId, TypeSelectListener listener) {
        this.rootView = rootView;
        this.listener = listener;
        this.categoryId = categoryId;
        subCategories = new ArrayList<>();
    }

    public LinearLayoutManager layoutManager;
    /**
     * Kept in a field so the decoration is created and added only once.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    /**
     * Returns without touching the list when the config is missing or has no types. Example: types
     * with ids 5, 7 and 9 and a categoryId of 7 give selectedType 1, so the children of the type
     * with id 7 are shown.
     */
    public void loadCategories() {
        ConfigJson json = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        if (json == null || json.def == null || json.def.type == null || json.def.type.size() <= 0) {
            return;
        }
        // The list view is looked up again on every call.
        recyclerView = rootView.findViewById(R.id.rlv_hots);
        // Index of the category matching categoryId, or the first one if none matches
        int selectedType = 0;
        for(int i=0;i<json.def.type.size();i++){
            if(json.def.type.get(i).id == categoryId){
                selectedType = i;
                break;
            }
        }

        // A missing adapter marks the first call, which builds everything; on later calls only the
        // children of the chosen type are handed to the existing adapter.
        if (recyclerView.getAdapter() == null) {
            layoutManager =
                    new LinearLayoutManager(rootView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);

            recyclerView.setLayoutManager(layoutManager);
            adapter = new BaseRecyclerAdapter<ConfigJson.SubCategory>(subCategories, R.layout.item_category_top) {
                @Override
                public void bindItem(BaseViewHolder holder, int position) {
                    ItemCategoryTopBinding itemBinding = (ItemCategoryTopBinding) holder.binding;
                    itemBinding.radioButton.setText(getItem(position).value);

                    itemBinding.radioButton.setTextColor(
                            ColorUtil.getColor(itemBinding.radioButton.getContext(), getItem(position).isChecked ? R.color.orange : R.color.type_nor_color)
                    );
                    itemBinding.radioButton.setChecked(getItem(position).isChecked);

                    itemBinding.radioButton.setOnClickListener(v -> {
                        // Tapping the row that is already checked does nothing, so the listener is
                        // not told twice about the same choice.
                        if (selectedPosition == position) return;

                        // The previous row is unchecked in the data and rebound so it returns to
                        // the normal color; the tapped row is not rebound, so its color is set by
                        // hand below.
                        getItem(selectedPosition).isChecked = false;
                        CategoryManger.getRecyclerView(CategoryManger.this).getAdapter().notifyItemChanged(selectedPosition);

                        selectedPosition = position;
                        getItem(position).isChecked = true;

                        ((TextView) v).setTextColor(
                                ColorUtil.getColor(itemBinding.radioButton.getContext(), R.color.orange)
                        );
                        if (CategoryManger.getListener(CategoryManger.this) != null) {
                            CategoryManger.getListener(CategoryManger.this).onTypeSelected(String.valueOf(getItem(position).id));

                        }

                    });
                }


                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
                    // Each new row view goes through the screen adaptation library before it is
                    // returned.
                    ScreenAdapterTools.getInstance().loadView(holder.itemView);
                    return holder;

                }
            };

            if (itemDecoration == null) {
                itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);

                        // Every item gets a 20dp gap on its right, the last one 12dp instead, and
                        // the first also 12dp on its left. With three items the left/right gaps
                        // are 12/20, 0/20 and 0/12.
                        outRect.right = SizeUtils.dp2px(20);
                        if (position == CategoryManger.getAdapter(CategoryManger.this).getItemCount() - 1)
                            outRect.right = SizeUtils.dp2px(12);

                        if (position == 0)
                            outRect.left = SizeUtils.dp2px(12);
                    }
                };
                recyclerView.addItemDecoration(itemDecoration);
            }

            recyclerView.setAdapter(adapter);


            // The first child of the chosen type is checked and the selection reset to 0 before
            // the items are set, so the chosen type must have at least one child.
            json.def.type.get(selectedType).children.get(0).isChecked = true;
            selectedPosition = 0;
            adapter.setItems(json.def.type.get(selectedType).children);

        } else
            ((BaseRecyclerAdapter) recyclerView.getAdapter()).setItems(
                    json.def.type.get(selectedType).children

            );

    }

    /**
     * Static accessors that the inner adapter and decoration use to read this instance's fields.
     */
    public static BaseRecyclerAdapter getAdapter(CategoryManger categoryManger) {
        return categoryManger.adapter;
    }


    public static RecyclerView getRecyclerView(CategoryManger categoryManger) {
        return categoryManger.recyclerView;
    }

    public static TypeSelectListener getListener(CategoryManger categoryManger) {
        return categoryManger.listener;
    }


    /**
     * Receives the picked sub-category's id as a decimal string.
     */
    public interface TypeSelectListener {
        void onTypeSelected(String type);
    }

}

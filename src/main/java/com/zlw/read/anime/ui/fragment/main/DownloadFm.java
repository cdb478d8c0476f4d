/*
 * Lists the downloaded comics from the local download database in a three-column grid, with an
 * edit mode for selecting and deleting them. initViews builds the grid, adapter and delete dialog
 * on the first onViewCreated only, and onResume reloads the list every time the fragment resumes.
 * The editMode flag is read by the adapter each time it binds an item; entering or leaving edit
 * mode also hides or shows the activity's main navigation and the select-all and delete controls.
 * Selection is kept in each FarDlInfo's selected flag, and updateSelectionButtons recounts those
 * flags to drive the select-all button.
 */
package com.zlw.read.anime.ui.fragment.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.dl.DlManage;
import com.zlw.dl.db.DlDatabase;
import com.zlw.dl.db.DlInfo;
import com.zlw.dl.db.FarDlInfo;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.FmDownloadBinding;
import com.zlw.read.anime.databinding.ItemCoverLoadBinding;
import com.zlw.read.anime.ui.aty.MainActivity;
import com.zlw.read.anime.ui.fragment.dl.helper.DlComicHelper;
import com.zlw.read.anime.ui.widget.WarnDialog;

import java.util.ArrayList;
import java.util.List;

public class DownloadFm extends BaseFragment<BaseViewModel, FmDownloadBinding> {

    /**
     * Null until initViews runs, which is why the selection and exit methods check it first.
     */
    public BaseRecyclerAdapter<FarDlInfo> adapter;
    /**
     * Given to the adapter as its initial items; loadDownloads later passes the database list
     * through setItems.
     */
    public List<FarDlInfo> dataList = new ArrayList<>();
    /**
     * Cleared on the first onViewCreated, so initViews runs once per fragment instance.
     */
    public boolean firstLoad = true;
    /**
     * Created on the first delete tap and reused after that.
     */
    public WarnDialog warnDialog;
    
    public boolean editMode = false;
    /**
     * Recomputed by updateSelectionButtons from the items' selected flags; select-all shows as
     * checked only when this equals totalCount.
     */
    public int selectedCount = 0;
    public int totalCount = 0;

    
    /**
     * 全选
     */
    public final void selectAll() {

        // Marks every item, redraws the whole list, then recounts so the button switches to
        // cancel-all.
        if (adapter != null && adapter.getItems() != null) {

            for (FarDlInfo item : adapter.getItems()) item.selected = true;
            adapter.notifyDataSetChanged();

        }

        updateSelectionButtons();

    }

    
    /**
     * 取消全选
     */
    public final void deselectAll() {

        if (adapter != null && adapter.getItems() != null) {

            for (FarDlInfo item : adapter.getItems()) item.selected = false;
            adapter.notifyDataSetChanged();

        }

        updateSelectionButtons();

    }

    
    /**
     * 退出编辑模式的通用方法
     */
    public void exitEditMode() {

        // The flag is cleared before the redraw so that bindItem hides the checkboxes.
        editMode = false;
        if (adapter != null) adapter.notifyDataSetChanged();
        ((MainActivity) getActivity()).showMainNav();
        binding.selectAllLayout.setVisibility(View.GONE);
        binding.deleteButton.setVisibility(View.GONE);
        if (adapter != null && adapter.getItems() != null) {

            for (FarDlInfo item : adapter.getItems()) {

                item.selected = false; // 清除所有选择状态

            }

        }

        updateSelectionButtons(); // 重置计数

    }

    
    /**
     * 更新全选/取消全选按钮状态
     */
    public final void updateSelectionButtons() {

        if (adapter != null && adapter.getItems() != null) {

            totalCount = adapter.getItems().size(); // 实时更新总数
            selectedCount = 0;
            for (FarDlInfo item : adapter.getItems()) if (item.selected) selectedCount++;

            // 设置按钮点击事件
            binding.selectAllLayout.setOnClickListener(v -> {

                // 每次点击时重新计算总数
                totalCount = adapter.getItems().size();
                // Uses selectedCount from the last recount. For example, 2 of 3 selected gives 2
                // != 3, so it selects all; 3 of 3 deselects all. An empty list gives 0 == 0, so
                // the button reads cancel-all and a tap deselects nothing.
                if (selectedCount == totalCount) {

                    deselectAll();  // 取消全选

                } else {

                    selectAll();  // 全选

                }

            });

            // 根据实时计算的选中状态更新图标和文本（只在全选时显示已选中状态）
            binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                selectedCount == totalCount ? 
                    R.mipmap.icon_bottom_selected : R.drawable.register_checkbox_default, 0, 0, 0
            );
            binding.tvSelectAll.setText(getResources().getString(selectedCount == totalCount ? R.string.cancel_all : R.string.select_all));

        }

    }


    @SuppressLint("CheckResult")
    public final void initViews() {

        binding.selectAllLayout.setVisibility(View.GONE);
        binding.deleteButton.setVisibility(View.GONE);
        
        // Three columns, and the lookup gives every position one span, so each row holds three
        // covers.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1; // 每个item占1列
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(15), SizeUtils.dp2px(10), SizeUtils.dp2px(60));
        ScreenAdapterTools.getInstance().loadView(binding.recyclerView);
        adapter = new BaseRecyclerAdapter<FarDlInfo>(dataList, R.layout.item_cover_load) {

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

                BaseViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
                ScreenAdapterTools.getInstance().loadView(holder.itemView);

                return holder;

            }

            @Override
            public void bindItem(BaseViewHolder holder, int position) {

                ItemCoverLoadBinding itemBinding = (ItemCoverLoadBinding) holder.binding;
                itemBinding.setInfo(getItem(position));
                
                // 根据编辑模式控制选择框显示
                itemBinding.ivCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);

                DlComicHelper helper;
                // The helper is cached in the root view's tag, so a recycled holder reuses the
                // same DlComicHelper; onViewRecycled releases it but leaves it in the tag for the
                // next bind.
                if (holder.binding.getRoot().getTag() == null) {

                    helper = new DlComicHelper();
                    holder.binding.getRoot().setTag(helper);

                } else {

                    helper = (DlComicHelper) holder.binding.getRoot().getTag();

                }

                helper.bind(itemBinding);
                
                // 根据编辑模式和选择状态设置checkbox
                if (editMode) {

                    // The checkbox image is set only in edit mode; outside edit mode the view is
                    // gone, so a stale image there is never seen.
                    itemBinding.ivCheck.setImageDrawable(getContext().getResources()
                        .getDrawable(getItem(position).selected ?
                            R.mipmap.icon_yuan_checkbox_checked : R.mipmap.icon_yuan_checkbox_default));

                }
                
                // The callback checks editMode again at click time, flips that item's flag,
                // rebinds only that position with a non-null payload and then recounts the
                // selection.
                helper.setEditMode(editMode, v -> {

                    if (!editMode) return;
                    getItem(position).selected = !getItem(position).selected;
                    notifyItemChanged(position, "not_null");
                    refreshSelection(DownloadFm.this);

                });

            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {

                super.onViewRecycled(holder);
                // Releases the helper whenever a holder leaves the screen; a later bind calls bind
                // on it again.
                if (holder.binding.getRoot().getTag() != null) ((DlComicHelper) holder.binding.getRoot().getTag()).release();

            }

        };

        binding.deleteButton.setOnClickListener(v -> {

            if (warnDialog == null) warnDialog = new WarnDialog(getContext());
            warnDialog.show(getContext().getString(R.string.warn), getContext().getString(R.string.will_be_deleted),
                view -> warnDialog.dismiss(), view -> {

                    // For each selected item, every chapter download under that parent id is
                    // deleted asynchronously through DlManage, while the item itself leaves the
                    // list at once without waiting for the lookup.
                    if (adapter != null && adapter.getItems() != null) {

                        // Items are collected first and removed after the loop, because removing
                        // from the list while a for-each walks it would throw
                        // ConcurrentModificationException.
                        List<FarDlInfo> toDelete = new ArrayList<>();
                        for (FarDlInfo item : adapter.getItems()) {

                            if (item.selected) { // 检查选择状态

                                DlDatabase.getInstance(binding.getRoot().getContext()).dlDao().getDlInfosByFarId(item.id).compose(RxUtils.applySchedulers()).subscribe(dlInfos -> {

                                    if (dlInfos.size() > 0) {

                                        for (DlInfo info : dlInfos) DlManage.getInstance().delete(info.chapterId);

                                    }

                                });
                                toDelete.add(item);

                            }

                        }
                        
                        // 移除选中的条目
                        for (FarDlInfo item : toDelete) adapter.getItems().remove(item);
                        adapter.notifyDataSetChanged();
                        // Recounting after removal keeps the select-all state in step with the
                        // shorter list.
                        updateSelectionButtons();
                        
                        // 检查是否为空
                        if (adapter.getItems().size() == 0) {

                            // Deleting the last item switches the status view to the empty state
                            // without a reload.
                            statusView.showEmpty();
                            statusView.setEmptyText(getString(R.string.empty_data));

                        }
                        warnDialog.dismiss();
                    }

                });

        });

        binding.recyclerView.setAdapter(adapter);

    }


    @SuppressLint("CheckResult")
    public final void loadDownloads() {

        DlDatabase.getInstance(getContext()).dlDao().getFarDlInfos().compose(RxUtils.applySchedulers()).subscribe(list -> {

            // The result counts as data only if it is nonempty and its first item's id is not 0;
            // otherwise, and on any error, the empty state is shown with the empty-data text.
            if (list.size() > 0 && list.get(0).id != 0) {

                adapter.setItems(list);
                showContent();

            } else {

                showEmpty();
                statusView.setEmptyText(getString(R.string.empty_data));

            }

        }, throwable -> {

            LogUtils.e(throwable);
            showEmpty();
            statusView.setEmptyText(getString(R.string.empty_data));

        });

    }


    // 刷新选择状态
    public static void refreshSelection(DownloadFm fragment) {

        // Static wrapper the adapter's click callback uses, passing DownloadFm.this, to recount
        // the selection.
        fragment.updateSelectionButtons();

    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {

        super.onCreate(bundle);
        setLayoutId(R.layout.fm_download);

    }


    /**
     * 尝试退出编辑模式（如果当前处于编辑模式）
     * @return 是否成功退出了编辑模式
     */
    public boolean exitEditModeIfActive() {

        // Takes the same steps as exitEditMode but returns true only when edit mode was on, so a
        // caller can tell whether anything changed.
        if (editMode) {

            editMode = false;
            if (adapter != null) adapter.notifyDataSetChanged();
            ((MainActivity) getActivity()).showMainNav();
            binding.selectAllLayout.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.GONE);
            if (adapter != null && adapter.getItems() != null) {

                for (FarDlInfo item : adapter.getItems()) {

                    item.selected = false; // 清除所有选择状态

                }

            }

            updateSelectionButtons(); // 重置计数
            return true;

        }
        return false;

    }

    
    /**
     * 进入编辑模式
     */
    public void enterEditMode() {

        // Selections are not cleared here; the exit paths clear them, so a new edit session starts
        // with nothing selected.
        editMode = true;
        // The redraw makes bindItem show the checkboxes, since the flag is already set.
        if (adapter != null) adapter.notifyDataSetChanged();
        ((MainActivity) getActivity()).hideMainNav();
        binding.selectAllLayout.setVisibility(View.VISIBLE);
        binding.deleteButton.setVisibility(View.VISIBLE);

    }


    @Override
    public void onResume() {

        super.onResume();
        // showContent runs before the query so the status view starts on content; the load
        // callback then switches to empty if needed.
        showContent();
        loadDownloads();

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The first view creation builds the views; later creations skip initViews and keep the
        // existing adapter.
        if (firstLoad) {

            firstLoad = false;
            initViews();

        }

    }

}

/*
 * Shows chapter images one under another, sizing each row to the screen width while keeping the
 * image's aspect ratio. Every row gets the image as binding variable data. On devices before
 * Android N, a "file" URL is instead loaded directly from disk with Picasso, bypassing its memory
 * cache. Recycled rows have their bitmaps recycled and a garbage collection is requested.
 */
package com.zlw.read.anime.ui.adapter.read;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.ChapterImageJson;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.utils.RecycleBitmapInLayout;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.ItemChapterImageBinding;
import com.zlw.read.ui.style.BR;
import com.zlw.thttp.HttpManager;

import java.io.File;
import java.util.List;

public class VerticalAdapter extends BaseRecyclerAdapter<ChapterImageJson> {

    /**
     * Cached width used for every row; refreshScreenWidth updates it.
     */
    public int screenWidth = ScreenUtils.getScreenWidth();

    public VerticalAdapter(List<ChapterImageJson> datas) {
        super(datas, R.layout.item_chapter_image);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ChapterImageJson item = getItem(position);
        holder.binding.setVariable(BR.data, item);
        if (item.url.startsWith("file")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String path = item.url.substring(7,item.url.length());
                RequestCreator creator = HttpManager.getInstance().getPicasso().load(new File(path));
                // NO_CACHE skips reading from the memory cache and NO_STORE skips storing the
                // decoded bitmap there.
                creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                ImageView imageView =holder.binding.getRoot().findViewById(R.id.image) ;
                creator.into(imageView);
            }else {
                holder.binding.setVariable(BR.data, item);
            }
        }else {
            holder.binding.setVariable(BR.data, item);
        }
        TextView textView = holder.binding.getRoot().findViewById(R.id.txt_chapter_index);
        textView.setText(String.valueOf(item.index));

        ItemChapterImageBinding binding = (ItemChapterImageBinding) holder.binding;
        ViewGroup.LayoutParams params = binding.container.getLayoutParams();
        params.width = screenWidth;
        // Integer math with the multiplication first keeps precision: width 1080 with an 800x1200
        // image gives 1080*1200/800 = 1620. An item.width of 0 throws ArithmeticException.
        params.height = params.width * item.height / item.width;
        binding.container.setLayoutParams(params);
    }


    /**
     * 刷新屏幕宽度
     */
    public void refreshScreenWidth() {
        screenWidth = ScreenUtils.getScreenWidth();
        // Rebinds every row so the new width reaches each row's layout params.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Each row view is passed to ScreenAdapterTools once, when it is created, not on every
        // bind.
        ScreenAdapterTools.getInstance().loadView(holder.itemView);
        return holder;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        if (holder.itemView instanceof ViewGroup) {
            // Bitmaps are recycled before the holder goes back to the pool, and only when the row
            // root is a ViewGroup.
            RecycleBitmapInLayout.getInstance().recycle((ViewGroup) holder.itemView);
        }
        super.onViewRecycled(holder);
        System.gc();
    }
}

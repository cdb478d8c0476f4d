package com.zlw.read.anime.ui.adapter.read;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zlw.anime.data.ChapterImageJson;
import com.zlw.thttp.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of one chapter for the pager modes: in reading order in normal mode, last page first in
 * page mode (read right to left).
 */
public class HorizontalAdapter extends PagerAdapter {

    public List<ChapterImageJson> items = new ArrayList<>();
    public boolean normalMode = true;

    /**
     * Holds the chapter just loaded: the reader's page maths count on the pager holding only its
     * pages, so the earlier chapter's pages go.
     */
    public void addItems(List<ChapterImageJson> images) {
        items.clear();
        items.addAll(images);
        notifyDataSetChanged();
    }

    public void setNormalMode(boolean normalMode) {
        this.normalMode = normalMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ChapterImageJson item = items.get(normalMode ? position : items.size() - 1 - position);
        image.setTag(item);
        HttpManager.getInstance().getPicasso().load(item.url).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}

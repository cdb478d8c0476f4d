/*
 * Takes a list of image strings and a start index through the intent that start() builds, and
 * pages through the images in a ViewPager. The anonymous adapter builds one ImageView per page
 * when the pager asks for it and removes it when the pager lets it go. The pager opens on the
 * given index.
 */
package com.zlw.read.anime.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.ActivityAppImagesBinding;
import com.zlw.read.ui.utils.BindingUtils;

import java.util.ArrayList;

/**
 * Full-screen viewer of a list of images, swiped one by one and opened on the image tapped; a tap
 * closes it.
 */
public class AppImageActivity extends BaseActivity<BaseViewModel, ActivityAppImagesBinding> {

    /**
     * The "images" and "position" keys written here are the ones onCreate reads back, so the two
     * must stay in step.
     */
    public static void start(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, AppImageActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_images);
        // The adapter below reads this local list, so its page count and pages come straight from
        // what the intent carried.
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a fresh ImageView that is both added to the container and returned
                // as the page key, which is what isViewFromObject compares against.
                ImageView image = new ImageView(container.getContext());
                BindingUtils.loadImage(image, images.get(position));
                // Tapping any image closes the whole viewer.
                image.setOnClickListener(v -> finish());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the view returned by instantiateItem, so removing it drops that
                // page.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key and the view are the same object, so identity is the whole test.
                return view == object;
            }
        });
        // Set after the adapter is attached so the index refers to its pages; without the extra
        // the viewer opens on the first image, index 0.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}

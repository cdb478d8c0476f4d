package com.zlw.base.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages named by their titles. A title is also the page's id, so pages with other titles get
 * other fragments. With onlyCurrentResumed, only the page on screen is resumed.
 */
public abstract class TabPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;

    public TabPagerAdapter(FragmentManager fm, String[] titles) {
        this(fm, titles, false);
    }

    public TabPagerAdapter(FragmentManager fm, String[] titles, boolean onlyCurrentResumed) {
        super(fm, onlyCurrentResumed ? BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT : BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return titles[position].hashCode();
    }
}

/*
 * Feeds a ViewPager from a list of fragments and a parallel list of tab titles, both indexed by
 * the same page position.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentLists;
    private List<String> mTitles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);

        this.fragmentLists = fragmentList;
        this.mTitles = titles;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        // Arrays.asList wraps the array as a fixed-size list, so a title array works the same as
        // the list form.
        this(fm, fragmentList, Arrays.asList(titles));
    }

    public MyFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentLists.get(position);
    }

    @Override
    public int getCount() {
        return fragmentLists.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles must have at least as many entries as fragmentLists, or a page past its end
        // throws IndexOutOfBoundsException.
        return mTitles.get(position);
    }
}

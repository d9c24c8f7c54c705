/*
 * Feeds a ViewPager from a list of DoQuestionFragment instances: position i shows the list's i-th
 * fragment, and the page count is the list size.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belbetia.healthysports.goodsleep.ui.fragment.psy.DoQuestionFragment;

import java.util.List;

/**
 * One page per test question, in list order.
 */
public class QuestionFgPageAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied, so later changes to the list show up in getCount and getItem
     * once the pager is told the data changed.
     */
    private List<DoQuestionFragment> fragmentLists;

    public QuestionFgPageAdapter(FragmentManager fm, List<DoQuestionFragment> fragmentList) {
        super(fm);
        this.fragmentLists = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentLists.get(position);
    }

    @Override
    public int getCount() {
        return fragmentLists.size();
    }
}

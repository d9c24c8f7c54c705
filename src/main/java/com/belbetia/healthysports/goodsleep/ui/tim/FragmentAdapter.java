/*
 * Supplies ViewPager2 with pages from a caller-provided list of Fragment instances. Each position
 * maps directly to the list entry at that index.
 */
package com.belbetia.healthysports.goodsleep.ui.tim;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {

    private final static String TAG = FragmentAdapter.class.getSimpleName();
    private List<Fragment> fragmentList;

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * The list is kept by reference and no change notification is sent here, so it should be set
     * before the pager first asks for items.
     */
    public void setFragmentList(List<Fragment> list){
        fragmentList = list;
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A missing list or an out-of-range position yields a blank Fragment instead of throwing;
        // e.g. with two entries, position 2 gets an empty Fragment.
        if (fragmentList!=null && fragmentList.size()>position) {
            return fragmentList.get(position);
        }
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return fragmentList==null ? 0 : fragmentList.size();
    }
}

/*
 * Hosts three sleep tabs in a ViewPager: music, an index page and meditation. Titles and fragments
 * are paired by position in two parallel collections that go to the pager adapter, and the child
 * fragment manager ties the pages to this fragment's lifecycle. All setup happens in initData,
 * which needs the bound tabLayout and viewPager to be non-null.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sleep;

import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.adapter.MyFragmentPagerAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.BaseFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.SleepMusicFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SleepFragment extends BaseFragment{
    @BindView(R.id.tl_sleep)
    TabLayout tabLayout;
    @BindView(R.id.tl_viewpager)
    ViewPager viewPager;

    public SleepFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep;
    }

    @Override
    public void initView() {}

    @Override
    public void initData() {
        android.view.animation.Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.up_shake);
        animation.setInterpolator(new OvershootInterpolator(3));

        // The title array and the fragment list must keep the same length and order, because title
        // i labels page i.
        String[] str_title = new String[]{"放松音乐", "轻松时刻", "冥想"};
        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(new SleepMusicFragment());
        listFragment.add(new SleepMusicIndexFragment());
        listFragment.add(new SleepMeditationFragment());
        for (int i =0 ; i < str_title.length; i++) {
            String title = str_title[i];
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), listFragment, str_title);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab taps
        // and swipes in step.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Lets other code drive the pager directly, for example setCurrentItem(2) to show the
     * meditation page.
     */
    public ViewPager getViewPager(){
        return viewPager;
    }
}

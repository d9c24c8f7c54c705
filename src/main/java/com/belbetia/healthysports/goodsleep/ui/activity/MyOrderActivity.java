/*
 * Order history screen with four tabs, each page an AllOrderFragment given a type code. initData
 * builds the titles and fragments side by side and binds them to the pager through
 * MyFragmentPagerAdapter and setupWithViewPager.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.MyFragmentPagerAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.AllOrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseTitleActivity {
    private static final String TAG = "MyOrderActivity";
    /**
     * Type codes given to AllOrderFragment, numbered in the same order as the tab titles.
     */
    private static final int ORDER_TYPE_ALL = 0;
    private static final int ORDER_TYPE_UNPAY = 1;
    private static final int ORDER_TYPE_WAIT_SHIPMENT = 2;
    private static final int ORDER_TYPE_WAIT_DELIVERY = 3;
    @BindView(R.id.tl_order)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titleTv.setText("我的订单");
        // Titles and fragments are matched by index, so a new tab needs a title and a fragment at
        // the same position in both.
        String[] tabTitles = new String[]{"全部", "未支付", "待发货", "待收货"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AllOrderFragment(ORDER_TYPE_ALL));
        fragments.add(new AllOrderFragment(ORDER_TYPE_UNPAY));
        fragments.add(new AllOrderFragment(ORDER_TYPE_WAIT_SHIPMENT));
        fragments.add(new AllOrderFragment(ORDER_TYPE_WAIT_DELIVERY));

        for (int i = 0; i < tabTitles.length; i++) {
            String title = tabTitles[i];
            //设置每个tab的标题
            tabLayout.addTab(tabLayout.newTab().setText(title));//这里是setText标题文字
        }
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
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
}

/*
 * Pages through image URLs passed in the "params" extra, starting at the index in the "id" extra.
 * Two labels show the one-based position and the total count.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.gscircle.ViewPagerAdapter;
import com.youth.xframe.widget.XToast;

import java.util.List;

/**
 * 好睡圈-图片查看
 */
public class GoodSleepCircleBigPicActivity extends BaseTitleActivity {
    private static final String TAG = "GoodSleepCircleBigPicActivity";
    @BindView(R.id.tv_pic_num)
    TextView picNumTv;
    @BindView(R.id.tv_pic_allnum)
    TextView picAllNumTv;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    /**
     * Null or empty input ends the activity in initData, so while the pager is shown the list has
     * at least one entry.
     */
    private List<String> pics;
    /**
     * Starting page index from the "id" extra, zero-based and 0 by default.
     */
    private int currentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gs_circle_big_pic;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initData() {
        titleTv.setText("好睡圈-查看");
        pics = getIntent().getStringArrayListExtra("params");
        currentPage = getIntent().getIntExtra("id", 0);
        // The total label is set once, since the list does not change afterwards.
        if (pics != null && pics.size() > 0) {
            picAllNumTv.setText("" + pics.size());
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this, pics);
            mViewPager.setAdapter(viewPagerAdapter);
            // ViewPager clamps an out-of-range start index to the nearest valid page.
            mViewPager.setCurrentItem(currentPage);
            picNumTv.setText("" + (mViewPager.getCurrentItem() + 1));
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // ViewPager positions are zero-based, so position 0 is shown as 1.
                    picNumTv.setText("" + (position+1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Missing or empty input shows an error toast and closes the screen.
            XToast.error("传入图片有误！");
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}

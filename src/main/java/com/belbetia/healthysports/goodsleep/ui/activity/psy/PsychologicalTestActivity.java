/*
 * Loads the list of psychological test categories from the evaluation-category endpoint and shows
 * each category as a tab with its own page. initData sets the screen title and starts the request
 * in obtainData. A loading dialog stays up while the request runs. Both the success callback and
 * the failure callback dismiss it. A non-empty result goes to showPaperTitle, which fills the
 * shared fragments list and attaches it to the ViewPager. An empty or missing result only shows a
 * tip.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.psy;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.psy.PsyPaperTitleBean;
import com.belbetia.healthysports.goodsleep.bean.psy.PsyPaperTitleData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.MyFragmentPagerAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.psy.PsychologicalTestFragment;
import com.google.android.material.tabs.TabLayout;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import pay.dora.gz.com.pay.ToastUtils;

public class PsychologicalTestActivity extends BaseTitleActivity {

    private final static String TAG = "PsychologicalTestActivity";

    @BindView(R.id.tl_psy)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewPager;
    /**
     * Pages built by showPaperTitle, in the same order as its titles array, so page i belongs to
     * title i. The list is only appended to and never cleared.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_psychological_test;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("心理测试");
        obtainData();
    }

    private void obtainData() {
        // The dialog is shown before the request starts and is dismissed at the top of whichever
        // callback runs.
        XLoadingDialog.with(this).show();
        XHttp.obtain().get("https://api.example/applets/evaluation_category", null, new HttpCallBack<PsyPaperTitleBean>() {
            @Override
            public void onSuccess(PsyPaperTitleBean data) {
                Log.e("PSY", "onSuccess=" + data);
                XLoadingDialog.with(PsychologicalTestActivity.this).dismiss();

                // A null response, a null list and an empty list all take the "no data" tip, so
                // showPaperTitle never receives an empty list.
                if (data != null && data.getData() != null
                        && data.getData().size() > 0) {
                    showPaperTitle(data.getData());
                } else {
                    showTips("没有数据");
                }
            }

            @Override
            public void onFailed(String error) {
                XLoadingDialog.with(PsychologicalTestActivity.this).dismiss();
                Log.e("PSY", "onFailed=" + error);
                ToastUtils.show(PsychologicalTestActivity.this, error);
            }
        });
    }

    /**
     * Each category yields one tab, one fragment built from its id and one title at the same
     * index. For example, three categories give an mTitles array of length 3 and fragments at
     * positions 0 to 2.
     */
    private void showPaperTitle(List<PsyPaperTitleData> data) {
        int i = 0;
        String[] mTitles = new String[data.size()];
        for (PsyPaperTitleData ppd : data) {
            tabLayout.addTab(tabLayout.newTab().setText(ppd.getName()));
            fragments.add(new PsychologicalTestFragment(ppd.getId()));
            mTitles[i] = ppd.getName();
            i++;
        }
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles));
        // Must come after setAdapter. TabLayout.setupWithViewPager removes the existing tabs and
        // rebuilds them from the adapter's page titles, so the tabs added in the loop are
        // replaced.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

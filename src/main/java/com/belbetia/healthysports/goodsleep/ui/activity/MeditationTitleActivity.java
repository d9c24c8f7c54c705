/*
 * Shows meditation audio categories as tabs over a view pager. initData sets the title, wraps the
 * pager in a loading view whose retry button reruns obtainData, and starts the first request.
 * obtainData fetches the category list with no parameters and switches the loading view to its
 * empty, error or content state. On content, showMeditation builds one title and one
 * MeditationMusicFragment per category, passes each category's child list on, and binds them
 * through MyFragmentPagerAdapter.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicBean;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.MyFragmentPagerAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.MeditationMusicFragment;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.ArrayList;
import java.util.List;

public class MeditationTitleActivity extends BaseTitleActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * showMeditation appends to this list, and nothing in this class clears it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private static final String TAG = "MeditationTitleActivity";
    XLoadingView xLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void obtainData() {
        // Not cancellable; both callbacks dismiss it before changing the loading view.
        XLoadingDialog.with(this)
                .setCanceled(false)
                .setOrientation(LinearLayout.VERTICAL)
                .setBackgroundColor(Color.parseColor("#aa000000"))
                .setMessageColor(Color.WHITE)
                .setMessage("获取数据中...")
                .show();
        XHttp.obtain().
                get("https://service.example/meditation/audio_cate_list", null, new HttpCallBack<MeditationMusicBean>() {
                    @Override
                    public void onSuccess(MeditationMusicBean response) {
                        XLoadingDialog.with(MeditationTitleActivity.this).dismiss();
                        Log.e(TAG, "onSuccess=" + response);
                        // A null response, null data and an empty list all take the empty path, so
                        // showMeditation only sees a non-empty list.
                        if (response == null || response.getData() == null || response.getData().size() <= 0) {
                            ToastUtils.show(MeditationTitleActivity.this, "没有数据");
                            xLoadingView.showEmpty();
                            return;
                        }
                        xLoadingView.showContent();
                        showMeditation(response);
                    }

                    @Override
                    public void onFailed(String erroMsg) {
                        // The error state shows the retry control, whose click listener from
                        // initData calls obtainData again.
                        Log.e(TAG, "onFailed=" + erroMsg);
                        XLoadingDialog.with(MeditationTitleActivity.this).dismiss();
                        xLoadingView.showError();
                    }
                });
    }

    private void showMeditation(MeditationMusicBean response) {
        // Titles go into tags in the same order as fragments, so page i and title i always refer
        // to the same category.
        List<String> tags=new ArrayList<>();
        //表示每个tab里填充的fragment
        for (MeditationMusicData musicData:response.getData()) {
            //设置每个tab的标题
            tabLayout.addTab(tabLayout.newTab().setText(musicData.getName()));//这里是setText标题文字
            // Each page's fragment receives the child list of its category.
            fragments.add(new MeditationMusicFragment(musicData.get_child()));
            tags.add(musicData.getName());
        }
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, tags.toArray(new String[]{}));
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the pager adapter, replacing those added in
        // the loop, so the visible titles are the ones the adapter reports.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meditation_title;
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
        titleTv.setText("冥想放松");
        // Must run before obtainData, because both callbacks use xLoadingView.
        xLoadingView = XLoadingView.wrap(viewPager);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtainData();
            }
        });
        obtainData();
    }
}

/*
 * Shows meditation music as tabs, one per category, with each tab backed by a
 * MeditationMusicFragment that holds the category's child items. initData wraps the ViewPager in a
 * loading view and calls obtainData. A non-empty response goes to showMeditation, which builds the
 * tabs, fragments and titles in one pass and then attaches the pager adapter. An empty or failed
 * response switches the loading view to its empty or error state, and retry repeats the request.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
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

/**
 * Description:冥想音乐
 */
public class MeditationAllMusicActivity extends BaseTitleActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;


    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled in category order by showMeditation and handed to the pager adapter, so fragment
     * index i is page i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Wraps the ViewPager in initData; the obtainData callbacks switch its content, empty and
     * error states.
     */
    XLoadingView xLoadingView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meditation_all_music;
    }

    @Override
    public void initView() {

    }


    private void obtainData() {
        XLoadingDialog.with(this)
                .setCanceled(false)
                .setOrientation(LinearLayoutCompat.VERTICAL)
                .setBackgroundColor(Color.parseColor("#aa000000"))
                .setMessageColor(Color.WHITE)
                .setMessage("获取数据中...")
                .show();
        // The category list is requested with no query parameters.
        XHttp.obtain()
                .get("https://media-api.example/meditation/audio_cate_list", null, new HttpCallBack<MeditationMusicBean>() {
                    @Override
                    public void onSuccess(MeditationMusicBean result) {
                        XLoadingDialog.with(MeditationAllMusicActivity.this).dismiss();

                        Log.e(TAG, "onSuccess=" + result);
                        // A null body, null data or an empty list all show the empty state, and no
                        // tabs are built.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            xLoadingView.showContent();
                            showMeditation(result);
                        } else {
                            ToastUtils.show(MeditationAllMusicActivity.this, "没有数据");
                            xLoadingView.showEmpty();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        Log.e(TAG, "onFailed=" + error);
                        XLoadingDialog.with(MeditationAllMusicActivity.this).dismiss();
                        xLoadingView.showError();
                    }
                });
    }

    private void showMeditation(MeditationMusicBean result) {


        // Titles are collected in the same loop as the fragments, so each index refers to the same
        // category in both lists.
        List<String> titles = new ArrayList<>();
        for (MeditationMusicData meditationMusicData : result.getData()) {
            // setupWithViewPager below rebuilds the tab strip from the adapter's titles, so these
            // tabs give way to adapter-driven ones.
            tabLayout.addTab(tabLayout.newTab().setText(meditationMusicData.getName()));
            fragments.add(new MeditationMusicFragment(meditationMusicData.get_child()));
            titles.add(meditationMusicData.getName());
        }
        // The adapter is set before setupWithViewPager so the tab layout has pages and titles to
        // read from.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles.toArray(new String[0])));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        titleTv.setText("放松冥想");
        xLoadingView = XLoadingView.wrap(viewPager);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Retry repeats the full category request rather than reusing earlier data.
                obtainData();
            }
        });
        obtainData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}

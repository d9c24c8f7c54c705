/*
 * Loads psychology audio categories from the server and shows one tab and one PsyFmMusicFragment
 * page per category. initData wraps the ViewPager in an XLoadingView and starts obtainData. The
 * HTTP callback dismisses the loading dialog and switches the wrapper to its content, empty or
 * error state. The error state's retry runs the same request again. Category data reaches the
 * pages only through showMeditation, which builds the tabs, fragments and adapter together.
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
import com.belbetia.healthysports.goodsleep.ui.fragment.PsyFmMusicFragment;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description:  每天学心理
 */
public class PsyStudyActivity extends BaseTitleActivity {

    private final static String TAG="PsyStudyActivity";


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Wraps viewPager so the pager area can be swapped for empty or error views. It is created in
     * initData, so it is null before that runs.
     */
    XLoadingView xLoadingView;

    /**
     * Pager pages, appended in showMeditation in the same order as the tab titles.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_psy_study;
    }

    @Override
    public void initData() {
        titleTv.setText("每天学心理");
        xLoadingView = XLoadingView.wrap(viewPager);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtainData();
            }
        });
        obtainData();
    }

    private void obtainData() {
        // The dialog stays up until one of the callbacks below dismisses it.
        XLoadingDialog.with(this)
                .setCanceled(false)
                .setOrientation(LinearLayout.VERTICAL)
                .setBackgroundColor(Color.parseColor("#aa000000"))
                .setMessageColor(Color.WHITE)
                .setMessage("获取数据中...")
                .show();
        XHttp.obtain()
                .get("https://app-one.example/psychologist/audio_category", null, new HttpCallBack<MeditationMusicBean>() {
                    @Override
                    public void onSuccess(MeditationMusicBean musicBean) {
                        XLoadingDialog.with(PsyStudyActivity.this).dismiss();
                        Log.e(TAG, "onSuccess="+musicBean);
                        // Content is shown only for a non-null response with at least one
                        // category; a null body, null list or empty list all end in the empty
                        // state.
                        if (musicBean != null && musicBean.getData()!=null && musicBean.getData().size()>0){
                            xLoadingView.showContent();
                            showMeditation(musicBean);
                        }else{
                            ToastUtils.show(PsyStudyActivity.this, "没有数据");
                            xLoadingView.showEmpty();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        Log.e(TAG, "onFailed="+error);
                        XLoadingDialog.with(PsyStudyActivity.this).dismiss();
                        // The retry listener set in initData calls obtainData again from this
                        // error view.
                        xLoadingView.showError();
                    }
                });
    }

    private void showMeditation(MeditationMusicBean musicBean) {
        // With categories A and B this builds tabs A and B, fragments for A's and B's children,
        // and titles {A, B}, so index 1 of the pager, tab and title all refer to B.
        List<String> titles = new ArrayList<>();
        for (MeditationMusicData dataBean:musicBean.getData()) {
            tabLayout.addTab(tabLayout.newTab().setText(dataBean.getName()));

            fragments.add(new PsyFmMusicFragment(dataBean.get_child()));
            titles.add(dataBean.getName());
        }
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles.toArray(new String[0])));
        // Linking the tab layout to the pager keeps tab selection and page swipes in step.
        tabLayout.setupWithViewPager(viewPager);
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
    protected void onDestroy() {
        super.onDestroy();
    }
}

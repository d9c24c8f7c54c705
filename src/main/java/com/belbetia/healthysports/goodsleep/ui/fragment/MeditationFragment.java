/*
 * Fetches meditation categories from a remote endpoint and shows each one as a tab whose page is a
 * MeditationMusicFragment built from that category's child list. initData wraps the ViewPager in
 * an XLoadingView, makes its retry button call obtainData again, and then calls obtainData once.
 * obtainData shows a loading dialog, sends the GET request, and dismisses the dialog in both
 * callbacks. A non-empty result goes to showMeditation, which fills the tabs and the pager
 * adapter. An empty or null result shows a toast and the empty state, and a failed request shows
 * the error state so the user can retry.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicBean;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicData;
import com.belbetia.healthysports.goodsleep.ui.adapter.MyFragmentPagerAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.ArrayList;
import java.util.List;

public class MeditationFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Child pages, one per category and in tab order; showMeditation appends to this list and
     * hands it to the pager adapter.
     */
    private List<Fragment> fragments=new ArrayList<>();
    public MeditationFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initView() {

    }

    /**
     * Wraps the ViewPager to switch between content, empty and error states; it is created in
     * initData and read by both HTTP callbacks, so the request must not start before it exists.
     */
    XLoadingView xLoadingView;
    private void obtainData() {

        XLoadingDialog.with(getActivity()).setCanceled(false).setOrientation(1).setBackgroundColor(Color.parseColor("#aa000000")).setMessageColor(Color.WHITE).setMessage("获取数据中...").show();
        XHttp.obtain().get("https://api.calmapp.example/meditation/audio_cate_list", null, new HttpCallBack<MeditationMusicBean>() {
            @Override
            public void onSuccess(MeditationMusicBean result) {
                XLoadingDialog.with(getActivity()).dismiss();
                Log.e("BaseFragment","onSuccess="+result);
                // Tabs are built only when the result and its data list are non-null and the list
                // has at least one category; for example, an empty data list goes to the else
                // branch and shows the empty state.
                if (result != null&&result.getData()!=null&&result.getData().size()>0) {
                    xLoadingView.showContent();
                    showMeditation(result);
                }else{
                    ToastUtils.show(getActivity(),"没有数据");
                    xLoadingView.showEmpty();
                }

            }
            @Override
            public void onFailed(String msg) {
                Log.e("BaseFragment","onFailed="+msg);
                XLoadingDialog.with(getActivity()).dismiss();
                // The error state keeps the retry listener set in initData, so a click there
                // reruns the whole request.
                xLoadingView.showError();
            }
        });
    }

    /**
     * Builds three parallel sequences in one pass: a tab, a child fragment and a title for each
     * category, so index i of the fragments list matches title i; two categories give two pages
     * and a titles array of length two.
     */
    private void showMeditation(MeditationMusicBean result) {
        List<String> titles=new ArrayList<>();
        for (MeditationMusicData meditation: result.getData()) {
            tabLayout.addTab(tabLayout.newTab().setText(meditation.getName()));
            fragments.add(new MeditationMusicFragment(meditation.get_child()));
            titles.add(meditation.getName());
        }
        // Uses the child fragment manager because the pages live inside this fragment rather than
        // directly in the activity.
        MyFragmentPagerAdapter fragmentPagerAdapter=new MyFragmentPagerAdapter(getChildFragmentManager(),fragments,titles.toArray(new String[0]));

        viewPager.setAdapter(fragmentPagerAdapter);
        // Called after setAdapter so the tab strip and the pager are linked once the adapter
        // already holds every page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        // The loading view must be created before obtainData runs, because the callbacks call
        // showContent, showEmpty or showError on it.
        xLoadingView=XLoadingView.wrap(viewPager);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtainData();
            }
        });
        obtainData();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meditation;
    }
}

/*
 * Lists audio items from a paged request in a three-column grid. initData wraps the list in an
 * XLoadingView and requests the first page. Each response with data either creates the adapter or
 * is appended to it, and mPage advances while it is below the response's last_page. Tapping an
 * item gives the shared sleep music service a list and opens SleepModitationActivity with the
 * chosen item.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationCourseBean;
import com.belbetia.healthysports.goodsleep.bean.psy.PsyFmBean;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.gscircle.EveryDayAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.Map;

/**
 * 每天心理
 */
public class EveryDayPsyActivity extends BaseTitleActivity {
    private static final String TAG = "EveryDayPsyActivity";
    @BindView(R.id.rlv_every_day)
    RecyclerView everyDayRlv;

    EveryDayAdapter musicAdapter;
    /**
     * One-based page to request next; it grows only after a page with data arrives and more pages
     * remain.
     */
    private int mPage = 1;
    XLoadingView xLoadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_every_day;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titleTv.setText("每天心理");
        everyDayRlv.setLayoutManager(new GridLayoutManager(this,3));
        /*========异常布局===========*/
        xLoadingView = XLoadingView.wrap(everyDayRlv);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtainData();
            }
        });
        if (xLoadingView != null) {
            xLoadingView.showLoading();
        }
        obtainData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void obtainData() {

        Map<String, Object> params = new HashMap<>();
        // The category and page size stay fixed; only page changes between calls.
        params.put("cid", 13);
        params.put("page", mPage);
        params.put("pageSize", 10);

        XHttp.obtain()
                .get("https://audio.example/psychologist/audio_list", params, new HttpCallBack<PsyFmBean>() {
                    @Override
                    public void onSuccess(PsyFmBean result) {
                        Log.e(TAG, "onSuccess=" + result.toString());
                        if (xLoadingView != null) {
                            xLoadingView.showContent();
                        }
                        showMusic(result.getData());
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (musicAdapter != null) {
                            musicAdapter.showLoadError();
                        } else if (xLoadingView != null) {
                            xLoadingView.showError();
                        }
                        ToastUtils.show(EveryDayPsyActivity.this, msg);
                    }
                });
    }

    private void showMusic(final MeditationCourseBean bean) {
        if (bean == null) {
            return;
        }
        // A response with an empty or null item list shows a toast and the empty state.
        if (bean.getData() != null && bean.getData().size() > 0) {
            xLoadingView.showContent();
            // The first page with data creates the adapter and its listeners; later pages are
            // appended to it.
            if (musicAdapter == null) {
                musicAdapter = new EveryDayAdapter(this, everyDayRlv, bean.getData());
                everyDayRlv.setAdapter(musicAdapter);
                musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        // The adapter holds every page loaded so far, because this listener is
                        // set only once.
                        BaseApplication.mSleepMusicService.setPlayrList(musicAdapter.getDataLists());
                        PlayerList data = musicAdapter.getItem(postion);
                        Intent intent = new Intent(EveryDayPsyActivity.this, SleepModitationActivity.class);
                        intent.putExtra("params", data);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });
                musicAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {

                    @Override
                    public void onRetry() {
                        obtainData();
                    }

                    @Override
                    public void onLoadMore() {
                        obtainData();
                    }
                });
            } else {
                musicAdapter.addAll(bean.getData());
            }
            // With last_page 3, for example, page 1 moves mPage to 2 and enables load-more; page 3
            // shows load complete.
            if (mPage < bean.getLast_page()) {
                mPage++;
                musicAdapter.isLoadMore(true);
            } else {
                musicAdapter.showLoadComplete();
            }
        } else {
            ToastUtils.show(this, "没有数据！");
            xLoadingView.showEmpty();
        }
    }

}

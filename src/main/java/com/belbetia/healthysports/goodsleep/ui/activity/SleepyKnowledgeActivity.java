/*
 * Lists sleep-knowledge articles fetched page by page from the article_list endpoint and opens the
 * detail screen for a tapped article. initData sets up the list and calls obtainData. obtainData
 * requests page mPage and passes a non-empty result to showKnowledgeData. That method creates the
 * adapter on the first page and appends on later ones, then either advances mPage and turns on
 * load-more or marks the list as complete. Scrolling to the end, or retrying, calls obtainData
 * again with the current mPage.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.sleepy.SleepKnowledgeBean;
import com.belbetia.healthysports.goodsleep.bean.sleepy.SleepKnowledgeData;
import com.belbetia.healthysports.goodsleep.bean.sleepy.SleepKnowledgeRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.SleepKnowledgeAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.Map;

/**************************************************
 * "类描述：睡眠知识                                    "
 **************************************************/
public class SleepyKnowledgeActivity extends BaseTitleActivity {

    private static final String TAG = "SleepyKnowledgeActivity";

    @BindView(R.id.rlv_sleepy_knowledge)
    RecyclerView sleepKnowledgeRlv;

    /**
     * Wraps the RecyclerView so it can switch between content and empty states. It is assigned in
     * initData, which must run before any response arrives.
     */
    XLoadingView xLoadingView;

    private SleepKnowledgeAdapter mSleepKnowledgeAdapter;
    /**
     * The next page to request, starting at 1. It only moves forward after a page has been shown
     * successfully.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_knowledge;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        xLoadingView = XLoadingView.wrap(sleepKnowledgeRlv);

        titleTv.setText("睡眠知识");

        sleepKnowledgeRlv.setLayoutManager(new LinearLayoutManager(this));
        // A one-pixel line in the divider colour is drawn between rows.
        sleepKnowledgeRlv.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.divider), 1));

        obtainData();
    }

    private void obtainData() {
        // The blocking dialog cannot be cancelled by the user. It is dismissed in both the success
        // and the failure callback.
        XLoadingDialog.with(this)
                .setCanceled(false)
                .setOrientation(1)
                .setBackgroundColor(Color.parseColor("#aa000000"))
                .setMessageColor(Color.WHITE)
                .setMessage("获取数据中...")
                .show();

        Map<String, Object> params = new HashMap<>();
        // Category 2 is requested 10 items at a time. The page number is read at call time, so a
        // retry fetches the same page again.
        params.put("category_id", 2);
        params.put("page", mPage);
        params.put("pageSize", 10);

        XHttp.obtain().get("https://sleep-api.example/sleepy/article_list", params, new HttpCallBack<SleepKnowledgeRoot>() {
            @Override
            public void onSuccess(SleepKnowledgeRoot sleepKnowledgeRoot) {
                Log.e(TAG, "onSuccess=" + sleepKnowledgeRoot);

                XLoadingDialog.with(SleepyKnowledgeActivity.this).dismiss();

                // Any missing layer of the response, whether the root, the page bean or its item
                // list, is shown as an empty list.
                if (sleepKnowledgeRoot == null || sleepKnowledgeRoot.getData() == null || sleepKnowledgeRoot.getData().getData() == null) {
                    xLoadingView.showEmpty();
                } else {
                    showKnowledgeData(sleepKnowledgeRoot.getData());
                }
            }

            @Override
            public void onFailed(String failed) {
                XLoadingDialog.with(SleepyKnowledgeActivity.this).dismiss();
                // A toast is shown, and once pages are shown the footer offers a retry. mPage is
                // unchanged, so the same page is requested next time.
                ToastUtils.show(SleepyKnowledgeActivity.this, failed);
                if (mSleepKnowledgeAdapter != null) {
                    mSleepKnowledgeAdapter.showLoadError();
                }
            }
        });
    }

    private void showKnowledgeData(final SleepKnowledgeBean sleepKnowledgeBean) {
        // The caller has already checked that getData() is not null, so only the size needs
        // testing here. A page with zero items shows the empty view.
        if (sleepKnowledgeBean.getData().size() > 0){
            xLoadingView.showContent();
            // A null adapter means this is the first page. The adapter and its listeners are
            // created once, and every later page goes through addAll.
            if (mSleepKnowledgeAdapter == null){
                mSleepKnowledgeAdapter = new SleepKnowledgeAdapter(this, sleepKnowledgeRlv, sleepKnowledgeBean.getData());
                sleepKnowledgeRlv.setAdapter(mSleepKnowledgeAdapter);
                mSleepKnowledgeAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        SleepKnowledgeData sleepKnowledgeData = mSleepKnowledgeAdapter.getItem(position);

                        Intent intent = new Intent(SleepyKnowledgeActivity.this, SleepKnowledgeDetailActivity.class);
                        // The whole SleepKnowledgeData item is passed as the extra "params".
                        intent.putExtra("params", sleepKnowledgeData);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });

                // Retry and load-more both just call obtainData. mPage was already advanced after
                // the previous page, so load-more fetches the following page.
                mSleepKnowledgeAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
                    @Override
                    public void onRetry() {
                        obtainData();
                    }

                    @Override
                    public void onLoadMore() {
                        obtainData();
                    }
                });
            }else{
                mSleepKnowledgeAdapter.addAll(sleepKnowledgeBean.getData());
            }
            // For example, with last_page 3: after page 1, mPage becomes 2 and load-more is
            // enabled. After page 2 it becomes 3. After page 3, 3 < 3 is false, so
            // showLoadComplete ends paging.
            if (mPage < sleepKnowledgeBean.getLast_page()) {
                mPage++;
                mSleepKnowledgeAdapter.isLoadMore(true);
            } else {
                mSleepKnowledgeAdapter.showLoadComplete();
            }
        }else{
            xLoadingView.showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows the user's fund-flow records page by page, fifteen per request, with load-more paging.
 * onCreate sends the first request, and each successful response goes to showRecord, which builds
 * the adapter once and appends later pages. mPage holds the next page to request. The adapter's
 * load-more and retry callbacks call the same request method, so the page number only advances in
 * showRecord after a page succeeds.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.sleepy.MoneyRecordBean;
import com.belbetia.healthysports.goodsleep.bean.sleepy.MoneyRecordRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.MoneyRecordAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;

import java.util.HashMap;
import java.util.Map;

/**资金流水 页面*/
public class BankCapitalFlowActivity extends BaseTitleActivity {

    private static final String TAG = "BankCapitalFlowActivity";
    @BindView(R.id.rlv_records)
    RecyclerView recordRlv;

    /**
     * Null until the first non-empty page arrives; that null is what tells showRecord to build
     * rather than append.
     */
    MoneyRecordAdapter recordAdapter;

    /**
     * Page sent with the next request, starting at 1 and raised only after a page loads and more
     * pages remain.
     */
    private int mPage = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page is requested once per creation, not on each start, so already paged data
        // is not reloaded when the screen comes back.
        getCapitalFlowRecord();

    }

    private void getCapitalFlowRecord(){
        XLoadingDialog.with(this).show();
        Map<String,Object> params = new HashMap<>();
        params.put("page",mPage);
        params.put("pageSize",15);
        XHttp.obtain().get("https://api.service.example/applets/user_turnover_record", BaseApplication.TOKEN, params, new HttpCallBack<MoneyRecordRoot>() {
            @Override
            public void onSuccess(MoneyRecordRoot result) {
                XLoadingDialog.with(BankCapitalFlowActivity.this).dismiss();
                // A response without a data object counts as no records and closes the screen.
                if (result.getData()==null){
                    showTips("没有记录");
                    finish();
                    return;
                }
                showRecord(result.getData());
            }

            @Override
            public void onFailed(String msg) {
                // On failure the screen stays open and mPage is unchanged, so a retry asks for the
                // same page again.
                XToast.error("获取失败："+msg);
                XLoadingDialog.with(BankCapitalFlowActivity.this).dismiss();
                if (recordAdapter!=null){
                    recordAdapter.showLoadError();
                }
            }
        });
    }

    private void showRecord(MoneyRecordBean recordBean){
        // An empty list on any page, not only the first, shows the notice and finishes the
        // activity.
        if (recordBean==null||recordBean.getData().isEmpty()){
            showTips("没有流水记录！");
            finish();
            return;
        }

        if (recordAdapter==null){
            recordAdapter = new MoneyRecordAdapter(recordRlv,recordBean.getData());
            recordRlv.setAdapter(recordAdapter);
            recordAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
                @Override
                public void onRetry() {
                    getCapitalFlowRecord();
                }

                @Override
                public void onLoadMore() {
                    getCapitalFlowRecord();
                }
            });
        }else{
            // Later pages are appended to the existing items and the list is redrawn.
            recordAdapter.addAll(recordBean.getData());
            recordAdapter.notifyDataSetChanged();
        }

        // With last_page 3: pages 1 and 2 enable load-more and move mPage to 2, then 3; when page
        // 3 arrives mPage equals last_page, so the adapter shows load complete and mPage stays 3.
        if (mPage<recordBean.getLast_page()){
            recordAdapter.isLoadMore(true);
            mPage++;
        }else{
            recordAdapter.showLoadComplete();
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_money_record;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titleTv.setText("流水记录");

        recordRlv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

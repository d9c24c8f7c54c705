/*
 * Shows the user's withdrawal records as a paged list. onCreate fetches the first page. Each
 * successful response goes through showRecord, which builds the adapter on the first page and
 * appends later pages. It then either turns on load-more and advances mPage, or marks the list
 * complete. The adapter's load-more and retry callbacks call the same fetch again, so mPage is the
 * only state that carries the position between requests.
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

public class BankWithdrawalRecordActivity extends BaseTitleActivity {
    private static final String TAG = "BankCapitalFlowActivity";
    @BindView(R.id.rlv_records)
    RecyclerView recordRlv;
    /**
     * Created by showRecord on the first non-empty page and null until then, which is why onFailed
     * checks it before showing the load error.
     */
    MoneyRecordAdapter recordAdapter;
    /**
     * Page number the next request asks for, starting at 1. It advances only after a page arrives
     * whose number is below last_page, so a failed request or a retry asks for the same page
     * again.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCapitalFlowRecord();
    }



    private void getCapitalFlowRecord() {
        // The loading dialog is dismissed in both callbacks, so each request shows it and hides it
        // once.
        XLoadingDialog.with(this).show();
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("pageSize", 15);
        XHttp.obtain().get("https://api.example/applets/user_withdraw_record", BaseApplication.TOKEN, params, new HttpCallBack<MoneyRecordRoot>() {
            @Override
            public void onSuccess(MoneyRecordRoot moneyRecordRoot) {
                XLoadingDialog.with(BankWithdrawalRecordActivity.this).dismiss();
                // A null data block means there is nothing to show, so the screen closes after the
                // tip instead of showing an empty list.
                if (moneyRecordRoot.getData() == null) {
                    showTips("没有提现记录");
                    finish();
                } else {
                    showRecord(moneyRecordRoot.getData());
                }
            }

            @Override
            public void onFailed(String message) {
                XToast.error("获取失败：" + message);
                XLoadingDialog.with(BankWithdrawalRecordActivity.this).dismiss();
                if (recordAdapter != null) {
                    recordAdapter.showLoadError();
                }
            }
        });
    }


    private void showRecord(final MoneyRecordBean record) {
        // An empty page, whether it is the first page or a later one, also shows the tip and
        // closes the activity.
        if (record == null || record.getData().isEmpty()) {
            showTips("没有提现记录！");
            finish();
            return;
        }
        if (recordAdapter == null) {
            recordAdapter = new MoneyRecordAdapter(recordRlv, record.getData(), 1);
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

        } else {
            // Later pages are appended to the adapter's existing list rather than replacing it.
            recordAdapter.addAll(record.getData());
            recordAdapter.notifyDataSetChanged();
        }

        // With last_page 3, page 1 passes 1 < 3, which turns on load-more and makes mPage 2, and
        // page 2 makes it 3. On page 3 the test 3 < 3 fails and the adapter shows completion, so
        // no further request is made.
        if (mPage < record.getLast_page()) {
            recordAdapter.isLoadMore(true);
            mPage++;
        } else {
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
        titleTv.setText("提现记录");

        // A RecyclerView lays out no rows without a layout manager; this one stacks the records
        // vertically from top to bottom.
        recordRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

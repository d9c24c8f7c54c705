/*
 * Shows the personal plan screen, which only sets its title in initData; on creation it checks
 * connectivity and shows a no-network toast when offline.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.personal;

import android.os.Bundle;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.utils.NetworkUtils;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;

//我的计划
public class PersonalPlanActivity extends BaseTitleActivity {

    private static final String TAG = "PersonalPlanActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_plan;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check only warns: the screen stays open without a connection.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "没有网络");
        }
    }

    @Override
    public void initData() {
        titleTv.setText("我的计划");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows either the user agreement or the privacy policy as HTML, chosen by the "params" string
 * extra. It sets titleTv, inherited from BaseTitleActivity, and contentTv, bound by ButterKnife.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;

public class UserAgreementActivity extends BaseTitleActivity {

    private static final String TAG = "UserAgreementActivity";
    @BindView(R.id.tv_content)
    TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        String status = getIntent().getStringExtra("params");
        String text = null;
        // Only the exact value USER_AGREEMENT selects the agreement; any other value shows the
        // privacy policy.
        if (status.equals("USER_AGREEMENT")) {
            titleTv.setText("焦虑抑郁宝APP用户协议");
            text = getResources().getString(R.string.user_policy);
        } else {
            titleTv.setText("隐私政策");
            text = getResources().getString(R.string.privacy_policy);
        }
        // Html.fromHtml turns the resource's markup into styled text instead of showing raw tags.
        contentTv.setText(Html.fromHtml(text));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

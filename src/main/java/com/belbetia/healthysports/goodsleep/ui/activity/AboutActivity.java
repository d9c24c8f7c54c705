/*
 * Shows the app's about screen. Its layout comes from getLayoutId, and initData sets the title and
 * version text, then wires three clickable views to open UserAgreementActivity with a document
 * key.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.youth.xframe.utils.XAppUtils;

public class AboutActivity extends BaseTitleActivity {
    private static final String TAG = "AboutActivity";
    @BindView(R.id.tv_version)
    TextView versionTv;
    @BindView(R.id.tv_ys)
    TextView ysTv;
    @BindView(R.id.tv_agreement)
    TextView agreementTv;
    @BindView(R.id.btn_yy)
    Button button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("关于");
        // The version name is read from the installed package through XAppUtils, so it follows the
        // build and is not stored here.
        versionTv.setText(XAppUtils.getVersionName(this));
        ysTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(UserAgreementActivity.class,"PRIVACY_POLICY");

            }
        });
        agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(UserAgreementActivity.class,"USER_AGREEMENT");

            }
        });
        // The button and the ysTv text both open the same "PRIVACY_POLICY" key, so agreementTv is
        // the only path to "USER_AGREEMENT".
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(UserAgreementActivity.class,"PRIVACY_POLICY");

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}

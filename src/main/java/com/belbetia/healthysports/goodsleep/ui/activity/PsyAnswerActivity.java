/*
 * Shows a finished psychological test's title and result text, read from a PsyAnswerData passed in
 * the launching intent, and lets a logged-in user share an invite link. The back button only
 * closes the screen. The share button reads BaseApplication.mPersonalData at tap time, so login
 * state is checked on each tap rather than when the screen opens.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.psy.PsyAnswerData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;

import pay.dora.gz.com.pay.share_login.WXShareOrLogin;

/**
 * @ Description:  测试结果
 */
public class PsyAnswerActivity extends BaseTitleActivity {

    private final static String TAG="PsyAnswerActivity";

    //返回
    @BindView(R.id.btn_back)
    Button backBtn;
    //分享
    @BindView(R.id.btn_share)
    Button shareBtn;
    // result
    @BindView(R.id.tv_result)
    TextView resultTv;
    //心理测试标题
    @BindView(R.id.tv_text_title)
    TextView testTitleTv;



    @Override
    public int getLayoutId() {
        return R.layout.activity_psy_result;
    }

    @Override
    public void initData() {
        titleTv.setText("测试结果");
        // The extra must be stored under the key "params"; when it is missing, the result is null,
        // which is handled below.
        PsyAnswerData psyAnswerData = (PsyAnswerData) getIntent().getSerializableExtra("params");
        if (psyAnswerData == null){
            showTips("没有测试结果");
            // finish only schedules the close, so the screen shows the tip, sets no text and then
            // goes away.
            finish();
        }else{
            testTitleTv.setText(psyAnswerData.getTitle());
            resultTv.setText(psyAnswerData.getContent());
        }
    }



    @Override
    public void initView() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite URL comes from the personal data, so without it the tap only shows a
                // not-logged-in tip and shares nothing.
                if (BaseApplication.mPersonalData == null){
                    showTips("未登陆。");
                    return;
                }
                // The share sends the decoded logo5 bitmap, the user's invite URL and two fixed
                // captions.
                WXShareOrLogin.getInstance(PsyAnswerActivity.this)
                        .shareUrl(BitmapFactory.decodeResource(getResources(), R.drawable.logo5),
                                BaseApplication.mPersonalData.getInvite_url(),
                                "我在【焦虑抑郁宝】等你哦，一起体验吧",
                                "焦虑抑郁宝心理健康测试，一起来测测吧",
                                false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

/*
 * Runs the account deletion screen. The next button stays hidden and unclickable until the user
 * ticks the checkbox, and pressing it asks for confirmation in a tip dialog. On confirm, a
 * background thread sends a GET request with the token header and the user's id. If the response
 * body contains the success text, it clears the token, the personal data, the stored USER_TOKEN
 * and both shared web views; the UI thread then shows a tip, finishes every activity in the stack
 * and opens WechatLoginActivity. A body without that text leaves everything as it was.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.config.AppConfig;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.common.XActivityStack;

public class DeleteAccountActivity extends BaseTitleActivity {

    @BindView(R.id.tv_title_txt)
    public TextView titleTv;

    @BindView(R.id.iv_title_left)
    public ImageView leftIv;

    @BindView(R.id.btn_read)
    public CheckBox radioButton;

    @BindView(R.id.btn_next)
    public Button next;

    @Override
    public void initView() {
        // Hidden at the start so deletion cannot begin before the checkbox is ticked.
        next.setVisibility(View.GONE);
        next.setClickable(false);
        titleTv.setText("帐号注销重要提示");
    }

    @Override
    public void initData() {

        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Visibility and clickability follow the checkbox both ways, so unticking hides
                // the button again.
                if (isChecked) {
                    next.setClickable(isChecked);
                    next.setVisibility(View.VISIBLE);
                } else {
                    next.setVisibility(View.GONE);
                    next.setClickable(isChecked);
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog("提示", "系统将删除您所有信息,不可恢复,您确定注销账号吗?", new BaseActivity.TipCallBack() {
                    @Override
                    public void cancle() {

                    }

                    @Override
                    public void confirm() {
                        // Runs off the main thread, since Android does not allow network I/O
                        // there.
                        ThreadUtil.execAsync(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String url = "https://store.example/api/dltest/deleteUser";
                                    // Reads BaseApplication.mPersonalData, so it needs a logged-in
                                    // user; any exception, including a failed request, lands in
                                    // the catch below.
                                    HttpResponse response = HttpRequest.get(url).header(AppConfig.TOKEN_AUTHOR, BaseApplication.TOKEN).form("userId", BaseApplication.mPersonalData.getId()).execute();
                                    String body = response.body();

                                    if(body.contains("成功")) {
                                        //设置空
                                        BaseApplication.TOKEN = null;
                                        BaseApplication.mPersonalData = null;
                                        SharedPreferenceUtil.saveString(DeleteAccountActivity.this,"USER_TOKEN",null);

                                        // Exceptions from tearing down the web views are ignored
                                        // so they cannot stop the logout steps that follow.
                                        try {
                                            BaseApplication.agentWeb.clearWebCache();
                                            BaseApplication.agentWeb.destroy();
                                            BaseApplication.shopagentWeb.clearWebCache();
                                            BaseApplication.shopagentWeb.destroy();
                                        } catch (Exception ignored) {

                                        }
                                        // The tip and the activity changes must run on the UI
                                        // thread.
                                        DeleteAccountActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showTips("删除账号成功");
                                                // The stack is cleared first, so the login screen
                                                // opens without earlier screens of the deleted
                                                // account beneath it.
                                                XActivityStack.getInstance().finishAllActivity();
                                                gotoActivity(WechatLoginActivity.class);
                                            }
                                        });

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show(DeleteAccountActivity.this, "网络异常，请稍后再试");
                                }
                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete;
    }
}

/*
 * Lets a logged-in user bind an invitation code or skip the step, and ends on MainActivity either
 * way. The bind button reads the code field and, if the field is non-empty and a token exists,
 * posts the code. A successful bind then loads the user profile into BaseApplication.mPersonalData
 * before MainActivity opens and this screen finishes. The skip button goes straight to
 * MainActivity.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.bean.person.PersonalUserBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.gson.Gson;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;

import java.util.HashMap;
import java.util.Map;

public class InvitationCodeActivity extends BaseTitleActivity {

    private static final String TAG = "InvitationCodeActivity";

    /**
     * Filled by InvitationCodeActivity_ViewBinding; the bind button reads the code from it.
     */
    @BindView(R.id.et_invation_code)
    EditText invatationCodeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titleTv.setText("填写邀请");
    }

    /**
     * The generated binding routes both buttons here through debounced listeners, and the view id
     * tells them apart.
     */
    @OnClick({R.id.btn_invation_code, R.id.btn_not_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invation_code:
                String invatationCode = invatationCodeEt.getText().toString();
                // The empty check runs before the login check, so a logged-out user with an empty
                // field sees the empty-code prompt.
                if (!TextUtils.isEmpty(invatationCode)) {
                    if (BaseApplication.TOKEN == null) {
                        showTips("请先登录哈");
                        return;
                    }
                    //绑定用户
                    bindUser(invatationCode);
                } else {
                    showTips("请输入邀请码！");
                }

                break;
            case R.id.btn_not_code:
                gotoActivity(MainActivity.class);
                finish();
                break;
            default:
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the code together with the login token. The status string in the response decides what
     * happens next: "error" shows a toast with the server message, and anything else moves on to
     * obtainUserInfo.
     */
    private void bindUser(String mInvCode) {
        XLoadingDialog.with(this)
                .setMessage("绑定中...")
                .show();

        Map<String, Object> params = new HashMap<>();
        params.put("code", mInvCode);
        XHttp.obtain()
                .post("https://sleepy-api.example/applets/user_bind", BaseApplication.TOKEN, params, new HttpCallBack<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean result) {
                        Log.i(TAG, "result =" + result);
                        XLoadingDialog.with(InvitationCodeActivity.this).dismiss();
                        // equals is called directly on getStatus(), so the result and its status
                        // must be non-null for this comparison.
                        if (result.getStatus().equals("error")) {
                            XToast.error("绑定失败:"+result.getMessage());
                      } else {
                            obtainUserInfo();
                            showTips("绑定成功:"+result.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        Log.i(TAG, "result error=" + error);
                        // A network failure only closes the dialog and leaves the user on this
                        // screen to try again.
                        XLoadingDialog.with(InvitationCodeActivity.this).dismiss();
                    }
                });
    }

    /**
     * Requests the profile with the token and no query map. On success it stores the profile
     * globally and leaves for MainActivity; on failure it shows the error in a toast and stays on
     * this screen.
     */
    private void obtainUserInfo() {
        // A fresh dialog is shown because bindUser's callback has already dismissed the previous
        // one.
        XLoadingDialog.with(this).show();

        Map<String, Object> params = null;
        XHttp.obtain()
                .get("https://sleepy-api.example/applets/user_info", BaseApplication.TOKEN, params, new HttpCallBack<PersonalUserBean>() {
                    @Override
                    public void onSuccess(PersonalUserBean result) {
                        XLoadingDialog.with(InvitationCodeActivity.this).dismiss();
                        Log.i(TAG, "获取用户信息成功result=" + new Gson().toJson(result));
                        // Stored before navigating, so the profile is already set when
                        // MainActivity starts.
                        BaseApplication.mPersonalData = result.getData();
                        gotoActivity(MainActivity.class);
                        finish();

                        Log.i(TAG, "result apk=" + BaseApplication.mPersonalData.getSleepy_apk_download_link());
                    }

                    @Override
                    public void onFailed(String error) {
                        XLoadingDialog.with(InvitationCodeActivity.this).dismiss();
                        Log.i(TAG, "result error=" + error);
                        ToastUtils.show(InvitationCodeActivity.this, "" + error);
                    }
                });
    }
}

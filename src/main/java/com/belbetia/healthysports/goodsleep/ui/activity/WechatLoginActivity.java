/*
 * Runs the WeChat sign-in screen. The login button starts WeChat authorization through the shared
 * WXShareOrLogin instance, and the user listener registered in initData receives the result. On a
 * successful result, wechatLogin exchanges the WeChat identity for a token, then obtainUserInfo
 * loads the profile and picks the next screen. Both steps write the static BaseApplication.TOKEN
 * and mPersonalData, which other screens read. The listener is set in initData and cleared in
 * onDestroy, so the singleton stops calling back into a destroyed screen.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.LoginBean;
import com.belbetia.healthysports.goodsleep.bean.person.PersonalUserBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import pay.dora.gz.com.pay.data.WxLoginUserBean;
import pay.dora.gz.com.pay.share_login.IWechatUser;
import pay.dora.gz.com.pay.share_login.WXShareOrLogin;

public class WechatLoginActivity extends BaseTitleActivity {
    private static final String TAG = "WechatLoginActivity";
    @BindView(R.id.btn_login)
    Button loginBtn;
    @BindView(R.id.btn_phone_login)
    Button phoneLoginBtn;
    /**
     * Set from the "params" string extra; when non-empty, a user without a parent is sent to the
     * invitation code screen after login.
     */
    private String codeTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        try {


            titleTv.setText("登录");

            codeTag = getIntent().getStringExtra("params");

            loginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Authorization only starts when no token is cached; an empty or null token
                    // counts as logged out.
                    if (TextUtils.isEmpty(BaseApplication.TOKEN)) {
                        // A false return from loginToWeiXin is treated as WeChat not being
                        // installed.
                        if (!WXShareOrLogin.getInstance(WechatLoginActivity.this).loginToWeiXin()) {
                            ToastUtils.show(WechatLoginActivity.this, "请您先安装微信");
                        }
                    } else {
                        ToastUtils.show(WechatLoginActivity.this, "当前已登录！");
                    }

                }
            });

            phoneLoginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActivity(PhoneLoginActivity.class, "login");
                }
            });

            WXShareOrLogin.getInstance(this).setOnWechatUserListener(new IWechatUser() {
                @Override
                public void wechatUserInfo(WxLoginUserBean userInfo) {
                    // A null user is treated as the user refusing authorization, so no login
                    // request is sent.
                    if (userInfo == null) {
                        ToastUtils.show(WechatLoginActivity.this, "需要微信授权才能使用！");
                    } else {
                        ToastUtils.show(WechatLoginActivity.this, "授权成功！");
                        wechatLogin(userInfo);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen comes back to the foreground. While the boolean extra
        // is true, each return hides phone login and starts WeChat authorization again.
        boolean isInvitationCode = getIntent().getBooleanExtra("params", false);
        if (isInvitationCode) {
            phoneLoginBtn.setVisibility(View.GONE);
            WXShareOrLogin.getInstance(this).loginToWeiXin();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_login;
    }

    /**
     * 微信登录成功返回
     */
    private void wechatLogin(final WxLoginUserBean bean) {
        // The dialog cannot be cancelled by the user, so both request callbacks below must dismiss
        // it.
        XLoadingDialog.with(this)
                .setCanceled(false)
                .setOrientation(LinearLayout.VERTICAL)
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setMessageColor(getResources().getColor(R.color.colorPrimary))
                .setMessage("登录中...")
                .show();
        // The origin is set before serializing, so the package name is included in the "info" JSON
        // sent below.
        bean.setOrigin(XAppUtils.getPackageInfo().packageName);

        String userJson = JSONObject.toJSONString(bean);
        Log.i(TAG, "wxchat user json=" + userJson);
        Map< String, Object> mUser = new HashMap<>();

        // The request body carries type 0, the WeChat openid and unionid, and the whole user bean
        // as a JSON string under "info".
        mUser.put("type", 0);
        mUser.put("open_id", bean.getOpenid());
        mUser.put("union_id", bean.getUnionid());
        mUser.put("info", userJson);
        XHttp.obtain().post("https://api-one.example/sso/unite_login", mUser, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                XLoadingDialog.with(WechatLoginActivity.this).dismiss();
                // The token is saved under USER_TOKEN, which WelcomeActivity reads on the next
                // launch. It is also cached in BaseApplication.TOKEN, which obtainUserInfo sends
                // with its request, so it must be set before that call.
                SharedPreferenceUtil.saveString(WechatLoginActivity.this, "USER_TOKEN", result.getData().getToken());
                BaseApplication.TOKEN = result.getData().getToken();
                obtainUserInfo();
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.show(WechatLoginActivity.this, "登录失败");
                XLoadingDialog.with(WechatLoginActivity.this).dismiss();
            }
        });
    }

    /**
     * Loads the profile using the cached token and stores it in BaseApplication.mPersonalData. It
     * then routes by the profile: no phone goes to phone binding; a phone plus a non-empty codeTag
     * and a parent_id of 0 goes to invitation code entry; anything else goes to the main screen.
     */
    private void obtainUserInfo() {
        XLoadingDialog.with(this).show();
        XHttp.obtain().get("https://api-two.example/applets/user_info", BaseApplication.TOKEN, null, new HttpCallBack<PersonalUserBean>() {
            @Override
            public void onSuccess(PersonalUserBean result) {
                try {
                    XLoadingDialog.with(WechatLoginActivity.this).dismiss();
                    BaseApplication.mPersonalData = result.getData();
                    if (TextUtils.isEmpty(result.getData().getPhone())) {
                        gotoActivity(PhoneLoginActivity.class, "bind");
                    } else {
                        // Example: with codeTag "x", a phone set and parent_id 0, the user goes to
                        // InvitationCodeActivity; with parent_id 5, the user goes to MainActivity.
                        if (!TextUtils.isEmpty(codeTag) && BaseApplication.mPersonalData.getParent_id() == 0) {
                            gotoActivity(InvitationCodeActivity.class);
                        } else {
                            ToastUtils.show(WechatLoginActivity.this, "登录成功");
                            gotoActivity(MainActivity.class);
                        }
                    }
                    // Every routing branch ends by closing this screen, so back navigation does
                    // not return to login.
                    finish();
                    Log.i(TAG, "result apk=" + BaseApplication.mPersonalData.getSleepy_apk_download_link());
                } catch (Exception e) {
                    Log.e(TAG, "user info handling failed", e);
                    ToastUtils.show(WechatLoginActivity.this, "登录失败");
                }
            }

            @Override
            public void onFailed(String error) {
                try {
                    XLoadingDialog.with(WechatLoginActivity.this).dismiss();
                    Log.i(TAG, "result error=" + error);
                    ToastUtils.show(WechatLoginActivity.this, "" + error);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Without this, the singleton would keep a listener that refers to this destroyed
        // activity.
        WXShareOrLogin.getInstance(this).setOnWechatUserListener(null);
        super.onDestroy();
    }
}

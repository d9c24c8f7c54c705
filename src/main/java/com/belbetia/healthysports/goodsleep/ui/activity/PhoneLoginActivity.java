/*
 * Lets a user either bind a phone number to the current account or log in with a phone number and
 * an SMS code, chosen by the "params" extra read in initData. Requesting a code posts the number,
 * then disables the code button and runs a 60-second countdown on a Timer. Submitting in bind mode
 * posts a bind request whose success goes through BindHandler to the main screen. Submitting in
 * login mode posts a login request, stores the returned token in BaseApplication.TOKEN, then
 * fetches the user profile and picks the next screen from it.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.bean.LoginBean;
import com.belbetia.healthysports.goodsleep.bean.person.PersonalUserBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.gson.Gson;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pay.dora.gz.com.pay.data.WxLoginUserBean;
import pay.dora.gz.com.pay.share_login.WXShareOrLogin;

/**
 * 手机登录或者绑定
 */
public class PhoneLoginActivity extends BaseTitleActivity {
    private final static String TAG = "PhoneLoginActivity";

    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.et_invitation)
    EditText invitationEt;
    @BindView(R.id.btn_get_code)
    Button getCodeBtn;
    @BindView(R.id.btn_bind_phone)
    Button bindPhoneBtn;
    @BindView(R.id.btn_not_bind)
    Button notBindBtn;
    @BindView(R.id.ll_invitation)
    LinearLayout invitationLl;
    /**
     * Only the exact value "bind" sends the submit button down the binding path in onClick;
     * initData replaces this default with the intent's "params" extra.
     */
    private String loginType = "bind"; //默认绑定 另一种为login

    /**
     * Built as a field while the activity is constructed, so its no-argument Handler constructor
     * ties it to that thread's looper; a successful bind posts message 16 here.
     */
    BindHandler bindHandler = new BindHandler();

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * All three buttons share this handler; the binding class routes their clicks here, and the
     * view id picks the branch.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_bind_phone,R.id.btn_not_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                String phone = phoneEt.getText().toString();
                // The number is checked before any request, so an invalid number never reaches
                // obtainSms and never starts a countdown.
                if (XRegexUtils.checkMobile(phone))
                    obtainSms(phone);
                else
                    showTips("手机号码格式有误！");
                break;
            case R.id.btn_bind_phone:
                phone = phoneEt.getText().toString();
                String code = codeEt.getText().toString();
                // Both checks return early and leave the screen unchanged; only a well-formed
                // number with a non-empty code reaches a request.
                if (!XRegexUtils.checkMobile(phone)) {
                    showTips("手机号码格式有误！");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    showTips("请输入验证码！");
                    return;
                }
                // In bind mode the invitation text is passed in as an argument; the login path
                // reads the same field itself inside loginPhone.
                if (loginType.equals("bind")) {
                    bindPhone(phone, code, invitationEt.getText().toString());
                } else {
                    loginPhone(phone, code);
                }
                break;
            case R.id.btn_not_bind:
                // Skipping the bind sends no request and only moves on to the main screen.
                gotoActivity(MainActivity.class);
                break;
        }

    }

    /**
     * 绑定手机
     */
    private void bindPhone(String phone, String code, String invitation) {
        // Only the invitation code is set on this bean; fastjson serialises it into the "info"
        // field, which is sent with type 1, the phone and the code.
        WxLoginUserBean wxLoginInfoModel = new WxLoginUserBean();
        wxLoginInfoModel.setInvitation_code(invitation);
        XLoadingDialog.with(this).setMessage("绑定中").show();
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("phone", phone);
        map.put("code", code);
        map.put("info", JSONObject.toJSONString(wxLoginInfoModel));

        // Unlike the login request, this one carries the current BaseApplication.TOKEN, so the
        // number is bound to the account that is already signed in.
        XHttp.obtain().post("https://service-a.example/applets/user_bind_third", BaseApplication.TOKEN, map,
                new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean o) {
                        XLoadingDialog.with(PhoneLoginActivity.this).dismiss();
                        // A status other than "success" only closes the dialog. On success the
                        // phone is written to the shared profile, and the screen advances through
                        // BindHandler rather than directly.
                        if (o.getStatus().equals("success")) {
                            BaseApplication.mPersonalData.setPhone(phone);
                            bindHandler.sendEmptyMessage(16);
                        }


                    }

                    @Override
                    public void onFailed(String msg) {
                        XLoadingDialog.with(PhoneLoginActivity.this).dismiss();
                        // Every failed request shows the same message about the number already
                        // existing, whatever msg holds.
                        ToastUtils.show(PhoneLoginActivity.this, "绑定失败,手机号已存在");
                    }
                });
    }


    /**
     * 手机号登录
     */
    private void loginPhone(String phone, String code) {
        XLoadingDialog.with(this).setMessage("登录中").show();
        //获取Json
        WxLoginUserBean wxLoginInfoModel = new WxLoginUserBean();
        // An empty invitation field becomes an empty string; otherwise the text goes into the bean
        // unchanged.
        wxLoginInfoModel.setInvitation_code(TextUtils.isEmpty(invitationEt.getText().toString()) ? "" : invitationEt.getText().toString());
        //登录获得TOKEN
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("phone", phone);
        map.put("code", code);
        map.put("info", JSONObject.toJSONString(wxLoginInfoModel));
        // No token is sent here. The token comes back in the response and is stored before
        // obtainUserInfo runs, because that call depends on it.
        XHttp.obtain().post("https://service-b.example/sso/unite_login", map,
                new HttpCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginModel) {
                        XLoadingDialog.with(PhoneLoginActivity.this).dismiss();
                        // Any status other than "error" counts as success. The server message is
                        // toasted in both branches, so an error shows it twice: once through
                        // XToast and once through ToastUtils.
                        if (loginModel.getStatus().equals("error")) {
                            XToast.error(loginModel.getMessage());
                        } else {
                            BaseApplication.TOKEN = loginModel.getData().getToken();
                            obtainUserInfo();
                        }
                        ToastUtils.show(PhoneLoginActivity.this, loginModel.getMessage());

                    }

                    @Override
                    public void onFailed(String msg) {
                        XLoadingDialog.with(PhoneLoginActivity.this).dismiss();
                        ToastUtils.show(PhoneLoginActivity.this, "登录失败" + msg);
                        // A failed request sends the user to the WeChat login screen; this method
                        // does not call finish().
                        gotoActivity(WechatLoginActivity.class);
                    }
                });

    }

    /**
     * Handles only message 16. It stops the countdown, then opens the main screen and finishes
     * this activity, in that order.
     */
    private class BindHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 16) {
                stopTimer();
                gotoActivity(MainActivity.class);
                finish();
            }
        }
    }

    /**
     * 登录成功后获取用户信息
     */
    private void obtainUserInfo() {

        // TOKEN is set in this class only by a successful loginPhone. If it is still null, the
        // profile request is skipped and the user is sent back to WeChat login.
        if (BaseApplication.TOKEN == null) {
            showTips("身份信息有误，请退出！");
            gotoActivity(WechatLoginActivity.class);
            return;
        }

        XLoadingDialog.with(PhoneLoginActivity.this).setMessage("获取信息中").show();
        XHttp.obtain().get("https://service-a.example/applets/user_info", BaseApplication.TOKEN, null,
                new HttpCallBack<PersonalUserBean>() {
                    @Override
                    public void onSuccess(PersonalUserBean result) {
                        XLoadingDialog.with(PhoneLoginActivity.this).dismiss();
                        Log.i(TAG, "获取用户信息成功result=" + new Gson().toJson(result));
                        // The fetched profile replaces the shared BaseApplication.mPersonalData,
                        // which bindPhone also writes to.
                        BaseApplication.mPersonalData = result.getData();
                        // An account with no WeChat union id is asked to bind WeChat, but only
                        // when the WeChat client is present. In every other case the main screen
                        // opens. Example: an empty union id with WeChat installed opens
                        // WechatLoginActivity with "params" set to true.
                        if (TextUtils.isEmpty(result.getData().getWechat_union_id())) {
                            if (WXShareOrLogin.getInstance(PhoneLoginActivity.this).isInstanceWechat()) {
                                Intent toWechat = new Intent(PhoneLoginActivity.this, WechatLoginActivity.class);
                                //请绑定微信
                                toWechat.putExtra("params", true);
                                startActivity(toWechat);
                                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                ToastUtils.show(PhoneLoginActivity.this, "请先绑定微信");
                            } else {
                                gotoActivity(MainActivity.class);
                            }
                        } else {
                            gotoActivity(MainActivity.class);
                        }
                        // finish() runs after every success branch, so this screen is never left
                        // behind the next one.
                        finish();
                        Log.i(TAG, "result apk=" + BaseApplication.mPersonalData.getSleepy_apk_download_link());
                    }

                    @Override
                    public void onFailed(String msg) {
                        XLoadingDialog.with(PhoneLoginActivity.this).dismiss();
                        Log.i(TAG, "result error=" + msg);
                        ToastUtils.show(PhoneLoginActivity.this, "获取失败" + msg);
                        gotoActivity(WechatLoginActivity.class);
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void obtainSms(String phoneNumber) {
        // The dialog is dismissed in both callbacks; the button is disabled and the countdown
        // started only on success.
        XLoadingDialog.with(this).setMessage("获取中").show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneNumber);
        XHttp.obtain().post("https://service-b.example/api/send_sms", map,
                new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean smsResult) {
                        // Disabling the button blocks another request until the countdown's last
                        // tick enables it again.
                        XLoadingDialog.with(PhoneLoginActivity.this).dismiss();
                        if (smsResult.getStatus().equals("success")) {
                            getCodeBtn.setEnabled(false);
                            ToastUtils.show(PhoneLoginActivity.this, "获取验证码成功");
                            startTimer();
                        } else {
                            ToastUtils.show(PhoneLoginActivity.this, "获取验证码失败");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        XLoadingDialog.with(PhoneLoginActivity.this).dismiss();
                        ToastUtils.show(PhoneLoginActivity.this, msg);
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initData() {
        loginType = getIntent().getStringExtra("params");
        titleTv.setText(loginType.equals("login") ? "登录" : "绑定手机");
        if (loginType.equals("login")) {
            bindPhoneBtn.setText("现在登录");
            notBindBtn.setVisibility(View.GONE);
        } else {
            bindPhoneBtn.setText("现在绑定");
        }
    }

    /**
     * Timer state shared by startTimer, stopTimer and the task itself. countTime holds the seconds
     * left, and every stopTimer call resets it to 60.
     */
    private Timer timer;
    private TimerTask timerTask;
    private int countTime = 60;

    /**
     * 开始倒计时
     */
    public void startTimer() {
        // Stopping first cancels any running countdown and resets countTime to 60, so the null
        // checks below always build a fresh Timer and task.
        stopTimer();
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The Timer's thread may not touch views, so each tick is handed to the main
                    // thread.
                    runOnUiThread(this::tick);
                }

                private void tick() {
                    try {
                        // Runs once a second, with the first tick at once.
                        // Starting from 60, the first tick shows "59s". The sixtieth tick brings
                        // countTime to 0, which cancels the timer, resets the count, and restores
                        // the button's label and enabled state.
                        countTime = countTime - 1;
                        getCodeBtn.setText(countTime + "s");
                        if (countTime <= 0) {
                            stopTimer();
                            getCodeBtn.setEnabled(true);
                            getCodeBtn.setText("获取验证码");
                        }
                    } catch (Exception e) {
                        // Exceptions are caught here so one failed tick does not escape into the
                        // Timer's thread.
                        e.printStackTrace();
                    }
                }
            };
        }

        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * 停止倒计时
     */
    public void stopTimer() {
        // Resetting here means any later start counts from 60 again, even after an early stop.
        countTime = 60;
        if (timer != null) {
            // A cancelled java.util.Timer cannot be scheduled again, so both references are nulled
            // and startTimer builds new ones.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the countdown whenever the activity stops, so no timer thread keeps running
        // behind a hidden screen.
        stopTimer();
        getCodeBtn.setEnabled(true);
        getCodeBtn.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }
}

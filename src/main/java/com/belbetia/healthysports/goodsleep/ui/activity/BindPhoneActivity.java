/*
 * Lets the user bind a phone number to their account with an SMS code, then stores that number
 * locally. The get-code button checks the number's format and posts it to send_sms. On success it
 * disables the button and starts a 60-second countdown. A Timer drives the countdown, and each
 * tick is passed to the main thread. The bind button checks the number and a non-empty code, then
 * posts both with BaseApplication.TOKEN. On success it sends message 16 to BindHandler, which
 * stops the countdown, writes the number into the shared personal data and the first local
 * PersonalInfoBean record, and closes the screen.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.bean.PersonalInfoBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.crud.DataSupport;

public class BindPhoneActivity extends BaseTitleActivity {
    private static final String TAG = "BindPhoneActivity";
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.btn_get_code)
    Button getCodeBtn;
    /**
     * Built during field initialisation, so its no-argument Handler constructor ties it to the
     * looper of the thread that creates the activity; the bind success callback reaches the
     * activity's state through it.
     */
    BindHandler bindHandler=new BindHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_bind_phone,R.id.btn_get_code})
    public void onClick(View view){
        String phone="";
        switch (view.getId()){
            case R.id.btn_get_code:
                phone=phoneEt.getText().toString();
                // An invalid number shows a tip and returns. Any exception thrown while starting
                // the request is caught and nothing is shown.
                if(XRegexUtils.checkMobile(phone)){
                    try {
                        obtainSms(phone);
                    }catch (Exception e){

                    }
                }else {
                    showTips("手机号码格式有误！");
                    return;
                }
                break;
            case R.id.btn_bind_phone:
                phone=phoneEt.getText().toString();
                String code=codeEt.getText().toString();
                // The number is checked before the code, so with both wrong only the number tip
                // appears. The code is only checked for being non-empty.
                if(!XRegexUtils.checkMobile(phone)){
                    showTips("手机号码格式有误！");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    showTips("请输入验证码！");
                    return;
                }

                bindPhone(phone,code);
                break;
        }

    }

    /**
     * Unlike the SMS request, this post carries BaseApplication.TOKEN as well as the form fields.
     * Both callbacks dismiss the loading dialog before showing their toast.
     */
    private void bindPhone(String phone, String code) {
        XLoadingDialog.with(this).setMessage("绑定中").show();
        Map<String, Object> args = new HashMap<>();
        args.put("phone", phone);
        args.put("code", code);
        XHttp.obtain().post("https://api.service.example/sso/unite_bind_phone", BaseApplication.TOKEN,args, new HttpCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean result) {
                XLoadingDialog.with(BindPhoneActivity.this).dismiss();
                ToastUtils.show(BindPhoneActivity.this,"绑定成功"+result.getMessage());
                // 16 is the only `what` value BindHandler acts on; any other number would be
                // ignored and the screen would stay open.
                bindHandler.sendEmptyMessage(16);

            }

            @Override
            public void onFailed(String result) {
                XLoadingDialog.with(BindPhoneActivity.this).dismiss();
                ToastUtils.show(BindPhoneActivity.this,"绑定失败"+result);
            }
        });
    }

    /**
     * The button is disabled only after the server accepts the request, so after a failure the
     * user can tap it again at once.
     */
    private void obtainSms(String phone) {
        XLoadingDialog.with(this).show();
        Map<String, Object> args=new HashMap<>();
        args.put("phone",phone);
        XHttp.obtain().post("https://api.service.example/api/send_sms",args, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                getCodeBtn.setEnabled(false);
                XLoadingDialog.with(BindPhoneActivity.this).dismiss();
                ToastUtils.show(BindPhoneActivity.this,"获取验证码成功");
                startTimer();
            }

            @Override
            public void onFailed(String result) {
                XLoadingDialog.with(BindPhoneActivity.this).dismiss();
                ToastUtils.show(BindPhoneActivity.this,result);
            }
        });
    }

    @Override
    public void initData() {
        titleTv.setText("绑定手机号码");


    }
   /**
    * Counts down from 60. stopTimer puts it back to 60, so every countdown starts from the full
    * value.
    */
   private int countTime=60;
    public void startTimer(){
        // A cancelled java.util.Timer or TimerTask cannot be scheduled again. Calling stopTimer
        // first nulls both, so the null checks below always build fresh ones and a second request
        // restarts the countdown.
        stopTimer();
        if(timer==null){
            timer=new Timer();
        }
        if(timerTask==null){
            // The Timer's own thread may not touch getCodeBtn, so each tick is handed to the main
            // thread.
            timerTask=new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(this::tick);
                }

                private void tick() {
                    // Runs on the main thread through runOnUiThread, so countTime and the button
                    // are only changed there.
                    countTime--;
                    getCodeBtn.setText(countTime+"s");
                    if(countTime<=0){
                        stopTimer();
                        getCodeBtn.setEnabled(true);
                        getCodeBtn.setText("获取验证码");
                    }
                }
            };
        }
        if(timer!=null&&timerTask!=null){
            // Delay 0 and period 1000 ms: the first tick runs at once and shows 59s. The tick at
            // about 59 s brings the count to 0, which stops the timer and restores the button.
            timer.schedule(timerTask,0,1000);
        }
    }
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Can be called when nothing is running; the null checks skip whatever is already cleared. It
     * also resets countTime.
     */
    public void stopTimer(){
        countTime=60;
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen ends the countdown and resets it, so on return the button does not
        // show a countdown and a new code can be requested.
        stopTimer();
        getCodeBtn.setEnabled(true);
        getCodeBtn.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any countdown still running so the Timer thread does not keep working after the
        // activity is gone.
        stopTimer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {

    }
    /**
     * Created on the main thread, so handleMessage runs there and may touch the views and finish
     * the activity.
     */
    private class BindHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==16){
                stopTimer();
                // The number is read from phoneEt at the time the message is handled, not taken
                // from the request.
                BaseApplication.mPersonalData.setPhone(phoneEt.getText().toString());
                PersonalInfoBean infoBean = DataSupport.findFirst(PersonalInfoBean.class);
                // With no local personal info record, the number is kept only in the shared
                // profile (which the profile screen shows again) and on the server.
                if(infoBean!=null) {
                    infoBean.setPhone(phoneEt.getText().toString());
                    // LitePal's update by id writes the changed phone into that row. The returned
                    // count is only logged.
                    int updateStatus = infoBean.update(infoBean.getBaseObjId());
                    Log.i(TAG, "update phone status="+updateStatus);
                    Log.i(TAG, "update phone infoBean.getBaseObjId()="+infoBean.getBaseObjId());
                }
                // Closing the screen is the last step, after both the shared data and the local
                // record hold the new number.
                finish();
            }
        }
    }
}

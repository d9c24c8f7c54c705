/*
 * Shows a splash screen that fades in the root layout over three seconds. Meanwhile it reads the
 * stored token and, if one is present, prefetches the profile into BaseApplication.mPersonalData.
 * When the fade ends, setJumpToMain routes to login or the main screen if the agreement was
 * already accepted. Otherwise it opens the agreement dialog, whose agree button records acceptance
 * and opens WeChat login. The animator is paused in onStop, resumed in onRestart, and cancelled in
 * onDestroy.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.person.PersonalUserBean;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.gson.Gson;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

public class WelcomeActivity extends BaseActivity {
    private static final String TAG = "WelcomeActivity";
    /**
     * 动画显示类型
     */
    private static final String ANIMATOR_STYLE = "alpha";
    /**
     * 动画显示时间
     */
    private static final int ANIMATOR_DURATION = 3000;

    /**
     * Alpha runs from fully transparent to fully opaque.
     */
    private static final float ANIMATOR_VALUE_START = 0F;

    private static final float ANIMATOR_VALUE_END = 1.0F;

    /**
     * Preference key for whether the user accepted the agreement; it defaults to false.
     */
    private static final String SETUP = "setup";
    @BindView(R.id.rl_welcome)
    RelativeLayout welcomeRl;
    private ObjectAnimator alphaAnimIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "alpha" property name makes the animator drive the layout's alpha value from 0 to 1
        // over 3000 ms.
        alphaAnimIn = ObjectAnimator.ofFloat(welcomeRl, WelcomeActivity.ANIMATOR_STYLE, ANIMATOR_VALUE_START, ANIMATOR_VALUE_END);
        alphaAnimIn.setDuration(WelcomeActivity.ANIMATOR_DURATION);
        alphaAnimIn.start();
        // The token was saved by WechatLoginActivity after login. Only null counts as absent here,
        // so an empty stored string is treated as logged in.
        BaseApplication.TOKEN = SharedPreferenceUtil.getStringValue(this, "USER_TOKEN", null);
        Log.i(TAG, "BaseApplication.TOKEN=" + (BaseApplication.TOKEN != null ? "<set>" : "null"));
        if (BaseApplication.TOKEN != null) {
            // The profile request runs alongside the animation, and navigation does not wait for
            // its result.
            obtainUserInfo();
        }
        // The listener is added after start(), which is fine because only the end event is used.
        // onStop pauses the animator and onRestart resumes it, so navigation waits until the
        // screen is visible again.
        alphaAnimIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setJumpToMain();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    private void obtainUserInfo() {
        // On failure only a toast is shown; the cached token is kept and navigation still happens
        // when the animation ends.
        XHttp.obtain().get("https://api-two.example/applets/user_info", BaseApplication.TOKEN, null, new HttpCallBack<PersonalUserBean>() {
            @Override
            public void onSuccess(PersonalUserBean result) {
                Log.i(TAG, "aa获取用户信息成功result=" + new Gson().toJson(result));
                BaseApplication.mPersonalData = result.getData();
            }

            @Override
            public void onFailed(String error) {
                Log.i(TAG, "result error=" + error);
                ToastUtils.show(WelcomeActivity.this, "" + error);
            }
        });
    }

    /**
     * 跳转主页
     */
    private void setJumpToMain() {
        // On first launch, or after the user declined, the flag is false, so the dialog appears
        // instead of navigation.
        boolean isFirstSetup = SharedPreferenceUtil.getBooleanValue(this, SETUP, false);
        if (isFirstSetup) {
            if (BaseApplication.TOKEN == null) {
                gotoActivity(WechatLoginActivity.class);
            } else {
                gotoActivity(MainActivity.class);
            }
            // Closing the splash keeps back navigation from returning to it.
            finish();
        } else {
            startUserAgreementDialog();
        }
    }

    /**
     * 弹窗
     */
    private void startUserAgreementDialog() {
        // show() comes before setContentView because an AlertDialog installs its own content when
        // first shown, which would replace content set earlier.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // The dialog cannot be dismissed, so the user must press agree or cancel.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_user_agreement);
            window.setGravity(Gravity.CENTER);
            TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
            TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
            TextView tv_agree = (TextView) window.findViewById(R.id.tv_agree);

            String description = getResources().getString(R.string.description);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(description);
            // The first link covers six characters from the first 《. For example, with 《 at index
            // 10, it spans indices 10 to 15. The description must contain 《 with at least six
            // characters from it, or setSpan receives an out-of-range index.
            int start1 = description.indexOf("《");
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    gotoActivity(UserAgreementActivity.class, "USER_AGREEMENT");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorPrimary));
                    ds.setUnderlineText(true);
                }
            }, start1, start1 + 6, 0);

            // The second link starts at the last 《; if the text has only one, both spans cover the
            // same range.
            int start2 = description.lastIndexOf("《");
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    gotoActivity(UserAgreementActivity.class, "PRIVACY_POLICY");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
                    ds.setUnderlineText(true);
                }
            }, start2, start2 + 6, 0);
            // Without LinkMovementMethod, taps never reach the ClickableSpans.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(ssb, TextView.BufferType.SPANNABLE);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining stores false and leaves the dialog open, so the app stays on this
                    // screen and the dialog returns on the next launch.
                    SharedPreferenceUtil.saveBoolean(WelcomeActivity.this, SETUP, false);
                    ToastUtils.show(WelcomeActivity.this, "您不同意隐私条款请关闭程序即可");

                }
            });

            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing true makes later launches skip the dialog in setJumpToMain.
                    SharedPreferenceUtil.saveBoolean(WelcomeActivity.this, SETUP, true);
                    dialog.cancel();
                    gotoActivity(WechatLoginActivity.class, "code");
                    finish();
                }
            });
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The animator is paused on stop so the end listener does not navigate while hidden.
        if (alphaAnimIn != null) {
            alphaAnimIn.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resuming lets the paused fade finish, which then triggers navigation.
        if (alphaAnimIn != null) {
            alphaAnimIn.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel, because cancelling an animator also fires
        // onAnimationEnd, which would navigate from a destroyed screen.
        if (alphaAnimIn != null) {
            alphaAnimIn.removeAllListeners();
            alphaAnimIn.cancel();
            alphaAnimIn = null;
        }
    }
}

/*
 * Settings screen with three actions: log out after confirmation, open the account deletion
 * screen, and check for an app update. Logging out clears the in-memory token and personal data
 * and the stored USER_TOKEN value. It then finishes every activity on the stack and opens
 * WechatLoginActivity. Each update check builds a fresh UpdateBuilder from a config that fetches a
 * JSON file and maps its fields into an Update. One ToastCallback, created in initData, reports
 * both check and download events.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.update.OkhttpDownloadWorker;
import com.belbetia.healthysports.goodsleep.update.ToastCallback;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.youth.xframe.common.XActivityStack;

import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

public class SettingActivity extends BaseTitleActivity {

    private static final String TAG = "SettingActivity";
    @BindView(R.id.btn_exit_login)
    Button exitLoginBtn;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.rl_check_update)
    RelativeLayout checkUpdateRl;

    /**
     * Assigned in initData and passed to each builder as both its check callback and its download
     * callback.
     */
    ToastCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
    }


    @Override
    public void initData() {
        titleTv.setText("设置");

        callback = new ToastCallback();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The button fields must already be bound when super.onCreate returns, or the listener
        // calls below would hit null.
        super.onCreate(savedInstanceState);

        exitLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTipDialog("提示", "确定退出吗？", new TipCallBack() {
                    @Override
                    public void confirm() {
                        // Clears the session both in memory and in the stored USER_TOKEN
                        // preference.
                        BaseApplication.TOKEN = null;
                        BaseApplication.mPersonalData = null;

                        SharedPreferenceUtil.saveString(SettingActivity.this, "USER_TOKEN", null);
                        showTips("退出登录成功！");

                        // Every activity, this one included, is finished before the login screen
                        // starts, so pressing back from login cannot return into the signed-in
                        // screens.
                        XActivityStack.getInstance().finishAllActivity();
                        gotoActivity(WechatLoginActivity.class);
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(DeleteAccountActivity.class);
            }
        });

        checkUpdateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkUpdate();
            }
        });

    }

    /**
     * 升级
     */
    private void checkUpdate() {
        // Every tap builds a new builder and starts its own check.
        createBuilder().check();
    }

    private UpdateBuilder createBuilder() {
        UpdateBuilder builder = UpdateBuilder.create(createNewConfig());
        // Downloads go through OkhttpDownloadWorker.
        builder.setDownloadWorker(OkhttpDownloadWorker.class);

        builder.setDownloadCallback(callback);
        builder.setCheckCallback(callback);
        return builder;
    }

    private UpdateConfig createNewConfig() {
        return UpdateConfig.createConfig()
                .setUrl("https://cdn.example/app/update.json").setUpdateParser(new UpdateParser() {
            @Override
            public Update parse(String check) throws Exception {
                // The opt getters return defaults for missing keys instead of throwing. So only
                // malformed JSON makes parse fail; a missing version code becomes 0 and both flags
                // default to false.
                JSONObject object = new JSONObject(check);
                Update update = new Update();
                update.setUpdateUrl(object.optString("update_url"));
                update.setVersionCode(object.optInt("update_ver_code"));
                update.setVersionName(object.optString("update_ver_name"));
                // A # in the content becomes a line break, so "a#b" turns into "a", newline, "b".
                update.setUpdateContent(object.optString("update_content").replace("#", "\n"));
                update.setForced(object.optBoolean("is_must_update", false));
                update.setIgnore(object.optBoolean("ignore_able", false));
                update.setMd5(object.optString("md5"));
                Log.e(TAG, "md5=" + update.getMd5());
                return update;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}

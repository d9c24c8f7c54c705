/*
 * Lets the user pick one of three play modes. The choice is stored as the int "PLAY_MODE" in
 * shared preferences (0, 1 or 2 for the three radio buttons) and announced to other components by
 * a broadcast of the same name. initData shows the stored mode first, then starts listening for
 * changes.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;

public class SleepSettingActivity extends BaseTitleActivity {
    private static final String TAG = "SleepSettingActivity";

    @BindView(R.id.radioGroup_play)
    RadioGroup playModeRg;
    @BindView(R.id.radio_play_one)
    RadioButton playOneRb;
    @BindView(R.id.radio_play_repeat)
    RadioButton playRepeatRb;
    @BindView(R.id.radio_play_list)
    RadioButton playListRb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("睡眠设置");
        // Defaults to 2 when no mode was saved yet, the list loop the music service plays then.
        int modeState = SharedPreferenceUtil.getIntValue(SleepSettingActivity.this, "PLAY_MODE", 2);
        if (modeState == 0) {
            playOneRb.setChecked(true);
        } else if (modeState == 1) {
            playRepeatRb.setChecked(true);
        } else {
            playListRb.setChecked(true);
        }


        // Attached only after the initial setChecked, so opening the screen neither saves the mode
        // nor broadcasts it.
        playModeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Shown for every checked change, before the switch and whatever id it holds.
                ToastUtils.show(SleepSettingActivity.this, "设置成功");
                switch (checkedId) {
                    case R.id.radio_play_one:
                        //保存单曲
                        SharedPreferenceUtil.saveInt(SleepSettingActivity.this, "PLAY_MODE", 0);
                        SendCustomBroadcast(0);
                        break;
                    case R.id.radio_play_repeat:
                        //单曲循环
                        SharedPreferenceUtil.saveInt(SleepSettingActivity.this, "PLAY_MODE", 1);
                        SendCustomBroadcast(1);
                        break;
                    case R.id.radio_play_list:
                        //列表循环
                        SharedPreferenceUtil.saveInt(SleepSettingActivity.this, "PLAY_MODE", 2);
                        SendCustomBroadcast(2);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends an implicit broadcast with action "PLAY_MODE" and the mode in an int extra of the same
     * name. Receivers get the same 0, 1 or 2 that was just saved.
     */
    public void SendCustomBroadcast(int modeState) {

        Intent intent = new Intent();
        intent.setAction("PLAY_MODE");

        intent.putExtra("PLAY_MODE", modeState);

        sendBroadcast(intent);
    }
}

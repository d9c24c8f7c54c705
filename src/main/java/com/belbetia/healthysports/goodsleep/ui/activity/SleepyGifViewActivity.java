/*
 * Shows one animation full-screen, taken from the drawable resource id that the caller passes as
 * the int extra "params". If the extra is missing or 0, it shows an error tip and closes at once
 * instead of drawing anything.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;

import pl.droidsonroids.gif.GifImageView;

/**************************************************
 * "类描述：助眠图片                                      "
 **************************************************/
public class SleepyGifViewActivity extends BaseTitleActivity {

    private static final String TAG = "SleepyGifViewActivity";

    @BindView(R.id.iv_gif)
    GifImageView gifIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleepy_gif_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("助眠图片");

        // The default of 0 lets a missing extra and an explicit 0 be handled the same way below.
        int gif = getIntent().getIntExtra("params", 0);

        // Only a non-zero id is handed to the GifImageView.
        if (gif != 0){
            gifIv.setImageResource(gif);
        }else{
            showTips("动图参数错误！");
            // Closes the screen right after the tip, so the user is never left on an empty view.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

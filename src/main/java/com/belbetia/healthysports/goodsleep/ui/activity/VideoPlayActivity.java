/*
 * Full-screen video player: reads a VideoBean from the "video" extra, sets up a JzvdStd player
 * with its URL, name and thumbnail, and starts playback at once. The back button clears the float
 * screen and finishes the activity. If the extra is missing, a tip is shown instead. onDestroy
 * releases all Jzvd players.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.player.VideoBean;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.jz_video)
    JzvdStd mJzvdStd;

    private static final String TAG = "VideoPlayActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen window flag is applied before super.onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {

        VideoBean item = (VideoBean) getIntent().getSerializableExtra("video");
        if (item != null) {
            mJzvdStd.setUp(item.getVideoUrl(), item.getVideoName(), JzvdStd.FULLSCREEN_ORIENTATION);
            mJzvdStd.setScreenFullscreen();
            // Glide shows the video_bg placeholder until the thumbnail from the image URL has
            // loaded.
            Glide.with(this).load(item.getImgUrl()).placeholder(R.mipmap.video_bg).into(mJzvdStd.thumbImageView);
            mJzvdStd.startVideo();
            mJzvdStd.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The float screen is cleared before finishing, so no floating player outlives
                    // the activity.
                    mJzvdStd.clearFloatScreen();
                    finish();
                }
            });
        } else {
            // The player is left unconfigured and the activity stays open.
            showTips("视频资源错误！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared Jzvd playback state after the activity is destroyed.
        Jzvd.releaseAllVideos();
    }
}

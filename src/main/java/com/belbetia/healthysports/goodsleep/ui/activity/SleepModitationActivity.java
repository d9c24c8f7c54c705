/*
 * Shows the playback screen for a sleep-music track that is played by the shared SleepMusicService
 * held in BaseApplication. initData reads the PlayerList passed in the "params" extra and starts
 * it unless the service is already playing the same audio URL; if no PlayerList was passed, the
 * screen closes. Button clicks go to the service (pause or replay, previous, next, sleep timer) or
 * open a share sheet. The service reports its state back through broadcasts, which the receiver
 * registered in onCreate turns into progress, wave, duration, name and countdown updates. The
 * receiver is unregistered in onDestroy, so registration and removal must stay paired.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.service.SleepMusicService;
import com.belbetia.healthysports.goodsleep.utils.TimeUtils;
import com.john.waveview.WaveView;
import com.youth.xframe.utils.statusbar.XStatusBar;
import com.youth.xframe.widget.XToast;

import info.abdolahi.CircularMusicProgressBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.shaohui.bottomdialog.BottomDialog;

import pay.dora.gz.com.pay.share_login.WXShareOrLogin;

public class SleepModitationActivity extends BaseTitleActivity {
    private static final String TAG = "SleepModitationActivity";

    @BindView(R.id.cmpb_sleep_music)
    CircularMusicProgressBar sleepMusicCmpb;//音频进度条

    @BindView(R.id.tv_current_duration)
    TextView currentDurationTv;//当前已播放时长
    @BindView(R.id.tv_all_duration)
    TextView allDurationTv;//音频总时长
    @BindView(R.id.play)
    ImageButton playOrPauseIb;
    @BindView(R.id.wave_view)
    WaveView mWaveView;
    /**
     * Rounds the played/total ratio to two decimals before it becomes a whole percent in the
     * progress handler.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
    @BindView(R.id.tv_name)
    TextView nameTv;//播放界面音频名称
    @BindView(R.id.tv_clock)
    TextView clockTv;
    /**
     * Holds "1min" through "60min". The timer callback strips the last three characters of an
     * entry to get its minute count, so every entry must keep exactly this suffix.
     */
    private List<String> timeLists = new ArrayList<>();
    /**
     * Null until initData reads it from the intent. The share branch checks it before use, and the
     * share listener reads its name and audio URL.
     */
    PlayerList playerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏透明
        XStatusBar.setStatusTranslucent(SleepModitationActivity.this);
        //创建60条内容的timeLists
        for (int i = 1; i <= 60; i++) {
            timeLists.add(i + "min");
        }
        // Registering here, before the layout's initData runs playback, lets the screen catch the
        // first progress and name broadcasts the service sends.
        initFilter();
    }

    private void initFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.STOP");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.PAUSE");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.PLAY");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.PLAY_BUFFER");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.DURECTION");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.NAME");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.DURECTION.TIME");

        // The same receiver instance must be passed to unregisterReceiver in onDestroy, which is
        // why it is held in a field rather than created inline.
        registerReceiver(registerReceiver, intentFilter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_moditation;
    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.play, R.id.ib_prev, R.id.ib_next, R.id.ll_time, R.id.iv_title_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play:
                //播放或停止播放
                SleepMusicService mSleepMusicService = BaseApplication.mSleepMusicService;
                // The service is read from the static BaseApplication field on every click, so it
                // must already exist before this screen is used.
                boolean isPlaying = mSleepMusicService.isPlaying();
                if (isPlaying) {//暂停
                    mSleepMusicService.pause();
                } else if (mSleepMusicService.getPlayInitState()) {//重新播放
                    mSleepMusicService.replay();
                }

                //更新播放状态
                playState(mSleepMusicService.isPlaying());
                break;
            case R.id.ib_prev:
                //上一首
                BaseApplication.mSleepMusicService.playPrev();
                break;
            case R.id.ib_next:
                //下一首
                BaseApplication.mSleepMusicService.playNext();
                break;
            case R.id.ll_time:
                //定时器
                showInfoDialog(timeLists, new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Example: "15min" has length 5, so substring(0, 2) gives "15", which
                        // parses to 15 and sets a 15-minute timer.
                        String substring = timeLists.get(index).substring(0, timeLists.get(index).length() - 3);
                        int minute = Integer.parseInt(substring);
                        BaseApplication.mSleepMusicService.setPlayTimer(minute);
                    }
                });

                break;

            case R.id.iv_title_share:
                //分享歌曲信息 分享微信好友
                if (playerList == null) {
                    XToast.error("分享地址有误。");
                    return;
                }
                // Kept in a field so that the shared listener's rl_share case can dismiss the
                // sheet later.
                mBottomDialog = BottomDialog.create(getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_share_wechat, new BottomDialog.ViewListener() {
                            @Override
                            public void bindView(View v) {
                                LinearLayout mRlWechat = v.findViewById(R.id.mRlWechat);
                                LinearLayout mRlWeixinFriends = v.findViewById(R.id.mRlWeixinFriends);
                                RelativeLayout mRlShare = v.findViewById(R.id.rl_share);
                                mRlWechat.setOnClickListener(listener);
                                mRlWeixinFriends.setOnClickListener(listener);
                                mRlShare.setOnClickListener(listener);

                            }
                        });
                mBottomDialog.show();
                break;
        }
    }

    /**
     * One listener serves all three views in the share sheet. The two share cases differ only in
     * the final boolean passed to shareUrl: false for mRlWechat and true for mRlWeixinFriends.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mRlWechat:
                    //分享到微信好友
                    Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
                    String content = playerList.getName() + "邀请你来一起来听听吧";
                    // Shares the track's audio URL with a fixed title, the app icon as thumbnail,
                    // and a message built from the track name.
                    WXShareOrLogin.getInstance(SleepModitationActivity.this).shareUrl(decodeResource, playerList.getAudio_url(), "我在【好睡】等你哦，好睡助眠曲", content, false);
                    break;
                case R.id.mRlWeixinFriends:
                    //分享到微信朋友圈
                    Bitmap decodeResourceFriends = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
                    String contentFriends = playerList.getName() + "邀请你来一起来听听吧";
                    WXShareOrLogin.getInstance(SleepModitationActivity.this).shareUrl(decodeResourceFriends, playerList.getAudio_url(), "我在【好睡】等你哦，好睡助眠曲", contentFriends, true);
                    break;
                case R.id.rl_share:
                    // The listener field exists before any sheet is created, so the dialog may not
                    // be set yet.
                    if (mBottomDialog != null) {
                        mBottomDialog.dismiss();
                    }
                    break;
            }
        }
    };
    BottomDialog mBottomDialog;

    /**
     * Builds a plain Dialog around a wheel of dataList entries. The callback is attached straight
     * to the wheel, so it runs whenever the wheel reports a selection, not when OK is pressed; OK
     * only closes the dialog.
     */
    public void showInfoDialog(List<String> dataList, OnItemSelectedListener onItemSelectedListener) {
        Dialog dialog = new Dialog(this, R.style.dialog);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, because setContentView attaches the view to the dialog.
        View view = inflater.inflate(R.layout.dialog_circle_wheelview, null);

        final WheelView wheelView = view.findViewById(R.id.wheelview);
        wheelView.setTextSize(20);
        wheelView.setLineSpacingMultiplier(2.0f);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setAdapter(new ArrayWheelAdapter<>(dataList));

        dialog.setContentView(view);
        dialog.show();

        // Attached after show(), so the wheel's initial setup does not invoke the callback.
        wheelView.setOnItemSelectedListener(onItemSelectedListener);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching the callback before closing stops any selection that settles during
                // the dismiss from reaching it.
                wheelView.setOnItemSelectedListener(null);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // A missing or non-PlayerList extra leaves this null, which leads to the else branch
        // below.
        playerList = (PlayerList) getIntent().getSerializableExtra("params");
        titleTv.setText("音乐");
        Log.i(TAG, "playerList=" + playerList);
        if (playerList != null) {
            nameTv.setText(playerList.getName());
            // Starts playback unless the service is playing and its current list has the same
            // audio URL. Example: returning to the screen for the track already playing keeps it
            // running; opening a different track, or any track while paused, calls playMusicToUrl.
            if (!BaseApplication.mSleepMusicService.isPlaying() || BaseApplication.mSleepMusicService.getPlayrList() == null || !BaseApplication.mSleepMusicService.getPlayrList().getAudio_url().equals(playerList.getAudio_url())) {
                BaseApplication.mSleepMusicService.playMusicToUrl(playerList);
            }

        } else {
            showTips("音频地址有误");
            // Closes right after the tip, so no bound view is updated with missing data.
            finish();
        }
    }

    /**
     * 更改播放状态
     *
     * @param isPlaying 是否播放
     */
    private void playState(boolean isPlaying) {
        // Shows the pause icon while playing (tapping it pauses) and the play icon otherwise.
        playOrPauseIb.setImageResource(isPlaying ? R.drawable.ic_svg_sleep_pause : R.drawable.ic_svg_sleep_play);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBack();
    }

    /**
     * Works in two steps: the action string is mapped to a number, and the second switch updates
     * the views for that number.
     */
    BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            /**
             * Define variable and initialize to -1
             */
            int noti_type = -1;
            /**
             * Map the action to a notification type
             */
            switch (action) {
                case "com.gz.tfw.healthysports.ACTION.DURECTION":
                    noti_type = 0;
                    break;
                case "com.gz.tfw.healthysports.ACTION.PAUSE":
                    noti_type = 1;
                    break;
                case "com.gz.tfw.healthysports.ACTION.PLAY":
                    noti_type = 2;
                    break;
                case "com.gz.tfw.healthysports.ACTION.STOP":
                    noti_type = 3;
                    break;
                case "com.gz.tfw.healthysports.ACTION.PLAY_BUFFER":
                    noti_type = 4;
                    break;
                case "com.gz.tfw.healthysports.ACTION.NAME":
                    noti_type = 5;
                    break;
                case "com.gz.tfw.healthysports.ACTION.DURECTION.TIME":
                    noti_type = 6;
                    break;
            }

            switch (noti_type) {
                /**
                 * Update the progress and durations
                 */
                case 0:
                    // Read in the same unit as the service's total duration. Both are passed to
                    // TimeUtils.formatTime, which case 6 feeds with seconds times 1000.
                    int progress = intent.getIntExtra("time", 0);//当前播放时间
                    int allDuration = BaseApplication.mSleepMusicService.getPlayAllDuration();//当前播放总时间
                    // Shows the pause icon only while the position is before the end, so a final
                    // update at or past the total leaves the icon unchanged.
                    if (progress < allDuration) {
                        playOrPauseIb.setImageResource(R.drawable.ic_svg_sleep_pause);
                    }
                    // Example: progress 45000 and total 180000 give 0.25, formatted as "0.25",
                    // parsed back to 0.25f, and turned into 25 by the next line.
                    float rate = Float.parseFloat(decimalFormat.format(progress / (allDuration * 1.0)));
                    int intRate = (int) (100 * rate);
                    // The circular bar and the wave share the same 0–100 value.
                    sleepMusicCmpb.setValue(intRate);
                    mWaveView.setProgress(intRate);
                    currentDurationTv.setText(TimeUtils.formatTime(progress));
                    allDurationTv.setText(TimeUtils.formatTime(allDuration));
                    break;
                /**
                 * Set image to pause here.
                 */
                case 1:
                    playState(false);
                    break;
                /**
                 * Set image to playing
                 */
                case 2:
                    playState(true);
                    break;
                /**
                 * Set image to pause and reset the durations
                 */
                case 3:
                    playState(false);
                    currentDurationTv.setText(TimeUtils.formatTime(0));
                    allDurationTv.setText(TimeUtils.formatTime(0));
                    break;
                // Buffering updates are received but change nothing on screen.
                case 4:
                    break;
                /**
                 * Set Name
                 */
                case 5:
                    String name = intent.getStringExtra("name");
                    nameTv.setText(name);
                    break;
                /**
                 * Timer countdown in seconds
                 */
                case 6:
                    // Remaining timer seconds; multiplied by 1000 below because formatTime takes
                    // the same unit as the playback positions.
                    int time = intent.getIntExtra("time", 0);
                    Log.i(TAG, "play time=" + time);
                    clockTv.setText(TimeUtils.formatTime(time * 1000));
                    break;
            }


        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the receiver would keep the destroyed activity and its views reachable and
        // would keep updating them.
        unregisterReceiver(registerReceiver);
    }
}

/*
 * Runs the main sleep-music player screen: category tabs over a ViewPager of SleepAllFragment
 * pages, a circular seek bar with artwork for each page, a play/pause button and time labels.
 * Playback state comes from SleepMusicService as broadcasts. The receiver is registered in
 * onCreate and unregistered in onDestroy, and it updates the views from each broadcast. Seeking
 * works through a progress listener and onTouch together: a drag records the percentage, and
 * releasing the finger sends it to the service as a fraction. A BufferHandler counts
 * bufferProgress down to animate a spinner while playback starts or buffers. Category data is
 * cached on BaseApplication or fetched once, with an XLoadingView showing error and empty states.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.player.PlayerBean;
import com.belbetia.healthysports.goodsleep.player.PlayerData;
import com.belbetia.healthysports.goodsleep.step.TabEntity;
import com.belbetia.healthysports.goodsleep.ui.adapter.MyFragmentPagerAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.sleep.SleepAllFragment;
import com.belbetia.healthysports.goodsleep.ui.service.SleepMusicService;
import com.belbetia.healthysports.goodsleep.utils.TimeUtils;
import com.belbetia.healthysports.ui.view.ProgressWheel;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.tabs.TabLayout;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import info.abdolahi.CircularMusicProgressBar;
import info.abdolahi.OnCircularSeekBarChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SleepMusicFragment extends BaseFragment implements View.OnTouchListener {
    @BindView(R.id.progressBar)
    ProgressWheel mProgressWheel;
    @BindView(R.id.play)
    ImageButton playOrPauseIb;
    @BindView(R.id.cmpb_sleep_music)
    CircularMusicProgressBar sleepMusicCmpb;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_music)
    LinearLayout musicLl;
    @BindView(R.id.tv_current_duration)
    TextView currentDurationTv;
    @BindView(R.id.tv_all_duration)
    TextView allDurationTv;
    private XLoadingView xLoadingView;
    /**
     * True between ACTION_DOWN and ACTION_UP on the seek bar. While it is set, time broadcasts do
     * not move the bar under the finger.
     */
    private boolean isPressDownMusic = false;
    /**
     * Set from the listener's fromUser flag. A seek is sent on release only when the last change
     * came from a drag.
     */
    private boolean isUseMusicProgress = false;
    /**
     * Last bar value, read as a percent and divided by 100 on release.
     */
    private int currnetPlayProgress = 0;
    private PlayerBean mPlayerBean;
    /**
     * Artwork for each page, indexed by ViewPager position. There are 19 entries, and pages past
     * the last one keep the current image.
     */
    private List<Integer> musicBgLists = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, so broadcasts arrive before the views are bound. The receiver touches
        // bound views, so it must not get a matching broadcast until initData has run.
        initFilter();
        addMusicBgData();
    }

    private void addMusicBgData() {
        musicBgLists.add(R.drawable.svg_plate_cf);
        musicBgLists.add(R.drawable.svg_plate_cs);
        musicBgLists.add(R.drawable.svg_plate_dh);
        musicBgLists.add(R.drawable.svg_plate_dx);
        musicBgLists.add(R.drawable.svg_plate_dz);
        musicBgLists.add(R.drawable.svg_plate_gy);
        musicBgLists.add(R.drawable.svg_plate_hl);
        musicBgLists.add(R.drawable.svg_plate_lc);
        musicBgLists.add(R.drawable.svg_plate_ld);
        musicBgLists.add(R.drawable.svg_plate_lj);
        musicBgLists.add(R.drawable.svg_plate_lq);
        musicBgLists.add(R.drawable.svg_plate_lx);
        musicBgLists.add(R.drawable.svg_plate_qf);
        musicBgLists.add(R.drawable.svg_plate_qm);
        musicBgLists.add(R.drawable.svg_plate_xh);
        musicBgLists.add(R.drawable.svg_plate_xm);
        musicBgLists.add(R.drawable.svg_plate_xs);
        musicBgLists.add(R.drawable.svg_plate_xx);
        musicBgLists.add(R.drawable.svg_plate_xz);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    /**
     * Only the actions added here reach the receiver.
     */
    private void initFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.gz.tfw.healthysports.ACTION.STOP");
        filter.addAction("com.gz.tfw.healthysports.ACTION.PLAY");
        filter.addAction("com.gz.tfw.healthysports.ACTION.PLAY_BUFFER");
        filter.addAction("com.gz.tfw.healthysports.ACTION.DURECTION");
        filter.addAction("com.gz.tfw.healthysports.ACTION.DURECTION.TIME");
        filter.addAction("com.gz.tfw.healthysports.ACTION.PLAY_POS");
        filter.addAction("com.gz.tfw.healthysports.ACTION.NAME");
        getActivity().registerReceiver(registerReceiver, filter);
    }

    /**
     * Maps the action to a numeric flag first, then acts on the flag. ACTION.NAME, and any action
     * not listed, leaves the flag at -1, and the second switch then does nothing.
     */
    BroadcastReceiver registerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int flag = -1;
            switch (action) {
                case "com.gz.tfw.healthysports.ACTION.PAUSE":
                    flag = 1;
                    break;
                case "com.gz.tfw.healthysports.ACTION.PLAY":
                    flag = 2;
                    break;
                case "com.gz.tfw.healthysports.ACTION.STOP"://取消播放
                    flag = 3;
                    break;
                case "com.gz.tfw.healthysports.ACTION.PLAY_BUFFER":
                    flag = 4;
                    break;
                case "com.gz.tfw.healthysports.ACTION.DURECTION.TIME":
                    flag = 5;
                    break;
                case "com.gz.tfw.healthysports.ACTION.PLAY_POS":
                    flag = 6;
                    break;
                case "com.gz.tfw.healthysports.ACTION.DURECTION":
                    flag = 0;
                    break;
                case "com.gz.tfw.healthysports.ACTION.NAME":
                    break;

            }
            switch (flag) {
                case 0://当前时间
                    // Elapsed position from the service. The total comes from the service itself.
                    // The pause icon is shown whenever the position is short of the total.
                    int time = intent.getIntExtra("time", 0);
                    int playAllDuration = BaseApplication.mSleepMusicService.getPlayAllDuration();
                    if (time < playAllDuration) {
                        playOrPauseIb.setImageResource(R.drawable.ic_svg_sleep_pause);
                    }
                    // Position is scaled to a percent and rounded. For example,
                    // 45000 of 180000 gives 0.25, which becomes 25. A zero total gives NaN or
                    // Infinity, and the rounding turns that into 0 or Integer.MAX_VALUE.
                    int playDuration = Math.round((float) ((double) time / (double) playAllDuration * 100));
                    Log.i("BaseFragment", "playDuration=" + playDuration);
                    // Skipped while the user holds the bar, so the drag is not overwritten.
                    if (!isPressDownMusic) {
                        sleepMusicCmpb.setValue(playDuration);
                    }
                    currentDurationTv.setText(TimeUtils.formatTime(time));
                    allDurationTv.setText(TimeUtils.formatTime(playAllDuration));
                    break;
                case 1:
                    //暂停回调
                    playState(false);
                    break;
                case 2://播放回调
                    // Playback started: the spinner restarts full at 360. removeMessages keeps a
                    // single countdown loop running, which steps down by 10 every 100 ms, from 360
                    // through 0 over 37 ticks.
                    bufferProgress = 360;
                    mProgressWheel.setProgress(bufferProgress);
                    bufferHandler.removeMessages(1);
                    bufferHandler.sendEmptyMessage(1);
                    playState(true);
                    break;
                case 3:
                    // Stop resets both time labels to zero.
                    playState(false);
                    currentDurationTv.setText(TimeUtils.formatTime(0));
                    allDurationTv.setText(TimeUtils.formatTime(0));
                    break;
                case 4:
                    //缓冲进度
                    int bufferProgressValue = intent.getIntExtra("buffer", 0);
                    // Converts the buffered percent into degrees still to fill. For example, 25
                    // gives 360 - 90 = 270, which the running countdown draws on its next tick. At
                    // 100 the wheel is cleared and pending ticks are cancelled.
                    bufferProgress = (int) (360 - ((double) bufferProgressValue / 100 * 360));
                    if (bufferProgressValue == 100) {
                        mProgressWheel.setProgress(0);
                        bufferHandler.removeMessages(1);
                        bufferProgress = 0;
                    }
                    break;
                case 5:
                    break;
                case 6:
                    int pos = intent.getIntExtra("pos", 0);
                    Log.i("BaseFragment", "play pos=" + pos);
                    break;
            }
        }
    };

    @Override
    public void initData() {
        // Shows the first page's artwork before any data arrives.
        sleepMusicCmpb.setImageResource(musicBgLists.get(0));
        //设置圆形进度条背景
        initProgressWheel();
        // Wraps the music area so that content, error and empty states can be swapped. Retry runs
        // the fetch again.
        xLoadingView = XLoadingView.wrap(musicLl);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新连接、刷新数据
                obtainAudioData();
            }
        });
        sleepMusicCmpb.setValue(0);
        sleepMusicCmpb.setOnCircularBarChangeListener(new OnCircularSeekBarChangeListener() {

            @Override
            public void onProgressChanged(CircularMusicProgressBar circularSeekBar, int progress,
                                          boolean fromUser) {
                Log.i("BaseFragment", "onProgressChanged: progress: " + progress + " ,fromUser= " + fromUser);
                // Programmatic setValue calls from the receiver clear this flag, so only a drag
                // that is still the latest change triggers a seek.
                isUseMusicProgress = fromUser;
                currnetPlayProgress = progress;

            }

            @Override
            public void onClick(CircularMusicProgressBar cseekarc) {
                Log.i("BaseFragment", "CircularMusicProgressBar onClick");
            }

            @Override
            public void onLongPress(CircularMusicProgressBar cseekarc) {
                Log.i("BaseFragment", "CircularMusicProgressBar onLongPress");
            }
        });
        // onTouch returns false, so the bar still gets the event and handles the drag itself.
        sleepMusicCmpb.setOnTouchListener(this);
        mPlayerBean = BaseApplication.getInstance().getPlayerBean();
        if (mPlayerBean == null) {
            obtainAudioData();
        } else {
            showMusicData(mPlayerBean);
        }

    }

    /**
     * Rim, circle and contour colours have zero alpha, so only the translucent white bar is drawn.
     * A progress of 360 starts the wheel full.
     */
    private void initProgressWheel() {
        mProgressWheel.setRimShader(null);
        mProgressWheel.setRimColor(0x00ff0000);
        mProgressWheel.setCircleColor(0x00ffff00);
        mProgressWheel.setBarColor(0x88ffffff);
        mProgressWheel.setContourColor(0x00ffffff);
        mProgressWheel.setBarWidth(300);
        mProgressWheel.setBarLength(100);
        mProgressWheel.setSpinSpeed(4f); //度数
        mProgressWheel.setDelayMillis(3);
        mProgressWheel.setProgress(360);
    }

    private void obtainAudioData() {
        //进度对话框
        XLoadingDialog.with(getActivity())
                .setCanceled(false) //是否可取消
                .setOrientation(LinearLayout.VERTICAL)//水平还是垂直
                .setBackgroundColor(Color.parseColor("#aa000000"))//背景色
                .setMessageColor(Color.WHITE)//消息颜色
                .setMessage("获取数据中...")
                .show();

        // Sends BaseApplication.TOKEN with the request. On success the content view is shown
        // before rendering. On failure the error view offers retry.
        XHttp.obtain().get("https://sleep-api.example/app/audio_list", BaseApplication.TOKEN, null, new HttpCallBack<PlayerBean>() {
            @Override
            public void onSuccess(PlayerBean mPlayer) {
                Log.e("SleepMusicService", "onSuccess=" + mPlayer.toString());
                mPlayerBean = mPlayer;
                xLoadingView.showContent();
                XLoadingDialog.with(getActivity()).dismiss();
                showMusicData(mPlayerBean);

            }

            @Override
            public void onFailed(String string) {
                Log.e("MainActivity", "onFailed=" + string);
                xLoadingView.showError();
                XLoadingDialog.with(getActivity()).dismiss();
            }
        });
    }

    @OnClick({R.id.play})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.play:
                SleepMusicService mListenerService = BaseApplication.mSleepMusicService;
                // Toggles playback. After a pause the service replays the loaded track. With
                // nothing loaded, the current page's first track starts.
                if (mListenerService.isPlaying()) {
                    mListenerService.pause();

                } else {
                    // Plays first track of the current page when nothing has been loaded yet. This
                    // does nothing until mPlayerBean is set and the page has at least one track.
                    if (mListenerService.getPlayInitState()) {
                        //已经播放的重新播放
                        mListenerService.replay();
                    } else if (mPlayerBean != null && mPlayerBean.getData() != null
                            && viewPager.getCurrentItem() < mPlayerBean.getData().size()
                            && mPlayerBean.getData().get(viewPager.getCurrentItem()).getList() != null
                            && !mPlayerBean.getData().get(viewPager.getCurrentItem()).getList().isEmpty()) {
                        //初始化播放
                        mListenerService.playMusicToUrl(mPlayerBean.getData().get(viewPager.getCurrentItem()).getList().get(0));
                    }
                }
                // The icon is refreshed from the service's state after the call, not from the
                // branch taken.
                playState(BaseApplication.mSleepMusicService.isPlaying());
                break;
        }
    }

    private void playState(boolean isPlaying) {
        playOrPauseIb.setImageResource(isPlaying ? R.drawable.ic_svg_sleep_pause : R.drawable.ic_svg_sleep_play);
    }

    /**
     * Each tick draws bufferProgress and schedules the next one 100 ms later, until the value
     * drops below zero.
     */
    class BufferHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (bufferProgress >= 0) {
                    mProgressWheel.setProgress(bufferProgress);
                    bufferProgress = bufferProgress - 10;
                    bufferHandler.sendEmptyMessageDelayed(1, 100);
                }

            }
        }

    }

    BufferHandler bufferHandler = new BufferHandler();
    /**
     * Degrees of the buffer spinner still to draw. It is shared by the receiver, which resets or
     * sets it, and by BufferHandler, which counts it down.
     */
    private int bufferProgress = 360;

    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * On release, a drag that left the bar at 50 seeks to 0.5f of the track. A plain tap only
     * clears both flags.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isPressDownMusic = true;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                if (isUseMusicProgress) {
                    BaseApplication.mSleepMusicService.setPlayerDuration((float) currnetPlayProgress / 100f);
                }
                isPressDownMusic = false;
                isUseMusicProgress = false;
                break;
        }
        return false;
    }

    /**
     * With no bean or no category list, the empty state is shown and nothing is built. Otherwise
     * one page and one title are created per category, in the same order.
     */
    private void showMusicData(PlayerBean mPlayer) {
        if (mPlayer == null) {
            xLoadingView.showEmpty();
            return;
        }
        if (mPlayer.getData() == null) {
            xLoadingView.showEmpty();
            return;
        }
        List<String> titleList = new ArrayList<>();
        List<PlayerData> playData = mPlayer.getData();
        for (int i = 0; i < playData.size(); i++) {
            mTabEntities.add(new TabEntity(playData.get(i).getName(), 0, 0));
            tabLayout.addTab(tabLayout.newTab().setText(playData.get(i).getName()));
            fragments.add(new SleepAllFragment(playData.get(i).getList()));
            titleList.add(playData.get(i).getName());
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titleList.toArray(new String[]{}));
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the titles must
        // line up with the fragments list.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards positions beyond the 19 artwork entries.
                if (musicBgLists.size() > position)
                    sleepMusicCmpb.setImageResource(musicBgLists.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate on the same activity.
        if (registerReceiver != null) {
            getActivity().unregisterReceiver(registerReceiver);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the bound views: the wheel, the play button, the seek bar, the tabs,
        // the pager, the music area and both time labels.
        return R.layout.fragment_sleep_music;
    }

    @Override
    public void initView() {

    }

}

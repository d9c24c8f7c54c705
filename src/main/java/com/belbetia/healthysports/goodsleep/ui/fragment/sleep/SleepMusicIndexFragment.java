/*
 * Drives the sleep-music player screen: a rotating image banner, a circular progress ring that
 * also works as a seek bar, play, next, previous and sleep-timer controls, and labels for the
 * track name and times. Controls call SleepMusicService, reached either through the MainActivity
 * stored in onAttach or through the static service on BaseApplication. A receiver registered in
 * onCreate updates the ring, icons and labels from broadcasts. initData fetches the audio list to
 * fill the service and an app-wide cache, which obtainAudioData reuses before opening the track
 * picker. Touch and progress callbacks share press and progress fields, so seeking happens only on
 * release.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sleep;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BannerBean;
import com.belbetia.healthysports.goodsleep.player.PlayerBean;
import com.belbetia.healthysports.goodsleep.ui.adapter.MyBannerAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.BaseFragment;
import com.belbetia.healthysports.goodsleep.ui.service.SleepMusicService;
import com.belbetia.healthysports.goodsleep.ui.view.ActionSheetSleepDialog;
import com.belbetia.healthysports.goodsleep.utils.TimeUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import info.abdolahi.CircularMusicProgressBar;
import info.abdolahi.OnCircularSeekBarChangeListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

public class SleepMusicIndexFragment extends BaseFragment implements View.OnTouchListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_music_index;
    }

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.cmpb_sleep_music)
    CircularMusicProgressBar sleepMusicCmpb;
    @BindView(R.id.play)
    ImageButton playOrPauseIb;
    @BindView(R.id.tv_current_duration)
    TextView currentDurationTv;
    @BindView(R.id.tv_all_duration)
    TextView allDurationTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_clock)
    TextView clockTv;

    /**
     * Set in onAttach by casting the host, so this fragment can only be attached to a
     * MainActivity; any other host throws ClassCastException.
     */
    private MainActivity mMainActivity;
    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered in onCreate and undone in onDestroy, so it lives for the
        // whole fragment lifetime.
        initFilter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMainActivity = (MainActivity) context;
    }

    /**
     * Seven actions are subscribed; PLAY_BUFFER has no case in the receiver, so it arrives and is
     * ignored.
     */
    private void initFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.STOP");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.PLAY");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.NAME");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.PLAY_BUFFER");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.DURECTION");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.DURECTION.TIME");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.PLAY_POS");
        getActivity().registerReceiver(registerReceiver, intentFilter);
    }

    /**
     * 是否按下音乐进度按钮
     */
    private boolean isPressDownMusic = false;
    /**
     * Set by the ring's progress callback and true only when the last progress change came from
     * the user, so a release without dragging does not seek.
     */
    private boolean isUseMusicProgress = false;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isPressDownMusic = true;
                Log.i("BaseFragment", "CircularMusicProgressBar ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                Log.i("BaseFragment", "CircularMusicProgressBar currnetPlayProgress=" +currnetPlayProgress);
                if (isUseMusicProgress){
                    // The receiver drives the ring on a 0–100 scale, so dividing by 100 gives a
                    // fraction of the track; for example, releasing at 40 passes 0.4.
                    mMainActivity.getMusicService().setPlayerDuration((float) currnetPlayProgress/100);
                }
                isPressDownMusic = false;
                // Both flags reset on every release, so the next touch starts from false.
                isUseMusicProgress = false;
                Log.i("BaseFragment", "CircularMusicProgressBar ACTION_UP");
                break;
        }
        // Returning false leaves the event unconsumed, so the progress bar's own touch handling
        // still runs and reports progress.
        return false;
    }

    /**
     * Last progress reported by the ring, on a 0–100 scale, read when the finger lifts.
     */
    private int currnetPlayProgress = 0;
    /**
     * US symbols keep the decimal separator a dot, so Float.parseFloat can read the formatted text
     * in any device locale.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    private List<String> timeLists = new ArrayList<>();
    @Override
    public void initData() {
        // Sixty timer choices, from "1min" to "60min"; the click handler later strips the unit.
        for (int i = 1; i <=60; i++){
            timeLists.add( i+"min");
        }
        sleepMusicCmpb.setValue(0);
        sleepMusicCmpb.setOnCircularBarChangeListener(new OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularMusicProgressBar circularSeekBar, int progress, boolean fromUser) {
                Log.i("BaseFragment", "onProgressChanged: progress: " + progress + " ,fromUser= " + fromUser);
                // fromUser tells user drags apart from other progress changes, and only user drags
                // make the release seek.
                isUseMusicProgress = fromUser;
                currnetPlayProgress = progress;
            }

            @Override
            public void onClick(CircularMusicProgressBar circularSeekBar) {
                Log.i("BaseFragment", "CircularMusicProgressBar onClick");
            }

            @Override
            public void onLongPress(CircularMusicProgressBar circularSeekBar) {
                Log.i("BaseFragment", "CircularMusicProgressBar onLongPress");
            }
        });
        sleepMusicCmpb.setOnTouchListener(this);
        // Fetches the audio list at startup and gives the first group's tracks to the service, so
        // the service has a playlist before the picker is opened.
        XHttp.obtain().get("https://music-api.example/app/audio_list", null, new HttpCallBack<PlayerBean>() {
            @Override
            public void onSuccess(PlayerBean playerBean) {
                // Cached app-wide; obtainAudioData shows this copy instead of fetching again.
                BaseApplication.getInstance().setPlayerBean(playerBean);
                BaseApplication.mSleepMusicService.setPlayrList(playerBean.getData().get(0).getList());
                Log.e("SleepMusicService", "onSuccess=" + playerBean.toString());
            }

            @Override
            public void onFailed(String msg) {
                // Failure is only logged; the cache stays empty, so the picker will fetch again.
                Log.e("MainActivity", "onFailed=" + msg);
            }
        });
        initBanner();
    }

    private void initBanner() {
        int[] bannerImgs = {R.mipmap.bg5, R.mipmap.bg0, R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4};
        List<BannerBean> bannerBeans = new ArrayList<>();
        for (int i = 0; i < bannerImgs.length; i++) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setBannerImg(bannerImgs[i]);
            bannerBeans.add(bannerBean);
        }
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new MyBannerAdapter(getActivity(), bannerBeans))
                .setIndicator(new CircleIndicator(getContext()));
        // Each slide stays for 20000 ms before the banner advances.
        mBanner.setLoopTime(20000);
        mBanner.start();
    }

    @OnClick({R.id.ll_sleep_music, R.id.play, R.id.ib_next, R.id.ib_prev, R.id.ll_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sleep_music:
                obtainAudioData();
                break;
            case R.id.play:
                SleepMusicService musicService = mMainActivity.getMusicService();
                // Pauses when playing; otherwise it resumes only if the service reports it was
                // initialised, so a tap before any track was chosen leaves playback stopped.
                if (musicService.isPlaying()) {
                    musicService.pause();
                } else if (musicService.getPlayInitState()) {
                    musicService.replay();
                }
                // The icon follows the service's state read after the call, not the state the tap
                // intended.
                playState(mMainActivity.getMusicService().isPlaying());
                break;
            case R.id.ib_next:
                // Next and previous use the static service on BaseApplication, not the one from
                // MainActivity.
                BaseApplication.mSleepMusicService.playNext();
                break;
            case R.id.ib_prev:
                BaseApplication.mSleepMusicService.playPrev();
                break;
            case R.id.ll_time:
                showInfoDialog(timeLists, new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Strips the three-letter "min" suffix to get minutes: "15min" has length
                        // 5, substring(0, 2) gives "15", and 15 is passed to setPlayTimer.
                        int time = Integer.parseInt(timeLists.get(index).substring(0 ,timeLists.get(index).length() -3));
                        mMainActivity.getMusicService().setPlayTimer(time);
                    }
                });
                break;
        }
    }

    private void playState(boolean isPlaying){
        playOrPauseIb.setImageResource(isPlaying
                ? R.drawable.ic_svg_sleep_pause :
                R.drawable.ic_svg_sleep_play);
    }

    BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.gz.tfw.healthysports.ACTION.DURECTION":
                    int time = intent.getIntExtra("time", 0);
                    int playAllDuration = mMainActivity.getMusicService().getPlayAllDuration();
                    // Until elapsed time reaches the total, the button shows the pause icon from
                    // the meditation set rather than the one playState uses.
                    if (time < playAllDuration)
                    playOrPauseIb.setImageResource(R.drawable.ic_svg_moditation_pause);
                    // Elapsed over total, rounded to two places and scaled to 0–100; for example,
                    // 45000 of 180000 gives "0.25" and then 25.
                    int playDuration = (int) (Float.parseFloat(decimalFormat.format((double) time / playAllDuration)) * 100);
                    Log.i("BaseFragment", "playDuration=" + playDuration);
                    // Skipped while the user holds the ring, so playback updates do not overwrite
                    // the drag.
                    if (!isPressDownMusic) {
                        sleepMusicCmpb.setValue(playDuration);
                    }
                    currentDurationTv.setText(TimeUtils.formatTime(time));
                    allDurationTv.setText(TimeUtils.formatTime(playAllDuration));
                    break;
                case "com.gz.tfw.healthysports.ACTION.DURECTION.TIME":
                    int time1 = intent.getIntExtra("time", 0);
                    Log.i("BaseFragment", "play time=" + time1);
                    // The timer extra is multiplied by 1000 before formatting, while the
                    // elapsed-time case passes its value unscaled.
                    clockTv.setText(TimeUtils.formatTime(time1 * 1000));
                    break;
                case "com.gz.tfw.healthysports.ACTION.PLAY_POS":
                    int pos = intent.getIntExtra("pos", 0);
                    Log.i("BaseFragment", "play pos=" + pos);
                    // The position is only logged here; SleepMusicBaseFragment's receiver handles
                    // the selection.
                    break;
                case "com.gz.tfw.healthysports.ACTION.NAME":
                    String name = intent.getStringExtra("name");
                    nameTv.setText(name);
                    break;
                case "com.gz.tfw.healthysports.ACTION.STOP":
                    // Stop resets the button and both time labels to zero; the ring and the name
                    // keep their last values.
                    playState(false);
                    currentDurationTv.setText(TimeUtils.formatTime(0));
                    allDurationTv.setText(TimeUtils.formatTime(0));
                    break;
                case "com.gz.tfw.healthysports.ACTION.PAUSE":
                    playState(false);
                    break;
                case "com.gz.tfw.healthysports.ACTION.PLAY":
                    playState(true);
                    break;
            }
        }
    };

    private void obtainAudioData() {

        // Reuses the list cached by initData or an earlier fetch, skipping the network and the
        // loading dialog.
        if (BaseApplication.getInstance().getPlayerBean() != null) {
            new ActionSheetSleepDialog(getActivity()).builder().setMusicData(BaseApplication.getInstance().getPlayerBean()).show();
            return;
        }
        XLoadingDialog.with(getActivity()).show();
        XHttp.obtain().get("https://music-api.example/app/audio_list", null, new HttpCallBack<PlayerBean>() {
            @Override
            public void onSuccess(PlayerBean playerBean) {

                BaseApplication.getInstance().setPlayerBean(playerBean);

                Log.e("SleepMusicService", "onSuccess=" + playerBean.toString());
                // The service playlist is set before the activity check, so it updates even if the
                // fragment has been detached.
                BaseApplication.mSleepMusicService.setPlayrList(playerBean.getData().get(0).getList());
                // The response may arrive after the fragment is detached; then getActivity is null
                // and no dialog is touched.
                if (getActivity() == null) {
                    return;
                }
                XLoadingDialog.with(getActivity()).dismiss();
                new ActionSheetSleepDialog(getActivity()).builder().setMusicData(playerBean).show();
            }

            @Override
            public void onFailed(String msg) {
                Log.e("MainActivity", "onFailed=" + msg);
                if (getActivity() == null) {
                    return;
                }
                // The loading dialog is dismissed on failure too, and no picker opens.
                XLoadingDialog.with(getActivity()).dismiss();
            }
        });

    }


    /**
     * Opens a wheel of the given strings in a dialog. The choice reaches the caller only through
     * the wheel's item listener, so OK just closes the dialog and Cancel first detaches that
     * listener.
     */
    public void showInfoDialog(List<String> data, final OnItemSelectedListener onItemSelectedListener) {
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_circle_wheelview, null);
        final WheelView wheelView = view.findViewById(R.id.wheelview);
        wheelView.setTextSize(20);
        wheelView.setLineSpacingMultiplier(2.0f);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setAdapter(new ArrayWheelAdapter(data));
        dialog.setContentView(view);
        dialog.show();
        wheelView.setOnItemSelectedListener(onItemSelectedListener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    public void onStop() {
        super.onStop();
        // Stops banner autoplay when the fragment stops.
        mBanner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate on the host activity, then releases the banner.
        if (registerReceiver != null) {
            getActivity().unregisterReceiver(registerReceiver);
        }
        mBanner.destroy();
    }

}

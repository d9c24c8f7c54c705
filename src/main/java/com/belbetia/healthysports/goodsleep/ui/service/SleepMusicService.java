/*
 * A bound Android service that plays sleep audio through one MediaPlayer, keeps a playlist
 * position and runs two separate timers. Callers bind through MusicBinder, pass a list with
 * setPlayrList, then call playMusicToUrl, playNext or playPrev. playMusicToUrl reports the track
 * id to a count endpoint, broadcasts the track's name and prepares it asynchronously, and the
 * prepared listener then starts playback through play. play starts a java.util.Timer that
 * broadcasts the current position each second, while mRunnable on the main-thread handler counts
 * playTime down in seconds and pauses at zero. When a track completes, playModel decides what
 * plays next; state changes go out as broadcasts and through the optional ISleepMusicInterface
 * listener.
 */
package com.belbetia.healthysports.goodsleep.ui.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.impl.ISleepMusicInterface;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

public class SleepMusicService extends Service {

    private static final String TAG = "SleepMusicService";
    /**
     * The only player, created in onCreate and set to null by releasePlayer; the null checks in
     * the getters make them return 0 or false once it is released.
     */
    private MediaPlayer mMediaPlayer;
    private boolean isLoop = false; // 是否支持循环播放
    /**
     * Set to true by play and reported by getPlayInitState.
     */
    private boolean isPlay = false; // 播放器是否已开始播放过
    /**
     * Index into mPlayerMusicLists. playMusicToUrl overwrites it with the item's playId, so
     * playNext and playPrev step from that id, which must equal the item's list index for them to
     * reach its neighbours.
     */
    private int currentPlayPos = 0; // 播放位置,对应PlayerList的playId
    /**
     * Seconds left on the sleep countdown. mRunnable decrements it once per second, and only while
     * audio is playing; setPlayTimer(30) sets it to 1800.
     */
    private int playTime = 900; // 播放时间15分钟=900秒
    private PlayerList mPlayerList;
    private List<PlayerList> mPlayerMusicLists;// 待播放列表
    private ISleepMusicInterface mISleepMusicInterface;
    private Timer timer;
    private TimerTask timerTask;
    TimerHandler timerHandler = new TimerHandler();
    private Intent mIntent;
    private Binder mBinder = new MusicBinder();
    private Queue<PlayerList> playerQueues = new LinkedList<>();
    private PlayModel playModel = PlayModel.PALY_MODEL_LIST_LOOP;
    private NotificationCompat.Builder notifyProgress;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * 播放上一个音乐(包括睡前故事)
     */
    public void playPrev() {
        // The range check skips the step when the position lies outside the current list, for
        // example after a shorter list was set.
        if (mPlayerMusicLists != null && mPlayerMusicLists.size() > 0) {
            if (currentPlayPos < mPlayerMusicLists.size()) {
                --currentPlayPos;
                // Wraps to the end: at position 0 of a 5-item list the step gives -1, which
                // becomes 4.
                if (currentPlayPos < 0) {
                    currentPlayPos = mPlayerMusicLists.size() - 1;
                }
                playMusicToUrl(mPlayerMusicLists.get(currentPlayPos));
            }
        }
    }

    /**
     * 播放下一个音乐(包括睡前故事)
     */
    public void playNext() {
        Log.i(TAG, "mPlayerMusicLists=" + mPlayerMusicLists);
        if (mPlayerMusicLists != null && mPlayerMusicLists.size() > 0) {
            Log.i(TAG, "mPlayerMusicLists size=" + mPlayerMusicLists.size());
            if (currentPlayPos < mPlayerMusicLists.size()) {
                ++currentPlayPos;
                // Wraps to the start: at position 4 of a 5-item list the step gives 5, which is
                // greater than 4 and becomes 0.
                if (currentPlayPos > mPlayerMusicLists.size() - 1) {
                    currentPlayPos = 0;
                }
                Log.i(TAG, "mPlayerMusicLists currentPlayPos=" + currentPlayPos);
                playMusicToUrl(mPlayerMusicLists.get(currentPlayPos));
            }
        }
    }

    /**
     * 默认播放15分钟,外部提供接口设置播放时间
     *
     * @param alarmTime 时钟记录的时间,单位分钟
     */
    public void setPlayTimer(int alarmTime) {
        // Minutes become seconds. The pending tick is removed before the new one is posted, so
        // only one countdown chain runs and playTime is not decremented twice per second.
        playTime = alarmTime * 60;
        if (mRunnable != null) {
            timerHandler.removeCallbacks(mRunnable);
        }
        timerHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * Built with no looper argument as a field of the service, so it binds to the looper of the
     * thread that creates the service, and posted runnables run on that thread.
     */
    public class TimerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

    /**
     * 设置播放监听器
     *
     * @param listener 播放状态回调
     */
    public void setPlayListener(ISleepMusicInterface listener) {
        this.mISleepMusicInterface = listener;
    }

    /**
     * 添加音乐到播放队列
     *
     * @param list 待加入队列的音乐
     */
    public void addPlayToQueue(List<PlayerList> list) {
        // An empty list changes nothing; a null list throws at isEmpty. Items are appended to
        // playerQueues in list order.
        if (list.isEmpty()) {
            return;
        }
        for (PlayerList player : list) {
            playerQueues.offer(player);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "SleepMusicService onCreate");
        mIntent = new Intent();
        // The stored value maps 0 to single-once and 1 to single-loop; any other value, including
        // the default 2 used when nothing is stored, selects list loop.
        int playMode = SharedPreferenceUtil.getIntValue(this, "PLAY_MODE", 2);
        if (playMode == 0) {
            playModel = PlayModel.PLAY_MODEL_SINGLE_ONE;
        } else if (playMode == 1) {
            playModel = PlayModel.PLAY_MODEL_SINGLE_LOOP;
        } else {
            playModel = PlayModel.PALY_MODEL_LIST_LOOP;
        }
        mMediaPlayer = new MediaPlayer();
        // Reached after prepareAsync in playMusicToUrl. The listener is told before play runs, so
        // playPrepare always comes before playStart.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.i(TAG, "OnPreparedListener=");
                if (mISleepMusicInterface != null) {
                    mISleepMusicInterface.playPrepare();
                }
                play();
            }
        });
        // Sends the buffered percentage on the shared mIntent, so extras put on it earlier, such
        // as name, id and time, are carried along too.
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                Log.i(TAG, "onBufferingUpdate=" + i);
                mIntent.setAction("com.gz.tfw.healthysports.ACTION.PLAY_BUFFER");
                mIntent.putExtra("buffer", i);
                sendBroadcast(mIntent);
            }
        });
        // List loop moves to the next index, single loop prepares the current item again through
        // playMusicToUrl, and single-once plays nothing more.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG, "OnCompletionListener=");
                if (mISleepMusicInterface != null) {
                    mISleepMusicInterface.playComplete();
                }
                if (playModel == PlayModel.PALY_MODEL_LIST_LOOP) {
                    playNext();
                } else if (playModel == PlayModel.PLAY_MODEL_SINGLE_LOOP) {
                    playMusicToUrl(mPlayerList);
                }
            }
        });
        initButtonReceiver();
        initNotify();
    }

    /**
     * Registered here and unregistered in onDestroy. It listens for the notification button action
     * and for play-mode changes.
     */
    public void initButtonReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.gz.tfw.healthysports.ACTION.PLAY.NOTIFY");
        filter.addAction("PLAY_MODE");
        registerReceiver(bReceiver, filter);
    }

    // 点击通知来源控制
    public static final String INTENT_BUTTONID_TAG = "ButtonId";
    /**
     * Id placed on the notification button's intent; ButtonBroadcastReceiver matches it.
     */
    public static final int BUTTON_PREV_ID = 10; // 播放暂停
    private NotificationManager notificationManager;
    RemoteViews mRemoteViews;
    Notification notification;
    ButtonBroadcastReceiver bReceiver = new ButtonBroadcastReceiver();

    /**
     * 初始化状态栏通知
     */
    private void initNotify() {
        // Builds an ongoing notification with a custom layout. Tapping it opens MainActivity, and
        // its play button sends a broadcast carrying BUTTON_PREV_ID. It is posted with notify
        // rather than startForeground.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mRemoteViews = new RemoteViews(getPackageName(), R.layout.music_notification);
        Notification.Builder builder = new Notification.Builder(this);
        mRemoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.icon);
        builder.setContent(mRemoteViews)
                .setContentIntent(PendingIntent.getActivity(this, 1,
                        new Intent(this, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT))
                .setWhen(System.currentTimeMillis())
                .setTicker("正在播放")
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.icon);
        notification = builder.build();
        // The assignment replaces the flags set by the builder instead of adding
        // FLAG_ONGOING_EVENT to them.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        //此处应用自定义广播必须要有action，否则接收不到广播
        Intent buttonIntent = new Intent("com.gz.tfw.healthysports.ACTION.PLAY.NOTIFY");
        buttonIntent.putExtra(INTENT_BUTTONID_TAG, BUTTON_PREV_ID);
        // Request code 2 with FLAG_UPDATE_CURRENT means an existing matching PendingIntent keeps
        // its identity but gets these extras.
        PendingIntent intent_next = PendingIntent.getBroadcast(this, 2, buttonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.ib_play, intent_next);
        // Id 200 is the same one that cancelNotify removes.
        notificationManager.notify(200, notification);
    }

    /**
     * 更新通知栏进度
     */
    private void updateNotifyProgress(int cur, int all) {
        if (notificationManager == null) {
            return;
        }
    }

    /**
     * 取消通知
     */
    private void cancelNotify() {
        //通知栏取消
        notificationManager.cancel(200);
    }

    /**
     * 按照playModel模式播放
     *
     * @param pm 播放模式
     */
    public void setPlayerModel(PlayModel pm) {
        playModel = pm;
        // isLoop is true only for single loop. It reaches the player through setLooping on the
        // next playMusicToUrl, so the track already playing is unaffected.
        isLoop = playModel == PlayModel.PLAY_MODEL_SINGLE_LOOP ? true : false;
    }

    /**
     * 设置播放列表
     *
     * @param musicLists 待播放的音乐
     */
    public void setPlayrList(List<PlayerList> musicLists, int pos) {
        // Keeps the caller's list by reference and sets the starting index; playback does not
        // start here.
        this.mPlayerMusicLists = musicLists;
        this.currentPlayPos = pos;
    }

    /**
     * 设置播放列表
     *
     * @param musicLists 待播放的音乐
     */
    public void setPlayrList(List<PlayerList> musicLists) {
        this.mPlayerMusicLists = musicLists;
    }

    private String mCountUrl = "https://api.sleepapp.example/meditation/audio_detail";

    /**
     * Replaces the endpoint that playMusicCount uses for tracks started after this call.
     */
    public void setCountUrl(String url) {
        mCountUrl = url;
    }

    /**
     * 返回当前播放项
     *
     * @return 当前播放的音乐
     */
    public PlayerList getPlayrList() {
        return mPlayerList;
    }

    /**
     * 播放音乐，采用异步prepare
     *
     * @param url 要播放的音乐
     */
    public void playMusicToUrl(PlayerList url) {
        // A null item is ignored before any state or broadcast changes.
        if (url == null) {
            return;
        }
        // The count request goes out before playback, whether or not preparing the track later
        // succeeds.
        playMusicCount(url.getId());
        mIntent.setAction("com.gz.tfw.healthysports.ACTION.NAME");
        mIntent.putExtra("name", url.getName());
        mIntent.putExtra("id", url.getId());
        sendBroadcast(mIntent);

        // Each new track also restarts the countdown chain while time remains.
        currentPlayPos = url.getPlayId();
        // Every new track restarts the one-second countdown loop while time remains, without
        // resetting playTime, so the sleep countdown carries over across tracks.
        if (mRunnable != null) {
            timerHandler.removeCallbacks(mRunnable);
        }
        if (playTime > 0) {
            timerHandler.postDelayed(mRunnable, 1000);
        }
        mPlayerList = url;
        try {
            // reset returns the player to its idle state, which setDataSource needs, whatever
            // state it was in.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            // prepareAsync returns at once and onPrepared later calls play. Exceptions are only
            // logged, so after a failure mPlayerList already points at the new item while the
            // player stays unprepared.
            mMediaPlayer.setDataSource(url.getAudio_url());
            mMediaPlayer.setLooping(isLoop);
            mMediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void playMusicCount(int audio_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", audio_id);
        // Asynchronous GET with the id as a parameter; the result is only logged and has no effect
        // on playback.
        XHttp.obtain().get(mCountUrl, params,
                new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.i(TAG, "计数成功result=" + s);
                    }

                    @Override
                    public void onFailed(String s) {
                        Log.i(TAG, "result error=" + s);
                    }
                });
    }

    /**
     * 播放本地媒体库中的音乐
     *
     * @param id 媒体库中的音频id
     */
    public void playMusicToUri(int id) {
        Uri uri = null;
        try {
            mMediaPlayer.reset();
            // Appends the id to the external audio content URI, so id 42 gives that URI followed
            // by /42.
            uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + id);
            mMediaPlayer.setDataSource(this, uri);
            mMediaPlayer.setLooping(false);
            // This blocks the calling thread until the media is ready. Nothing in this method
            // starts playback.
            mMediaPlayer.prepare();//同步prepare
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置进度,精度为百分比,例如0.7便在70%处
     *
     * @param progress 进度比例
     */
    public void setPlayerDuration(float progress) {
        if (mMediaPlayer != null) {
            // Converts the fraction to milliseconds: 0.7 of a 200000 ms track seeks to 140000.
            int curPos = (int) (progress * getPlayAllDuration());
            mMediaPlayer.seekTo(curPos);
        }
    }

    /**
     * 获取audio总时长
     *
     * @return 总时长,毫秒
     */
    public int getPlayAllDuration() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
    }

    /**
     * 获取播放进展
     *
     * @return 当前位置,毫秒
     */
    public int getPlayCurrentDuration() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    /**
     * 是否正在播放
     *
     * @return 正在播放时为true
     */
    public boolean isPlaying() {
        return mMediaPlayer == null ? false : mMediaPlayer.isPlaying();
    }

    /**
     * 开始播放
     */
    public void play() {
        if (mMediaPlayer != null) {
            // Calling start() after stop() needs a fresh prepare, so a player that is already
            // playing is left as it is.
            if (mMediaPlayer.isPlaying()) {
                return;
            }
            // Starting also restarts the position ticker from scratch through startPlayTimer.
            mMediaPlayer.start();
            isPlay = true;
            startPlayTimer(); //恢复记时
            mIntent.setAction("com.gz.tfw.healthysports.ACTION.PLAY");
            sendBroadcast(mIntent);
            if (mISleepMusicInterface != null) {
                mISleepMusicInterface.playStart();
            }
        }
    }

    /**
     * 播放器是否已开始播放过
     *
     * @return 开始播放过时为true
     */
    public boolean getPlayInitState() {
        return isPlay;
    }

    /**
     * 重新播放
     */
    public void replay() {
        if (mMediaPlayer != null) {
            // pause followed by start resumes from the current position; no seek back to the
            // beginning happens.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            mMediaPlayer.start();
            if (mISleepMusicInterface != null) {
                mISleepMusicInterface.playReplay();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mMediaPlayer != null) {
            // Only acts while playing, so repeated calls send no extra broadcasts. The position
            // ticker keeps running, but it sends nothing while paused.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mIntent.setAction("com.gz.tfw.healthysports.ACTION.PAUSE");
                sendBroadcast(mIntent);
                if (mISleepMusicInterface != null) {
                    mISleepMusicInterface.playPause();
                }
            }
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                stopPlayTimer();
                // Uses a fresh Intent, so none of the extras collected on mIntent go with the stop
                // broadcast. After stop the player needs a new prepare, which playMusicToUrl
                // provides.
                Intent intent = new Intent();
                intent.setAction("com.gz.tfw.healthysports.ACTION.STOP");
                sendBroadcast(intent);
                if (mISleepMusicInterface != null) {
                    mISleepMusicInterface.playStop();
                }
            }
        }
    }

    /**
     * 开始播放定时器
     */
    public void startPlayTimer() {
        // A cancelled Timer cannot be scheduled again. Cancelling first and creating a new Timer
        // and TimerTask here gives exactly one ticker per call.
        stopPlayTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's background thread and hands each tick to the
                    // main-thread handler, which sends the current position in milliseconds every
                    // second while playing.
                    timerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                                mIntent.setAction("com.gz.tfw.healthysports.ACTION.DURECTION");
                                mIntent.putExtra("time", getPlayCurrentDuration());
                                sendBroadcast(mIntent);

                                updateNotifyProgress(getPlayCurrentDuration(), getPlayAllDuration());
                            }
                        }
                    });
                }
            };
        }
        if (timer != null && timerTask != null) {
            // First tick at once, then every 1000 ms.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * 停止定时器
     */
    public void stopPlayTimer() {
        if (timer != null) {
            // cancel discards the scheduled task, and setting the fields to null lets
            // startPlayTimer create new ones.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * The stored integer mode does not follow ordinal order: 0 maps to PLAY_MODEL_SINGLE_ONE,
     * whose ordinal is 2.
     */
    enum PlayModel {
        PALY_MODEL_LIST_LOOP,   // 列表循环播放
        PLAY_MODEL_SINGLE_LOOP, // 单曲循环播放
        PLAY_MODEL_SINGLE_ONE,  // 单曲播放一次
    }

    /**
     * 监听通知按钮和播放模式广播
     */
    public class ButtonBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only intents matching the registered filter arrive, so the action is one of the two
            // cases.
            switch (action) {
                case "com.gz.tfw.healthysports.ACTION.PLAY.NOTIFY":
                    int buttonId = intent.getIntExtra(INTENT_BUTTONID_TAG, 0);
                    switch (buttonId) {
                        case BUTTON_PREV_ID://播放暂停
                            Toast.makeText(getApplicationContext(), "播放暂停", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    break;
                case "PLAY_MODE":
                    // Same mapping as onCreate. Only playModel changes, and it is read when the
                    // next track completes.
                    int playMode = intent.getIntExtra("PLAY_MODE", 2);
                    if (playMode == 0) {
                        playModel = PlayModel.PLAY_MODEL_SINGLE_ONE;
                    } else if (playMode == 1) {
                        playModel = PlayModel.PLAY_MODEL_SINGLE_LOOP;
                    } else {
                        playModel = PlayModel.PALY_MODEL_LIST_LOOP;
                    }
                    break;
            }
        }
    }

    public class MusicBinder extends Binder {
        /**
         * Hands bound clients the service instance itself, so they call its methods directly.
         */
        public SleepMusicService getService() {
            return SleepMusicService.this;
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // The player is released first, then the position timer and the pending countdown are
        // removed. A non-null mRemoteViews shows initNotify ran, and the receiver registered in
        // onCreate is removed last.
        releasePlayer();
        stopPlayTimer();
        timerHandler.removeCallbacks(mRunnable);
        if (mRemoteViews != null) {
            cancelNotify();
        }
        unregisterReceiver(bReceiver);
        super.onDestroy();
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting first keeps the one-second loop alive even while paused, though it only
            // decrements while playing. With playTime 2, two ticks take it to 0, which ends the
            // chain and pauses.
            timerHandler.postDelayed(mRunnable, 1000);//实现循环调用run
            if (isPlaying()) {
                playTime--;
                Log.i(TAG, "SleepMusicService playTime=" + playTime);
                mIntent.setAction("com.gz.tfw.healthysports.ACTION.DURECTION.TIME");
                mIntent.putExtra("time", playTime);
                sendBroadcast(mIntent);
                if (playTime <= 0) {
                    // Needed because the next tick was already posted at the top of this run.
                    timerHandler.removeCallbacks(mRunnable); //到时停止计时并暂停
                    pause();
                }
            }
        }
    };
}

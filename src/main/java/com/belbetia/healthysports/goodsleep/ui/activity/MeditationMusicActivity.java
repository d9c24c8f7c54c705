/*
 * Lists the audio tracks of one meditation course and keeps their play state in step with the
 * shared music service. initData reads the course id from the intent, wraps the list in a loading
 * view and calls obtainData. On success, obtainData hands the response to
 * showMeditationCourseMusic, which builds the adapter once, gives the service the track list and
 * wires the tap-to-play and open-detail listeners. A broadcast receiver, registered in onCreate
 * and unregistered in onDestroy, moves the selection when the service reports a new track. It also
 * writes playback progress into the row at currentPos, a field the listeners update too.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationCourseBean;
import com.belbetia.healthysports.goodsleep.impl.IPayItem;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.meditation.MeditationMusicAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:冥想音频列表
 */
public class MeditationMusicActivity extends BaseTitleActivity {
    private static final String TAG = "MeditationMusicActivity";
    @BindView(R.id.rlv_meditation_music)
    RecyclerView meditationMusicRlv;
    XLoadingView xLoadingView;
    MeditationMusicAdapter musicAdapter;
    /**
     * Index of the row last selected, tapped, opened or reported by the service. Progress
     * broadcasts write into this row, so it must stay within the adapter's list.
     */
    private int currentPos = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_meditation_music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFilter();
    }

    /**
     * Handles the two actions registered in initFilter: a track change, which carries an id extra,
     * and a progress tick, which carries a time extra.
     */
    BroadcastReceiver registerReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (musicAdapter == null) return;
            switch (action) {
                case "com.gz.tfw.healthysports.ACTION.NAME":
                    // Every row is cleared of selection and progress, and only the row whose id
                    // equals the extra is selected and becomes currentPos. With ids 5, 9, 12 and
                    // an extra of 9, row 1 is selected and currentPos becomes 1. If no row
                    // matches, nothing is selected and currentPos keeps its old value.
                    int id = intent.getIntExtra("id", 0);

                    for (int i = 0; i < musicAdapter.getDataLists().size(); i++) {
                        musicAdapter.getDataLists().get(i).setSelect(false);
                        musicAdapter.getDataLists().get(i).setCurrentDuration(0);
                        musicAdapter.getDataLists().get(i).setAllDuration(0);
                        if (id == musicAdapter.getDataLists().get(i).getId()) {
                            currentPos=i;
                            musicAdapter.getDataLists().get(i).setSelect(true);
                        }
                    }
                    musicAdapter.notifyDataSetChanged();
                    break;
                case "com.gz.tfw.healthysports.ACTION.DURECTION":
                    // Only the row at currentPos is updated. Elapsed time comes from the intent (0
                    // if absent) and the total length from the service.
                    int currentTime = intent.getIntExtra("time", 0);
                    int playAllDuration = BaseApplication.mSleepMusicService.getPlayAllDuration();
                    PlayerList musicdata = musicAdapter.getItem(currentPos);
                    musicdata.setCurrentDuration(currentTime);
                    musicdata.setAllDuration(playAllDuration);
                    musicAdapter.notifyDataSetChanged();
                    break;
            }

        }
    };

    private void initFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.NAME");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.DURECTION");
        // Calls Context.registerReceiver with the field of the same name; onDestroy must balance
        // it with unregisterReceiver.
        registerReceiver(registerReceiver,intentFilter);
    }

    private void obtainData(int id) {
        // The dialog cannot be cancelled, so it stays up until one of the two callbacks dismisses
        // it.
        XLoadingDialog.with(this)
                .setCanceled(false)
                .setOrientation(LinearLayout.VERTICAL)
                .setBackgroundColor(Color.parseColor("#aa000000"))
                .setMessageColor(Color.WHITE)
                .setMessage("获取数据中...")
                .show();
        Log.e(TAG, "musicData.getId()=" +id);
        Map<String, Object> map = new HashMap<>();
        // The course id is sent as the cid parameter.
        map.put("cid", id);
        XHttp.obtain().
                get("https://service.example/meditation/audio_list", map, new HttpCallBack<MeditationCourseBean>() {
                    @Override
                    public void onSuccess(MeditationCourseBean response) {
                        Log.e(TAG, "onSuccess=" + response);
                        XLoadingDialog.with(MeditationMusicActivity.this).dismiss();
                        showMeditationCourseMusic(response);
                    }

                    @Override
                    public void onFailed(String erroMsg) {
                        XLoadingDialog.with(MeditationMusicActivity.this).dismiss();
                        // Failure only dismisses the dialog and toasts the message; the list and
                        // loading view are left as they were.
                        ToastUtils.show(MeditationMusicActivity.this, erroMsg);
                    }
                });
    }
    private void showMeditationCourseMusic(MeditationCourseBean meditationCourseBean) {
        // A null response returns without touching the dialog state or the loading view.
        if (meditationCourseBean == null) return;
        if (meditationCourseBean.getData() != null && meditationCourseBean.getData().size() > 0) {
            xLoadingView.showContent();
            // The first non-empty response creates the adapter, hands the list to the service and
            // attaches the listeners. Later responses only swap the adapter's rows and do not pass
            // the new list to the service.
            if (musicAdapter == null) {
                musicAdapter = new MeditationMusicAdapter(MeditationMusicActivity.this, meditationMusicRlv, meditationCourseBean.getData());
                meditationMusicRlv.setAdapter(musicAdapter);
                // The service receives the list the adapter was built from, so adapter positions
                // and the service's play list start out in the same order.
                BaseApplication.mSleepMusicService.setPlayrList(meditationCourseBean.getData());
                musicAdapter.setPlayMusicListener(new IPayItem() {
                    @Override
                    public void payItem(int pos) {
                        // Tapping the selected row pauses playback and deselects it. Tapping
                        // another row deselects the currentPos row, selects this one and asks the
                        // service to play it. Either way currentPos follows the tap: with row 2
                        // playing, tapping row 4 clears row 2, selects row 4 and sets currentPos
                        // to 4.
                        if (musicAdapter.getItem(pos).isSelect()) {
                            BaseApplication.mSleepMusicService.pause();
                            musicAdapter.getItem(pos).setSelect(false);
                        } else {
                            musicAdapter.getItem(currentPos).setSelect(false);
                            musicAdapter.getItem(pos).setSelect(true);
                            BaseApplication.mSleepMusicService.playMusicToUrl(musicAdapter.getItem(pos));
                        }
                        currentPos = pos;
                        musicAdapter.notifyDataSetChanged();
                    }
                });
                musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        // Opening the detail screen also moves currentPos without changing any
                        // selection flags, so later progress broadcasts land on the opened row.
                        currentPos = postion;
                        final PlayerList playerList = musicAdapter.getItem(postion);
                        Intent intent=new Intent(MeditationMusicActivity.this, SleepModitationActivity.class);
                        // The PlayerList travels as the params extra, so it must be of a type
                        // Intent.putExtra accepts.
                        intent.putExtra("params",playerList);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });
            } else {
                musicAdapter.removeAll();
                musicAdapter.addAll(meditationCourseBean.getData());
            }
        } else {
            ToastUtils.show(MeditationMusicActivity.this, "没有冥想课程！");
            xLoadingView.showEmpty();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A missing or empty title extra falls back to the default heading.
        String title = getIntent().getStringExtra("params");
        titleTv.setText(TextUtils.isEmpty(title) ? "冥想课程" : title);
        // The loading view must exist before obtainData runs, because showMeditationCourseMusic
        // calls showContent or showEmpty on it.
        xLoadingView = XLoadingView.wrap(meditationMusicRlv);
        meditationMusicRlv.setLayoutManager(new LinearLayoutManager(this));
        meditationMusicRlv.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.divider), 1));
        int id = getIntent().getIntExtra("id", 0);
        // A missing id defaults to 0 and is treated as invalid: a tip is shown, the activity
        // finishes and no request is made.
        if (id == 0) {
            showTips("课程id有误！");
            finish();
            return;
        }
        obtainData(id);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate, so the receiver no longer gets broadcasts
        // after this screen is destroyed.
        unregisterReceiver(registerReceiver);
    }
}

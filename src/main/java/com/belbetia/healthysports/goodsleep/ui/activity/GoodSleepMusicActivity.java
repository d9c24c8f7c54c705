/*
 * Shows the sleep-music screen: a horizontal row of category titles above a two-column grid of
 * tracks, both filled from one list request. initData sets up the layouts and the loading view and
 * then calls obtainData. On success, obtainData hands the response to showTitle, which selects the
 * first category and passes its track list to obtainMusiceData. Tapping a title moves the
 * selection and reloads the grid; tapping a track either opens SleepModitationActivity or, for a
 * paid track not yet bought, offers a purchase path. A receiver registered in onCreate and
 * unregistered in onDestroy re-runs the list request whenever the refresh action is broadcast.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicBean;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicData;
import com.belbetia.healthysports.goodsleep.bean.sleepy.GoodBean;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.meditation.MeditationHomeMusicAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.meditation.MeditationTitleAdapter;
import com.belbetia.healthysports.goodsleep.ui.view.ActionAudioPayDialog;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:催眠音乐
 */
public class GoodSleepMusicActivity extends BaseTitleActivity {

    /**
     * Filled by GoodSleepMusicActivity_ViewBinding; holds the horizontal category title row.
     */
    @BindView(R.id.rlv_sleep_title)
    RecyclerView sleepTitleRlv;

    /**
     * Filled by the generated binding; holds the two-column grid of tracks for the selected
     * category.
     */
    @BindView(R.id.rlv_sleep_music)
    RecyclerView sleepMusicRlv;

    /**
     * Built on the first showTitle call and reused afterwards, so a refresh replaces its items but
     * keeps its click listener.
     */
    MeditationTitleAdapter titleAdapter;
    MeditationHomeMusicAdapter musicAdapter;
    /**
     * Set in initData, wrapping sleepMusicRlv; the obtainData callbacks call it, so it must exist
     * before the first response arrives.
     */
    XLoadingView xLoadingView;
    /**
     * Category whose tracks are on screen; it stays null until the first successful response, and
     * the retry button rebuilds the grid from it.
     */
    private MeditationMusicData currentMusicData;


    /**
     * Reloads the category list when the refresh action arrives; any other action falls through to
     * the default branch and does nothing.
     */
    BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // The filter built in initFilter admits only the refresh action, so in practice only
            // the first case runs.
            switch (action) {
                // 刷新
                case "com.gz.tfw.healthysports.ACTION.RESHERSH":
                    obtainData();
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregisterReceiver in onDestroy; removing one without
        // the other makes Android report a leaked or unknown receiver.
        initFilter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_sleep;
    }

    private void initFilter() {

        IntentFilter intentFilter = new IntentFilter();
        // 刷新
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.RESHERSH");

        // Registered on this activity's context, so refresh broadcasts are handled only between
        // onCreate and onDestroy.
        this.registerReceiver(registerReceiver, intentFilter);
    }

    @Override
    public void initView() {
    }

    private void obtainData() {
        // setCanceled(false) keeps the dialog up until one of the two callbacks below dismisses
        // it.
        XLoadingDialog.with(this)
                .setCanceled(false)
                .setOrientation(LinearLayoutCompat.VERTICAL)
                .setBackgroundColor(Color.parseColor("#aa000000"))
                .setMessageColor(Color.WHITE)
                .setMessage("获取数据中...")
                .show();
        Map<String, Object> params = new HashMap<>();
        params.put("pid", 0);
        params.put("type", 2);
        XHttp.obtain()
                .get("https://sleepy-api.example/app/audio_list", BaseApplication.TOKEN, params, new HttpCallBack<MeditationMusicBean>() {
                    @Override
                    public void onSuccess(MeditationMusicBean result) {
                        XLoadingDialog.with(GoodSleepMusicActivity.this).dismiss();

                        Log.e(TAG, "onSuccess=" + result);
                        // A null body, null data or an empty list all count as no data: a toast
                        // appears, the empty state shows, and the title row is left untouched.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            xLoadingView.showContent();
                            showTitle(result);
                        } else {
                            ToastUtils.show(GoodSleepMusicActivity.this, "没有数据");
                            xLoadingView.showEmpty();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        Log.e(TAG, "onFailed=" + error);
                        XLoadingDialog.with(GoodSleepMusicActivity.this).dismiss();
                        // An error shows only the loading view's error state; the title row keeps
                        // whatever it showed before.
                        xLoadingView.showError();
                    }
                });
    }

    /**
     * Makes the first category current, fills the grid with its tracks, and then either builds the
     * title adapter with its click handling or swaps the items of the existing one.
     */
    private void showTitle(MeditationMusicBean result) {

        if (result.getData() == null || result.getData() == null) {
            showTips("没有数据");
            return;
        }
        //获取第一组数据
        currentMusicData = result.getData().get(0);
        currentTitlePos = 0;
        obtainMusiceData(currentMusicData.getList());

        if (result.getData() != null && result.getData().size() > 0) {
            // Marks the first category as selected so the title row highlights it, matching
            // currentTitlePos starting at 0.
            currentMusicData.setSelect(true);
        }

        if (titleAdapter == null) {
            titleAdapter = new MeditationTitleAdapter(this, sleepTitleRlv, result.getData(), 1);

            sleepTitleRlv.setAdapter(titleAdapter);
            // Attached once, when the adapter is created; later refreshes reuse this listener.
            titleAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // The old selection is cleared through currentTitlePos before the new one is
                    // set, so one title stays selected; notifyDataSetChanged then redraws both
                    // rows.
                    titleAdapter.getItem(currentTitlePos).setSelect(false);
                    titleAdapter.getItem(position).setSelect(true);
                    currentTitlePos = position;
                    titleAdapter.notifyDataSetChanged();
                    // Reads the category back from the adapter so the grid follows what the title
                    // row now holds.
                    currentMusicData = titleAdapter.getItem(currentTitlePos);
                    obtainMusiceData(currentMusicData.getList());
                }
            });
        } else {
            // On refresh the same adapter and listener are kept and only the category items are
            // replaced.
            titleAdapter.removeAll();
            titleAdapter.addAll(result.getData());

        }

    }

    /**
     * Index of the selected title; it starts at 0 to match the first category that showTitle
     * selects.
     */
    private int currentTitlePos = 0;

    /**
     * Fills the grid with a category's tracks and gives the same list to the shared music service
     * as its playlist for switching tracks.
     */
    private void obtainMusiceData(List<PlayerList> playrLists) {
        //将数据放入歌单 ，用于切歌曲
        Log.i(TAG, "playerLists=" + playrLists);

        if (musicAdapter == null) {
            // the adapter is kept only locally, so each call builds a new one
            MeditationHomeMusicAdapter musicAdapter = new MeditationHomeMusicAdapter(this, sleepMusicRlv, playrLists);
            sleepMusicRlv.setAdapter(musicAdapter);
            // The service may not exist yet, so the playlist is handed over only when it does.
            if (BaseApplication.mSleepMusicService != null)
                BaseApplication.mSleepMusicService.setPlayrList(playrLists);
            musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // Takes the track from the adapter that owns this listener, so the position
                    // always refers to the list shown in the grid.
                    PlayerList playerList = musicAdapter.getItem(position);
                    // && binds tighter than ||, so a track is playable when it is free (need_pay
                    // 0) or paid and bought (need_pay 1, is_pay 1); for example, need_pay 1 with
                    // is_pay 0 goes to the purchase branch.
                    if (playerList.getNeed_pay() == 1 && playerList.getIs_pay() == 1 ||
                            playerList.getNeed_pay() == 0) {


                        //进入冥想
                        if (BaseApplication.mSleepMusicService != null)
                            BaseApplication.mSleepMusicService.setCountUrl
                                    ("https://media-api.example/hypnosis/audio_detail");
                        // The selected track travels to SleepModitationActivity as the params
                        // extra.
                        Intent intent = new Intent(GoodSleepMusicActivity.this, SleepModitationActivity.class);
                        intent.putExtra("params", playerList);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {
                        //直接弹出对话框，提示购买
                        XToast.warning(playerList.getName() + "音乐属于VIP会员");

                        // Confirm fetches the product with good_id 9 and opens its order screen;
                        // cancel opens the per-track payment dialog for this track instead.
                        showTipDialog("提示", "疗愈音乐属于高级会员，是否购买音乐包?", new BaseActivity.TipCallBack() {
                            @Override
                            public void confirm() {
                                obtainData(9);
                            }

                            @Override
                            public void cancle() {
                                new ActionAudioPayDialog(GoodSleepMusicActivity.this)
                                        .builder().
                                        SetAudionInfo(playerList)
                                        .show();

                            }
                        });
                    }
                }
            });
        } else {
            musicAdapter.setDataLists(playrLists);

        }


    }

    /**
     * 获取商品详情并提交订单
     */
    private void obtainData(int good_id) {
        // Fetches the product with the given id and, on a non-null response, opens
        // SumbitOrderActivity with its data as the params extra.
        XLoadingDialog.with(this).show();

        Map<String, Object> params = new HashMap<>();
        params.put("good_id", good_id);
        XHttp.obtain()
                .get("https://sleepy-api.example/applets/product_detail", params, new HttpCallBack<GoodBean>() {
                    @Override
                    public void onSuccess(GoodBean result) {

                        Log.e("BleDevicesActivity", "onSuccess=" + result);
                        XLoadingDialog.with(GoodSleepMusicActivity.this).dismiss();
                        // A null result only shows a toast; a failure only closes the dialog, with
                        // no message to the user.
                        if (result != null) {

                            Intent intent = new Intent(GoodSleepMusicActivity.this, SumbitOrderActivity.class);
                            intent.putExtra("params", result.getData());
                            startActivity(intent);
                            // 2个activity切换动画
                            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                        } else {
                            ToastUtils.show(GoodSleepMusicActivity.this, "没有数据");
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        Log.e("BleDevicesActivity", "onFailed=" + error);
                        XLoadingDialog.with(GoodSleepMusicActivity.this).dismiss();
                    }
                });
    }


    @Override
    public void initData() {

        // Layout managers and the loading wrapper are set up before obtainData, because the
        // response callbacks use xLoadingView.
        titleTv.setText("催眠音乐");
        sleepTitleRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sleepMusicRlv.setLayoutManager(new GridLayoutManager(this, 2));
        // Wraps only the track grid, so the empty and error states cover the track area and not
        // the title row.
        xLoadingView = XLoadingView.wrap(sleepMusicRlv);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry rebuilds the grid from the current category, if any, and then repeats the
                // network request, whose response replaces the error state.
                if (currentMusicData != null) {
                    obtainMusiceData(currentMusicData.getList());
                }
                obtainData();
            }
        });
        obtainData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initFilter, so no broadcast reaches this activity after it
        // is destroyed.
        unregisterReceiver(registerReceiver);
    }

}

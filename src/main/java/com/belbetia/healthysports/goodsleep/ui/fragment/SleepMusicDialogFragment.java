/*
 * Shows a dialog with sleep audio tracks in a four-column grid, with one tab per category. The
 * categories come from a PlayerBean cached on BaseApplication; when none is cached, one is fetched
 * over HTTP behind a loading dialog that cannot be cancelled. showMusicData builds the tabs once,
 * writes the bean back to the cache, and fills a single adapter with the selected category's
 * tracks. Selecting a tab stores its index in tabPostion and runs the same load-or-show path
 * again, so the grid is refilled in place.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.player.PlayerBean;
import com.belbetia.healthysports.goodsleep.player.PlayerData;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.step.TabEntity;
import com.belbetia.healthysports.goodsleep.ui.adapter.SleepMusicAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.tabs.TabLayout;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SleepMusicDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rlv_music)
    RecyclerView musicRlv;
    @BindView(R.id.tabLayout)
	TabLayout tabLayout;
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    SleepMusicAdapter sleepMusicAdapter;
    private PlayerBean mPlayerBean;
    private int tabPostion = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because the frame style only applies to a dialog created after this
        // call.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogSleepStyle);
        mPlayerBean=BaseApplication.getInstance().getPlayerBean();
    }

    @Override
    public void initView() {

    }

    /**
     * Leaves mPlayerBean unchanged on failure, so a later tab selection tries the request again.
     */
    private void obtainAudioData() {
        //进度对话框
        XLoadingDialog.with(getActivity())
                .setCanceled(false) //是否可取消
                .setOrientation(LinearLayout.VERTICAL)//水平还是垂直
                .setBackgroundColor(Color.parseColor("#aa000000"))//背景色
                .setMessageColor(Color.WHITE)//消息颜色
                .setMessage("获取数据中...")
                .show();
        XHttp.obtain().get("https://sleep-api.example/app/audio_list", null, new HttpCallBack<PlayerBean>() {
            @Override
            public void onSuccess(PlayerBean mPlayer) {
                Log.e("SleepMusicService", "onSuccess=" + mPlayer.toString());
                // Stores the result before rendering, because showMusicData caches the field
                // rather than its argument.
                mPlayerBean = mPlayer;
                XLoadingDialog.with(getActivity()).dismiss();
                showMusicData(mPlayerBean);
            }

            @Override
            public void onFailed(String string) {
                Log.e("MainActivity", "onFailed=" + string);
                XLoadingDialog.with(getActivity()).dismiss();

            }
        });
    }

    @Override
    public void initData() {
        // Four tracks per row.
        musicRlv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Reads the cache again, so data that another screen stored after onCreate is still used.
        mPlayerBean = BaseApplication.getInstance().getPlayerBean();
        if (mPlayerBean == null) {
            obtainAudioData();
        } else {
            showMusicData(mPlayerBean);
        }
        // Registered after the first render, so tabs built from cached data do not fire it. Tabs
        // built after a fetch do fire it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab选中监听
                tabPostion = tab.getPosition();
                if (mPlayerBean == null) {
                    obtainAudioData();
                } else {
                    showMusicData(mPlayerBean);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        super.bindView(view, savedInstanceState);
    }

    private void showMusicData(PlayerBean mPlayer) {
        // Caches the field, not mPlayer. The two are equal on every call in this class.
        BaseApplication.getInstance().setPlayerBean(mPlayerBean);
        if (mPlayer != null) {
            if (mPlayer.getData() != null) {
                // The tabs are added once: adding the first one selects it, which calls back into
                // this method, so removing and re-adding them here would never end.
                List<PlayerData> playData = mPlayer.getData();
                // Each tab is added only while the tab count equals i. With 3 categories and 3
                // tabs present, the loop stops at i=0. In the nested call made when tab 0 is
                // added, the count is 1 at i=0, so that call adds nothing and the outer loop goes
                // on at i=1.
                for (int i = 0; i < playData.size() && tabLayout.getTabCount() == i; i++) {
                    mTabEntities.add(new TabEntity(playData.get(i).getName(), 0, 0));
                    tabLayout.addTab(tabLayout.newTab().setText(playData.get(i).getName()));
                }
                if (sleepMusicAdapter == null) {
                    // tabPostion must be below the number of categories or get throws
                    // IndexOutOfBoundsException. The adapter gets a list of its own: swapping
                    // tabs empties and refills it, which must not change the shared categories.
                    sleepMusicAdapter = new SleepMusicAdapter(getActivity(), musicRlv, new ArrayList<>(mPlayer.getData().get(tabPostion).getList()));
                    musicRlv.setAdapter(sleepMusicAdapter);
                    // Sets the select flag on the tapped track and redraws the whole grid.
                    sleepMusicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            PlayerList playerList = sleepMusicAdapter.getItem(position);
                            sleepMusicAdapter.getItem(position).setSelect(true);
                            sleepMusicAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // Empties the adapter's own list and refills it with the chosen category's
                    // tracks.
                    sleepMusicAdapter.removeAll();
                    sleepMusicAdapter.addAll(mPlayer.getData().get(tabPostion).getList());
                }

            }
        }


    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the rlv_music grid and the tabLayout.
        return R.layout.fragment_sleep_music_dialog;
    }

}

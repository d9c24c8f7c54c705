/*
 * Builds a sleep-aid screen with an auto-scrolling banner and three horizontal audio lists, and
 * starts or pauses playback in the host activity's music service when an item is tapped. initData
 * first fills each list with six built-in entries, then requests the banner and the audio lists
 * over HTTP; a successful audio response replaces the built-in entries. Every play or pause tap
 * goes through clickHomeItem, which keeps one selected item across all three lists. The current
 * position of each list lives in fragment fields, and the tapped adapter, position, play flag and
 * list number are also copied into static fields of BaseApplication. A broadcast receiver is
 * registered on the host activity in initData and unregistered in onDestroy.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BannerData;
import com.belbetia.healthysports.goodsleep.player.PlayerBean;
import com.belbetia.healthysports.goodsleep.player.PlayerData;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepModitationActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.MyBannerAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.SleepAidAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepAidFragment extends BaseFragment{

    /**
     * Filled from the layout by SleepAidFragment_ViewBinding and set back to null by its unbind,
     * so they are only usable while the view is bound.
     */
    @BindView(R.id.banner) Banner mBanner;
    @BindView(R.id.rlv_noon) RecyclerView noonRlv;
    @BindView(R.id.rlv_day) RecyclerView dailyRlv;
    @BindView(R.id.rlv_help_sleep) RecyclerView sleepRlv;
    @BindView(R.id.tv_daily) TextView dailyTv;
    @BindView(R.id.tv_natural) TextView natualTv;
    @BindView(R.id.tv_meditation) TextView meditationTv;
    private Typeface mTypeface;
    private MainActivity mainActivity;
    /**
     * Index of the item last selected in lists 1, 2 and 3. Each starts at 0, so the first tap in a
     * list clears item 0 before selecting the tapped item.
     */
    private int currentPos1 = 0;
    private int currentPos2 = 0;
    private int currentPos3 = 0;
    /**
     * The only action the receiver below is registered for.
     */
    private final static String ACTION_NAME = "com.gz.tfw.healthysports.ACTION.NAME";

    /**
     * Created by initDailyData (1, on dailyRlv), initSleepData (2, on noonRlv) and initNoonData
     * (3, on sleepRlv). They are replaced whenever those methods run again.
     */
    SleepAidAdapter sleepAidAdapter1,sleepAidAdapter2,sleepAidAdapter3;

    /**
     * Stores the two strings in the argument bundle under "param1" and "param2", where onCreate
     * reads them back.
     */
    public static SleepAidFragment newInstance(String param1, String param2) {
        SleepAidFragment fragment = new SleepAidFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SleepAidFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, or this cast throws ClassCastException. clickHomeItem
        // reaches the music service through this reference.
        mainActivity = (MainActivity)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    /**
     * Requests banner items with type 0. A non-null result configures and starts the banner; on
     * failure nothing happens and the banner stays unconfigured.
     */
    private void obtainBannerData() {

        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);

        XHttp.obtain().get("https://service.example/sleep/banner_list", params, new HttpCallBack<BannerData>() {

            @Override
            public void onSuccess(BannerData bannerData) {
                if (bannerData != null) {
                    showBanner(bannerData);
                }
            }

            @Override
            public void onFailed(String msg) {

            }

        });

    }

    private void showBanner(BannerData bannerData) {
        // Registering the fragment as a lifecycle observer ties the banner to this fragment's
        // lifecycle. onStop and onDestroy also stop and destroy it explicitly.
        mBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new MyBannerAdapter(getActivity(), bannerData.getData()))
                .setIndicator(new CircleIndicator(getContext()));
        // 5000 ms between automatic page changes.
        mBanner.setLoopTime(5000);
        mBanner.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_aid;
    }


    /**
     * The three layout managers must be set before the adapters are attached. The built-in lists
     * are built before the audio request, so all three adapter fields already exist when
     * showItemData uses them.
     */
    @Override
    public void initData() {
        noonRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        dailyRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        sleepRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        initDailyData();
        initSleepData();
        initNoonData();
        obtainAudioData();
        obtainBannerData();
        initFilter();
    }

    /**
     * 广播接收者
     */
    BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };


    private void initFilter() {
        //注册广播接收者
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NAME);
        // The receiver is registered on the host activity, so onDestroy must unregister it from
        // that same activity.
        getActivity().registerReceiver(registerReceiver, filter);
    }


    /** 获取音乐列表
     */
    private void obtainAudioData() {

        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);

        XHttp.obtain().get("https://service.example/pregnant/audio_list", params, new HttpCallBack<PlayerBean>() {

            @Override
            public void onSuccess(PlayerBean playerBean) {
                Log.e("SleepMusicService", "onSuccess=" + playerBean);
                showItemData(playerBean);
            }

            @Override
            public void onFailed(String msg) {

                Log.e("MainActivity", "onFailed=" + msg);
            }

        });

    }

    /**
     * Entry 0 of the response fills the header dailyTv and adapter 1, entry 1 fills natualTv and
     * adapter 2, and entry 2 fills meditationTv and adapter 3. For example, a response with two
     * entries replaces lists 1 and 2 and leaves list 3 with its built-in items. Entries past index
     * 2 are ignored.
     */
    private void showItemData(PlayerBean playerBean) {
        if(playerBean != null && playerBean.getData() != null) {
            List<PlayerData> playerDataList = playerBean.getData();
            for (int i = 0; i < playerDataList.size(); i++) {
                if(i == 0) {
                    dailyTv.setText(playerDataList.get(i).getName());
                    // Clearing first makes the server list replace the built-in items instead of
                    // being appended to them.
                    sleepAidAdapter1.removeAll();
                    sleepAidAdapter1.addAll(playerDataList.get(i).getList());
                }else if(i == 1) {
                    natualTv.setText(playerDataList.get(i).getName());
                    sleepAidAdapter2.removeAll();
                    sleepAidAdapter2.addAll(playerDataList.get(i).getList());
                }else if(i == 2) {
                    meditationTv.setText(playerDataList.get(i).getName());
                    sleepAidAdapter3.removeAll();
                    sleepAidAdapter3.addAll(playerDataList.get(i).getList());
                }
            }
        }else {
            // 没有数据时使用默认列表
            initDailyData();
            initSleepData();
            initNoonData();
        }

    }

    /**
     * Builds list 1 from three parallel arrays, where index i of the names, icons and URLs
     * describes one item.
     */
    private void initDailyData() {

        List<PlayerList> playerLists = new ArrayList<>();
        String[] textList = new String[] {"雨声助眠", "海浪助眠", "脑波助眠", "林中鸟语", "自然",
                "动物"};
        int[] iconList = new int[] {R.drawable.svg_plate_cf, R.drawable.svg_plate_cs,
                R.drawable.svg_plate_dh, R.drawable.svg_plate_dx, R.drawable.svg_plate_dz,
                R.drawable.svg_plate_gy};
        String[] urlList = new String[] {"https://audio.example/naturl/%E5%A4%A7%E8%87%AA%E7%84%B6%E7%9A%84%E5%A3%B0%E9%9F%B3%20-%20%E4%B9%A1%E6%9D%91%E5%A4%9C%E6%99%9A%E9%9B%A8%E6%BB%B4%E6%BB%B4%E8%90%BD%E5%9C%A8%E5%B1%8B.mp3",
                "https://audio.example/sea_wave/%E5%8F%AF%E7%88%B1%E7%9A%84%E9%9D%92%E6%98%A5%20-%20%E8%88%92%E7%9C%A0%E6%B5%B7%E6%B5%AA%E5%A3%B0%E5%82%AC%E7%9C%A0%E6%9B%B2%EF%BC%9A%E5%B8%A6%E4%BD%A0%E8%BF%9B%E5%85%A5%E6%B7%B1%E5%BA%A6%E7%9D%A1%E7%9C%A0.mp3",
                "https://audio.example/brain_waves/%E8%84%91%E6%B3%A2%E9%9F%B3%E4%B9%90-%E6%8F%90%E9%AB%98%E8%AE%B0%E5%BF%86%E5%8A%9B%E5%B8%AE%E5%8A%A9%E7%9D%A1%E7%9C%A0%E9%9F%B3%E4%B9%90.mp3",
                "https://audio.example/brid/%E5%AE%89%E9%9D%99%E7%9A%84%E8%BD%BB%E9%9F%B3%E4%B9%90%20-%20%E6%A3%AE%E6%9E%97%E9%B8%9F%E5%A3%B0.mp3",
                "https://audio.example/thunderstorm/%E8%87%AA%E7%84%B6%E4%B9%8B%E5%A3%B0%E4%BF%9D%E6%8A%A4%E5%8C%BA%2C%E8%87%AA%E7%84%B6%E5%A3%B0%E5%B8%A6%20-%20%E5%B0%8F%E9%9B%A8.mp3",
                "https://audio.example/animal/%E7%BA%AF%E9%9F%B3%E4%B9%90%20-%20%E8%80%B3%E8%BE%B9%E8%9B%99%E9%B8%A3%EF%BC%8C%E9%B8%A3%E9%B8%A3%E5%85%A5%E7%9D%A1%E3%80%82.mp3"
        };
        // The fixed bound 6 matches the length of all three arrays. A shorter array would throw
        // ArrayIndexOutOfBoundsException.
        for(int i = 0; i < 6; i++) {
            PlayerList playerList = new PlayerList();
            playerList.setSelect(false);
            playerList.setIcon(iconList[i]);
            playerList.setName(textList[i]);
            playerList.setAudio_url(urlList[i]);
            playerLists.add(playerList);
        }
        sleepAidAdapter1 = new SleepAidAdapter(getActivity(), dailyRlv, playerLists, 0);
        dailyRlv.setAdapter(sleepAidAdapter1);
        // Taps report the position and the item's current play flag, tagged as list 1.
        sleepAidAdapter1.setSleepPlayListener(new SleepAidAdapter.SleepMusicPlayInterface() {
            @Override
            public void onClick(int position, boolean flag) {
                clickHomeItem(sleepAidAdapter1, position, flag, 1);
            }
        });
    }

    /**
     * 首页更新列表的播放状态
     */
    public void clickHomeItem(SleepAidAdapter sleepAidAdapter, int poss, boolean isPlay, int num) {

        Log.d("palystatus ", poss + " " + isPlay + " " + num);
        // Publishes the last tap in static fields so it can be read outside this fragment.
        BaseApplication.sleepAidAdapter = sleepAidAdapter;
        BaseApplication.poss = poss;
        BaseApplication.isPlay = isPlay;
        BaseApplication.num = num;
        currentListNum = num;

        PlayerList sleepDatas = sleepAidAdapter.getItem(poss);
        // The service gets the whole list of the tapped row before playback starts or pauses.
        mainActivity.getMusicService().setPlayrList(sleepAidAdapter.getDataLists());
        if(sleepDatas != null) {
            if(!isPlay) {
                // playMusicToUrl runs on a separate thread so the click handler returns without
                // waiting for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mainActivity.getMusicService().playMusicToUrl(sleepDatas);
                    }
                }).start();
            }else {
                mainActivity.getMusicService().pause();
            }
        }


        if(num == 1) {
            sleepAidAdapter.getItem(currentPos1).setSelect(false);
            currentPos1 = poss;
            // Other lists are cleared only when playback starts. A pause leaves their flags
            // unchanged.
            if(!isPlay) {
                //通知所有列表停止播放
                stopPlay(sleepAidAdapter2, isPlay);
                stopPlay(sleepAidAdapter3, isPlay);
            }
        }else if(num == 2) {
            sleepAidAdapter.getItem(currentPos2).setSelect(false);
            currentPos2 = poss;
            if(!isPlay) {
                //通知所有列表停止播放
                stopPlay(sleepAidAdapter1, isPlay);
                stopPlay(sleepAidAdapter3, isPlay);
            }

        }else if(num == 3) {
            sleepAidAdapter.getItem(currentPos3).setSelect(false);
            currentPos3 = poss;
            if(!isPlay) {
                //通知所有列表停止播放
                stopPlay(sleepAidAdapter2, isPlay);
                stopPlay(sleepAidAdapter1, isPlay);
            }

        }
        // After this line the tapped item is selected exactly when it started playing.
        sleepAidAdapter.getItem(poss).setSelect(!isPlay);
        sleepAidAdapter.notifyDataSetChanged();

        // Any exception during the reload ends the method quietly. It is the last step, so nothing
        // else is skipped.
        try {
            if(BaseApplication.agentWeb != null) {
                BaseApplication.agentWeb.getWebCreator().getWebView().reload();
            }
        }catch (Exception e) {
            return;
        }

    }

    /**
     * 播放音乐的中断
     * @param sleepAidAdapter
     * @param isPlay
     */
    private void stopPlay(SleepAidAdapter sleepAidAdapter, boolean isPlay) {
        int count = sleepAidAdapter.getDataLists().size();
        for (int i = 0; i < count; i++) {
            sleepAidAdapter.getItem(i).setSelect(isPlay);
        }
        sleepAidAdapter.notifyDataSetChanged();
    }

    /**
     * Builds list 2 in the same way as list 1, with its own six names, icons and URLs, and taps
     * tagged as list 2.
     */
    private void initSleepData() {

        List<PlayerList> sleepDataLists = new ArrayList<>();
        String[] textList = new String[] {"多雨的森林", "平静的水声", "新的一天", "减压放松", "春雨绵绵",
                "温柔的波浪"};
        int[] iconList = new int[] {R.drawable.svg_plate_hl, R.drawable.svg_plate_lc,
                R.drawable.svg_plate_ld, R.drawable.svg_plate_lj, R.drawable.svg_plate_lq,
                R.drawable.svg_plate_lx};
        String[] urlList = new String[] {"https://audio.example/naturl/%E5%A4%A7%E8%87%AA%E7%84%B6%20-%20%E5%A4%9A%E9%9B%A8%E7%9A%84%E6%A3%AE%E6%9E%97.mp3",
                "https://audio.example/naturl/%E5%A4%A7%E8%87%AA%E7%84%B6%20-%20%E5%B9%B3%E9%9D%99%E7%9A%84%E6%B0%B4%E5%A3%B0.mp3",
                "https://audio.example/naturl/%E5%A4%A7%E8%87%AA%E7%84%B6%20-%20%E6%96%B0%E7%9A%84%E4%B8%80%E5%A4%A9.mp3",
                "https://audio.example/naturl/%E5%A4%A7%E8%87%AA%E7%84%B6%E7%9A%84%E5%A3%B0%E9%9F%B3%20%E5%8A%A9%E7%9C%A0%20%E5%87%8F%E5%8E%8B%20%E6%94%BE%E6%9D%BE.mp3",
                "https://audio.example/naturl/%E5%A4%A7%E8%87%AA%E7%84%B6%E7%9A%84%E5%A3%B0%E9%9F%B3%20-%20%E6%98%A5%E9%9B%A8%E7%BB%B5%E7%BB%B5%E4%B8%8B%E9%9B%A8%E6%8B%8D%E6%89%93%E7%9D%80%E5%B0%8F%E7%A7%AF%E6%B0%B4%E7%9A%84%E5%A3%B0%E9%9F%B3.mp3",
                "https://audio.example/naturl/%E5%A4%A7%E8%87%AA%E7%84%B6%E7%9A%84%E5%A3%B0%E9%9F%B3%20-%20%E6%98%A5%E9%9B%A8%E7%BB%B5%E7%BB%B5%E4%B8%8B%E9%9B%A8%E6%8B%8D%E6%89%93%E7%9D%80%E5%B0%8F%E7%A7%AF%E6%B0%B4%E7%9A%84%E5%A3%B0%E9%9F%B3.mp3"
        };
        for(int i = 0; i < 6; i++) {
            PlayerList playerList = new PlayerList();
            playerList.setSelect(false);
            playerList.setIcon(iconList[i]);
            playerList.setName(textList[i]);
            playerList.setAudio_url(urlList[i]);
            sleepDataLists.add(playerList);
        }
        sleepAidAdapter2 = new SleepAidAdapter(getActivity(), noonRlv, sleepDataLists, 0);
        noonRlv.setAdapter(sleepAidAdapter2);
        sleepAidAdapter2.setSleepPlayListener(new SleepAidAdapter.SleepMusicPlayInterface() {
            @Override
            public void onClick(int position, boolean flag) {
                clickHomeItem(sleepAidAdapter2, position, flag, 2);
            }
        });
    }

    /**
     * Builds list 3 from mipmap icons and passes 1 as the adapter's last argument where lists 1
     * and 2 pass 0. Play taps are tagged as list 3.
     */
    private void initNoonData() {

        List<PlayerList> sleepDataLists = new ArrayList<>();
        int[] iconList = new int[] {R.mipmap.vip_3d_card, R.mipmap.vip_ad_card,
                R.mipmap.vip_cup_card, R.mipmap.vip_sleep_card, R.mipmap.vip_sq_card,
                R.mipmap.vip_test_card};
        String[] textList = new String[] {"绿色草原", "彩虹出现", "树林声音", "草地上的夜", "神奇自然",
                "自然律动"};
        String[] urlList = new String[] {"https://audio.example/moditation/01.%20%E6%97%A0%E5%9E%A0%E7%9A%84%E7%BB%BF%E8%89%B2%E8%8D%89%E5%8E%9F.mp3",
                "https://audio.example/moditation/02.%20%E5%BD%A9%E8%99%B9%E5%87%BA%E7%8E%B0%E7%9A%84%E5%9C%B0%E6%96%B9.mp3",
                "https://audio.example/moditation/03.%20%E6%A0%91%E6%9E%97%E9%87%8C%E7%9A%84%E5%A3%B0%E9%9F%B3.mp3",
                "https://audio.example/moditation/04.%20%E8%8D%89%E5%9C%B0%E4%B8%8A%E7%9A%84%E5%A4%9C.mp3",
                "https://audio.example/moditation/05.%20%E7%A5%9E%E5%A5%87%E7%9A%84%E5%A4%A7%E8%87%AA%E7%84%B6.mp3",
                "https://audio.example/moditation/06.%20%E5%A4%A7%E8%87%AA%E7%84%B6%E7%9A%84%E5%BE%8B%E5%8A%A8.mp3"
        };
        for(int i = 0; i < 6; i++) {
            PlayerList playerList = new PlayerList();
            playerList.setSelect(false);
            playerList.setIcon(iconList[i]);
            playerList.setName(textList[i]);
            playerList.setAudio_url(urlList[i]);
            sleepDataLists.add(playerList);
        }
        sleepAidAdapter3 = new SleepAidAdapter(getActivity(), sleepRlv, sleepDataLists, 1);
        sleepRlv.setAdapter(sleepAidAdapter3);
        sleepAidAdapter3.setSleepPlayListener(new SleepAidAdapter.SleepMusicPlayInterface() {
            @Override
            public void onClick(int position, boolean flag) {
                clickHomeItem(sleepAidAdapter3, position, flag, 3);
            }
        });
        // A plain item click gives the service this method's list and puts the clicked item into
        // an Intent under "params".
        sleepAidAdapter3.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BaseApplication.mSleepMusicService.setPlayrList(sleepDataLists);
                PlayerList sleepAidData = sleepAidAdapter3.getItem(position);
                Intent intent = new Intent(getActivity(), SleepModitationActivity.class);
                intent.putExtra("params", sleepAidData);
            }
        });
    }

    /**
     * All four ids call this handler through SleepAidFragment_ViewBinding, but the switch acts
     * only on tv_more, which opens MeditationTitleActivity.
     */
    @OnClick({R.id.tv_more,R.id.tv_more1,R.id.tv_more2,R.id.tv_meditation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                gotoActivity(getActivity(), MeditationTitleActivity.class);
                break;
        }
    }

    @Override
    public void initView() {

    }

    /**
     * Stops the banner's automatic paging while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(mBanner != null) {
            mBanner.stop();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mBanner != null) {
            mBanner.destroy();
        }

        // registerReceiver is assigned at construction and never cleared, so this always runs.
        // Android throws IllegalArgumentException if the receiver was not registered through
        // initFilter first.
        if (registerReceiver != null) {
            getActivity().unregisterReceiver(registerReceiver);
        }

    }

    /**
     * Set from the list number on every tap, starting at list 1.
     */
    private int currentListNum = 1;
    String urlPath = "https://audio.example";
}

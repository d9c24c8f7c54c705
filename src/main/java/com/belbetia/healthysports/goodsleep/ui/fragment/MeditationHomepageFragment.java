/*
 * Builds the meditation home screen: a rotating banner loaded from the network, three horizontal
 * lists of courses, videos and music read from bundled JSON assets, and three shortcuts that open
 * health activities. Once the views are bound, initData sets the title font and the layout
 * managers, fills the three lists synchronously, and then starts the audio and banner requests.
 * Tapping a list item starts a detail activity with extras taken from the tapped item and a
 * slide-in transition. The banner is stopped in onStop and destroyed in onDestroy.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BannerData;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationHomeMusicBean;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicBean;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicData;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationVideoBean;
import com.belbetia.healthysports.goodsleep.player.PlayerBean;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepModitationActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.VideoPlayActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthBloodPressureActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthHeartRateActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthSleepActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.MeditationHomeAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.MyBannerAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.meditation.MeditationHomeMusicAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.meditation.MeditationVideoAdapter;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MeditationHomepageFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rlv_meditation_course)
    RecyclerView courseRlv;
    @BindView(R.id.rlv_meditation_music)
    RecyclerView musicRlv;
    @BindView(R.id.rlv_meditation_video)
    RecyclerView videoRlv;
    @BindView(R.id.tv_daily)
    TextView dailyTv;
    private Typeface mTypeface;
    MeditationHomeAdapter mMeditationHomeAdapter;
    /**
     * Set in onAttach by casting the context, so attaching this fragment to any other activity
     * type throws ClassCastException.
     */
    private MainActivity mainActivity;
    String urlPath="https://media.calmapp.example";
    public MeditationHomepageFragment() {
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity=(MainActivity)context;
    }
    @Override
    public void initView() {

    }

    /**
     * Requests banner entries with type=1; a null result is skipped and a failure is ignored, so
     * the banner stays unconfigured in both cases.
     */
    private void obtainBannerData() {
        Map<String,Object> params=new HashMap<>();
        params.put("type",1);
        XHttp.obtain().get("https://api.calmapp.example/sleep/banner_list", params, new HttpCallBack<BannerData>() {
            @Override
            public void onSuccess(BannerData result) {
                if(result!=null){
                    showBanner(result);
                }
            }
            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void showBanner(BannerData result) {
        // The lifecycle observer lets the banner follow this fragment's lifecycle, and the adapter
        // gets the entry list straight from the response.
        mBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new MyBannerAdapter(getActivity(),result.getData()))
                .setIndicator(new CircleIndicator(getContext()));
        // 5000 ms, so each slide stays for five seconds before the banner advances.
        mBanner.setLoopTime(5000);
        mBanner.start();
    }

    @Override
    public void initData() {
        // Loads the font from the app assets on every initData call; createFromAsset throws if the
        // file is missing from the assets folder.
        mTypeface=Typeface.createFromAsset(getActivity().getAssets(), "fonts/NotoSerif-Regular.ttf");
        dailyTv.setTypeface(mTypeface);
        // All three lists scroll horizontally, and their layout managers are set before any
        // adapter is attached.
        courseRlv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,false));
        musicRlv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,false));
        videoRlv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,false));
        // The three asset-backed lists are filled before either network request starts, so they
        // show even when both requests fail.
        initMeditationCourseData();
        initMeditationVideoData();
        initMusicData();
        obtainAudioData();
        obtainBannerData();
    }

    /**
     * ButterKnife wires this handler to three shortcut views; the view id picks the health
     * activity to open, and any other id does nothing.
     */
    @OnClick({R.id.tv_heart_rate,R.id.tv_oxygen_pressure,R.id.tv_sleep})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_heart_rate:
                gotoActivity(getActivity(),HealthHeartRateActivity.class);
                break;
            case R.id.tv_oxygen_pressure:
                gotoActivity(getActivity(),HealthBloodPressureActivity.class);
                break;
            case R.id.tv_sleep:
                gotoActivity(getActivity(),HealthSleepActivity.class);
                break;
            default:
                break;
        }
    }
    /**
     * Requests the audio list with type=0; both callbacks only log, so nothing on screen depends
     * on this response.
     */
    private void obtainAudioData() {
        Map<String,Object> params=new HashMap<>();
        params.put("type",0);
        XHttp.obtain().get("https://api.calmapp.example/pregnant/audio_list", params, new HttpCallBack<PlayerBean>() {
            @Override
            public void onSuccess(PlayerBean result) {
                Log.e("SleepMusicService","onSuccess="+result.toString());
            }
            @Override
            public void onFailed(String msg) {
                Log.e("MainActivity","onFailed="+msg);
            }
        });
    }

    private void initMeditationCourseData() {
        // Parses the bundled meditation.json into MeditationMusicBean; its data list supplies the
        // course cards.
        MeditationMusicBean music = JSONObject.parseObject(FileUtil.getAssets(getActivity(), "meditation.json"), MeditationMusicBean.class);
        mMeditationHomeAdapter=new MeditationHomeAdapter(getActivity(),courseRlv,music.getData());
        courseRlv.setAdapter(mMeditationHomeAdapter);
        mMeditationHomeAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Reads the tapped entry from the adapter by position and passes its name as
                // "params" and its id as "id" to MeditationMusicActivity.
                MeditationMusicData item = mMeditationHomeAdapter.getItem(position);
                Intent intent=new Intent(getActivity(),MeditationMusicActivity.class);
                intent.putExtra("params",item.getName());
                intent.putExtra("id",item.getId());
                startActivity(intent);
                // Runs after startActivity so the new screen slides in from the right while this
                // one slides out to the left.
                getActivity().overridePendingTransition(R.anim.anim_right_in,
                        R.anim.anim_left_out);
            }
        });
    }
    private void initMeditationVideoData() {
        MeditationVideoBean music = JSONObject.parseObject(FileUtil.getAssets(getActivity(), "meditation_video.json"), MeditationVideoBean.class);
        MeditationVideoAdapter videoAdapter=new MeditationVideoAdapter(getActivity(),videoRlv,music.getData());
        videoRlv.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent=new Intent(getActivity(),VideoPlayActivity.class);
                // Sends the whole video entry as a Serializable extra; the cast throws
                // ClassCastException if the item type does not implement Serializable.
                intent.putExtra("video",(Serializable)videoAdapter.getItem(position));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_right_in,
                        R.anim.anim_left_out);
            }
        });
    }
    private void initMusicData() {
        // Parses the bundled meditation_music.json; each tap sends the tapped PlayerList entry as
        // "params" to SleepModitationActivity.
        MeditationHomeMusicBean musicBean = JSONObject.parseObject(FileUtil.getAssets(getActivity(), "meditation_music.json"), MeditationHomeMusicBean.class);
        MeditationHomeMusicAdapter musicAdapter=new MeditationHomeMusicAdapter(getActivity(),musicRlv,musicBean.getData());
        musicRlv.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PlayerList item = musicAdapter.getItem(position);
                Intent intent=new Intent(getActivity(),SleepModitationActivity.class);
                intent.putExtra("params",item);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_right_in,
                        R.anim.anim_left_out);
            }
        });

    }
    @Override
    public void onStop() {
        super.onStop();
        // The null check covers a banner field that was never bound or was already cleared by
        // unbind; stopping here halts the banner's auto-advance while the screen is not visible.
        if(mBanner!=null){
            mBanner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner's resources; the same null guard as in onStop applies.
        if(mBanner!=null){
            mBanner.destroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meditation_home;
    }
}

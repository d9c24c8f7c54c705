/*
 * Meditation tab: a two-column grid of audio items plus an image that opens a video. The grid
 * first shows eleven built-in items from getData, then a GET request replaces them with the server
 * list, which also goes to the host activity's music service. On failure the built-in items stay
 * and the service list is left as it was. Tapping an item opens SleepModitationActivity with that
 * item, and tapping the image opens VideoPlayActivity.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sleep;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.MeditationData;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.player.VideoBean;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepModitationActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.VideoPlayActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.SleepModitationAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.BaseFragment;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.util.ArrayList;
import java.util.List;

public class SleepMeditationFragment extends BaseFragment{

    @BindView(R.id.rlv_sleep_moditation)
    RecyclerView sleepModitationRlv;
    @BindView(R.id.iv_moditation)
    ImageView moditationIv;

    SleepModitationAdapter adapter;
    private MainActivity mMainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, or this cast throws. The request callback later uses this
        // reference to reach the music service.
        mMainActivity = (MainActivity)context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moditation;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        sleepModitationRlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter starts with the local list, so the grid is filled while the request is still
        // pending.
        adapter = new SleepModitationAdapter(getActivity(), sleepModitationRlv, getData());
        sleepModitationRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is read from the adapter at click time, so after the server reply it is
                // the server's item at that position, not the built-in one.
                PlayerList playerList = adapter.getItem(position);
                Intent intent = new Intent(getActivity(), SleepModitationActivity.class);
                intent.putExtra("params", playerList);
                startActivity(intent);
                // The slide transition is set right after startActivity so that it applies to that
                // launch.
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        moditationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fixed bean is built on each click, and the video activity reads it from the
                // "video" extra.
                VideoBean videoBean = new VideoBean();
                videoBean.setVideoUrl("https://cdn.media-host.example/video/aisleep.mp4");
                videoBean.setVideoName("冥想");
                videoBean.setImgUrl("https://cdn.media-host.example/video/img.jpg");

                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra("video", videoBean);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        // This runs after the adapter exists, because the success callback skips the update when
        // adapter is null.
        obtainMeditationData();
    }

    private void obtainMeditationData(){
        String requestUrl = "https://api.service-host.example/sleep/meditationAudioList";
        XHttp.obtain().get(requestUrl, null, new HttpCallBack<MeditationData>() {
            @Override
            public void onSuccess(MeditationData meditationData) {
                // A null body or a missing adapter leaves the grid unchanged. removeAll before
                // addAll keeps the server list from being appended to the built-in one.
                if (meditationData != null && adapter != null){
                    adapter.removeAll();
                    adapter.addAll(meditationData.getData());
                    mMainActivity.getMusicService().setPlayrList(meditationData.getData());
                }
            }

            @Override
            public void onFailed(String failedMessage) {

            }
        });
    }

    private List<PlayerList> getData(){
        List<PlayerList> playerLists = new ArrayList<>();
        // Three parallel arrays are read by the same index: types gives the title, times gives the
        // name shown as duration text, and urls gives the audio address. The loop runs over types,
        // so the other two arrays need at least as many entries; all three hold eleven.
        String[] types = new String[]{"助眠冥想Day1","助眠冥想Day2","午间冥想休息","6分钟观呼吸","入门1 回到当下","入门2 放松身心","入门3 专注呼吸","入门4 培养觉知","入门5 接纳情绪","入门6 注入耐心","入门7 联结生活"};
        String[] times = new String[]{"2分钟","7分钟","7分钟","3分钟","2分钟","3分钟","2分钟","3分","2分钟","2分钟","3分钟"};
        String[] urls = new String[]{"https://cdn.media-host.example/moditation/1.mp3", "https://cdn.media-host.example/moditation/2.mp3", "https://cdn.media-host.example/moditation/3.mp3",
                "https://cdn.media-host.example/moditation/4.mp3", "https://cdn.media-host.example/moditation/5.mp3", "https://cdn.media-host.example/moditation/6.mp3", "https://cdn.media-host.example/moditation/7.mp3",
                "https://cdn.media-host.example/moditation/8.mp3", "https://cdn.media-host.example/moditation/9.mp3", "https://cdn.media-host.example/moditation/10.mp3", "https://cdn.media-host.example/moditation/11.mp3",
        };

        for (int i =0 ; i < types.length; i++){
            PlayerList playerList = new PlayerList();
            playerList.setTitle(types[i]);
            playerList.setName(times[i]);
            playerList.setAudio_url(urls[i]);
            playerLists.add(playerList);
        }
        return playerLists;
    }

}

/*
 * Shows the meditation relax categories as a two-column grid and opens the music screen for
 * whichever one is tapped. initData reads meditation_relax.json from the app assets, parses it
 * with fastjson into a MeditationRelaxBean, and hands that bean's data list to a
 * MeditationTitleAdapter on the bound recycler view. A tap looks up the MeditationMusicData at
 * that position and starts MeditationMusicActivity with its name and id.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicData;
import com.belbetia.healthysports.goodsleep.bean.sleepy.MeditationRelaxBean;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.meditation.MeditationTitleAdapter;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeditationRelaxMusicFragment extends BaseFragment {

    /**
     * The view binding does not set this field; initData creates it by wrapping the recycler view.
     */
    XLoadingView xLoadingView;
    /**
     * The generated view binding sets this field. initData uses it without a null check, so the
     * binding must have run first.
     */
    @BindView(R.id.rlv_meditation_title)
    RecyclerView meditationTitleRlv;

    private Map<Integer,List<PlayerList>> meditationPlayerMaps = new HashMap<>();

    MeditationTitleAdapter titleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meditation_music;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

        xLoadingView = XLoadingView.wrap(meditationTitleRlv);
        meditationTitleRlv.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // The asset is read and parsed on every initData call, but the parsed list only reaches
        // the adapter the first time, while titleAdapter is still null.
        String str = FileUtil.getAssets(getActivity(), "meditation_relax.json");
        MeditationRelaxBean meditationRelaxBean = JSONObject.parseObject(str, MeditationRelaxBean.class);

        // The adapter is created once per fragment instance, so a repeat initData keeps the first
        // list, hands it to the new view's grid and replaces the click listener.
        if (titleAdapter == null){
            titleAdapter = new MeditationTitleAdapter(getActivity(), meditationTitleRlv, meditationRelaxBean.getData());

        }
        meditationTitleRlv.setAdapter(titleAdapter);

        titleAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the item in the adapter's list by the tapped position.
                MeditationMusicData meditationMusicData = titleAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), MeditationMusicActivity.class);
                intent.putExtra("params", meditationMusicData.getName());
                intent.putExtra("id", meditationMusicData.getId());
                startActivity(intent);

                // Called right after startActivity so the custom enter and exit animations replace
                // the default transition for this launch.
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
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
    }
}

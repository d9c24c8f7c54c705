/*
 * Shows a two-column grid of music entries read from the bundled meditation_music.json asset, and
 * opens SleepModitationActivity with an entry when it is tapped. initData sets the title, installs
 * the grid layout and then loads the list through initMusicData, so the RecyclerView must be bound
 * before it runs. Each adapter item is treated as a PlayerList and handed to the next screen as a
 * whole object rather than as single fields.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationHomeMusicBean;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.meditation.MeditationHomeMusicAdapter;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

public class BreedPrenatalEducationActivity extends BaseTitleActivity {
    private static final String TAG = "BreedPrenatalEducationActivity";
    @BindView(R.id.rlv_breed_music)
    RecyclerView breedMusicRlv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titleTv.setText("胎教音乐");

        // The layout manager goes on before the adapter, so the grid has two columns from the
        // first layout pass.
        breedMusicRlv.setLayoutManager(new GridLayoutManager(this, 2));
        initMusicData();
    }

    private void initMusicData() {
        String assets = FileUtil.getAssets(this, "meditation_music.json");
        // No null check follows, so the asset must be present and parse into a bean for the screen
        // to open.
        MeditationHomeMusicBean musicBean = JSONObject.parseObject(assets, MeditationHomeMusicBean.class);
        MeditationHomeMusicAdapter musicAdapter = new MeditationHomeMusicAdapter(this, breedMusicRlv, musicBean.getData());
        breedMusicRlv.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The cast assumes every item the adapter holds is a PlayerList; the whole object
                // is passed under the key params.
                PlayerList list = musicAdapter.getItem(position);
                Intent intent = new Intent(BreedPrenatalEducationActivity.this, SleepModitationActivity.class);
                intent.putExtra("params", list);
                startActivity(intent);
                // Uses the same slide-in transition as the diet screen.
                overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breed_prenatal_education;
    }
}

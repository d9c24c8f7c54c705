/*
 * Shows a two-column grid of pregnancy diet entries read from the bundled breed_diet.json asset.
 * Tapping an entry opens a picture detail screen for that entry's icon URL. initData sets the
 * screen title, gives the list its grid layout and then fills it through initPregnancyData, so
 * breedMusicRlv must already be bound when initData runs.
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
import com.belbetia.healthysports.goodsleep.bean.breed.BreedPregnancyBean;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedPregnancyData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.breed.BreedPregnancyAdapter;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

public class BreedPregnancyDietActivity extends BaseTitleActivity {
    private static final String TAG = "BreedPregnancyDietActivity";
    /**
     * Filled by the view binding and set back to null on unbind.
     */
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
        titleTv.setText("孕期营养宝典");

        // Two columns per row; the layout manager is set before the adapter is attached.
        breedMusicRlv.setLayoutManager(new GridLayoutManager(this, 2));
        initPregnancyData();
    }

    private void initPregnancyData() {
        String assets = FileUtil.getAssets(this, "breed_diet.json");
        // The parsed bean is used without a null check, so the asset must exist and hold valid
        // JSON for this screen to open.
        BreedPregnancyBean bean = JSONObject.parseObject(assets, BreedPregnancyBean.class);
        BreedPregnancyAdapter adapter = new BreedPregnancyAdapter(this, breedMusicRlv, bean.getData());
        breedMusicRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(BreedPregnancyDietActivity.this, PictureDetailsActivity.class);
                // The clicked item is cast to BreedPregnancyData, and only its icon URL is passed
                // on, under the key params.
                intent.putExtra("params", adapter.getItem(position).getIcon_url());
                startActivity(intent);
                // Replaces the default transition with a slide in from the right.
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
        return R.layout.activity_breed_pregnancy_diet;
    }
}

/*
 * Shows an inspection schedule read from a bundled JSON asset, one row per entry. initData loads
 * breed_inspection.json, parses it with fastjson into a BreedInspectionRoot and lists its data
 * through BreedInspectionAdapter. Tapping a row opens BreedInspectionDetailsActivity with that
 * entry's data. Nothing is fetched from the network, so the list changes only when the asset does.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedInspectionBean;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedInspectionRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.breed.BreedInspectionAdapter;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;

public class BreedInspectionActivity extends BaseTitleActivity {
    @BindView(R.id.rlv_inspection)
    RecyclerView inspectionRlv;
    private static final String TAG = "BreedInspectionActivity";

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        titleTv.setText("产检表");
        // Rows are separated by a divider one unit thick in the divider colour.
        inspectionRlv.setLayoutManager(new LinearLayoutManager(this));
        inspectionRlv.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.divider), 1));
        String inspectionJson = FileUtil.getAssets(this, "breed_inspection.json");
        // The parse result is used directly, so the asset must exist and match the shape of
        // BreedInspectionRoot.
        BreedInspectionRoot inspectionRoot = JSONObject.parseObject(inspectionJson, BreedInspectionRoot.class);
        BreedInspectionAdapter inspectionAdapter = new BreedInspectionAdapter(this, inspectionRlv, inspectionRoot.getData());
        inspectionRlv.setAdapter(inspectionAdapter);
        inspectionAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(BreedInspectionActivity.this, BreedInspectionDetailsActivity.class);
                // getItem is cast to BreedInspectionBean, and only its getData() part is sent
                // under "params". The details screen reads it back as a BreedInspectionData with
                // the same key.
                intent.putExtra("params", inspectionAdapter.getItem(pos).getData());
                startActivity(intent);
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breed_inspection;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

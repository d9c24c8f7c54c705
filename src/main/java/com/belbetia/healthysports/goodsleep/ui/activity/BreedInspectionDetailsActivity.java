/*
 * Shows one inspection entry that arrives in the "params" extra as a BreedInspectionData. It fills
 * a heading and six pairs of label and content views: purpose, ready, routine inspection, special
 * inspection, focus and precautions. BreedInspectionActivity sends this extra when a row is
 * tapped. If the extra is missing, the screen shows a tip and closes itself rather than showing
 * empty fields.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedInspectionData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;

public class BreedInspectionDetailsActivity extends BaseTitleActivity {

    /**
     * This is the heading view; the rest come in pairs, a label view followed by its content view,
     * each filled from the matching getter.
     */
    @BindView(R.id.tv_inspection_title)
    TextView inspectionTitleTv;
    @BindView(R.id.tv_purpose)
    TextView purposeTv;
    @BindView(R.id.tv_purpose_content)
    TextView purposeContentTv;
    @BindView(R.id.tv_ready)
    TextView readyTv;
    @BindView(R.id.tv_ready_content)
    TextView readyContentTv;

    @BindView(R.id.tv_routine_inspection)
    TextView routineInspectionTv;
    @BindView(R.id.tv_routine_inspection_content)
    TextView routineInspectionConentTv;
    @BindView(R.id.tv_special_inspection)
    TextView specialInspectionTv;
    @BindView(R.id.tv_special_inspection_content)
    TextView specialInspectionContentTv;
    @BindView(R.id.tv_focus)
    TextView focusTv;
    @BindView(R.id.tv_focus_content)
    TextView focusContentTv;
    @BindView(R.id.tv_precautions)
    TextView precautionsTv;
    @BindView(R.id.tv_precautions_content)
    TextView precautionsContentTv;
    private static final String TAG = "BreedInspectionDetailsActivity";

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        titleTv.setText("产检提醒");
        // A null here also covers a launch without the extra, since getSerializableExtra returns
        // null for a missing key.
        BreedInspectionData inspectionData = (BreedInspectionData) getIntent().getSerializableExtra("params");
        if (inspectionData != null) {
            // The heading is a single value built from getWeek() and getInspection() with +.
            inspectionTitleTv.setText((inspectionData.getWeek()+inspectionData.getInspection()));
            purposeTv.setText(inspectionData.getPurpose());
            purposeContentTv.setText(inspectionData.getPurpose_content());
            readyTv.setText(inspectionData.getReady());
            readyContentTv.setText(inspectionData.getReady_content());
            routineInspectionTv.setText(inspectionData.getRoutine_inspection());
            routineInspectionConentTv.setText(inspectionData.getRoutine_inspection_content());
            specialInspectionTv.setText(inspectionData.getSpecial_inspection());
            specialInspectionContentTv.setText(inspectionData.getSpecial_inspection_content());
            focusTv.setText(inspectionData.getFocus());
            focusContentTv.setText(inspectionData.getFocus_content());
            precautionsTv.setText(inspectionData.getPrecautions());
            precautionsContentTv.setText(inspectionData.getPrecautions_content());
        } else {
            // finish() runs right after the tip, so the user goes back to the previous screen
            // instead of seeing an unfilled form.
            showTips("数据有误");
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breed_inspection_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

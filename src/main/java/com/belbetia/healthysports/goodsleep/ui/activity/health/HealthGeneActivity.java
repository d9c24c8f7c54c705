package com.belbetia.healthysports.goodsleep.ui.activity.health;

import com.belbetia.healthysports.goodsleep.R;

/**
 * 基因检测. No gene data source exists yet, so the screen shows its title and an empty state.
 */
public class HealthGeneActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_gene;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titleTv.setText("基因检测");
    }
}

/*
 * Screen with a fixed title that places a MeditationRelaxMusicFragment in its content container;
 * the fragment supplies all the content.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.fragment.MeditationRelaxMusicFragment;

/**
 * Description:助眠放松
 */
public class MeditationRelaxMusicActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_meditation_relax_music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titleTv.setText("助眠减压放松");
        if (getSupportFragmentManager().findFragmentById(R.id.rl_content) != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment goes into rl_content and is committed at once without a back-stack entry.
        // Back therefore leaves the activity instead of removing the fragment.
        transaction.add(R.id.rl_content,new MeditationRelaxMusicFragment());
        transaction.commit();
    }
}

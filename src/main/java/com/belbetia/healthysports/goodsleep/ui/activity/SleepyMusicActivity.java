/*
 * Shows the sleep-music screen by setting the title and placing a SleepMusicFragment into the
 * rl_sleepy_music container. All of the music content lives in that fragment.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.fragment.SleepMusicFragment;

/**************************************************
 * "类描述：助眠音乐                                      "
 **************************************************/
public class SleepyMusicActivity extends BaseTitleActivity {

    private static final String TAG = "SleepyMusicActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleepy_music;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("助眠音乐");

        // initData adds a new fragment instance through its own transaction, unless the container
        // already holds one (for example after the activity is recreated).
        if (getSupportFragmentManager().findFragmentById(R.id.rl_sleepy_music) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The container id must exist in activity_sleepy_music, the layout returned by
        // getLayoutId.
        fragmentTransaction.add(R.id.rl_sleepy_music, new SleepMusicFragment());
        // commit schedules the transaction, so the fragment is attached on a later pass of the
        // main thread, not immediately.
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

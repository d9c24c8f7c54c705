package com.belbetia.healthysports.goodsleep;

import static com.belbetia.healthysports.goodsleep.DevicesJobsTest.child;
import static com.belbetia.healthysports.goodsleep.DevicesJobsTest.host;
import static com.belbetia.healthysports.goodsleep.DevicesJobsTest.row;
import static com.belbetia.healthysports.goodsleep.DevicesJobsTest.tap;
import static com.belbetia.healthysports.goodsleep.DevicesJobsTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbetia.healthysports.goodsleep.ui.activity.MeditationAllMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.fragment.MeditationFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.MeditationHomepageFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.MeditationMusicFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.SleepMusicDialogFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sleep.SleepFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sleep.SleepMeditationFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sleep.SleepMonitorFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sleep.SleepMusicIndexFragment;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Issue 13, jobs 3 to 6: the other home's meditation and sleep screens, the other chats, the order
 * detail's address and the rest (JOBS.md §7 U15–U18), screens nothing in the code opens, started
 * as the host would after a login through the stand-in backend.
 */
public class OtherScreensJobsTest extends AppTest {

    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    @Test
    public void meditationScreensShowTheCategoriesAndOpenTheirMusic() {
        MainActivity main = startLoggedIn();
        MeditationAllMusicActivity all = launch(MeditationAllMusicActivity.class);
        TabLayout tabs = all.findViewById(R.id.tabLayout);
        waitFor("the categories", () -> tabs.getTabCount() == 2);
        assertEquals("睡眠冥想", tabs.getTabAt(1).getText().toString());
        MeditationMusicFragment first = child(all, MeditationMusicFragment.class);
        RecyclerView kinds = first.getView().findViewById(R.id.rlv_meditation_title);
        assertEquals(2, kinds.getAdapter().getItemCount());
        assertEquals("身体扫描", text(row(kinds, 1), R.id.tv_name));
        tap(kinds, 1);
        MeditationMusicActivity music = follow(all, MeditationMusicActivity.class);
        RecyclerView tracks = music.findViewById(R.id.rlv_meditation_music);
        waitFor("the tracks", () -> tracks.getAdapter() != null);
        assertEquals("全身扫描", text(row(tracks, 0), R.id.tv_name));

        MeditationFragment meditation = new MeditationFragment();
        host(meditation);
        TabLayout same = meditation.getView().findViewById(R.id.tabLayout);
        waitFor("the categories in the fragment", () -> same.getTabCount() == 2);
        assertEquals("正念冥想", same.getTabAt(0).getText().toString());

        MeditationHomepageFragment home = new MeditationHomepageFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Banner<?, ?> banner = home.getView().findViewById(R.id.banner);
        waitFor("the banners", () -> banner.getAdapter() != null);
        assertEquals(2, banner.getRealCount());
        RecyclerView courses = home.getView().findViewById(R.id.rlv_meditation_course);
        assertEquals(2, courses.getAdapter().getItemCount());
        tap(courses, 1);
        MeditationMusicActivity sleepy = follow(main, MeditationMusicActivity.class);
        RecyclerView sleepyTracks = sleepy.findViewById(R.id.rlv_meditation_music);
        waitFor("the sleep meditations", () -> sleepyTracks.getAdapter() != null);
        assertEquals(4, sleepyTracks.getAdapter().getItemCount());
    }

    @Test
    public void sleepScreensListTheMusicAndPlayItThroughTheService() {
        MainActivity main = startLoggedIn();
        SleepMusicDialogFragment picker = new SleepMusicDialogFragment();
        picker.showNow(main.getSupportFragmentManager(), "music");
        TabLayout kinds = picker.getView().findViewById(R.id.tabLayout);
        waitFor("the music categories", () -> kinds.getTabCount() == 4);
        RecyclerView grid = picker.getView().findViewById(R.id.rlv_music);
        kinds.getTabAt(1).select();
        assertEquals("雷雨", text(row(grid, 1), R.id.tv_music));
        picker.dismiss();

        SleepFragment sleep = new SleepFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sleep).commitNow();
        TabLayout tabs = sleep.getView().findViewById(R.id.tl_sleep);
        assertEquals("轻松时刻", tabs.getTabAt(1).getText().toString());
        SleepMusicIndexFragment player = child(main, SleepMusicIndexFragment.class);
        player.getView().findViewById(R.id.ll_sleep_music).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView titles = sheet.findViewById(R.id.rlv_title);
        RecyclerView tracks = sheet.findViewById(R.id.rlv_music);
        assertEquals(4, titles.getAdapter().getItemCount());
        assertEquals("星空小夜曲", text(row(tracks, 1), R.id.tv_music));
        tap(tracks, 1);
        waitFor("the track playing", () -> service.isPlaying());
        assertEquals("星空小夜曲", service.getPlayrList().getName());
        assertEquals("星空小夜曲", text(player.getView(), R.id.tv_name));
        // A paid track that isn't bought plays not: the sheet asks to buy it.
        tap(titles, 2);
        tap(tracks, 0);
        assertEquals("深海疗愈音乐属于VIP会员", lastToast());
        assertEquals("星空小夜曲", service.getPlayrList().getName());

        ((ViewPager) sleep.getView().findViewById(R.id.tl_viewpager)).setCurrentItem(2);
        SleepMeditationFragment meditations = child(main, SleepMeditationFragment.class);
        RecyclerView list = meditations.getView().findViewById(R.id.rlv_sleep_moditation);
        waitFor("the meditations from the backend", () -> list.getAdapter().getItemCount() == 8);
        assertEquals("四七八呼吸", text(row(list, 0), R.id.tv_moditation_content));

        SleepMonitorFragment monitor = new SleepMonitorFragment();
        host(monitor);
        RecyclerView records = monitor.getView().findViewById(R.id.rlv_sleep_record);
        assertEquals(4, records.getAdapter().getItemCount());
        assertEquals("08:34", text(row(records, 1), R.id.tv_sleep_data));
    }
}

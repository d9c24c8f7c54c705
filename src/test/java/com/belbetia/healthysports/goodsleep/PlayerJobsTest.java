package com.belbetia.healthysports.goodsleep;

import static com.belbetia.healthysports.goodsleep.HomeJobsTest.names;
import static com.belbetia.healthysports.goodsleep.HomeJobsTest.playVolume;
import static com.belbetia.healthysports.goodsleep.HomeJobsTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.EveryDayPsyActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepModitationActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepSettingActivity;
import com.belbetia.healthysports.goodsleep.ui.service.SleepMusicService;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pay.dora.gz.com.pay.share_login.WXShareOrLogin;

/**
 * The player screen, the music service behind it and MainActivity's mini bar.
 */
public class PlayerJobsTest extends AppTest {
    private static final String TODAY = "https://audio.example/psychologist/audio_list?cid=13&pageSize=20";

    @Before
    public void media() {
        // Every stream lasts ten minutes and is ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    @Test
    public void playerPlaysPausesStepsTimesAndShares() {
        MainActivity main = home();
        countTicks();
        List<String> names = names(TODAY);
        SleepModitationActivity player = playToday(main, 0);
        TextView name = player.findViewById(R.id.tv_name);
        assertEquals(names.get(0), name.getText().toString());

        // The mini bar on the main screen follows the service: name and times.
        View bar = main.findViewById(R.id.rl_music_play);
        waitFor("the mini bar", () -> bar.getVisibility() == View.VISIBLE);
        assertEquals(names.get(0), ((TextView) bar.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("10:00", ((TextView) bar.findViewById(R.id.tv_all_duration)).getText().toString());

        HomeJobsTest.tap(player, R.id.play);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_svg_sleep_play, icon(player.findViewById(R.id.play)));
        HomeJobsTest.tap(player, R.id.play);
        assertTrue(service.isPlaying());
        assertEquals(R.drawable.ic_svg_sleep_pause, icon(player.findViewById(R.id.play)));

        // Next and previous step through the list, wrapping at its start; each track is counted.
        awaitAnswers();
        int plays = playVolume(TODAY, 1);
        step(player, R.id.ib_next, names.get(1));
        assertEquals(names.get(1), ((TextView) bar.findViewById(R.id.tv_name)).getText().toString());
        waitFor("its play count", () -> playVolume(TODAY, 1) == plays + 1);
        step(player, R.id.ib_prev, names.get(0));
        step(player, R.id.ib_prev, names.get(10));

        // The sleep timer, set to one minute on its wheel, pauses playback when it runs out.
        HomeJobsTest.tap(player, R.id.ll_time);
        Dialog timer = ShadowDialog.getLatestDialog();
        View wheel = timer.findViewById(R.id.wheelview);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, wheel.getHeight() / 2f, 0));
        frames(timer.getWindow().getDecorView(), 500);
        timer.findViewById(R.id.btn_ok).performClick();
        idleFor(30000);
        assertTrue(service.isPlaying());
        assertEquals("00:30", ((TextView) player.findViewById(R.id.tv_clock)).getText().toString());
        idleFor(31000);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_svg_sleep_play, icon(player.findViewById(R.id.play)));
        assertEquals(R.drawable.ic_svg_sleep_play, background(main.findViewById(R.id.ib_play)));

        HomeJobsTest.tap(player, R.id.iv_title_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.mRlWechat).performClick();
        // The share names the track the screen was opened with.
        PlayerList opened = (PlayerList) player.getIntent().getSerializableExtra("params");
        assertEquals(opened.getAudio_url(), WXShareOrLogin.lastShare.url);
        assertEquals(names.get(0) + "邀请你来一起来听听吧", WXShareOrLogin.lastShare.description);
        assertFalse(WXShareOrLogin.lastShare.timeline);

        // The mini bar plays, then closes and stops.
        HomeJobsTest.tap(main, R.id.ib_play);
        assertTrue(service.isPlaying());
        nextTick();
        assertEquals(R.drawable.ic_svg_sleep_pause, background(main.findViewById(R.id.ib_play)));
        HomeJobsTest.tap(main, R.id.btn_close);
        assertFalse(service.isPlaying());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("00:00", ((TextView) player.findViewById(R.id.tv_current_duration)).getText().toString());
    }

    @Test
    public void playModesFromTheSettingDecideWhatFollowsATrack() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        MainActivity main = home();
        List<String> names = names(TODAY);
        playToday(main, 0);

        // List loop, the default: the next track follows.
        idleFor(6000);
        waitFor("the next track", () -> names.get(1).equals(service.getPlayrList().getName()) && service.isPlaying());

        // Single loop: the same track again, counted again.
        SleepSettingActivity setting = launch(SleepSettingActivity.class);
        setting.findViewById(R.id.radio_play_repeat).performClick();
        awaitAnswers();
        int plays = playVolume(TODAY, 1);
        idleFor(6000);
        waitFor("the track again", () -> playVolume(TODAY, 1) == plays + 1);
        assertTrue(service.isPlaying());
        assertEquals(names.get(1), service.getPlayrList().getName());

        // Single once: playback ends with the track.
        setting.findViewById(R.id.radio_play_one).performClick();
        idleFor(6000);
        assertFalse(service.isPlaying());
        assertEquals(names.get(1), service.getPlayrList().getName());
    }

    @Test
    public void serviceRulesStoredModeListEndsAndTheSleepTimer() {
        // One long track of ten minutes; the others end after five seconds.
        String longUrl = "https://cdn.media-host.example/audio/112.mp3";
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.equals(DataSource.toDataSource(longUrl)) ? 600000 : 5000, 0));
        List<PlayerList> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            PlayerList track = new PlayerList();
            track.setId(111 + i);
            track.setName("track " + i);
            track.setAudio_url("https://cdn.media-host.example/audio/" + (121 + i) + ".mp3");
            track.setPlayId(i);
            list.add(track);
        }

        // A service created after the setting was stored plays a track once.
        SharedPreferenceUtil.saveInt(RuntimeEnvironment.getApplication(), "PLAY_MODE", 0);
        SleepMusicService fresh = Robolectric.buildService(SleepMusicService.class).create().get();
        try {
            fresh.playNext();
            fresh.playPrev();
            assertEquals(null, fresh.getPlayrList());
            fresh.setPlayrList(list, 2);
            fresh.playMusicToUrl(list.get(2));
            idleFor(100);
            assertTrue(fresh.isPlaying());
            idleFor(6000);
            assertFalse(fresh.isPlaying());
            assertEquals(list.get(2), fresh.getPlayrList());
            // Past the last track comes the first, before the first the last.
            fresh.playNext();
            assertEquals(list.get(0), fresh.getPlayrList());
            fresh.playPrev();
            assertEquals(list.get(2), fresh.getPlayrList());
        } finally {
            fresh.onDestroy();
        }

        // The sleep timer counts playing seconds only.
        PlayerList longTrack = new PlayerList();
        longTrack.setId(112);
        longTrack.setAudio_url(longUrl);
        service.playMusicToUrl(longTrack);
        service.setPlayTimer(1);
        idleFor(30000);
        service.pause();
        idleFor(120000);
        assertFalse(service.isPlaying());
        service.replay();
        idleFor(29000);
        assertTrue(service.isPlaying());
        idleFor(2000);
        assertFalse(service.isPlaying());
        // Once the timer has run out, a track started anew plays on.
        service.playMusicToUrl(longTrack);
        idleFor(5000);
        assertTrue(service.isPlaying());
    }

    @Test
    public void thePlayerShowsItsProgressWhereACommaSeparatesDecimals() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            SleepModitationActivity player = playToday(home(), 0);
            idleFor(2000);
            assertTrue(service.isPlaying());
            assertEquals("10:00", ((TextView) player.findViewById(R.id.tv_all_duration)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The app from its start with PHONE logged in, on the home tab; its permission request is answered. */
    private MainActivity home() {
        MainActivity main = startLoggedIn();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // only the permission request, which the host answers
        }
        return main;
    }

    /** Opens today's psychology list ("more"), lets it load its second page, and plays row i in the player. */
    private SleepModitationActivity playToday(MainActivity main, int i) {
        HomeJobsTest.tap(main, R.id.tv_today);
        EveryDayPsyActivity more = follow(main, EveryDayPsyActivity.class);
        RecyclerView grid = more.findViewById(R.id.rlv_every_day);
        waitRows(grid, 10);
        XRecyclerViewAdapter<?> pages = (XRecyclerViewAdapter<?>) grid.getAdapter();
        row(grid, 10);
        waitFor("page 2", () -> pages.getDataCount() == 11);
        row(grid, i).performClick();
        SleepModitationActivity player = follow(more, SleepModitationActivity.class);
        waitFor("playback", () -> service.isPlaying());
        return player;
    }

    /** Lets time pass while the window's frames are drawn, as the screen shows them (its wheel turns). */
    private static void frames(View root, int millis) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int t = 0; t < millis; t += 16) {
            idleFor(16);
            root.draw(canvas);
        }
    }

    private final int[] ticks = {0};

    /** Counts the service's progress ticks, which its timer thread sends once a second while playing. */
    private void countTicks() {
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ticks[0]++;
            }
        }, new IntentFilter("com.gz.tfw.healthysports.ACTION.DURECTION"));
    }

    /**
     * Waits for the next progress tick. The service's timer thread sends its first tick the moment a
     * track starts, into the one Intent the service sends everything with; the user's next tap
     * comes after it.
     */
    private void nextTick() {
        int n = ticks[0];
        waitFor("a progress tick", () -> ticks[0] > n);
    }

    /** A tap on the player's previous/next button, until the screen shows the track playing. */
    private void step(SleepModitationActivity player, int button, String track) {
        TextView name = player.findViewById(R.id.tv_name);
        HomeJobsTest.tap(player, button);
        waitFor(track, () -> track.equals(name.getText().toString()) && service.isPlaying());
        nextTick();
    }

    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}

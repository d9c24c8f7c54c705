/*
 * Drives the sleep-aid tab, the meditation category screens and the mall tab against the server's
 * answers, and checks what the views show, what the playback service plays and what the page
 * bridge answers. The before method makes every media source a one-minute track that is ready
 * after 50 ms, and swaps JPay.payApp for a recorder that answers unpaid. The after method puts
 * both back, so neither reaches later test classes. Each test starts logged in and opens a tab
 * through the helpers below. It then waits with waitFor for server answers, or with clock where
 * the player's preparation delay must pass.
 */
package com.belbetia.healthysports.goodsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.SleepAidAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.MeditationMusicFragment;
import com.belbetia.healthysports.goodsleep.ui.js.AndroidInterface;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import pay.dora.gz.com.pay.JPay;
import pay.dora.gz.com.pay.share_login.WXShareOrLogin;
import stubserver.StubBackend;

/** The sleep-aid tab, the meditation categories and the mall tab with its page bridge. */
public class SleepAidJobsTest extends AppTest {
    /** What the pay stand-in was asked to pay ("channel:order"); it answers unpaid. */
    private final List<String> payAsked = new ArrayList<>();
    /**
     * The pay app found before each test, kept so restore can put it back.
     */
    private JPay.PayApp payApp;

    @Before
    public void hosts() {
        // The audio files are a host: each URL is a one-minute track, ready 50 ms after it is asked for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 50));
        // JPay.payApp is static, so it is saved before the swap or the recorder would stay for
        // every later test.
        payApp = JPay.payApp;
        // Each request is recorded as channel:order and answered false, so no test here reaches a
        // paid outcome.
        JPay.payApp = (channel, order) -> {
            payAsked.add(channel + ":" + order);
            return false;
        };
    }

    @After
    public void restore() {
        JPay.payApp = payApp;
        // Clears the media info provider set in hosts, with the rest of the shadow's static state.
        ShadowMediaPlayer.resetStaticState();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void sleepAidTabPlaysTheServersTracksThroughTheService() {
        MainActivity main = startLoggedIn();
        View aid = openSleepAid(main);
        // openSleepAid waited only for the first heading; the other two must be there by then as
        // well.
        assertEquals(Arrays.asList("每日助眠", "午间小憩", "冥想助眠"),
                Arrays.asList(text(aid, R.id.tv_daily), text(aid, R.id.tv_natural), text(aid, R.id.tv_meditation)));
        assertEquals(Arrays.asList("晨间唤醒", "晚间放松"), names(aid, R.id.rlv_day));
        assertEquals(Arrays.asList("午后微风", "湖边小憩"), names(aid, R.id.rlv_noon));
        assertEquals(Arrays.asList("呼吸入眠", "身体放松"), names(aid, R.id.rlv_help_sleep));
        Banner<?, ?> banner = aid.findViewById(R.id.banner);
        // The banner gets its adapter apart from the headings, so it needs its own wait before its
        // real count is read.
        waitFor("the banner", () -> banner.getAdapter() != null);
        assertEquals(2, banner.getRealCount());

        tapPlay(aid, R.id.rlv_noon, 1);
        // The check against the service is by identity, so the service must hold this very item
        // from the adapter.
        PlayerList noon = item(aid, R.id.rlv_noon, 1);
        // clock rather than waitFor, since isPlaying turns true only after the 50 ms preparation
        // set in hosts.
        clock("the noon track", () -> service.getPlayrList() == noon && service.isPlaying());
        tapPlay(aid, R.id.rlv_day, 0);
        PlayerList day = item(aid, R.id.rlv_day, 0);
        // The player bar's name must follow the service's current track.
        TextView barName = main.findViewById(R.id.rl_music_play).findViewById(R.id.tv_name);
        clock("the daily track", () -> service.getPlayrList() == day && service.isPlaying()
                && "晨间唤醒".equals(barName.getText().toString()));
        // Playing from the daily list clears the mark on the noon list's track.
        assertTrue(day.isSelect());
        assertFalse("the other lists are reset", noon.isSelect());

        tapPlay(aid, R.id.rlv_day, 1);
        PlayerList next = item(aid, R.id.rlv_day, 1);
        clock("the next daily track", () -> service.getPlayrList() == next && "晚间放松".equals(barName.getText().toString()));
        // A second row of the same list moves the mark, so the first daily item is unselected.
        assertFalse("one track a list is marked", day.isSelect());
        // Tapping the playing row again pauses the service and drops the mark, rather than
        // restarting the track.
        tapPlay(aid, R.id.rlv_day, 1);
        clock("the pause", () -> !service.isPlaying());
        assertFalse(next.isSelect());
    }

    @Test
    public void meditationCategoriesListTheirSubCategoriesAndOpenTheirAudio() {
        MainActivity main = startLoggedIn();
        View aid = openSleepAid(main);
        assertTrue(aid.findViewById(R.id.tv_more).performClick());
        MeditationTitleActivity titles = follow(main, MeditationTitleActivity.class);
        TabLayout tabs = titles.findViewById(R.id.tabLayout);
        // The tabs come from the server's category list, so their count is the ready signal.
        waitFor("the categories", () -> tabs.getTabCount() == 2);
        assertEquals("正念冥想", tabs.getTabAt(0).getText().toString());
        assertEquals("睡眠冥想", tabs.getTabAt(1).getText().toString());
        assertEquals(Arrays.asList("呼吸练习", "身体扫描"), subCategories(page(titles, 0)));

        // Selecting the second tab must move the pager; 500 ms of idle lets the change settle
        // before currentItem is read.
        tabs.getTabAt(1).select();
        idleFor(500);
        ViewPager pager = titles.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView grid = page(titles, 1);
        assertEquals(Arrays.asList("放松入睡", "夜醒再眠"), subCategories(grid));
        assertTrue(row(grid, 1).performClick());
        MeditationMusicActivity music = follow(titles, MeditationMusicActivity.class);
        // The second sub-category of the second category carries id 25 in the server's data,
        // passed on as the id extra.
        assertEquals(25, music.getIntent().getIntExtra("id", 0));
        RecyclerView audio = music.findViewById(R.id.rlv_meditation_music);
        // The audio list fills only after the request for that id returns, so the wait covers both
        // the adapter being set and its two items.
        waitFor("the category's audio", () -> audio.getAdapter() != null && audio.getAdapter().getItemCount() == 2);
        List<String> names = new ArrayList<>();
        for (Object p : ((XRecyclerViewAdapter<?>) audio.getAdapter()).getDataLists()) {
            names.add(((PlayerList) p).getName());
        }
        assertEquals(Arrays.asList("半夜醒来", "再次入睡"), names);
    }

    @Test
    public void mallLoadsTheShopPageAndAnswersItsScript() throws Exception {
        MainActivity main = startLoggedIn();
        View aid = openSleepAid(main);
        // A track plays first, so that the pay call's stop of the music and reset of the marks can
        // be seen.
        tapPlay(aid, R.id.rlv_day, 1);
        PlayerList playing = item(aid, R.id.rlv_day, 1);
        clock("the track", () -> service.isPlaying() && playing.isSelect());

        tab(main, R.id.radio_device);
        // The WebView is found by type in the whole window rather than by an id.
        WebView web = find(main.getWindow().getDecorView(), WebView.class);
        // The shop page is addressed with the id StubBackend.userId gives for the logged-in token.
        String shop = "https://store.shop.example/web/app?username=" + StubBackend.userId(BaseApplication.TOKEN);
        assertEquals(shop, shadowOf(web).getLastLoadedUrl());
        // Calling the object registered under the name android imitates the page's script.
        AndroidInterface page = (AndroidInterface) shadowOf(web).getJavascriptInterface("android");

        // payByWx: the music stops, the order goes to the stand-in, the pay app answers unpaid.
        assertEquals("error", fromPage(() -> page.payByWx("MO20240101001", BaseApplication.TOKEN, true)));
        assertFalse(service.isPlaying());
        assertFalse("the sleep-aid list is reset", item(aid, R.id.rlv_day, 1).isSelect());
        // The full request is the failure message, so a wrong channel or order shows in the
        // report.
        assertEquals(1, payAsked.size());
        assertTrue(payAsked.get(0), payAsked.get(0).startsWith("wechat:wx"));
        assertEquals("支付取消", lastToast());

        // toShare: the picture is fetched and the shop's link shared.
        assertEquals("分享成功", fromPage(() -> page.toShare("https://store.shop.example/img/goods3.png", "助眠枕")));
        // lastShare holds what the share call got: a fetched picture, the download link in place
        // of the picture's link, and the page's title.
        WXShareOrLogin.Share share = WXShareOrLogin.lastShare;
        assertNotNull(share.bitmap);
        assertEquals("https://store.shop.example/web/appupdate/app.apk", share.url);
        assertEquals("助眠枕", share.title);

        // Back goes back in the page, not out of the app (the stand-in WebView keeps no history of its own).
        shadowOf(web).pushEntryToHistory(shop);
        // The second entry is the current page, so one back press must land on the shop address.
        shadowOf(web).pushEntryToHistory("https://store.shop.example/web/app/goods?id=3");
        idleFor(100);
        back(main);
        assertEquals(shop, web.getUrl());
        // The toast is still the share one, so the back press showed no new toast.
        assertEquals("分享成功", lastToast());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void sleepAidShowsTheBuiltInTracksUntilTheServerAnswers() {
        MainActivity main = startLoggedIn();
        // The click bypasses tab(), whose idle could let the server's lists arrive first;
        // executePendingTransactions attaches the fragment at once so its view can be read before
        // any idle.
        RadioButton button = main.findViewById(R.id.radio_meditation);
        button.performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        View aid = BaseApplication.sleepAidFragment.getView();
        assertEquals(Arrays.asList("雨声助眠", "海浪助眠", "脑波助眠", "林中鸟语", "自然", "动物"), names(aid, R.id.rlv_day));
        assertEquals(6, names(aid, R.id.rlv_noon).size());
        assertEquals("绿色草原", names(aid, R.id.rlv_help_sleep).get(0));
        // The server's two daily tracks then replace the six built-in ones.
        waitFor("the server's lists", () -> names(aid, R.id.rlv_day).size() == 2);
    }

    @Test
    public void mallPayRefusedOrByAlipayAnswersErrorToThePage() throws Exception {
        MainActivity main = startLoggedIn();
        tab(main, R.id.radio_device);
        WebView web = find(main.getWindow().getDecorView(), WebView.class);
        AndroidInterface page = (AndroidInterface) shadowOf(web).getJavascriptInterface("android");

        // A stale token: the stand-in makes no pay order, so the pay app gets nothing to pay.
        assertEquals("error", fromPage(() -> page.payByWx("MO20240101002", "stale-token", true)));
        // A null order concatenates as the text null, so the pay app is still called, with nothing
        // to pay.
        assertEquals("wechat:null", payAsked.get(0));

        // Alipay: the order string carries the page's order number.
        assertEquals("error", fromPage(() -> page.payByWx("MO20240101003", BaseApplication.TOKEN, false)));
        // The alipay order is URL-encoded, so it is decoded as UTF-8 before the out_trade_no field
        // is searched.
        String order = URLDecoder.decode(payAsked.get(1), StandardCharsets.UTF_8.name());
        assertTrue(order, order.startsWith("alipay:") && order.contains("\"out_trade_no\":\"MO20240101003\""));
    }

    // ---------------------------------------------------------------- helpers

    /** A tap on a bottom tab (radio buttons have no click listener, so performClick answers false). */
    static void tab(MainActivity main, int id) {
        RadioButton button = main.findViewById(id);
        button.performClick();
        // The checked state proves the tap took; the 100 ms idle lets the fragment switch run.
        assertTrue(button.isChecked());
        idleFor(100);
    }

    /** Opens the sleep-aid tab and waits for the server's lists. */
    private static View openSleepAid(MainActivity main) {
        tab(main, R.id.radio_meditation);
        View aid = BaseApplication.sleepAidFragment.getView();
        // tv_daily shows a server heading only once the server has answered, so its text is the
        // readiness signal.
        waitFor("the server's categories", () -> "每日助眠".equals(text(aid, R.id.tv_daily)));
        return aid;
    }

    private static List<String> names(View aid, int list) {
        List<String> r = new ArrayList<>();
        // The adapter's data is read rather than the rows, so off-screen items count and the order
        // is the data's.
        for (PlayerList p : ((SleepAidAdapter) ((RecyclerView) aid.findViewById(list)).getAdapter()).getDataLists()) {
            r.add(p.getName());
        }
        return r;
    }

    private static PlayerList item(View aid, int list, int position) {
        // Returns the adapter's own object, so isSelect follows later changes and identity checks
        // against the service work.
        return ((SleepAidAdapter) ((RecyclerView) aid.findViewById(list)).getAdapter()).getItem(position);
    }

    private static void tapPlay(View aid, int list, int position) {
        // The play icon inside the row is the target, and a true return means it has a listener.
        assertTrue(row(aid.findViewById(list), position).findViewById(R.id.iv_sleep_music).performClick());
    }

    /** The grid of the category page at a position of the pager. */
    private static RecyclerView page(MeditationTitleActivity titles, int position) {
        ViewPager pager = titles.findViewById(R.id.viewPager);
        // For a fragment pager adapter, instantiateItem gives the page's fragment and adds it if
        // needed, and finishUpdate commits that. A page not yet shown then has a view.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        assertTrue(f instanceof MeditationMusicFragment);
        return f.getView().findViewById(R.id.rlv_meditation_title);
    }

    private static List<String> subCategories(RecyclerView grid) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Each name is read from the row's view, while the count comes from the adapter.
            r.add(text(row(grid, i), R.id.tv_name));
        }
        return r;
    }

    /** Like waitFor, but lets the clock run too (the player gets ready after a delay). */
    private static void clock(String what, BooleanSupplier condition) {
        // The deadline is 20 s of wall time. Each pass idles 20 ms, so the 50 ms preparation takes
        // three passes or more.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idleFor(20);
            try {
                // The short real sleep gives other threads time between passes.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of ending the wait silently.
                throw new AssertionError(e);
            }
        }
    }

    /** Calls the page's script object as the WebView does: on its own thread, the main thread running meanwhile. */
    static String fromPage(Supplier<String> call) {
        AtomicReference<String> answer = new AtomicReference<>();
        // The call runs off the main thread, so work it posts to the main thread can run while
        // waitFor loops; the AtomicReference carries the answer back.
        Thread bridge = new Thread(() -> answer.set(call.get()), "JavaBridge");
        bridge.start();
        // If the call throws, the thread ends with answer unset and null is returned.
        waitFor("the page's answer", () -> !bridge.isAlive());
        // This idle lets work the call posted, such as toasts, run before the test checks it.
        idleFor(100);
        return answer.get();
    }

    static void back(MainActivity main) {
        // Down then up, as a real press sends, so handlers acting on either edge see it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleFor(100);
    }

    static <T extends View> T find(View v, Class<T> cls) {
        // The view itself is tested first, then its children depth first in order. The first match
        // wins, and null means none in the tree.
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T r = find(((ViewGroup) v).getChildAt(i), cls);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}


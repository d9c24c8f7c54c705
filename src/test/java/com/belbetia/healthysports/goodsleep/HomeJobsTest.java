/*
 * Robolectric tests that start the app logged in on the home tab and drive each home job as a user
 * would: the banner, today's psychology audio, paid tests, the shortcut grid, meditation video and
 * courses, sleep music, psychology study, sleep knowledge and taking a test. Most tests reach a
 * screen by clicks, follow the activity that was started, and compare what it shows with what
 * StubBackend serves, reading that data through HttpRequest and fastjson where the expected values
 * live there. Payment outcomes are steered through the static JPay.payApp callback and
 * StubBackend's orders. Login state is steered by swapping BaseApplication.TOKEN or mPersonalData.
 * The helpers at the end wrap pager pages, touch drags and backend reads so each test reads as a
 * straight line of steps.
 */
package com.belbetia.healthysports.goodsleep;

import static com.belbetia.healthysports.goodsleep.DevicesJobsTest.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.ui.activity.EveryDayPsyActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.GoodSleepMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationRelaxMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.PsyAnswerActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.PsyStudyActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepKnowledgeDetailActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepModitationActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepyKnowledgeActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepyMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SumbitOrderActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.VideoPlayActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.WechatLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.psy.PsychologicalTestActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.psy.PsychologicalTestingActivity;
import com.belbetia.healthysports.goodsleep.ui.fragment.SleepMusicFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.psy.PsychologicalTestFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sleep.SleepAllFragment;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import cn.hutool.http.HttpRequest;
import cn.jzvd.JzvdStd;
import pay.dora.gz.com.pay.JPay;
import pay.dora.gz.com.pay.share_login.WXShareOrLogin;
import stubserver.StubBackend;

/**
 * Jobs of the home tab, each from the app's start.
 */
public class HomeJobsTest extends AppTest {

    /**
     * Runs before every test, so the seek check in sleepMusicByCategoryPlaysPaysAndSeeks can count
     * on a 600000 ms track, a quarter of which is the 150000 ms it expects.
     */
    @Before
    public void media() {
        // Every stream the app plays lasts ten minutes and is ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /**
     * Runs after every test and puts back a pay callback that answers false, so a paying callback
     * installed by one test does not make the next test's orders succeed.
     */
    @After
    public void stopAndUnpaid() {
        JPay.payApp = (channel, order) -> false;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void bannerShowsTheLocalTestAndOpensTheTests() {
        MainActivity main = home();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The banner must hold exactly one item before its pages are read, otherwise the page at
        // the current item could be a different entry.
        waitFor("the banner", () -> banner.getAdapter() != null && banner.getRealCount() == 1);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and the
        // current page is taken from that list.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View page = row(pages, banner.getCurrentItem());
        // The click is made only once the image has loaded, so it lands on a filled page rather
        // than an empty one.
        waitFor("the banner image", () -> ((ImageView) page).getDrawable() != null);
        assertTrue(page.performClick());
        follow(main, PsychologicalTestActivity.class);
        // The entry below the banner is expected to open the same tests screen as the banner.
        assertTrue(main.findViewById(R.id.yiyuPeerTest).performClick());
        follow(main, PsychologicalTestActivity.class);
    }

    @Test
    public void todaysPsychologyListsSixShowsMoreAndPlays() {
        // The home list, the more screen and playVolume are all checked against this one list,
        // which asks for up to 20 items in one request and so covers both pages of the more
        // screen.
        String url = "https://audio.example/psychologist/audio_list?cid=13&pageSize=20";
        MainActivity main = home();
        RecyclerView today = main.findViewById(R.id.rlv_today);
        waitRows(today, 6);
        // The home list caps at six rows even though the backend serves more.
        assertEquals(6, today.getAdapter().getItemCount());
        List<String> names = names(url);
        assertTrue(names.size() > 1);
        String first = text(row(today, 0), R.id.tv_music);
        assertTrue(names.contains(first));
        row(today, 0).performClick();
        follow(main, SleepModitationActivity.class);
        // The wait checks both that the service plays and that the playing item is the tapped row,
        // not whatever played before.
        waitFor("playback", () -> service.isPlaying() && first.equals(service.getPlayrList().getName()));

        // "More" pages them all; another one plays and is counted.
        tap(main, R.id.tv_today);
        EveryDayPsyActivity more = follow(main, EveryDayPsyActivity.class);
        RecyclerView grid = more.findViewById(R.id.rlv_every_day);
        waitRows(grid, 10);
        XRecyclerViewAdapter<?> pages = (XRecyclerViewAdapter<?>) grid.getAdapter();
        // Reaching for row 10, past the first page of ten, is what makes the grid ask for its next
        // page.
        row(grid, 10);
        // Once page 2 arrives, the grid's data count equals the full backend list.
        waitFor("page 2", () -> pages.getDataCount() == names.size());
        assertEquals(names.get(10), text(row(grid, 10), R.id.tv_music));
        // Row 11 comes after the eleventh item and is the end-of-list footer, whose second child
        // holds its text.
        assertEquals("没有更多了", ((TextView) ((ViewGroup) row(grid, 11)).getChildAt(1)).getText().toString());
        // Picks a track other than the one already playing, so the player title and count change
        // only because of this tap: if first equals names[0], other is 1, else 0.
        int other = names.get(0).equals(first) ? 1 : 0;
        assertEquals(names.get(other), text(row(grid, other), R.id.tv_music));
        // The count is read before the tap, so the later wait can expect exactly one more play for
        // that index.
        int before = playVolume(url, other);
        row(grid, other).performClick();
        SleepModitationActivity player = follow(more, SleepModitationActivity.class);
        waitFor("playback", () -> service.isPlaying() && names.get(other).equals(service.getPlayrList().getName()));
        assertEquals(names.get(other), ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
        waitFor("the play count", () -> playVolume(url, other) == before + 1);
    }

    @Test
    public void paidTestsOnHomeCheckLoginPurchaseAndPay() {
        MainActivity main = home();
        RecyclerView tests = main.findViewById(R.id.rlv_sleep_knowledge);
        waitRows(tests, 2);
        // Prices arrive after the rows themselves, so the label is awaited rather than read at
        // once.
        waitFor("the prices", () -> "￥9.9".equals(text(row(tests, 0), R.id.money)));
        assertEquals("匹兹堡睡眠质量简测", text(row(tests, 0), R.id.tv_name));

        // Not bought: an order is made and the pay stand-in answers unpaid.
        int orders = StubBackend.lastOrderId();
        row(tests, 0).performClick();
        waitFor("the pay answer", () -> "支付取消".equals(lastToast()));
        assertTrue(StubBackend.lastOrderId() > orders);
        assertEquals("￥9.9", text(row(tests, 0), R.id.money));
        // The backend itself is asked whether this user has paid for test 1, so the check does not
        // rely on the list label alone.
        assertEquals("unpaid", HttpRequest.get("https://shop.paysite.example/api/dltest/ispay?userId="
                + BaseApplication.mPersonalData.getId() + "&testId=1").execute().body());

        // Not logged in: the login screen.
        String token = BaseApplication.TOKEN;
        // Clearing the token makes the app treat the user as logged out, and it is put back right
        // after so the later steps run logged in.
        BaseApplication.TOKEN = null;
        row(tests, 0).performClick();
        follow(main, WechatLoginActivity.class);
        BaseApplication.TOKEN = token;

        // Once the order is paid the list says so and a tap opens the test.
        StubBackend.payOrder(StubBackend.lastOrderId());
        main = home();
        RecyclerView bought = main.findViewById(R.id.rlv_sleep_knowledge);
        waitRows(bought, 2);
        waitFor("the bought label", () -> "已购买".equals(text(row(bought, 0), R.id.money)));
        // Only the bought row changes its label; the second test keeps its price.
        assertEquals("￥9.9", text(row(bought, 1), R.id.money));
        row(bought, 0).performClick();
        MainActivity from = main;
        // The test screen starts only after an asynchronous check, so its intent is peeked until
        // present before follow takes it.
        waitFor("the test screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        PsychologicalTestingActivity testing = follow(main, PsychologicalTestingActivity.class);
        // The params extra carries the test id as a string, and the first row is test 1.
        assertEquals("1", testing.getIntent().getStringExtra("params"));
    }

    @Test
    public void shortcutGridOpensItsScreens() {
        MainActivity main = home();
        RecyclerView grid = main.findViewById(R.id.rlv_meditation_course);
        waitRows(grid, 5);
        // The array order matches grid positions 0 to 4.
        Class<?>[] screens = {SleepyMusicActivity.class, GoodSleepMusicActivity.class, PsyStudyActivity.class,
                SleepyKnowledgeActivity.class, PsychologicalTestActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(grid, i).performClick();
            // getNextStartedActivity removes each intent from the queue, so the next comparison
            // sees the intent of the next click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        tap(main, R.id.tv_more_sleep);
        // The tests' more link opens the same screen as the fifth grid item.
        assertEquals(PsychologicalTestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.tv_more_meditation);
        follow(main, MeditationRelaxMusicActivity.class);
    }

    @Test
    public void meditationVideoPlays() {
        MainActivity main = home();
        RecyclerView videos = main.findViewById(R.id.rlv_meditation_video);
        waitRows(videos, 2);
        row(videos, 1).performClick();
        VideoPlayActivity video = follow(main, VideoPlayActivity.class);
        JzvdStd player = video.findViewById(R.id.jz_video);
        // The second row hands its own URL and title to the player.
        assertEquals("https://audio.example/video/meditation2.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertEquals("睡前放松", player.titleTextView.getText().toString());
    }

    @Test
    public void relaxCoursesListTheirAudioAndPlay() {
        MainActivity main = home();
        RecyclerView courses = main.findViewById(R.id.rlv_meditation_music);
        waitRows(courses, 2);
        row(courses, 0).performClick();
        MeditationMusicActivity course = follow(main, MeditationMusicActivity.class);
        assertEquals("助眠放松——呼吸练习", course.titleTv.getText().toString());
        RecyclerView audio = course.findViewById(R.id.rlv_meditation_music);
        waitRows(audio, 2);
        assertEquals("四七八呼吸", text(row(audio, 0), R.id.tv_name));
        assertEquals("腹式呼吸", text(row(audio, 1), R.id.tv_name));

        // The row's play button plays it in place.
        row(audio, 1).findViewById(R.id.iv_play).performClick();
        // Playing from the row's button keeps the course screen in front; no activity is followed
        // here.
        waitFor("playback", () -> service.isPlaying() && "腹式呼吸".equals(service.getPlayrList().getName()));
        // The row opens the player, which plays the row's track.
        row(audio, 0).performClick();
        follow(course, SleepModitationActivity.class);
        // The row tap switches the service to the row's track, replacing the one started from the
        // button.
        waitFor("the other track", () -> service.isPlaying() && "四七八呼吸".equals(service.getPlayrList().getName()));

        // "More" lists the courses of the relax screen.
        tap(main, R.id.tv_more_meditation);
        MeditationRelaxMusicActivity relax = follow(main, MeditationRelaxMusicActivity.class);
        // Its list made again, the same screen still shows the courses.
        Fragment relaxList = relax.getSupportFragmentManager().findFragmentById(R.id.rl_content);
        // Detaching and then attaching the list fragment rebuilds its view, which is the case
        // where the list must load its data again.
        relax.getSupportFragmentManager().beginTransaction().detach(relaxList).commitNow();
        relax.getSupportFragmentManager().beginTransaction().attach(relaxList).commitNow();
        RecyclerView titles = relax.findViewById(R.id.rlv_meditation_title);
        waitRows(titles, 2);
        assertEquals("睡眠冥想", text(row(titles, 1), R.id.tv_name));
        row(titles, 1).performClick();
        MeditationMusicActivity sleepCourse = follow(relax, MeditationMusicActivity.class);
        RecyclerView sleepAudio = sleepCourse.findViewById(R.id.rlv_meditation_music);
        waitRows(sleepAudio, 4);
        assertEquals("数羊之外", text(row(sleepAudio, 0), R.id.tv_name));
    }

    @Test
    public void sleepMusicByCategoryPlaysPaysAndSeeks() {
        MainActivity main = home();
        RecyclerView grid = main.findViewById(R.id.rlv_meditation_course);
        waitRows(grid, 5);
        row(grid, 0).performClick();
        SleepyMusicActivity music = follow(main, SleepyMusicActivity.class);
        TabLayout tabs = music.findViewById(R.id.tabLayout);
        // Four categories come from the backend, and tabs 0 and 2 are checked because pages 0 and
        // 2 are used below.
        waitFor("the category tabs", () -> tabs.getTabCount() == 4);
        assertEquals("助眠音乐", tabs.getTabAt(0).getText().toString());
        assertEquals("催眠疗愈", tabs.getTabAt(2).getText().toString());
        ViewPager pager = music.findViewById(R.id.viewPager);

        // A free track plays.
        RecyclerView free = page(pager, 0, R.id.rlv_sleep);
        waitRows(free, 2);
        assertEquals("雨夜钢琴", text(row(free, 0), R.id.tv_music));
        row(free, 0).performClick();
        waitFor("playback", () -> service.isPlaying() && "雨夜钢琴".equals(service.getPlayrList().getName()));

        // The seek bar moves the playback: a drag to its right side is a quarter of the track.
        View bar = music.findViewById(R.id.cmpb_sleep_music);
        // The drag runs from the bar's middle to its right edge in five steps; with the 600000 ms
        // track from media(), the expected 150000 ms shows the drag maps to a quarter of the
        // duration, within 10000 ms.
        drag(bar, bar.getWidth() / 2f, 0, bar.getWidth(), bar.getHeight() / 2f);
        waitFor("the seek", () -> Math.abs(service.getPlayCurrentDuration() - 150000) < 10000);

        // A paid track not bought opens the pay dialog; Alipay's stand-in answers unpaid.
        RecyclerView paid = page(pager, 2, R.id.rlv_sleep);
        waitRows(paid, 2);
        assertEquals("深海疗愈", text(row(paid, 0), R.id.tv_music));
        row(paid, 0).performClick();
        // The click shows the pay dialog synchronously, so the latest dialog is the one this tap
        // opened; its price has two decimals.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertEquals("19.90", ((TextView) pay.findViewById(R.id.tv_shop_price)).getText().toString());
        int orders = StubBackend.lastOrderId();
        // The rl_ali channel is selected before buying, and the false-returning callback from
        // stopAndUnpaid makes the answer unpaid.
        pay.findViewById(R.id.rl_ali).performClick();
        pay.findViewById(R.id.btn_buy).performClick();
        waitFor("the pay answer", () -> "支付取消".equals(lastToast()));
        assertTrue(StubBackend.lastOrderId() > orders);
        // The track that was already playing is unchanged, so an unpaid purchase never starts the
        // paid track.
        assertEquals("雨夜钢琴", service.getPlayrList().getName());

        // Without a profile the app says so and plays nothing.
        BaseApplication.mPersonalData = null;
        row(paid, 1).performClick();
        assertEquals("你还未登录，无法听会员音乐！", lastToast());
        assertEquals("雨夜钢琴", service.getPlayrList().getName());
    }

    @Test
    public void healingMusicPlaysFreeTracksAndSellsVipOnes() {
        MainActivity main = home();
        RecyclerView grid = main.findViewById(R.id.rlv_meditation_course);
        waitRows(grid, 5);
        row(grid, 1).performClick();
        GoodSleepMusicActivity music = follow(main, GoodSleepMusicActivity.class);
        RecyclerView titles = music.findViewById(R.id.rlv_sleep_title);
        waitRows(titles, 2);
        assertEquals("深度放松", text(row(titles, 1), R.id.tv_meditation_title));
        // Selecting a title row replaces the track list, so the list is looked up again after each
        // selection.
        row(titles, 1).performClick();
        RecyclerView tracks = music.findViewById(R.id.rlv_sleep_music);
        assertEquals("渐进放松", text(row(tracks, 0), R.id.tv_sleep_aid));
        row(titles, 0).performClick();
        RecyclerView healing = music.findViewById(R.id.rlv_sleep_music);
        assertEquals("深海疗愈", text(row(healing, 0), R.id.tv_sleep_aid));
        assertEquals("森林疗愈", text(row(healing, 1), R.id.tv_sleep_aid));

        // A free track opens the player and counts the play.
        String list = "https://sleepy-api.example/app/audio_list?pid=0&type=2";
        int before = hypnosisPlays(list, 1);
        row(healing, 1).performClick();
        follow(music, SleepModitationActivity.class);
        waitFor("playback", () -> service.isPlaying() && "森林疗愈".equals(service.getPlayrList().getName()));
        // The wait expects exactly one more play than the count read before the tap.
        waitFor("the play count", () -> hypnosisPlays(list, 1) == before + 1);

        // A VIP track: confirm offers the music package's order screen.
        row(healing, 0).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Confirm on the VIP dialog leads to the music package's order; the start is asynchronous,
        // hence the peek before follow.
        offer.findViewById(R.id.confirmTV).performClick();
        waitFor("the order screen", () -> shadowOf(music).peekNextStartedActivity() != null);
        SumbitOrderActivity order =
                follow(music, SumbitOrderActivity.class);
        assertEquals("高级音乐会员", ((TextView) order.findViewById(R.id.tv_commodity)).getText().toString());

        // Cancel offers the single track (it needs a login); once paid, the broadcast reloads the
        // list and the track plays.
        row(healing, 0).performClick();
        // Cancel on the same dialog opens a second dialog that sells the single track.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelTV).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("深海疗愈", ((TextView) pay.findViewById(R.id.tv_commodity)).getText().toString());
        String token = BaseApplication.TOKEN;
        // Without a token the buy button refuses at once, and the token is restored before the
        // paying attempt.
        BaseApplication.TOKEN = null;
        pay.findViewById(R.id.btn_buy).performClick();
        assertEquals("请先登录。", lastToast());
        BaseApplication.TOKEN = token;
        // This callback marks the latest order paid on the backend and reports success, as a
        // completed payment would.
        JPay.payApp = (channel, prepayId) -> {
            StubBackend.payOrder(StubBackend.lastOrderId());
            return true;
        };
        // The current adapter is kept so the wait below can see the list rebuilt with a new
        // adapter after the success broadcast.
        RecyclerView.Adapter<?> shown = healing.getAdapter();
        pay.findViewById(R.id.btn_buy).performClick();
        waitFor("the payment", () -> "支付成功".equals(lastToast()));
        waitFor("the reloaded list", () -> healing.getAdapter() != shown);
        row(healing, 0).performClick();
        follow(music, SleepModitationActivity.class);
        waitFor("the bought track", () -> service.isPlaying() && "深海疗愈".equals(service.getPlayrList().getName()));
    }

    @Test
    public void learnPsychologyListsEachCategorysAudio() {
        MainActivity main = home();
        RecyclerView grid = main.findViewById(R.id.rlv_meditation_course);
        waitRows(grid, 5);
        row(grid, 2).performClick();
        PsyStudyActivity study = follow(main, PsyStudyActivity.class);
        TabLayout tabs = study.findViewById(R.id.tabLayout);
        waitFor("the category tabs", () -> tabs.getTabCount() == 2);
        assertEquals("心理FM", tabs.getTabAt(0).getText().toString());
        assertEquals("心理课堂", tabs.getTabAt(1).getText().toString());
        ViewPager pager = study.findViewById(R.id.viewPager);

        // The first tab: its first sub-category page by page, then the next one, as the list reaches its end.
        RecyclerView fm = page(pager, 0, R.id.rlv_psy_fm);
        // Ten rows are the first page of the first sub-category.
        waitRows(fm, 10);
        assertEquals("今天也要好好睡", text(row(fm, 0), R.id.tv_music));
        XRecyclerViewAdapter<?> loaded = (XRecyclerViewAdapter<?>) fm.getAdapter();
        // Reaching row 10 asks for page 2, which may bring as little as one more item, so the
        // count is awaited as at least 11.
        row(fm, 10);
        waitFor("page 2", () -> loaded.getDataCount() >= 11);
        // Reaching row 11 at the new end moves on to the next sub-category, which brings the total
        // to 13, with row 12 the last loaded item.
        row(fm, 11);
        waitFor("the next sub-category", () -> loaded.getDataCount() == 13);
        assertEquals("写给难过的你", text(row(fm, 12), R.id.tv_music));

        RecyclerView course = page(pager, 1, R.id.rlv_psy_fm);
        waitRows(course, 2);
        assertEquals("给压力松绑", text(row(course, 0), R.id.tv_music));
        // Row 1 of the course tab plays a title different from row 0's, so the wait proves the
        // tapped row was played.
        row(course, 1).performClick();
        follow(study, SleepModitationActivity.class);
        waitFor("playback", () -> service.isPlaying() && "工作与休息".equals(service.getPlayrList().getName()));
    }

    @Test
    public void sleepKnowledgePagesShowsAndShares() {
        MainActivity main = home();
        RecyclerView grid = main.findViewById(R.id.rlv_meditation_course);
        waitRows(grid, 5);
        row(grid, 3).performClick();
        SleepyKnowledgeActivity knowledge = follow(main, SleepyKnowledgeActivity.class);
        RecyclerView list = knowledge.findViewById(R.id.rlv_sleepy_knowledge);
        waitRows(list, 10);
        XRecyclerViewAdapter<?> adapter = (XRecyclerViewAdapter<?>) list.getAdapter();
        // The end of the list asks for the last page. A failed page leaves a footer to retry, and
        // after the last page nothing more is asked for.
        StubBackend.stop();
        row(list, 10);
        waitFor("the retry footer", () -> "加载失败，点击重试".equals(((TextView) ((ViewGroup) row(list, 10)).getChildAt(1)).getText().toString()));
        StubBackend.start();
        // Clicking the footer retries the same page once the backend is back; two more items make
        // 12, and row 12 becomes the end footer.
        row(list, 10).performClick();
        waitFor("page 2", () -> adapter.getDataCount() == 12);
        assertEquals("没有更多了", ((TextView) ((ViewGroup) row(list, 12)).getChildAt(1)).getText().toString());
        assertEquals("做梦多是没睡好吗", text(row(list, 11), R.id.tv_name));

        // Row 1's detail screen shows that article's title and body from the backend.
        row(list, 1).performClick();
        SleepKnowledgeDetailActivity detail =
                follow(knowledge, SleepKnowledgeDetailActivity.class);
        assertEquals("午睡多久最合适", detail.titleTv.getText().toString());
        assertEquals("午睡以20至30分钟为宜，过长容易进入深睡，醒来反而昏沉。",
                ((TextView) detail.findViewById(R.id.rt_content)).getText().toString().trim());
        tap(detail, R.id.iv_share);
        // The chosen share target is the timeline one; lastShare records what was sent, so its
        // url, title, description and timeline flag can be checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.mRlWeixinFriends).performClick();
        WXShareOrLogin.Share share = WXShareOrLogin.lastShare;
        assertEquals(BaseApplication.mPersonalData.getSleepy_apk_download_link(), share.url);
        // The share title is the article title with a prefix added by the app.
        assertEquals("好睡午睡多久最合适", share.title);
        assertEquals("20分钟的力量", share.description);
        assertTrue(share.timeline);
    }

    @Test
    public void pagesTheSystemMakesAgainKeepTheirCategoryAndTracks() {
        home();
        // Both categories list their tests (two and one), before and after.
        ActivityController<PsychologicalTestActivity> tests = Robolectric.buildActivity(PsychologicalTestActivity.class).setup();
        waitFor("the tests", () -> testsShown(tests.get()) == 3);
        tests.recreate();
        waitFor("the tests again", () -> testsShown(tests.get()) == 3);

        ActivityController<FragmentActivity> music = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The music fragment is hosted in a plain FragmentActivity to show it survives recreation
        // on its own.
        music.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SleepMusicFragment()).commitNow();
        waitFor("the music pages", () -> ((ViewPager) music.get().findViewById(R.id.viewPager)).getAdapter() != null);
        music.recreate();
        waitFor("the music pages again", () -> ((ViewPager) music.get().findViewById(R.id.viewPager)).getAdapter() != null);
        // After recreation the all-tracks child page must still hold data, not an empty list.
        RecyclerView tracks = child(music.get(), SleepAllFragment.class).getView().findViewById(R.id.rlv_sleep);
        assertTrue(((XRecyclerViewAdapter<?>) tracks.getAdapter()).getDataCount() > 0);
    }

    @Test
    public void testsByCategoryCheckThePurchase() {
        MainActivity main = home();
        tap(main, R.id.tv_more_sleep);
        PsychologicalTestActivity tests = follow(main, PsychologicalTestActivity.class);
        TabLayout tabs = tests.findViewById(R.id.tl_psy);
        waitFor("the category tabs", () -> tabs.getTabCount() == 2);
        assertEquals("情绪", tabs.getTabAt(1).getText().toString());
        ViewPager pager = tests.findViewById(R.id.vp_viewpager);
        // The second page is read first; then page 0 is selected, whose rows are priced.
        RecyclerView mood = page(pager, 1, R.id.rlv_psy);
        waitRows(mood, 1);
        assertEquals("焦虑自评简表", text(row(mood, 0), R.id.tv_name));
        RecyclerView sleep = page(pager, 0, R.id.rlv_psy);
        waitRows(sleep, 2);
        waitFor("the prices", () -> "￥9.9".equals(text(row(sleep, 1), R.id.money)));
        assertEquals("你是哪种睡眠类型", text(row(sleep, 1), R.id.tv_name));
        assertEquals("512", text(row(sleep, 1), R.id.tv_test_num));

        // Not bought: the order is paid through the pay app, and the test then opens.
        JPay.payApp = (channel, prepayId) -> {
            StubBackend.payOrder(StubBackend.lastOrderId());
            return true;
        };
        row(sleep, 1).performClick();
        waitFor("the payment", () -> "支付成功".equals(lastToast()));
        // After payment only the tapped row flips to the bought label while the other keeps its
        // price, so the update is made per test.
        assertEquals("已购买", text(row(sleep, 1), R.id.money));
        assertEquals("￥9.9", text(row(sleep, 0), R.id.money));
        row(sleep, 1).performClick();
        waitFor("the test screen", () -> shadowOf(tests).peekNextStartedActivity() != null);
        // The second sleep test carries id 2 in the params extra.
        assertEquals("2", follow(tests, PsychologicalTestingActivity.class).getIntent().getStringExtra("params"));
    }

    @Test
    public void takingATestNeedsEveryAnswerAndShowsTheResult() {
        // Buying test 1 on the backend before home loads makes the first row show as bought from
        // the start.
        buyTest(1);
        MainActivity main = home();
        RecyclerView tests = main.findViewById(R.id.rlv_sleep_knowledge);
        waitRows(tests, 2);
        waitFor("the bought label", () -> "已购买".equals(text(row(tests, 0), R.id.money)));
        row(tests, 0).performClick();
        waitFor("the test screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        PsychologicalTestingActivity testing = follow(main, PsychologicalTestingActivity.class);
        ViewPager pager = testing.findViewById(R.id.vp_viewpager);
        // The pager must hold all three question pages before any is read.
        waitFor("the questions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("题目1:近一个月，你通常多久才能入睡？", text(question(pager, 0), R.id.tv_title));

        // The first question is skipped; answering moves on page by page.
        swipe(pager, 1);
        ((RadioButton) question(pager, 1).findViewById(R.id.rb_option_b)).setChecked(true);
        // The second of idling lets the pager move on by itself after the answer, which lands on
        // page 2.
        idleFor(1000);
        assertEquals(2, pager.getCurrentItem());
        View last = question(pager, 2);
        assertEquals("3/3", text(last, R.id.tv_index));
        // The submit button stays hidden until the last question is answered.
        assertEquals(View.GONE, last.findViewById(R.id.btn_submit_test).getVisibility());
        ((RadioButton) last.findViewById(R.id.rb_option_c)).setChecked(true);
        // performClick fires even on a hidden view, and submitting with the first question skipped
        // is refused with a toast.
        last.findViewById(R.id.btn_submit_test).performClick();
        waitFor("the refusal", () -> "第1题未选择！".equals(lastToast()));
        // The refusal keeps the screen open.
        assertFalse(testing.isFinishing());

        swipe(pager, 0);
        ((RadioButton) question(pager, 0).findViewById(R.id.rb_option_a)).setChecked(true);
        idleFor(1000);
        // Submitting with answers a, b and c opens the result screen, whose title and score text
        // are checked below.
        question(pager, 2).findViewById(R.id.btn_submit_test).performClick();
        waitFor("the result", () -> shadowOf(testing).peekNextStartedActivity() != null);
        PsyAnswerActivity answer =
                follow(testing, PsyAnswerActivity.class);
        assertEquals("睡眠质量一般", ((TextView) answer.findViewById(R.id.tv_text_title)).getText().toString());
        assertEquals("偶有睡眠困扰，建议睡前放松、减少屏幕时间。（得分：6/12）",
                ((TextView) answer.findViewById(R.id.tv_result)).getText().toString());
        // Sharing the result sends the profile's invite URL.
        click(answer, R.id.btn_share);
        assertEquals(BaseApplication.mPersonalData.getInvite_url(), WXShareOrLogin.lastShare.url);
    }

    // ---------------------------------------------------------------- helpers

    /** A swipe to page i that has settled. */
    static void swipe(ViewPager pager, int i) {
        // setCurrentItem may animate, so the looper is run for a second to let the page settle.
        pager.setCurrentItem(i);
        idleFor(1000);
    }

    /** The view of question page i, once it shows. */
    static View question(ViewPager pager, int i) {
        // The cast assumes a FragmentPagerAdapter, and the fragment getItem(i) returns is the one
        // whose view is awaited.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        waitFor("question " + i, () -> f.getView() != null);
        return f.getView();
    }

    /** PHONE's user has bought the test: its order made and paid on the backend. */
    static void buyTest(int testId) {
        // The backend's user id is resolved from PHONE's token, which is the account the home
        // login uses.
        int user = StubBackend.userId(StubBackend.tokenFor(PHONE));
        HttpRequest.get("https://shop.paysite.example/api/dltest/createOrder?userId=" + user + "&testId=" + testId).execute();
        // Pays the most recent order, which is the one created on the line above as long as no
        // other order is made in between.
        StubBackend.payOrder(StubBackend.lastOrderId());
    }

    /** The play count of track index in the first category of a healing-music list. */
    static int hypnosisPlays(String url, int index) {
        // Reads data[0].list[index].play_volume from a fresh request, so each call sees the
        // current count; fastjson's getIntValue gives 0 when the field is missing.
        return JSON.parseObject(HttpRequest.get(url).execute().body()).getJSONArray("data")
                .getJSONObject(0).getJSONArray("list").getJSONObject(index).getIntValue("play_volume");
    }

    /** The list of the pager's page i, once that page shows. */
    static RecyclerView page(ViewPager pager, int i, int listId) {
        // Selecting the page first makes the pager create it, and the list can only be reached
        // once the fragment's view exists.
        pager.setCurrentItem(i);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        waitFor("page " + i, () -> f.getView() != null);
        return f.getView().findViewById(listId);
    }

    /** A finger drag over the view from one point to another (view coordinates). */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        // All events share one down time; moves are 20 ms apart and the up comes at 120 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 5; i++) {
            // Step i of 5 lies i fifths of the way: from x0 = 100 to x1 = 200 the moves land at
            // 120, 140, 160, 180 and 200.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        // Idling runs whatever the touch handlers posted, such as the seek, before the caller
        // checks its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app from its start with PHONE logged in, on the home tab; its permission request is answered. */
    /** The tests listed on all the category pages of the screen. */
    private static int testsShown(FragmentActivity screen) {
        int shown = 0;
        // Only PsychologicalTestFragment pages with a view count, and a missing list or adapter
        // adds zero, so the sum grows as the pages load.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            RecyclerView list = f instanceof PsychologicalTestFragment && f.getView() != null ? f.getView().findViewById(R.id.rlv_psy) : null;
            shown += list == null || list.getAdapter() == null ? 0 : ((XRecyclerViewAdapter<?>) list.getAdapter()).getDataCount();
        }
        return shown;
    }

    MainActivity home() {
        MainActivity main = startLoggedIn();
        // getNextStartedActivity removes each started intent, so the loop drains the queue until
        // it is empty, and later follow calls see only intents from the test's own taps.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // only the permission request, which the host answers
        }
        return main;
    }

    /** A tap on a view, as a user makes it (one tap at a time). */
    static void tap(Activity activity, int id) {
        // click alone can leave posted work pending, so the main looper is idled to let the tap's
        // effects happen before the next step.
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list holds at least n rows. */
    static void waitRows(RecyclerView list, int n) {
        // Passes once at least n rows exist, so more rows arriving later do not fail it.
        waitFor(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
    }

    /** The names of an audio list as the backend serves it now. */
    static List<String> names(String url) {
        // Collects data.data[*].name in the order served, which is the order the screens are
        // compared in.
        List<String> r = new ArrayList<>();
        for (Object o : JSON.parseObject(HttpRequest.get(url).execute().body())
                .getJSONObject("data").getJSONArray("data")) {
            r.add(((JSONObject) o).getString("name"));
        }
        return r;
    }

    /**
     * The play count of track index in that audio list, read as data.data[index].play_volume from
     * a fresh request; a missing field gives 0.
     */
    static int playVolume(String url, int index) {
        return JSON.parseObject(HttpRequest.get(url).execute().body())
                .getJSONObject("data").getJSONArray("data").getJSONObject(index).getIntValue("play_volume");
    }
}

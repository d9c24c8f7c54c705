/*
 * Robolectric tests that log in and then launch activities or host fragments directly, checking
 * what they show and do: the meditation and sleep music screens, the question-and-answer chat, the
 * IM chat, the order detail address form, the play mode setting, the sleepy pictures and a set of
 * remaining screens. Each test checks rows, toasts, dialogs and the bound music service. The IM
 * conversation manager and XAddressDialog keep static state that outlives a test. The teardown
 * clears that state through reflection once awaitAnswers has returned, so each test starts without
 * earlier conversations, listeners or dialog.
 */
package com.belbetia.healthysports.goodsleep;

import static com.belbetia.healthysports.goodsleep.DevicesJobsTest.child;
import static com.belbetia.healthysports.goodsleep.DevicesJobsTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbetia.healthysports.goodsleep.ui.activity.ChatMessageActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.DeleteNextActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.ChatMessageNlpActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationAllMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.OrderDetailActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SelectAddressActivity;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepModitationActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepSettingActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepyGifActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepyGifViewActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.TimActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthDataActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.personal.PersonalPlanActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.personal.PersonalScoreActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.sport.SportMapsActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.sport.SportResultActivity;
import com.belbetia.healthysports.goodsleep.ui.fragment.MeditationFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.MeditationHomepageFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.MeditationMusicFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.SleepMusicDialogFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sleep.SleepFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sleep.SleepMeditationFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sleep.SleepMonitorFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sleep.SleepMusicIndexFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sport.SportRecordDetailsFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sport.SportRecordDetailsMapFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.sport.SportRecordDetailsSpeedFragment;
import com.belbetia.healthysports.goodsleep.ui.service.SleepMusicService;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.belbetia.healthysports.goodsleep.ui.view.XAddressDialog;
import com.google.android.material.tabs.TabLayout;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The other home's meditation and sleep screens, the other chats, the order detail's address and
 * the rest, screens nothing in the code opens, started as the host would after a login through
 * the stand-in backend.
 */
public class OtherScreensJobsTest extends AppTest {

    @Before
    public void media() {
        // Every track lasts 180000 ms, three minutes, and is ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    @After
    public void resetStandIns() throws ReflectiveOperationException {
        // The statics below are reset only after awaitAnswers returns.
        awaitAnswers();
        // XAddressDialog keeps a static dialog, and clearing it keeps the address test's dialog
        // from being reused later.
        setStatic(XAddressDialog.class, "dialog", null);
        // The stand-in IM keeps its conversations and listeners for the whole run.
        for (String name : new String[]{"conversations", "listeners"}) {
            // Each field is read from the manager instance; a Map is cleared as a Map and anything
            // else is cast to List, so a field of another type throws ClassCastException.
            Field field = V2TIMConversationManager.class.getDeclaredField(name);
            field.setAccessible(true);
            Object held = field.get(V2TIMManager.getConversationManager());
            if (held instanceof Map) {
                ((Map<?, ?>) held).clear();
            } else {
                ((List<?>) held).clear();
            }
        }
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
        // The first fragment's category list is already filled when read, so no wait comes before
        // counting its rows.
        assertEquals(2, kinds.getAdapter().getItemCount());
        assertEquals("身体扫描", text(row(kinds, 1), R.id.tv_name));
        tap(kinds, 1);
        // Row 1 opens that category's music screen, whose first track is checked once its adapter
        // is set.
        MeditationMusicActivity music = follow(all, MeditationMusicActivity.class);
        RecyclerView tracks = music.findViewById(R.id.rlv_meditation_music);
        waitFor("the tracks", () -> tracks.getAdapter() != null);
        assertEquals("全身扫描", text(row(tracks, 0), R.id.tv_name));

        // The same categories are checked again inside the fragment hosted alone.
        MeditationFragment meditation = new MeditationFragment();
        host(meditation);
        TabLayout same = meditation.getView().findViewById(R.id.tabLayout);
        waitFor("the categories in the fragment", () -> same.getTabCount() == 2);
        assertEquals("正念冥想", same.getTabAt(0).getText().toString());

        MeditationHomepageFragment home = new MeditationHomepageFragment();
        // The homepage fragment is added to the main activity, so the screens it starts are
        // followed from main.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Banner<?, ?> banner = home.getView().findViewById(R.id.banner);
        waitFor("the banners", () -> banner.getAdapter() != null);
        assertEquals(2, banner.getRealCount());
        RecyclerView relax = home.getView().findViewById(R.id.rlv_meditation_music);
        assertEquals("身体扫描", text(row(relax, 1), R.id.tv_sleep_aid));
        tap(relax, 1);
        // The row starts the player with a PlayerList in the params extra whose name matches the
        // row.
        assertEquals("身体扫描", ((PlayerList) follow(main, SleepModitationActivity.class).getIntent()
                .getSerializableExtra("params")).getName());
        RecyclerView courses = home.getView().findViewById(R.id.rlv_meditation_course);
        assertEquals(2, courses.getAdapter().getItemCount());
        tap(courses, 1);
        MeditationMusicActivity sleepy = follow(main, MeditationMusicActivity.class);
        RecyclerView sleepyTracks = sleepy.findViewById(R.id.rlv_meditation_music);
        waitFor("the sleep meditations", () -> sleepyTracks.getAdapter() != null);
        // The course opens a music screen with four sleep meditations.
        assertEquals(4, sleepyTracks.getAdapter().getItemCount());
    }

    @Test
    public void sleepScreensListTheMusicAndPlayItThroughTheService() {
        MainActivity main = startLoggedIn();
        SleepMusicDialogFragment picker = new SleepMusicDialogFragment();
        // showNow makes the dialog's view available at once.
        picker.showNow(main.getSupportFragmentManager(), "music");
        TabLayout kinds = picker.getView().findViewById(R.id.tabLayout);
        waitFor("the music categories", () -> kinds.getTabCount() == 4);
        RecyclerView grid = picker.getView().findViewById(R.id.rlv_music);
        // Selecting tab 1 and then tab 0 shows the grid reloads for each category, since row 1
        // differs between them.
        kinds.getTabAt(1).select();
        assertEquals("雷雨", text(row(grid, 1), R.id.tv_music));
        kinds.getTabAt(0).select();
        assertEquals("星空小夜曲", text(row(grid, 1), R.id.tv_music));
        picker.dismiss();

        SleepFragment sleep = new SleepFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sleep).commitNow();
        TabLayout tabs = sleep.getView().findViewById(R.id.tl_sleep);
        assertEquals("轻松时刻", tabs.getTabAt(1).getText().toString());
        // The sleep fragment's player is one of its child pages, found by type.
        SleepMusicIndexFragment player = child(main, SleepMusicIndexFragment.class);
        player.getView().findViewById(R.id.ll_sleep_music).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView titles = sheet.findViewById(R.id.rlv_title);
        RecyclerView tracks = sheet.findViewById(R.id.rlv_music);
        assertEquals(4, titles.getAdapter().getItemCount());
        assertEquals("星空小夜曲", text(row(tracks, 1), R.id.tv_music));
        // Tapping a track in the sheet plays it through the service and shows its name in the
        // player page.
        tap(tracks, 1);
        waitFor("the track playing", () -> service.isPlaying());
        assertEquals("星空小夜曲", service.getPlayrList().getName());
        assertEquals("星空小夜曲", text(player.getView(), R.id.tv_name));
        // The sleep timer counts down while it plays; the play button pauses and plays on.
        idleFor(1000);
        // After one second of playing, the timer reads 14:59, one second under fifteen minutes.
        assertEquals("14:59", text(player.getView(), R.id.tv_clock));
        player.getView().findViewById(R.id.play).performClick();
        // Ten ms let the pause reach the service, while the play that follows is checked at once.
        idleFor(10);
        assertFalse(service.isPlaying());
        player.getView().findViewById(R.id.play).performClick();
        assertTrue(service.isPlaying());
        // A paid track that isn't bought plays not: the sheet asks to buy it.
        tap(titles, 2);
        // Title row 2 holds paid tracks; tapping its first track gives the VIP toast and leaves
        // the current track playing.
        tap(tracks, 0);
        assertEquals("深海疗愈音乐属于VIP会员", lastToast());
        assertEquals("星空小夜曲", service.getPlayrList().getName());

        ((ViewPager) sleep.getView().findViewById(R.id.tl_viewpager)).setCurrentItem(2);
        // Page 2 of the sleep pager is the meditation list, which fills with eight items from the
        // backend.
        SleepMeditationFragment meditations = child(main, SleepMeditationFragment.class);
        RecyclerView list = meditations.getView().findViewById(R.id.rlv_sleep_moditation);
        waitFor("the meditations from the backend", () -> list.getAdapter().getItemCount() == 8);
        assertEquals("四七八呼吸", text(row(list, 0), R.id.tv_moditation_content));

        SleepMonitorFragment monitor = new SleepMonitorFragment();
        host(monitor);
        RecyclerView records = monitor.getView().findViewById(R.id.rlv_sleep_record);
        // The monitor shows four records, with row 1 reading 08:34.
        assertEquals(4, records.getAdapter().getItemCount());
        assertEquals("08:34", text(row(records, 1), R.id.tv_sleep_data));
    }

    @Test
    public void customerServiceChatAsksTheNlpServiceAndShowsItsAnswers() {
        startLoggedIn();
        ChatMessageActivity chat = launch(ChatMessageActivity.class);
        // The list sits inside the refresh layout, so it is found by search rather than by id.
        RecyclerView list = firstList(chat.findViewById(R.id.content_lv));
        ((EditText) chat.findViewById(R.id.mess_et)).setText("最近总是失眠");
        press(chat, R.id.iv_send_msg);
        // tblist grows by two per exchange: the question and then its answer.
        waitFor("the answer", () -> chat.tblist.size() == 2);
        assertEquals("最近总是失眠", text(row(list, 0), R.id.content));
        assertEquals("回复：睡前一小时放下手机，保持卧室安静昏暗，试试呼吸练习。", text(row(list, 1), R.id.content));
        // A question the service has no answer for gets the code's own reply.
        ((EditText) chat.findViewById(R.id.mess_et)).setText("今天星期几");
        press(chat, R.id.iv_send_msg);
        waitFor("the second answer", () -> chat.tblist.size() == 4);
        // The second answer comes from the code itself, not the service.
        assertEquals("回复：你在提问一个", text(row(list, 3), R.id.content));
    }

    @Test
    public void imChatSendsShowsTheHistoryAndMarksItRead() {
        startLoggedIn();
        // The IM login finishes after startLoggedIn returns, so messages are delivered only once
        // it has.
        waitFor("the IM login", () -> V2TIMManager.getInstance().getLoginUser() != null);
        // -1 marks that no callback has come yet, kept apart from a real count of zero.
        long[] unread = {-1};
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long total) {
                unread[0] = total;
            }
        });
        V2TIMManager.getInstance().deliverC2CTextMessage("小佳", "晚上好，有什么可以帮你？");
        idleFor(10);
        // One delivered message makes one unread.
        assertEquals(1, unread[0]);

        ChatMessageNlpActivity chat = launch(ChatMessageNlpActivity.class);
        RecyclerView list = chat.findViewById(R.id.rlv_chat);
        waitFor("the history", () -> list.getAdapter().getItemCount() == 1);
        // Opening the chat marks the history read, bringing the unread count to zero.
        assertEquals(0, unread[0]);
        assertEquals("晚上好，有什么可以帮你？", text(row(list, 0), R.id.content));
        press(chat, R.id.iv_send_msg);
        // An empty message is refused with a toast and nothing is sent.
        assertEquals("请输入消息。", lastToast());
        ((EditText) chat.findViewById(R.id.mess_et)).setText("睡不着怎么办");
        press(chat, R.id.iv_send_msg);
        V2TIMManager.getInstance().deliverC2CTextMessage("小佳", "试试听一段助眠音乐");
        waitFor("the reply", () -> list.getAdapter().getItemCount() == 3);
        // Both land after the history (within one second the two may show in either order).
        assertEquals(new HashSet<>(Arrays.asList("睡不着怎么办", "试试听一段助眠音乐")),
                new HashSet<>(Arrays.asList(text(row(list, 1), R.id.content), text(row(list, 2), R.id.content))));
        assertEquals(0, unread[0]);

        TimActivity tim = launch(TimActivity.class);
        ChatView view = tim.findViewById(R.id.chat_layout);
        // ChatView holds three children, and child 0 of the title bar is the control that finishes
        // the screen.
        assertEquals(3, view.getChildCount());
        ((ViewGroup) view.getTitleBar()).getChildAt(0).performClick();
        assertTrue(tim.isFinishing());
    }

    @Test
    public void orderDetailAddsAnAddressPickedFromTheRegions() {
        startLoggedIn();
        OrderDetailActivity form = launch(OrderDetailActivity.class);
        // The checks run in order: name first, then phone format, then city, so each press reports
        // only the first failing field.
        press(form, R.id.btn_save_address);
        assertEquals("请输入收货人姓名！", lastToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1390000");
        ((EditText) form.findViewById(R.id.et_address)).setText("文三路1号");
        // A seven-digit number fails the format check, while the eleven-digit one below passes on
        // to the city check.
        press(form, R.id.btn_save_address);
        assertEquals("手机号码格式有误！", lastToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000003");
        press(form, R.id.btn_save_address);
        assertEquals("请选择城市！", lastToast());

        press(form, R.id.tv_select_area);
        // The region picker is the latest dialog, and its single list holds two provinces.
        RecyclerView regions = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_address);
        waitFor("the provinces", () -> regions.getAdapter() != null && regions.getAdapter().getItemCount() == 2);
        assertEquals("浙江省", text(row(regions, 1), R.id.tv_name));
        // Each tap replaces the rows with the next level in the same list: province, then city,
        // then district.
        tap(regions, 1);
        waitFor("the cities", () -> text(row(regions, 0), R.id.tv_name).equals("杭州市"));
        tap(regions, 0);
        waitFor("the districts", () -> text(row(regions, 0), R.id.tv_name).equals("西湖区"));
        tap(regions, 0);
        // The picked area joins province, city and district without separators.
        assertEquals("浙江省杭州市西湖区", text(form, R.id.tv_select_area));
        press(form, R.id.btn_save_address);
        // Saving finishes the form, and the new address is then the one row of the address list,
        // area plus street.
        waitFor("the address saved", form::isFinishing);
        assertEquals("新增成功", lastToast());

        SelectAddressActivity addresses = launch(SelectAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.rlv_address);
        waitFor("the addresses", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("浙江省杭州市西湖区文三路1号", text(row(list, 0), R.id.tv_address));
    }

    @Test
    public void sleepSettingStoresThePlayModeAndTheServiceFollowsIt() throws ReflectiveOperationException {
        startLoggedIn();
        SleepSettingActivity setting = launch(SleepSettingActivity.class);
        // A fresh setting screen starts on the list choice, and the service loops the list.
        assertTrue(((RadioButton) setting.findViewById(R.id.radio_play_list)).isChecked());
        assertEquals("PALY_MODEL_LIST_LOOP", playModel());
        setting.findViewById(R.id.radio_play_repeat).performClick();
        assertEquals("设置成功", lastToast());
        // The choice is stored under PLAY_MODE, where repeat is 1, and the -1 default tells
        // whether anything was stored.
        assertEquals(1, SharedPreferenceUtil.getIntValue(setting, "PLAY_MODE", -1));
        // The service picks up the change after a short idle.
        idleFor(10);
        assertEquals("PLAY_MODEL_SINGLE_LOOP", playModel());
        setting.findViewById(R.id.radio_play_one).performClick();
        idleFor(10);
        assertEquals("PLAY_MODEL_SINGLE_ONE", playModel());
        // A new launch reads the stored mode back into the radio group.
        assertTrue(((RadioButton) launch(SleepSettingActivity.class).findViewById(R.id.radio_play_one)).isChecked());
    }

    /** The mode the bound music service plays in. */
    private String playModel() throws ReflectiveOperationException {
        // The private playModel field is read by reflection; String.valueOf gives its text, or
        // "null" when it is unset.
        Field field = SleepMusicService.class.getDeclaredField("playModel");
        field.setAccessible(true);
        return String.valueOf(field.get(service));
    }

    @Test
    public void sleepyPicturesOpenTheTappedAnimation() {
        startLoggedIn();
        SleepyGifActivity gifs = launch(SleepyGifActivity.class);
        RecyclerView grid = gifs.findViewById(R.id.rlv_gif);
        // The grid lists eight pictures.
        assertEquals(8, grid.getAdapter().getItemCount());
        tap(grid, 2);
        SleepyGifViewActivity view = follow(gifs, SleepyGifViewActivity.class);
        ImageView shown = view.findViewById(R.id.iv_gif);
        // Tile 2 opens R.drawable.g3, checked through the resource id the drawable's shadow was
        // created from.
        assertEquals(R.drawable.g3, shadowOf(shown.getDrawable()).getCreatedFromResId());
        // Opened without an animation, it says so and closes.
        SleepyGifViewActivity none = launch(SleepyGifViewActivity.class);
        assertEquals("动图参数错误！", lastToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void theRestOpenAndShowWhatTheirCodeBuilds() {
        startLoggedIn();
        PersonalScoreActivity score = launch(PersonalScoreActivity.class);
        assertEquals("我的成绩单", text(score, R.id.tv_title_txt));
        RecyclerView scores = score.findViewById(R.id.rlv_person_score);
        // The score list holds eleven rows built by the screen, and row 1 shows its step result.
        assertEquals(11, scores.getAdapter().getItemCount());
        assertEquals("8000步", text(row(scores, 1), R.id.tv_score_result));
        assertEquals("我的计划", text(launch(PersonalPlanActivity.class), R.id.tv_title_txt));
        HealthDataActivity data = launch(HealthDataActivity.class);
        RecyclerView metrics = data.findViewById(R.id.rlv_data);
        assertEquals(9, metrics.getAdapter().getItemCount());
        assertEquals("87次/分钟", text(row(metrics, 3), R.id.tv_ai_data));
        assertFalse(launch(SportMapsActivity.class).isFinishing());
        assertFalse(launch(SportResultActivity.class).isFinishing());
        // Each sport fragment only has to reach the resumed state when hosted.
        for (Fragment record : new Fragment[]{new SportRecordDetailsFragment(), new SportRecordDetailsMapFragment(),
                new SportRecordDetailsSpeedFragment()}) {
            host(record);
            assertTrue(record.isResumed());
        }
        DeleteNextActivity delete = launch(DeleteNextActivity.class);
        assertEquals("帐号注销", delete.getTitle().toString());
        // Asking for a code and committing leave the account deletion screen open.
        press(delete, R.id.btn_getcode);
        press(delete, R.id.btn_commit);
        assertFalse(delete.isFinishing());
    }

    /** The message list inside the chat screen's pull-to-refresh layout. */
    private static RecyclerView firstList(View view) {
        // The search is depth-first over children in order, and the first RecyclerView found wins.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // A view that is not a ViewGroup fails the loop condition at once, so a leaf that is not a
        // list gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
